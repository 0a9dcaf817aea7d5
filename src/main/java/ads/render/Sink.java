/*
 * One-method consumer that accepts a single object of any type.
 */
package ads.render;

public interface Sink {

  void accept(Object object);
}
