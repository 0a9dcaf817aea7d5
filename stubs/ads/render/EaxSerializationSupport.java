// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxSerializationSupport {
    public static RegisteredKeyParser KEY_PARSER;

    public static Object toVariant(Object outputPrefix) { return null; }
}
