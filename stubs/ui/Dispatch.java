// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ui;

public class Dispatch {
    public static ui.Dispatch.Handler handler;
    public static class Handler {
        public <T> T post(Object a0) { return null; }
    }
}
