// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class FlagRegistry {
    public static java.util.function.Supplier<FlagRegistry> INSTANCE;

    public long versionCode() { return 0; }
}
