// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class PlayerEventCallback {
    public PlayerEventCallback() {}
    public PlayerEventCallback(Object a0, Object a1) {}
}
