// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package recycling;

public interface Recycler {
    void recycle(Object target);
}
