// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package content;

public class PermissionStateChecker {
    public static Object LOCK;

    public static class ColorLoader {
        public static int getColor(android.content.Context context, int id) { return 0; }
    }
}
