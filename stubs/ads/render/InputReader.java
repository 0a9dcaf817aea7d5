// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class InputReader {
    public <T> T peek(Object a0, Object a1, Object a2) { return null; }
    public <T> T resetPeek() { return null; }
}
