/*
 * Builds a future result gated by two AdFlags flags. When both read true, a chain started from a
 * null-valued task is transformed by CollectTransform, optionally bounded by a timeout, and routed
 * to FallbackHandler on any Exception. Otherwise an already-finished SignalResult is returned.
 * Transform and recovery run on taskRunner, and the timeout runs on the scheduled executor.
 */
package ads.render;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedRequest implements ResultSource {

    public final RequestConfig config;
    public final TaskExecutor taskRunner;
    public final ScheduledExecutorService executor;

    public TimedRequest(String  str, ByteUtils  byteUtilsWrapper, RequestConfig config, ScheduledExecutorService scheduledExecutorService, TaskExecutor taskRunner) {
        this.config = config;
        this.executor = scheduledExecutorService;
        this.taskRunner = taskRunner;
    }

    @Override
    public final futures.FutureResult getResultFuture() {
        futures.FutureResult future;
        if (((Boolean) client.FlagRegistry.INSTANCE.reader.read(AdFlags.primaryGate)).booleanValue() && ((Boolean) client.FlagRegistry.INSTANCE.reader.read(AdFlags.secondaryGate)).booleanValue()) {
            future = FutureChain.from(work.ResultTasks.forValue(null));
            future = FutureUtils.transform(future, CollectTransform.INSTANCE, this.taskRunner);
            // The timeout applies only while TimeoutFlags.ENABLED is true and uses
            // TimeoutFlags.MILLIS in milliseconds, so a value of 500 gives the chain half a
            // second.
            if (((Boolean) TimeoutFlags.ENABLED.get()).booleanValue()) {
                future = FutureUtils.withTimeout(future, ((Long) TimeoutFlags.MILLIS.get()).longValue(), TimeUnit.MILLISECONDS, this.executor);
            }
            // Applied last, so it wraps the timed chain and handles Exceptions from every earlier
            // step.
            return FutureUtils.catching(future, Exception.class, new FallbackHandler(this, 1), this.taskRunner);
        } else {
            // With either flag off, no work is scheduled.
            return FutureUtils.immediate(new SignalResult(null, -1));
        }
    }

    @Override
    public final int getId() {
        return 43;
    }

}
