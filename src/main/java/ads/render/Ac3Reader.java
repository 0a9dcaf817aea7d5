/*
 * Splits a byte stream of AC-3 or E-AC-3 audio into frames and passes them to a SampleOutput.
 * consume runs a three-state machine. State 0 scans for the sync word. State 1 gathers the first
 * 128 bytes of a frame and parses them for frame size, sample rate, channel count and MIME type.
 * State 2 forwards the rest of the frame, then writes sample metadata. createTracks must run
 * before consume, because consume checks that trackOutput is set. setTimestamp supplies the time
 * of the next finished frame, and each finished frame moves that time ahead by the frame's
 * duration.
 */
package ads.render;

import checks.StateChecks;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class Ac3Reader implements StreamReader {
    /**
     * Bytes of the current frame handled so far: header bytes gathered in state 1, then counting
     * on from 128 while state 2 writes the body; compared first with 128 and then with frameSize.
     */
    public int bufferPos;
    public SampleOutput trackOutput;
    public String trackId;
    public final String language;
    public final ParsableBitArray headerScratch;
    public final ByteReader headerBytes;
    public int state;
    /**
     * True when the last byte scanned was 0x0B; kept across consume calls so a sync word split
     * between two chunks is still found.
     */
    public boolean syncFound;
    /**
     * Time in microseconds for the next finished frame; -9223372036854775807 marks it unknown, and
     * while it is unknown finished frames get no metadata.
     */
    public long pendingTimestamp;
    public long frameDurationUs;
    /**
     * Last format sent to the track output; resetState keeps it, so an unchanged stream after a
     * reset does not send it again.
     */
    public TrackFormat format;
    /**
     * Whole frame size in bytes, header included, taken from the most recently parsed header.
     */
    public int frameSize;

    public Ac3Reader(String language) {
        headerScratch = new ParsableBitArray(new byte[128], 128);
        // Both wrappers share the one 128-byte array, so bytes copied in through headerBytes are
        // read bit by bit through headerScratch and later written out through headerBytes.
        headerBytes = new ByteReader(headerScratch.data);
        state = 0;
        pendingTimestamp = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public void resetState() {
        // Goes back to sync search and drops a half-seen sync word and the pending time; format
        // and track output stay.
        state = 0;
        bufferPos = 0;
        syncFound = false;
        pendingTimestamp = -9223372036854775807L;
    }

    @Override
    public void createTracks(TrackSink output, TrackIdSource idGenerator) {
        // generateNewId has to come first so that getFormatId and getTrackId below refer to the
        // new id.
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        this.trackOutput = output.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void setTimestamp(long timeUs, int flags) {
        // The unknown-time value never overwrites a time that is already pending.
        if (timeUs != -9223372036854775807L) {
            pendingTimestamp = timeUs;
        }
    }

    @Override
    public void onDiscontinuity(boolean flag) {

    }

    @Override
    public void consume(ByteReader data) {
        // Fails when createTracks has not run yet.
        StateChecks.checkNotNull(trackOutput);
        // Dispatches on state until the chunk is used up, so one call can cover several frames; a
        // frame can also span calls because all progress lives in fields.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case 0:
                    // Looks for the 0x0B 0x77 sync word.
                    while (data.bytesLeft() > 0) {
                        if (!syncFound) {
                            if (data.readUnsignedByte() == 11) {
                                syncFound = true;
                            }
                        } else {
                            int next = data.readUnsignedByte();
                            if (next == 119) {
                                syncFound = false;
                                state = 1;
                                // The two sync bytes were taken from data, so they are put back at
                                // the front of the header buffer to keep it aligned with the frame
                                // start; bufferPos 2 makes state 1 fill from byte 2 on.
                                headerBytes.data[0] = 11;
                                headerBytes.data[1] = 119;
                                bufferPos = 2;
                                // Leaves only the inner scan; the break after it ends the switch,
                                // and the outer loop carries on in state 1.
                                break;
                            }
                            // A byte other than 0x77 cancels the pending sync unless it is 0x0B
                            // itself; for example 0B 0B 77 still matches on its second and third
                            // bytes.
                            syncFound = next == 11;
                        }
                    }
                    break;
                case 1: {
                    byte[] headerData = headerBytes.data;
                    // Copies only what is missing up to 128 bytes, so a header split over several
                    // chunks builds up across calls; for example bufferPos 2 with 50 bytes left
                    // copies 50, reaches 52 and waits for more.
                    int bytesToCopy = Math.min(data.bytesLeft(), 128 - bufferPos);
                    data.readBytes(headerData, bufferPos, bytesToCopy);
                    bufferPos += bytesToCopy;
                    if (bufferPos == 128) {
                        headerScratch.setPosition(0);
                        ParsableBitArray headerScratch = this.headerScratch;
                        // The bsid field sits 40 bits into the header in both the AC-3 and the
                        // E-AC-3 layout, so it is peeked and the position restored before the full
                        // parse.
                        int mark = headerScratch.getPosition();
                        headerScratch.skipBits(40);
                        int bsid = headerScratch.readBits(5);
                        headerScratch.setPosition(mark);
                        int frameSize;
                        int bitrate;
                        int sampleCount;
                        String mimeType;
                        int sampleRate;
                        int channelCount;
                        // bsid above 10 takes the E-AC-3 layout; 10 and below take the AC-3
                        // layout.
                        if (bsid > 10) {
                            // Skips the 16-bit sync word.
                            headerScratch.skipBits(16);
                            int strmType = headerScratch.readBits(2);
                            int streamType;
                            // Stream types 0 to 2 are kept as they are; 3 becomes -1, which
                            // matches none of the later streamType tests.
                            switch (strmType) {
                                case 0:
                                    streamType = 0;
                                    break;
                                case 1:
                                    streamType = 1;
                                    break;
                                case 2:
                                    streamType = 2;
                                    break;
                                default:
                                    streamType = -1;
                                    break;
                            }
                            headerScratch.skipBits(3);
                            // The 11-bit field counts 16-bit words less one; for example 383 gives
                            // (383 + 1) * 2 = 768 bytes.
                            frameSize = (headerScratch.readBits(11) + 1) * 2;
                            int fscod = headerScratch.readBits(2);
                            int numBlocks;
                            int blocks;
                            // fscod 3 takes the sample rate from the reduced table using the next
                            // 2 bits and fixes the frame at 6 blocks, stored as numBlocks 3;
                            // otherwise those 2 bits pick the block count from the table.
                            if (fscod == 3) {
                                sampleRate = Ac3Tables.REDUCED_SAMPLE_RATES[headerScratch.readBits(2)];
                                numBlocks = 3;
                                blocks = 6;
                            } else {
                                int temp = headerScratch.readBits(2);
                                blocks = Ac3Tables.BLOCKS_PER_FRAME[temp];
                                numBlocks = temp;
                                sampleRate = Ac3Tables.SAMPLE_RATES[fscod];
                            }
                            // Bits per second: frameSize * 8 bits over blocks * 256 / sampleRate
                            // seconds reduces to frameSize * sampleRate / (blocks * 32); for
                            // example 768 bytes, 48000 Hz and 6 blocks give 192000.
                            bitrate = frameSize * sampleRate / (blocks * 32);
                            int channelMode = headerScratch.readBits(3);
                            boolean lfeon = headerScratch.readBit();
                            // A set low-frequency flag adds one channel to the count from the
                            // channel-mode table.
                            channelCount = Ac3Tables.CHANNEL_COUNTS[channelMode] + (lfeon ? 1 : 0);
                            headerScratch.skipBits(10);
                            // From here on each readBit is a presence flag, and when it is set the
                            // field behind it is skipped by its fixed width; every width must
                            // match the header layout, since one wrong width shifts all later
                            // reads, the MIME test at the end included.
                            if (headerScratch.readBit()) {
                                headerScratch.skipBits(8);
                            }
                            int bitstreamChannelCount;
                            // Channel mode 0 carries a second 5-bit field and a second optional
                            // 8-bit field; bitstreamChannelCount then holds the channel mode and
                            // steers the conditional skips below.
                            if (channelMode == 0) {
                                headerScratch.skipBits(5);
                                if (headerScratch.readBit()) {
                                    headerScratch.skipBits(8);
                                }
                                bitstreamChannelCount = 0;
                                channelMode = 0;
                            } else {
                                bitstreamChannelCount = channelMode;
                            }
                            // Stream type 1 has one more optional 16-bit field.
                            if (streamType == 1) {
                                if (headerScratch.readBit()) {
                                    headerScratch.skipBits(16);
                                }
                                streamType = 1;
                            }
                            // The fields inside this block depend on the channel mode, the
                            // low-frequency flag and the stream type, so each skip is guarded by
                            // the matching test.
                            if (headerScratch.readBit()) {
                                if (bitstreamChannelCount > 2) {
                                    headerScratch.skipBits(2);
                                }
                                if ((bitstreamChannelCount & 1) != 0 && bitstreamChannelCount > 2) {
                                    headerScratch.skipBits(6);
                                }
                                if ((bitstreamChannelCount & 4) != 0) {
                                    headerScratch.skipBits(6);
                                }
                                if (lfeon && headerScratch.readBit()) {
                                    headerScratch.skipBits(5);
                                }
                                if (streamType == 0) {
                                    if (headerScratch.readBit()) {
                                        headerScratch.skipBits(6);
                                    }
                                    if (bitstreamChannelCount == 0 && headerScratch.readBit()) {
                                        headerScratch.skipBits(6);
                                    }
                                    if (headerScratch.readBit()) {
                                        headerScratch.skipBits(6);
                                    }
                                    // The 2-bit code decides what follows: 1 skips 5 bits, 2 skips
                                    // 12 bits, 3 reads a length and a set of optional fields, and
                                    // 0 skips nothing.
                                    int dependencyCode = headerScratch.readBits(2);
                                    if (dependencyCode == 1) {
                                        headerScratch.skipBits(5);
                                    } else if (dependencyCode == 2) {
                                        headerScratch.skipBits(12);
                                    } else if (dependencyCode == 3) {
                                        int length = headerScratch.readBits(5);
                                        if (headerScratch.readBit()) {
                                            headerScratch.skipBits(5);
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(4);
                                            }
                                            if (headerScratch.readBit()) {
                                                if (headerScratch.readBit()) {
                                                    headerScratch.skipBits(4);
                                                }
                                                if (headerScratch.readBit()) {
                                                    headerScratch.skipBits(4);
                                                }
                                            }
                                        }
                                        if (headerScratch.readBit()) {
                                            headerScratch.skipBits(5);
                                            if (headerScratch.readBit()) {
                                                headerScratch.skipBits(7);
                                                if (headerScratch.readBit()) {
                                                    headerScratch.skipBits(8);
                                                }
                                            }
                                        }
                                        // Skips length + 2 bytes (length 3 skips 40 bits), then
                                        // moves on to the next byte boundary.
                                        headerScratch.skipBits((length + 2) * 8);
                                        headerScratch.byteAlign();
                                    }

                                    if (bitstreamChannelCount < 2) {
                                        if (headerScratch.readBit()) {
                                            headerScratch.skipBits(14);
                                        }
                                        if (channelMode == 0 && headerScratch.readBit()) {
                                            headerScratch.skipBits(14);
                                        }
                                    }
                                    if (headerScratch.readBit()) {
                                        // numBlocks 0 stands for a single block with one 5-bit
                                        // field; otherwise each block has its own flag and
                                        // optional 5-bit field.
                                        if (numBlocks == 0) {
                                            headerScratch.skipBits(5);
                                        } else {
                                            for (int blockIndex = 0; blockIndex < blocks; ++blockIndex) {
                                                if (headerScratch.readBit()) {
                                                    headerScratch.skipBits(5);
                                                }
                                            }
                                        }
                                    }
                                    streamType = 0;
                                }
                            }
                            if (headerScratch.readBit()) {
                                headerScratch.skipBits(5);
                                if (bitstreamChannelCount == 2) {
                                    headerScratch.skipBits(4);
                                }
                                if (bitstreamChannelCount >= 6) {
                                    headerScratch.skipBits(2);
                                }
                                if (headerScratch.readBit()) {
                                    headerScratch.skipBits(8);
                                }
                                if (bitstreamChannelCount == 0 && headerScratch.readBit()) {
                                    headerScratch.skipBits(8);
                                }
                                if (fscod < 3) {
                                    headerScratch.skipBit();
                                }
                            }
                            // Stream type 0 has one more bit unless numBlocks is 3.
                            if (streamType == 0 && numBlocks != 3) {
                                headerScratch.skipBit();
                            }
                            // For stream type 2 the 6-bit field is always there when numBlocks is
                            // 3 and otherwise only when its flag is set; the || stops early, so no
                            // flag is read in the first case.
                            if (streamType == 2 && (numBlocks == 3 || headerScratch.readBit())) {
                                headerScratch.skipBits(6);
                            }
                            // Only a set flag followed by a 6-bit field and an 8-bit field that
                            // both equal 1 selects the other MIME value; any other combination
                            // gives audio/eac3, and the later fields are read only while the
                            // earlier tests pass.
                            if (headerScratch.readBit() && headerScratch.readBits(6) == 1 && headerScratch.readBits(8) == 1) {
                                mimeType = "";
                            } else {
                                mimeType = "audio/eac3";
                            }
                            // Each block holds 256 samples, so 6 blocks give 1536.
                            sampleCount = blocks * 256;
                        } else {
                            // Skips the 16-bit sync word and the 16 bits after it.
                            headerScratch.skipBits(32);
                            int fscod = headerScratch.readBits(2);
                            // fscod 3 has no sample rate, so MIME type is null here and the sample
                            // rate becomes -1 further down.
                            if (fscod == 3) {
                                mimeType = null;
                            } else {
                                mimeType = "audio/ac3";
                            }
                            int frameSizeCode = headerScratch.readBits(6);
                            // Two frame size codes share each bitrate, hence the division by 2;
                            // the table value in kbit/s times 1000 gives bits per second.
                            bitrate = Ac3Tables.BITRATES_KBPS[frameSizeCode / 2] * 1000;
                            frameSize = Ac3Tables.frameSize(fscod, frameSizeCode);
                            // Skips the bsid field and the 3 bits after it.
                            headerScratch.skipBits(8);
                            int channelMode = headerScratch.readBits(3);
                            // Optional 2-bit fields that depend on the channel mode: present for
                            // odd modes other than 1, for modes with bit 4 set, and for mode 2.
                            if ((channelMode & 1) != 0 && channelMode != 1) {
                                headerScratch.skipBits(2);
                            }
                            if ((channelMode & 4) != 0) {
                                headerScratch.skipBits(2);
                            }
                            if (channelMode == 2) {
                                headerScratch.skipBits(2);
                            }
                            sampleRate = fscod < 3 ? Ac3Tables.SAMPLE_RATES[fscod] : -1;
                            int lfeon = headerScratch.readBit() ? 1 : 0;
                            channelCount = Ac3Tables.CHANNEL_COUNTS[channelMode] + lfeon;
                            // Every AC-3 frame is counted as 1536 samples, whatever its header
                            // says.
                            sampleCount = 1536;
                        }
                        TrackFormat format = this.format;
                        // A new format is built and sent only when channel count, sample rate or
                        // MIME type differ from the last one; a change in bitrate alone keeps the
                        // old format.
                        if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !MediaUtil.areEqual(mimeType, format.mimeType)) {
                            TrackFormatBuilder builder = new TrackFormatBuilder();
                            builder.id = trackId;
                            builder.mimeType = mimeType;
                            builder.channelCount = channelCount;
                            builder.sampleRate = sampleRate;
                            builder.language = language;
                            builder.peakBitrate = bitrate;
                            // Only AC-3 gets an average bitrate, equal to the peak; E-AC-3 gets
                            // just the peak value.
                            if ("audio/ac3".equals(mimeType)) {
                                builder.averageBitrate = bitrate;
                            }
                            this.format = new TrackFormat(builder);
                            trackOutput.setFormat(this.format);
                        }
                        this.frameSize = frameSize;
                        // Uses the sample rate of the stored format; for example 1536 samples at
                        // 48000 Hz give 32000 us.
                        this.frameDurationUs = sampleCount * 1000000L / this.format.sampleRate;
                        headerBytes.setPosition(0);
                        // The 128 header bytes belong to the frame and were taken from the input,
                        // so they are written first as the start of the sample.
                        trackOutput.writeSampleData(headerBytes, 128);
                        state = 2;
                    }
                    break;
                }
                case 2: {
                    // bufferPos is 128 on entry, so this copies the other frameSize - 128 bytes,
                    // possibly over several calls, and the sample comes to exactly frameSize
                    // bytes.
                    int bytesToCopy = Math.min(data.bytesLeft(), frameSize - bufferPos);
                    trackOutput.writeSampleData(data, bytesToCopy);
                    bufferPos += bytesToCopy;
                    if (bufferPos == frameSize) {
                        // Metadata is written only when a time is known; it covers all frameSize
                        // bytes of the sample, and the time then moves ahead one frame for the
                        // next frame.
                        if (pendingTimestamp != -9223372036854775807L) {
                            trackOutput.writeSampleMetadata(pendingTimestamp, 1, frameSize, 0, null);
                            pendingTimestamp += frameDurationUs;
                        }
                        // Back to sync search; bufferPos is set again once the next sync word is
                        // found.
                        state = 0;
                    }
                    break;
                }
            }
        }
    }
}
