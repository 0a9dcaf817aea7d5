// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package cards;

public class RoundRectBackground {
    public static RoundRectBackground radius;
    public static RoundRectBackground elevation;
    public RoundRectBackground compatPadding;
    public RoundRectBackground cornerOverlap;
    public <T> T updateBounds(Object... a) { return null; }
    public <T> T invalidateSelf(Object... a) { return null; }
}
