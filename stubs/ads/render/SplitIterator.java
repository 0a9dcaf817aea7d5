// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SplitIterator implements java.util.Iterator {
    public SplitIterator(Helpers helpers, common.TextSplitter splitter, CharSequence charSequence) {
    }

    public boolean hasNext() { return false; }

    public Object next() { return null; }
}
