// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package client;

public class ClientConfig {
    public static settings.FlagStore INSTANCE;
    public static client.ClientConfig.Instance instance;
    public static class Instance {
        public client.ClientConfig.Instance.Flags flags;
        public static class Flags {
            public <T> T read(Object a0) { return null; }
        }
    }
}
