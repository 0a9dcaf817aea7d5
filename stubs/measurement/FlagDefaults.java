// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurement;

public class FlagDefaults {
    public static measurement.FlagSource TIME_SOURCE;
}
