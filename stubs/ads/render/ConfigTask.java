// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ConfigTask {
    public ads.render.ConfigCache cache;
    public ads.render.RequestKey requestKey;
    public java.lang.String tag;
}
