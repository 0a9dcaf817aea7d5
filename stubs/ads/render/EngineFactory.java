// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface EngineFactory {
    Object getSignature(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
