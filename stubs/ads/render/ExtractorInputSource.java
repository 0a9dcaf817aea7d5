// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface ExtractorInputSource {
    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws java.io.IOException;

    int read(byte[] buffer, int offset, int length) throws java.io.IOException;
}
