// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SampleOutput {
    public <T> T setFormat(Object a0) { return null; }
    public <T> T writeSampleData(Object a0, Object a1) { return null; }
    public <T> T writeSampleMetadata(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
}
