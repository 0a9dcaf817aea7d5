// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdExecutors {
    public static ads.render.AdExecutor BACKGROUND;
    public static ads.render.Scheduler DEFAULT;
    public static Object LISTENER;
    public static ads.render.AdExecutor UI;
}
