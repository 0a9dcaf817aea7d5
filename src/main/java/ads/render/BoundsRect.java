/*
 * Immutable rectangle built from an origin and a size; for example, (10, 20, 30, 40) stores right
 * 40 and bottom 60.
 */
package ads.render;

public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int type;

    public BoundsRect(float left, float top, float width, float height, int type) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.type = type;
    }
}
