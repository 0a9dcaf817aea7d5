// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package objects;

public class ObjectUtils {
    public static boolean equal(Object a, Object b) { return false; }
}
