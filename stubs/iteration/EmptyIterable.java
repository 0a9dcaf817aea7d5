// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package iteration;

public class EmptyIterable implements Iterable<Object> {
    public java.util.Iterator<Object> iterator() { return new EmptyIterator(); }
}
