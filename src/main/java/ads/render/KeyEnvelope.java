/*
 * Message holding a key type, a string value and key bytes in the lite-message pattern. One shared
 * default instance is registered in the static block, static setters change a given instance, and
 * dynamicMethod answers generic requests from LiteMessage. The key type is stored as its number
 * and mapped back to the enum when read.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzgrl;
import com.google.android.gms.internal.ads.zzgve;

public final class KeyEnvelope extends LiteMessage implements LiteMessageOrBuilder {
    private static final KeyEnvelope DEFAULT_INSTANCE;
    private int keyType_;
    private String value_ = "";
    /**
     * Non-null defaults; since every setter refuses null, getValue and getKey never return null.
     */
    private zzgve key_ = zzgve.z;

    static {
        KeyEnvelope keyEnvelope = new KeyEnvelope();
        DEFAULT_INSTANCE = keyEnvelope;
        LiteMessage.registerDefaultInstance(KeyEnvelope.class, keyEnvelope);
    }

    public static KeyEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyEnvelope defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyEnvelopeBuilder newBuilder() {
        return (KeyEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * throw null raises a NullPointerException, so each setter rejects null; setKeyType also
     * rejects UNRECOGNIZED because that value has no number.
     */
    public static void setKeyType(KeyEnvelope keyEnvelope, zzgrl keyType) {
        if (keyType != null) {
            if (keyType == zzgrl.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            // Stores the enum's number field y, which getKeyType maps back for 0 to 4.
            keyEnvelope.keyType_ = keyType.y;
            return;
        }
        throw null;
    }

    public static void setValue(KeyEnvelope keyEnvelope, String str) {
        if (str != null) {
            keyEnvelope.value_ = str;
            return;
        }
        throw null;
    }

    public static void setKey(KeyEnvelope keyEnvelope, zzgve key) {
        if (key != null) {
            keyEnvelope.key_ = key;
            return;
        }
        throw null;
    }

    // Maps the stored number back to its enum value; unknown numbers give UNRECOGNIZED.
    public final zzgrl getKeyType() {
        zzgrl keyType;
        switch (this.keyType_) {
            case 0:
                keyType = zzgrl.UNKNOWN_KEYMATERIAL;
                break;
            case 1:
                keyType = zzgrl.SYMMETRIC;
                break;
            case 2:
                keyType = zzgrl.ASYMMETRIC_PRIVATE;
                break;
            case 3:
                keyType = zzgrl.ASYMMETRIC_PUBLIC;
                break;
            case 4:
                keyType = zzgrl.REMOTE;
                break;
            default:
                keyType = null;
                break;
        }
        if (keyType == null) {
            return zzgrl.UNRECOGNIZED;
        }
        return keyType;
    }

    public final zzgve getKey() {
        return key_;
    }

    public final String getValue() {
        return value_;
    }

    /**
     * Dispatch on method minus one: 1 gives byte 1, 3 a MessageInfo for the default instance, 4 a
     * new empty message, 5 a new builder and 6 the default instance; 2 and any other value give
     * null.
     */
    @Override // ads.render.LiteMessage
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new KeyEnvelope();
            case 4:
                return new KeyEnvelopeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
