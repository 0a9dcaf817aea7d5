// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package flags;

public class FlagSources {
    public static FlagSource DEFAULT;
}
