/*
 * Immutable record of a label with start and end values.
 */
package ads.render;

public final class Interval {

  public final String label;
  public final long start;
  public final long end;

  public Interval(String label, String type, long start, long end) {
    this.label = label;
    this.start = start;
    this.end = end;
  }
}
