// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package app;

public class AppHolder {
    public static java.util.function.Supplier<AppHolder> INSTANCE;

    public Object newValue() { return null; }
}
