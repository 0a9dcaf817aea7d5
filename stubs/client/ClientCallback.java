// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package client;

public class ClientCallback {
    public static <T> T handle(Object... a) { return null; }
}
