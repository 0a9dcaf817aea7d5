// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurement;

public class MeasurementFlags {
    public static java.util.function.Supplier<MeasurementFlags> SUPPLIER;

    public Object flagValue() { return null; }
}
