/*
 * ValueHolder whose get returns the map field inherited from MapHolder, which the constructor
 * passes to the superclass.
 */
package ads.render;

import java.util.Map;

public final class MapSupplier extends MapHolder implements ValueHolder {
    @Override
    public final Object get() {
        return this.map;
    }

    public MapSupplier(Map map) {
        super(map);
    }
}
