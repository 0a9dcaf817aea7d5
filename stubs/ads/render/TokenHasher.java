// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TokenHasher {
    public <T> T hash(Object a0) { return null; }
}
