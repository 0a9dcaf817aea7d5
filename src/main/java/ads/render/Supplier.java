/*
 * Supplies an untyped object each time get is called.
 */
package ads.render;

public interface Supplier {

    Object get();
}
