// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package adconfig;

public class AliasResolver {
    public static <T> T resolve(Object a0, Object a1, Object a2) { return null; }
}
