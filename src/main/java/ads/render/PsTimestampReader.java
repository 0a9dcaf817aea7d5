/*
 * Holds state for reading timestamps from a program stream: start, end and last times, each
 * starting at the unknown-time value, a timestamp corrector and a packet buffer. readFrom only
 * empties the buffer, marks the reader prepared and rewinds the input's peek position, then
 * returns 0. Static helpers decode a clock reference and a big-endian int.
 */
package ads.render;

public final class PsTimestampReader {
    public final TimestampCorrector timestampParser;
    public boolean hasPending;
    public long startTimeUs;
    public long endTimeUs;
    public boolean skipped;
    public boolean prepared;
    public long lastTimeUs;
    public final ByteReader packetBuffer;

    public PsTimestampReader() {
        this.timestampParser = new TimestampCorrector();
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
        this.packetBuffer = new ByteReader();
    }

    public final int readFrom(InputSource input) {
        ByteReader buffer = this.packetBuffer;
        byte[] bytes = MediaUtil.EMPTY_BYTES;
        int length = bytes.length;
        // Points the buffer at the shared empty array with limit and position 0, so it holds
        // nothing.
        buffer.data = bytes;
        this.packetBuffer.limit = 0;
        this.packetBuffer.position = 0;
        this.prepared = true;
        input.resetPeekPosition();
        return 0;
    }

    // Decodes the system clock reference from the next 9 bytes; the read position is left unchanged.
    public static long readScrTimestamp(ByteReader buffer) {
        int startPos = buffer.position;
        // Fewer than 9 bytes gives the unknown-time value, as does a failed bit check below.
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        System.arraycopy(buffer.data, buffer.position, scrBytes, 0, 9);
        buffer.position += 9;
        buffer.setPosition(startPos);
        // The masks test fixed bits: byte 0 needs 01 in its top two bits and bit 2 set, bytes 2
        // and 4 need bit 2, byte 5 bit 0, and byte 8 both low bits.
        if ((scrBytes[0] & 196) == 68 && (scrBytes[2] & 4) == 4 && (scrBytes[4] & 4) == 4 && (scrBytes[5] & 1) == 1 && (scrBytes[8] & 0x03) == 0x03) {
            long scrBase = ((((long) scrBytes[0]) & 0x03L) << 28)
                    | ((((long) scrBytes[0]) & 0x38L) >> 3) << 30
                    | (((long) scrBytes[1] & 0xFF) << 20)
                    | (((long) scrBytes[2]) & 0x03L) << 13;
            scrBase |= ((((long) scrBytes[2]) & 0xF8L) >> 3) << 15;
            scrBase |= (((long) scrBytes[3] & 0xFF) << 5);
            scrBase |= (((long) scrBytes[4] & 0xF8L) >> 3);
            return scrBase;
        }
        return -9223372036854775807L;
    }

    public static final int readBigEndianInt(byte[] data, int offset) {
        int b3 = data[offset] & 0xFF;
        int b2 = data[offset + 1] & 0xFF;
        int b1 = data[offset + 2] & 0xFF;
        int b0 = data[offset + 3] & 0xFF;
        // The byte at offset is the most significant; 12 34 56 78 gives 0x12345678; four bytes
        // from offset must exist, or the array access throws.
        return b0 | (b3 << 24) | (b2 << 16) | (b1 << 8);
    }
}
