/*
 * Describes one extension field to the schema code: its number, packed and repeated flags, zzju
 * type and zzjv verifier, plus how message values merge; descriptors are comparable.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjv;

public interface FieldDescriptorLite extends Comparable {
  MessageLite mergeMessage(MessageLite messageLite, MessageLite messageLite2);

  MessageLiteBuilder mergeFrom(MessageLiteBuilder messageLiteBuilder, MessageLiteOrBuilder messageLiteOrBuilder);

  zzjv getEnumVerifier();

  zzju getLiteType();

  int getNumber();

  boolean isPacked();

  boolean isRepeated();
}
