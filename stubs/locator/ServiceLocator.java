// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package locator;

public class ServiceLocator {
    public static settings.FlagStore INSTANCE;
}
