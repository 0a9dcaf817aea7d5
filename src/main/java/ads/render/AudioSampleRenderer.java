/*
 * Parses audio tag bodies of a tagged media stream into track formats and samples for a
 * TrackOutput. parseHeader reads a one-byte header once, stores the codec number in format, and
 * sends the track format right away for MPEG audio and G.711. Later headers only skip that byte.
 * parsePayload then writes each payload as one sample. For format 10, the first type-0 packet is
 * decoded as AAC configuration and sent as the format instead.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzaep;
import com.google.android.gms.internal.ads.zzcf;

import extractor.TagReader;

import java.util.Collections;

public final class AudioSampleRenderer extends TagReader {
    /**
     * Indexed by bits 2-3 of the header byte: header 0x2E gives (0x2E >> 2) & 3 = 3, which selects
     * 44100.
     */
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean headerParsed;
    public boolean formatSent;
    /**
     * Codec number taken from the top four bits of the first header byte; parsePayload branches on
     * it.
     */
    public int format;

    public AudioSampleRenderer(TrackOutput output) {
        super(output, 2);
    }

    @Override
    public final boolean parsePayload(ParsableBuffer data, long timeUs) throws zzcf {
        // Format 2 payloads have no packet-type byte, so all remaining bytes become one sample at
        // timeUs with flag 1.
        if(this.format == 2) {
            int size = data.bytesLeft();
            ((TrackOutput)this.output).sampleData(data, size);
            ((TrackOutput)this.output).sampleMetadata(timeUs, 1, size, 0, null);
            return true;
        }
        int packetType = data.readUnsignedByte();
        if(packetType != 0 || this.formatSent) {
            // For format 10, only packet type 1 is written as a sample. Other types, including a
            // repeated type 0 after the format was sent, are dropped and false is returned. For
            // other formats, everything after the type byte becomes one sample.
            if(this.format != 10 || packetType == 1) {
                int remaining = data.bytesLeft();
                ((TrackOutput)this.output).sampleData(data, remaining);
                ((TrackOutput)this.output).sampleMetadata(timeUs, 1, remaining, 0, null);
                return true;
            }
            return false;
        }
        // Packet type 0 carries the codec configuration, which becomes the track format.
        int configSize = data.bytesLeft();
        // The bytes are copied out from data.position into a new array and position is advanced by
        // hand. That same array is then stored as the format's initialization data.
        byte[] config = new byte[configSize];
        System.arraycopy(data.data, data.position, config, 0, configSize);
        data.position += configSize;
        AacConfig aacConfig = AacUtil.parseConfig(new com.google.android.exoplayer2.util.ParsableBitArray(config, configSize), false);
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "audio/mp4a-latm";
        builder.codecs = aacConfig.codecs;
        builder.channelCount = aacConfig.channelCount;
        builder.sampleRate = aacConfig.sampleRate;
        builder.initializationData = Collections.singletonList(config);
        ((TrackOutput)this.output).format(new Format(builder));
        this.formatSent = true;
        // Returns false because no sample was written for the configuration packet.
        return false;
    }

    @Override
    public final boolean parseHeader(ParsableBuffer data) throws zzaep {
        if(!this.headerParsed) {
            int header = data.readUnsignedByte();
            // The top four bits select the codec: header 0xAF gives 175 >> 4 = 10.
            int audioFormat = header >> 4;
            this.format = audioFormat;
            if(audioFormat == 2) {
                int sampleRate = SAMPLE_RATES[(header >> 2) & 3];
                FormatBuilder builder = new FormatBuilder();
                builder.sampleMimeType = "audio/mpeg";
                builder.channelCount = 1;
                builder.sampleRate = sampleRate;
                ((TrackOutput)this.output).format(new Format(builder));
                this.formatSent = true;
            } else {
                // A-law (7) and mu-law (8) get fixed 8000 Hz mono formats. Format 10 sends no
                // format here, since it comes from the first type-0 payload. Any other codec
                // throws.
                if(audioFormat != 7 && audioFormat != 8) {
                    if(audioFormat != 10) {
                        throw new zzaep(android.support.v4.media.a_2.e("Audio format not supported: ", audioFormat));
                    }
                } else {
                    FormatBuilder builder = new FormatBuilder();
                    if(audioFormat == 7) {
                        builder.sampleMimeType = "audio/g711-alaw";
                        builder.channelCount = 1;
                        builder.sampleRate = 8000;
                        Format mediaFormat = new Format(builder);
                        ((TrackOutput)this.output).format(mediaFormat);
                        this.formatSent = true;
                    } else {
                        builder.sampleMimeType = "audio/g711-mlaw";
                        builder.channelCount = 1;
                        builder.sampleRate = 8000;
                        Format mediaFormat2 = new Format(builder);
                        ((TrackOutput)this.output).format(mediaFormat2);
                        this.formatSent = true;
                    }
                }
            }
            this.headerParsed = true;
        } else {
            // Each later header only skips its byte, so format keeps the value read from the first
            // header.
            data.skipBytes(1);
        }
        return true;
    }
}
