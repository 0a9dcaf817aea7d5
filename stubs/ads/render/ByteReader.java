// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ByteReader {
    public byte[] data;
    public Object limit;
    public int position;
    public ByteReader() {}
    public ByteReader(Object a0) {}
    public int bytesLeft() { return 0; }
    public <T> T readBytes(Object a0, Object a1, Object a2) { return null; }
    public int readUnsignedByte() { return 0; }
    public <T> T setPosition(Object a0) { return null; }
}
