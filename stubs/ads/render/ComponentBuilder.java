// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ComponentBuilder {
    public ads.render.ComponentBuilder.Clock clock;
    public ads.render.AdRequest config;
    public ads.render.EventHandler handler;
    public ads.render.PlayerDispatcher player;
    public ads.render.RenderDispatcher renderer;
    public ads.render.ScheduleDispatcher scheduler;
    public ads.render.SessionState sessionState;
    public ads.render.EventSource source;
    public ads.render.TrackingDispatcher tracker;
    public static class Clock extends ads.render.AdClock {
    }
}
