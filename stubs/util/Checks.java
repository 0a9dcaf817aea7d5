// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package util;

public class Checks {
    public static <T> T checkState(Object a0) { return null; }
}
