// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package platform;

public class PlatformSupport {
    public static PlatformSupport instance;

    public void addSuppressed(Throwable throwable, Throwable exception) {
    }
}
