/*
 * Receives the media scanner's completion callback for an ActivityOutput.DownloadTask. Neither its
 * constructor nor onScanCompleted keeps or uses its arguments.
 */
package com.talnedor.songmaker.UI.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(ActivityOutput.DownloadTask outputHolder) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
