// Stands in for Play Billing's internal copy of protobuf-lite: UnsafeUtil, which reads and writes an
// object field by its offset (as sun.misc.Unsafe gives it).
package billing;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    public static final Unsafe UNSAFE = unsafe();

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object obj, long offset) {
        return UNSAFE.getObject(obj, offset);
    }

    public static void putObject(Object obj, long offset, Object value) {
        UNSAFE.putObject(obj, offset, value);
    }
}
