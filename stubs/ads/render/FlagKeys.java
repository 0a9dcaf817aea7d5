// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class FlagKeys {
    public static ads.render.FlagKey ERROR_CODE_REPORTING;
    public static ads.render.FlagKey FAILURE_EVENT_LOGGING;
}
