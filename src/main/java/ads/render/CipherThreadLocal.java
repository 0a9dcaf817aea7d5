/*
 * Gives each thread its own AES cipher in ECB mode without padding, created from the shared cipher
 * factory on the thread's first get, since a Cipher keeps per-operation state. A creation failure
 * becomes an IllegalStateException.
 */
package ads.render;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngines.CIPHER.factory.getInstance("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
