// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class ScriptFunction extends Value {
    public Value call(ads.render.QuadResult scope, java.util.List args) { return null; }
}
