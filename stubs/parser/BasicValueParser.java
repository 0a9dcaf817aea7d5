// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package parser;

public class BasicValueParser implements KeyframeValueParser {
    public static BasicValueParser INSTANCE;
}
