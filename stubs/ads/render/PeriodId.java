// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class PeriodId {
    public Object groupIndex;
    public Object indexInGroup;
    public Object uid;
    public boolean isGrouped() { return false; }
}
