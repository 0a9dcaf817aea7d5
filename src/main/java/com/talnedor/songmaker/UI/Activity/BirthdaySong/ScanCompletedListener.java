/*
 * A media scanner client whose connection and scan-complete callbacks both do nothing; the
 * download task passed to its constructor is not kept.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public void onMediaScannerConnected() {
    }

    public void onScanCompleted(String path, Uri uri) {
    }

    public ScanCompletedListener(ActivitySongListOfAllSong.DownloadSongTask downloadSongTask) {
    }
}
