// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package tasks;

public class WorkRunner {
    public static Shared shared;
    public static java.util.logging.Logger logger;

    public static class Shared {
    }
}
