// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class CryptoEngines {
    public static ads.render.CryptoEngines.CIPHER CIPHER;
    public static class CIPHER {
        public ads.render.CryptoEngines.CIPHER.Factory factory;
        public static class Factory {
            public <T> T getInstance(Object a0) throws java.security.GeneralSecurityException { return null; }
        }
    }
}
