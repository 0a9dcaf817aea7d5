/*
 * Strategy for per-field work on an object at a given offset; primitive and list variants are
 * shared constants.
 */
package billing;

public abstract class FieldSchema {
  public static final FieldSchema primitiveSchema = new PrimitiveFieldSchema();
  public static final FieldSchema listSchema = new ListFieldMerger();

  public abstract void makeImmutable(Object obj, long j);

  public abstract void mergeFrom(Object obj, Object obj2, long j);
}
