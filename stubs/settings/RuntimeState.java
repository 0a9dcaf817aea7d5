// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package settings;

public class RuntimeState {
    public static settings.RuntimeState.CURRENT CURRENT;
    public static class CURRENT {
        public Object requestOptions;
    }
}
