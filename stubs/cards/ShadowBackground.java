// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package cards;

public class ShadowBackground {
    public static <T> T horizontalPadding(Object... a) { return null; }
    public static <T> T verticalPadding(Object... a) { return null; }
}
