// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface KeyParser {
    ParsedKey parseKey(KeySerialization serializedDep, AccessToken token) throws java.security.GeneralSecurityException;
}
