// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package collections;

public class TaskDeque {
    public void addLast(Object task) {
    }
}
