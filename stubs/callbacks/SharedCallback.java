// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package callbacks;

public class SharedCallback {
    public static ads.render.Scheduler DEFAULT;
}
