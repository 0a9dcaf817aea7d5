/*
 * Merges consecutive TrueHD samples into chunks of up to 16 and writes one metadata entry per
 * chunk. Until sniffSyncHeader has seen the sync signature, appendSample only runs its contiguity
 * check. A chunk takes its time and sample count from its first sample, sums the sample sizes and
 * keeps the latest lastSampleIndex; it is written at 16 samples or when flushChunk is called.
 */
package ads.render;

public final class TrueHdSampleBuffer {
    public long chunkTimeUs;
    public int chunkSize;
    public int chunkSampleCount;
    public int lastSampleIndex;
    public int sampleCount;
    // Peeked input bytes that are checked for the TrueHD sync signature.
    public final byte[] syncHeader;
    public boolean sawTrueHdSync;


    public TrueHdSampleBuffer() {
        syncHeader = new byte[10];
    }

    public void flushChunk(SampleOutput output, EncryptionInfo callback) {
        if (sampleCount > 0) {
            // Nothing is written when no samples are pending; afterwards only the counter is
            // reset, and the next sample restarts the other fields.
            output.writeSampleMetadata(chunkTimeUs, chunkSampleCount, chunkSize, lastSampleIndex, callback);
            sampleCount = 0;
        }
    }

    /**
     * Appends a sample to the chunk maintained by the buffer.
     */
    public void appendSample(
            SampleOutput output,
            long timeUs,
            int chunkSampleCount,
            int sampleSize,
            int lastSampleIndex,
            EncryptionInfo callback) {
        if (this.lastSampleIndex > sampleSize + lastSampleIndex) {
            throw new IllegalStateException(
                    "TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (sawTrueHdSync) {
            int chunkIndex = this.sampleCount++;
            if (chunkIndex == 0) {
                this.chunkTimeUs = timeUs;
                this.chunkSampleCount = chunkSampleCount;
                this.chunkSize = 0;
            }
            this.chunkSize += sampleSize;
            this.lastSampleIndex = lastSampleIndex;
            // The sixteenth sample of a chunk flushes it immediately.
            if (this.sampleCount >= 16) {
                flushChunk(output, callback);
            }
        }
    }

    /**
     * Peeks at the first bytes of the input and records whether they carry the TrueHD sync
     * signature.
     */
    public void sniffSyncHeader(InputReader input) {
        if (!sawTrueHdSync) {
            // resetPeek rewinds the peek position, so these bytes remain available to later reads.
            input.peek(syncHeader, 0, 10);
            input.resetPeek();
            // Bytes 4 to 7 are compared, and masking the last one with 0xFE lets both 0xBA and
            // 0xBB match.
            if (syncHeader[4] == (byte) 0xF8 && syncHeader[5] == (byte) 0x72
                    && syncHeader[6] == (byte) 0x6F && (syncHeader[7] & 0xFE) == 0xBA) {
                sawTrueHdSync = true;
            }
        }
    }
}
