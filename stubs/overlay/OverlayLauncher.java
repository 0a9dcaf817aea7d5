// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package overlay;

public class OverlayLauncher {
    public static void launch(android.content.Context context, com.google.android.gms.ads.internal.overlay.zzc launchInfo, Object listener, Object extra) {
    }
}
