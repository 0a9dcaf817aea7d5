// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package client;

public class ClientSettings {
    public static ClientSettings INSTANCE;
    public Reader flags;

    public static class Reader {
        public Object read(Object flag) { return null; }
    }
}
