// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package parser;

public class KeyframeListParser {
    public static java.util.List parse(com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition, float scale, KeyframeValueParser valueParser, boolean multiDimensional) { return null; }
}
