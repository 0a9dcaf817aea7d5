// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class RewardedAdLoader {
    public ads.render.EventRecorder eventLogger;
    public java.util.concurrent.Executor executor;
    public ads.render.RewardedAdLoader.Listeners listeners;
    public ads.render.RewardedAdLoader.RequestHandler requestHandler;
    public ads.render.RewardedAdLoader.CreateComponent createComponent(Object a0) { return null; }
    public static class CreateComponent {
        public static ads.render.RewardedAdLoader.CreateComponent.EventModule eventModule() { return null; }
        public static class EventModule {
            public static ads.render.RewardedAdLoader.CreateComponent.EventModule.Events events() { return null; }
            public static class Events {
                public static ads.render.RewardedAdLoader.CreateComponent.EventModule.Events.FailureDispatcher failureDispatcher;
                public static class FailureDispatcher {
                    public <T> T notifyListeners(Object a0) { return null; }
                }
            }
        }
    }
    public static class Listeners extends ads.render.RewardedListenerSet {
        public <T> T onFailedToLoad(Object a0) { return null; }
        public <T> T onLoaded() { return null; }
    }
    public static class RequestHandler {
        public <T> T peekValue() { return null; }
    }
}
