// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class ArrayValue extends Value {
    public int length() { return 0; }

    public boolean has(int index) { return false; }

    public Value get(int index) { return null; }

    public void set(int index, Value value) {
    }

    public java.util.Iterator indices() { return null; }
}
