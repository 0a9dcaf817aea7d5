// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface PlayerEventListener {
    default void onAudioAttributesChanged(ads.render.AudioSettings a0) {  }
    default void onFormatChanged(int a0, ads.render.PeriodId a1, ads.render.LoadData a2) {  }
    default void onIsLoadingChanged(boolean a0) {  }
    default void onLoadCanceled(int a0, ads.render.PeriodId a1, ads.render.LoadInfo a2, ads.render.LoadData a3) {  }
    default void onLoadCompleted(int a0, ads.render.PeriodId a1, ads.render.LoadInfo a2, ads.render.LoadData a3) {  }
    default void onLoadError(int a0, ads.render.PeriodId a1, ads.render.LoadInfo a2, ads.render.LoadData a3, java.io.IOException a4, boolean a5) {  }
    default void onLoadStarted(int a0, ads.render.PeriodId a1, ads.render.LoadInfo a2, ads.render.LoadData a3) {  }
    default void onLoadingStateChanged(boolean a0, int a1) {  }
    default void onMediaItemTransition(ads.render.MediaEntry a0, int a1) {  }
    default void onMediaMetadataChanged(ads.render.MetadataInfo a0) {  }
    default void onPlayWhenReadyChanged(boolean a0, int a1) {  }
    default void onPlaybackFlagChanged(boolean a0) {  }
    default void onPlaybackParametersChanged(ads.render.PlaybackParams a0) {  }
    default void onPlayerError(com.google.android.gms.internal.ads.zzch a0) {  }
    default void onPlayerErrorChanged(com.google.android.gms.internal.ads.zzch a0) {  }
    default void onPositionDiscontinuity(ads.render.PositionInfo a0, ads.render.PositionInfo a1, int a2) {  }
    default void onRepeatModeChanged(int a0) {  }
    default void onShuffleModeChanged(boolean a0) {  }
    default void onStateChanged(int a0) {  }
    default void onSurfaceSizeChanged(int a0, int a1) {  }
    default void onTimelineChanged(ads.render.MediaTimeline a0, int a1) {  }
    default void onTracksChanged(ads.render.TrackSet a0) {  }
    default void onVideoSizeChanged(ads.render.VideoDimensions a0) {  }
    default void onVolumeChanged(float a0) {  }
}
