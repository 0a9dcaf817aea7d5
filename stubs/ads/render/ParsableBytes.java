// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ParsableBytes {
    public <T> T setPosition(Object... a) { return null; }
    public <T> T bytesLeft(Object... a) { return null; }
    public <T> T readInt(Object... a) { return null; }
    public <T> T readUnsignedByte(Object... a) { return null; }
    public ParsableBytes data;
    public ParsableBytes position;
}
