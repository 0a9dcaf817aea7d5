// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package cards;

public abstract class RoundRectBackground extends android.graphics.drawable.Drawable {
    public float radius;
    public float elevation;
    public boolean compatPadding;
    public boolean cornerOverlap;

    public void updateBounds(android.graphics.Rect bounds) {
    }
}
