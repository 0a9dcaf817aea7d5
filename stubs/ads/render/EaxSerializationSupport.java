// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxSerializationSupport {
    public static EaxSerializationSupport KEY_PARSER;
    public static <T> T toVariant(Object... a) { return null; }
}
