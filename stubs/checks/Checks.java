// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package checks;

public class Checks {
    public static <T> T checkArgument(Object a0) { return null; }
    public static <T> T checkNotNull(Object a0) { return null; }
    public static <T> T checkState(Object a0) { return null; }
    public static void checkParameter(Object value, String name) { }
}
