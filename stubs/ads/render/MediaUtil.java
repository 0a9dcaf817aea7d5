// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MediaUtil {
    public static byte[] EMPTY_BYTES;
    public static boolean areEqual(Object a0, Object a1) { return false; }
    public static <T> T currentLooper() { return null; }
    public static <T> T toMillis(Object a0) { return null; }
}
