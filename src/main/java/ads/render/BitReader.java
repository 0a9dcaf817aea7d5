/*
 * Reads little-endian bit fields from a byte array, keeping a byte cursor and a bit offset of 0 to
 * 7 that skipBits advances and bounds-checks.
 */
package ads.render;

import util.Checks;

// Reads bits least-significant first from a byte array.
public final class BitReader {

  public final byte[] data;
  public final int limit;
  public int bytePosition;
  public int bitPosition;

  public BitReader(byte[] data) {
    this.data = data;
    limit = data.length;
  }

  public final int readBits(int bits) {
    int pos = bytePosition;
    int bitsLeft = 8 - bitPosition;
    pos++;
    // Example: bitPosition 3, bits 7 and bytes 0xB5, 0x0F give 22 here, 502 after the loop and 118
    // after masking, and the cursor ends at byte 1, bit 2.
    int value = (data[bytePosition] & 0xFF) >> bitPosition & (0xFF >> (8 - Math.min(bits, bitsLeft)));
    int bitsRead = Math.min(bits, 8 - bitPosition);
    while (bitsRead < bits) {
      value |= (data[pos] & 0xFF) << bitsRead;
      bitsRead += 8;
      pos++;
    }
    skipBits(bits);
    return value &= -1 >>> (32 - bits);
  }

  public final void skipBits(int toSkip) {
    bytePosition += toSkip / 8;
    bitPosition += toSkip - 8 * (toSkip / 8);
    if (bitPosition > 7) {
      bytePosition += 1;
      bitPosition -= 8;
    }
    // Ending exactly at limit is allowed only on a byte boundary.
    boolean bl = bytePosition >= 0 && (bytePosition < limit || bytePosition == limit && bitPosition == 0);
    Checks.checkState(bl);
  }

  public final boolean readBoolean() {
    int bit = (data[bytePosition] & 0xFF) >> bitPosition;
    skipBits(1);
    return 1 == (bit & 1);
  }
}
