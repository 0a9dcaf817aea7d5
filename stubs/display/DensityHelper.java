// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package display;

public class DensityHelper {
    public static float scale() { return 1.0f; }
}
