package billing;

import com.google.android.gms.internal.play_billing.zzfv;
import com.google.android.gms.internal.play_billing.zzfw;

public interface FieldDescriptorLite extends Comparable {
  MessageLite mergeMessage(MessageLite messageLite, MessageLite messageLite2);

  MessageLiteBuilder mergeFrom(MessageLiteBuilder messageLiteBuilder, MessageLiteOrBuilder messageLiteOrBuilder);

  zzfw getEnumVerifier();

  zzfv getLiteType();

  int getNumber();

  boolean isPacked();

  boolean isRepeated();
}
