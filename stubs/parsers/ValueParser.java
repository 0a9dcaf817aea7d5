// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package parsers;

public interface ValueParser {
    Object parseScaled(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws parsing.ParseException;
}
