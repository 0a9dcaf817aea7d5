// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package binder;

public class ParcelHelper {
    public static <T> T writeParcelable(Object a0, Object a1) { return null; }
}
