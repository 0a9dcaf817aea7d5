// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class Checks {
    public static void checkArgument(boolean condition, String message, long value) {
    }
}
