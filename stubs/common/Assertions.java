// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package common;

public class Assertions {
    public static void checkArgument(boolean condition) {
    }
}
