// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class ScriptObject extends Value {
    public boolean has(String name) { return false; }

    public Value get(String name) { return null; }
}
