// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ParsableBuffer {
    public byte[] data;
    public int position;
    public int bytesLeft() { return 0; }
    public int readUnsignedByte() { return 0; }
    public <T> T skipBytes(Object a0) { return null; }
}
