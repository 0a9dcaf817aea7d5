// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class LoopHolder {
    public static LoopHolder INSTANCE;

    public static TaskLoop current() { return null; }
}
