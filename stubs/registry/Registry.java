// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package registry;

public class Registry {
    public static registry.RegistryEntry DEFAULT_ENTRY;
}
