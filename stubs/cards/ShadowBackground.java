// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package cards;

public class ShadowBackground {
    public static float horizontalPadding(float radius, float elevation, boolean overlap) { return 0; }

    public static float verticalPadding(float radius, float elevation, boolean overlap) { return 0; }
}
