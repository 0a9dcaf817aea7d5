// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurementcore;

public class FlagSupplier {
    public static java.util.function.Supplier<FlagSupplier> INSTANCE;

    public Object value() { return null; }
}
