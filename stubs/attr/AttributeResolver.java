// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package attr;

public class AttributeResolver {
    public static <T> T resolve(Object... a) { return null; }
    public static <T> T resolveOrThrow(Object... a) { return null; }
}
