// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package core;

public class Services {
    public static settings.FlagStore INSTANCE;
}
