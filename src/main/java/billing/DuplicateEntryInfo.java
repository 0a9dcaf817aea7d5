/*
 * Holds a key seen with two values and turns it into an exception message; for key a with values 1
 * and 2 the text is "Multiple entries with same key: a=1 and a=2".
 */
package billing;

public final class DuplicateEntryInfo {
  public final Object key;
  public final Object firstValue;
  public final Object secondValue;

  public DuplicateEntryInfo(Object key, Object firstValue, Object secondValue) {
    this.key = key;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  /**
   * Builds the exception but does not throw it; null parts print as "null" through String.valueOf.
   */
  public final IllegalArgumentException newDuplicateKeyException() {
    Object obj = this.secondValue;
    Object obj2 = this.firstValue;
    Object obj3 = this.key;
    String valueOf = String.valueOf(obj3);
    String valueOf2 = String.valueOf(obj2);
    String valueOf3 = String.valueOf(obj3);
    String valueOf4 = String.valueOf(obj);
    StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
    sb.append(valueOf);
    sb.append("=");
    sb.append(valueOf2);
    sb.append(" and ");
    sb.append(valueOf3);
    sb.append("=");
    sb.append(valueOf4);
    return new IllegalArgumentException(sb.toString());
  }
}
