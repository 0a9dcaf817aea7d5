// Stands in for Play Billing's internal copy of protobuf-lite: GeneratedMessageLite, the base of a generated
// message (billing/DefaultMessage); only the members the copies call.
package billing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    public static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        defaultInstances.put(type, instance);
    }

    // i is the operation number + 1, as DefaultMessage reads it (5: a new builder).
    public abstract Object dynamicMethod(int i, Object obj, Object obj2);

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }
}
