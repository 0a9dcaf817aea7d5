// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class PlayerSnapshot {
    public ads.render.PlayerSnapshot.Info info;
    public static class Info {
        public Object data;
    }
}
