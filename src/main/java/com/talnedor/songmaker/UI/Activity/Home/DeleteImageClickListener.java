/*
 * Asks for confirmation, then deletes the image file behind one adapter row and reloads the owning
 * activity's image list.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;

public class DeleteImageClickListener implements View.OnClickListener {
	public final MyImageActivity.ImageAdapter owner;
	public final int position;

	public DeleteImageClickListener(MyImageActivity.ImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The debounce time is stored on the activity, so it spans every row's listener. A tap
		// within 1500 ms of the last accepted one, measured on the monotonic elapsed-realtime
		// clock, is ignored and cannot open a second dialog.
		if (SystemClock.elapsedRealtime() - owner.activity.lastUpdateTime < 1500) {
			return;
		}
		owner.activity.lastUpdateTime = SystemClock.elapsedRealtime();
		new AlertDialog.Builder(owner.activity)
				.setTitle("Alert!!")
				.setMessage("Are you sure to delete image ?")
				.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// position is fixed when the listener is made, so it must still index
							// the same wallpaper entry. Any failure, such as an out-of-range
							// index, is only printed and leaves the dialog open.
							owner.activity.wallpapers.get(position).getFile().delete();
							owner.activity.loadImages();
							dialog.dismiss();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) {
						dialog.dismiss();

					}
				}).show();
	}
}
