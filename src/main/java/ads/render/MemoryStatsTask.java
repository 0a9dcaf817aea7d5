/*
 * Fills two numeric fields of a signals message by reflectively calling a method held by
 * ReflectiveTask. The four arguments come from the MemoryInfo config. The call is static, with a
 * null receiver, and must return a long array with at least two elements. Element 0 goes to the
 * first value and element 1 to the second.
 */
package ads.render;

import java.lang.reflect.InvocationTargetException;

public final class MemoryStatsTask extends ReflectiveTask {
    public final MemoryInfo config;

    public MemoryStatsTask(final SignalCollector collector, final SignalsBuilder signalsBuilder, final int n, final MemoryInfo config) {
        super(collector, "", "", signalsBuilder, n, 85);
        this.config = config;
    }

	@Override
	public final void run() throws IllegalAccessException, InvocationTargetException {
        // Any exception from the reflected method arrives wrapped in InvocationTargetException and
        // leaves run unchanged.
        final Object invoke = this.method.invoke(null, new Object[] { this.config.firstArg, this.config.secondArg, this.config.thirdArg, this.config.fourthArg });
        final long[] array = (long[]) invoke;
        final MessageBuilder d = this.builder;
        // Locks the shared builder so both values are written together, without interleaving with
        // other tasks that lock the same builder.
        synchronized (d) {
            final MessageBuilder d2 = this.builder;
            final long n = array[0];
            d2.ensureMutable();
            SignalsMessage.setFirstValue((SignalsMessage) d2.instance, n);
            final MessageBuilder d3 = this.builder;
            final long n2 = array[1];
            d3.ensureMutable();
            SignalsMessage.setSecondValue((SignalsMessage) d3.instance, n2);
        }
    }
}
