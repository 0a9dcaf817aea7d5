/*
 * Picks extension schemas: loadedSchema is found by reflection at class load, while fullSchema is
 * always a new ExtensionSchemaLiteImpl.
 */
package billing;

public final class ExtensionSchemaLoader {
  public static final ExtensionSchema loadedSchema;
  public static final ExtensionSchema fullSchema = new ExtensionSchemaLiteImpl();

  static {
    ExtensionSchema extensionSchema = null;
    try {
      extensionSchema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull")
          .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    } catch (Exception unused) {
    }
    // Any Exception during lookup or construction leaves loadedSchema null.
    loadedSchema = extensionSchema;
  }
}
