/*
 * Creates a new object on each get(): a Collector when kind is 0, and a Fallback for any other
 * kind.
 */
package ads.render;

import collect.Collector;

public final class SimpleInstanceFactory implements InstanceFactory {
    public final int kind;

    public SimpleInstanceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new Collector();
            default:
                return new Fallback();
        }
    }
}
