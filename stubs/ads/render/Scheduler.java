// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class Scheduler extends ads.render.AdExecutor implements ads.render.TaskExecutor {
}
