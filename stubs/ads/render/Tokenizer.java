// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class Tokenizer {
    public static <T> T hashToken(Object a0) { return null; }
    public static <T> T tokenize(Object a0, Object a1) { return null; }
}
