// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package parser;

public class KeyframeListParser {
    public static <T> T parse(Object... a) { return null; }
}
