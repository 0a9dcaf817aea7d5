// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TrackOutput {
    public static <T> T format(Object a0) { return null; }
    public static <T> T sampleData(Object a0, Object a1) { return null; }
    public static <T> T sampleMetadata(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
}
