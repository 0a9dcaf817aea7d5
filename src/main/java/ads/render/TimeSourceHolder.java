/*
 * Provides two stateless shared instances that each serve two roles. getSeconds returns the
 * current seconds value from TimeFlags narrowed to an int. dispatch calls onEvent on an
 * AdEventObserver.
 */
package ads.render;

import common.TimeFlags;
import measurement.FlagDefaults;
import measurement.FlagSource;
import measurement.ValueSource;

public final class TimeSourceHolder implements ListenerAction, ValueSource {
    public static final TimeSourceHolder FIRST;
    public static final TimeSourceHolder SECOND;

    @Override
    public Object getSeconds() {
    	FlagSource source = FlagDefaults.TIME_SOURCE;
    	// The cast to int keeps only the low 32 bits of the long value.
    	return (int) TimeFlags.INSTANCE.get().seconds();
    }

    @Override
    public void dispatch(Object object) {
    	((AdEventObserver) object).onEvent();
    }
    
    static {
        FIRST = new TimeSourceHolder();
        SECOND = new TimeSourceHolder();
    }
    
}
