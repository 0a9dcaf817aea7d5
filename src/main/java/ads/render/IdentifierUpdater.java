/*
 * Reflective task that obtains a Long by invoking its method statically, at most once across all
 * instances once a non-null value is cached, and writes that value into the shared builder.
 */
package ads.render;

import java.lang.reflect.InvocationTargetException;

public final class IdentifierUpdater extends ReflectiveTask {
    public static volatile Long cachedId;
    public static final Object lock = new Object();

    public IdentifierUpdater(TaskEnvironment environment, TaskRecord record, int i) {
        super(environment, "ttuIHg/yfWDxJlotLoMLf9WBnVTbWFFKY03C8KHR8FAhIQHccw4LaDLJatYkpo23", "xLOAO7msIR4UFUyldUn5stL2wwbLdISu2CSlTLg4f6Q=", record, i, 44);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // the value is looked up once and shared by all instances
        if (cachedId == null) {
            Object guard = lock;
            synchronized (guard) {
                // The second check inside the lock stops two threads from both invoking the
                // method; cachedId is volatile, so the unlocked first check sees a published
                // value.
                if (cachedId == null) {
                    // A null result is not cached, so a later call invokes the method again.
                    cachedId = (Long) this.method.invoke(null);
                }
            }
        }
        // Locking the builder keeps the mutability check and the write together as one step for
        // other users of the same builder.
        synchronized (this.builder) {
            long value = cachedId.longValue();
            this.builder.ensureMutable();
            SignalProto.setLongValue((SignalProto) this.builder.instance, value);
        }
    }
}
