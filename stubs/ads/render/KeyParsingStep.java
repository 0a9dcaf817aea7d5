// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface KeyParsingStep {
    NetworkModule parseKey(KeySerialization serialization, KeyAccessToken access) throws java.security.GeneralSecurityException;
}
