// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package parsers;

public class JsonValues {
    public static float readFloat(com.airbnb.lottie.parser.moshi.JsonReader reader) { return 0; }
}
