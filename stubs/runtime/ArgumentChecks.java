// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class ArgumentChecks {
    public static void requireExactly(String name, int count, java.util.List args) {
    }

    public static void requireAtLeast(String name, int count, java.util.List args) {
    }

    public static void requireAtMost(String name, int count, java.util.List args) {
    }
}
