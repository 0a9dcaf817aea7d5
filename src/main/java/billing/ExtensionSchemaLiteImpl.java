/*
 * Extension support for ExtendableMessage objects, whose extensions are kept in the message's own
 * extensions FieldSet.
 */
package billing;

import java.util.Map;

public final class ExtensionSchemaLiteImpl extends ExtensionSchema {
  @Override
  public final int getSerializedSize(Map.Entry entry) {
    ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) entry.getKey();
    throw null;
  }

  @Override
  public final FieldSet getExtensions(Object obj) {
    // Returns the message's live set; any other type fails the cast with ClassCastException.
    return ((ExtendableMessage) obj).extensions;
  }

  @Override
  public final FieldSet getMutableExtensions(Object obj) {
    ExtendableMessage extendableMessage = (ExtendableMessage) obj;
    throw null;
  }

  /**
   * Freezes the set through makeImmutable and leaves its entries in place.
   */
  @Override
  public final void clearExtensions(Object obj) {
    ((ExtendableMessage) obj).extensions.makeImmutable();
  }

  @Override
  public final void serializeExtension(Writer writer, Map.Entry entry) {
    ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) entry.getKey();
    throw null;
  }

  @Override
  public final boolean hasExtensions(MessageLiteOrBuilder messageLiteOrBuilder) {
    // True for any ExtendableMessage, even one whose set holds no entries.
    return messageLiteOrBuilder instanceof ExtendableMessage;
  }
}
