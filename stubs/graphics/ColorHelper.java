// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package graphics;

public class ColorHelper {
    public static ThreadLocal<double[]> XYZ_BUFFER;

    public static int setAlpha(int color, int alpha) { return 0; }

    public static int xyzToColor(float x, float y, float z) { return 0; }

    public static int compositeColors(int foreground, int background) { return 0; }
}
