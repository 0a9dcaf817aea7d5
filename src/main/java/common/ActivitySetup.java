/*
 * Sets up the image pipeline for drawee views. Call it before a screen inflates any drawee view.
 */
package common;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** Starts Fresco (the sticker previews are SimpleDraweeViews) once per process, on its Java decoders. */
public class ActivitySetup {

    public static void init(Activity activity) {
        // The guard turns every call after the first into a no-op.
        if (!Fresco.hasBeenInitialized()) {
            // The application context is used so the pipeline does not keep the calling activity
            // alive.
            ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(activity.getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            config.experiment().setNativeCodeDisabled(true);
            Fresco.initialize(activity.getApplicationContext(), config.build());
        }
    }
}
