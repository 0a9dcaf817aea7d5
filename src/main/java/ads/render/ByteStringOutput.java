/*
 * Collects written bytes in a list of finished chunks plus one open buffer, and toByteString joins
 * every chunk written so far into one value. flushedCount counts the bytes already in finished
 * chunks, so the current size is flushedCount + position. The public methods synchronize on the
 * instance; startNewChunk does not, and the writes call it while holding that lock.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzgve;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int blockSize;
    /**
     * Never cleared, so each toByteString call returns all bytes written since construction.
     */
    public final ArrayList chunks;
    public int flushedCount;
    public byte[] buffer;
    public int position;

    public ByteStringOutput() {
        this.chunks = new ArrayList<>();
        this.blockSize = 128;
        this.buffer = new byte[128];
    }

    @Override // java.lang.Object
    public final String toString() {
        int size;
        synchronized (this) {
            size = this.flushedCount + this.position;
        }
        return String.format("<ByteString.Output@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size));
    }

    public final synchronized zzgve toByteString() {
        int count = this.position;
        byte[] bArr = this.buffer;
        // A partly filled buffer is copied, so writing can go on in it from position 0; a full one
        // is handed over as it is and replaced by an empty array, which makes the next write open
        // a new chunk.
        if (count < bArr.length) {
            if (count > 0) {
                byte[] copyOf = Arrays.copyOf(bArr, count);
                this.chunks.add(new ArrayByteString(copyOf));
            }
        } else {
            this.chunks.add(new ArrayByteString(this.buffer));
            byte[] bArr2 = EMPTY_BYTES;
            this.buffer = bArr2;
        }
        this.flushedCount += this.position;
        this.position = 0;
        return zzgve.B(this.chunks);
    }

    @Override // java.io.OutputStream
    public final synchronized void write(int b) {
        if (this.position == this.buffer.length) {
            startNewChunk(1);
        }
        byte[] bArr = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr[i2] = (byte) b;
    }

    @Override // java.io.OutputStream
    public final synchronized void write(byte[] bArr, int offset, int i2) {
        byte[] bArr2 = this.buffer;
        int length = bArr2.length;
        int i5 = this.position;
        int i6 = length - i5;
        if (i2 <= i6) {
            System.arraycopy(bArr, offset, bArr2, i5, i2);
            this.position += i2;
            return;
        }
        System.arraycopy(bArr, offset, bArr2, i5, i6);
        // For example, a 128-byte buffer at position 100 given 50 bytes: 28 fill it,
        // startNewChunk(22) opens a new buffer, and the last 22 go there with position 22.
        int i9 = i2 - i6;
        startNewChunk(i9);
        System.arraycopy(bArr, offset + i6, this.buffer, 0, i9);
        this.position = i9;
    }

    // Moves the full buffer into the chunk list and allocates a buffer of at least minSize bytes.
    public final void startNewChunk(int minSize) {
        this.chunks.add(new ArrayByteString(this.buffer));
        int length = this.flushedCount + this.buffer.length;
        this.flushedCount = length;
        // The new size is the largest of 128, the bytes still to place and half the total so far,
        // so buffers grow with the data; after 1024 bytes the next buffer is 512.
        this.buffer = new byte[Math.max(this.blockSize, Math.max(minSize, length >>> 1))];
        this.position = 0;
    }
}
