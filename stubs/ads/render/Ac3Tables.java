// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class Ac3Tables {
    public static int[] BITRATES_KBPS;
    public static int[] BLOCKS_PER_FRAME;
    public static int[] CHANNEL_COUNTS;
    public static int[] REDUCED_SAMPLE_RATES;
    public static int[] SAMPLE_RATES;
    public static <T> T frameSize(Object a0, Object a1) { return null; }
}
