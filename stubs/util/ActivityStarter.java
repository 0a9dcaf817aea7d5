// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package util;

public class ActivityStarter {
    public static void start(android.content.Context context, android.content.Intent intent) {
    }
}
