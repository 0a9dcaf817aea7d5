// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package services;

public class Services {
    public static settings.FlagStore INSTANCE;
}
