// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package strings;

public class UrlBuilder {
    public static <T> T concat(Object a0, Object a1, Object a2) { return null; }
}
