// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ErrorConverter {
    public static ads.render.ErrorConverter.ToError toError(Object a0) { return null; }
    public static class ToError extends com.google.android.gms.ads.internal.client.zze {
        public static int y;
    }
}
