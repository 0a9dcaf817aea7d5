// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class Services {
    public static runtime.Services.Instance instance;
    public static class Instance {
        public util.AdUtils utils;
    }
}
