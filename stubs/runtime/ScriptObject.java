// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class ScriptObject {
    public <T> T has(Object... a) { return null; }
    public <T> T get(Object... a) { return null; }
}
