// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdRequest {
    public java.lang.String adapterName;
    public boolean dispatchEnabled;
    public Object trackingData;
}
