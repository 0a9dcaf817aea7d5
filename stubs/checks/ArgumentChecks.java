// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package checks;

public class ArgumentChecks {
    public static void require(boolean condition) {
    }
}
