// Stands in for Play Billing's internal copy of protobuf-lite: ExtensionSchema (what
// billing/ExtensionSchemaLiteImpl implements).
package billing;

import java.util.Map;

public abstract class ExtensionSchema {
    public abstract int getSerializedSize(Map.Entry entry);

    public abstract FieldSet getExtensions(Object obj);

    public abstract FieldSet getMutableExtensions(Object obj);

    public abstract void clearExtensions(Object obj);

    public abstract void serializeExtension(Writer writer, Map.Entry entry);

    public abstract boolean hasExtensions(MessageLiteOrBuilder messageLiteOrBuilder);
}
