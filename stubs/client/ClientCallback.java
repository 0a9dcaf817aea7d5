// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package client;

public interface ClientCallback {
    void handle();
}
