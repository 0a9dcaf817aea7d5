// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package iteration;

public class EmptyIterator implements java.util.Iterator<Object> {
    public boolean hasNext() { return false; }

    public Object next() { throw new java.util.NoSuchElementException(); }
}
