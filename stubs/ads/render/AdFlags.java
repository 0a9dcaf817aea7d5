// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdFlags {
    public static ads.render.AdFlag CONFIG_DEFAULTS;
    public static ads.render.AdFlag CONFIG_LOOKUP;
    public static ads.render.AdFlag primaryGate;
    public static ads.render.AdFlag secondaryGate;
}
