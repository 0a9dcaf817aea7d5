// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutine;

public class ActiveState {
    public static ActiveState INSTANCE;
}
