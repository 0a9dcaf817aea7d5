// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurementcore;

public class FlagSupplier {
    public static FlagSupplier INSTANCE;
    public <T> T get(Object... a) { return null; }
}
