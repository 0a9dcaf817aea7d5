// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ParsableBytes {
    public byte[] data;
    public int position;

    public void setPosition(int position) {
    }

    public int bytesLeft() { return 0; }

    public int readInt() { return 0; }

    public int readUnsignedByte() { return 0; }
}
