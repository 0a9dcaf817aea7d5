// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package extractor;

public class TagReader {
    public Object output;
    public TagReader() {}
    public TagReader(Object a0, Object a1) {}
    public boolean parseHeader(ads.render.ParsableBuffer a0) { return false; }
    public boolean parsePayload(ads.render.ParsableBuffer a0, long a1) { return false; }
}
