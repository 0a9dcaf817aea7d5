package common;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;

/** Starts Fresco (the sticker previews are SimpleDraweeViews) once per process. */
public class ActivitySetup {

    public static void init(Activity activity) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
    }
}
