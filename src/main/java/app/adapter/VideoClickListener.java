/*
 * Forwards a tap on a video tile to the host activity and picks the activity type by the adapter's
 * savedMode. In saved mode it passes a null effect and the file path; otherwise it passes the
 * effect and an empty path.
 */
package app.adapter;

import android.view.View;

import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.activity.SavedVideoActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter videoAdapter = this.adapter;
        // The context has to match the mode, because the cast fails if the adapter is hosted by
        // the other activity type.
        if (videoAdapter.savedMode) {
            ((SavedVideoActivity) videoAdapter.context).onItemClick(null, videoAdapter.savedPaths.get(position));
        } else {
            ((CreateMagicalVideoActivity) videoAdapter.context).onItemClick(videoAdapter.effects.get(position), "");
        }
    }
}
