// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface SplitStrategy {
    java.util.Iterator iterate(common.TextSplitter splitter, CharSequence charSequence);
}
