/*
 * Contract for a per-session native bridge, implemented here by the deferred wrapper and invoked
 * by OpenSessionCommand.
 */
package crashlytics.nativesession;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeSessionBridge {
    NativeSession getSession(String sessionId);

    boolean hasSession(String sessionId);

    boolean isNativeAvailable();

    void openSession(String sessionId, String sessionInfo, long timestamp, StaticSessionData sessionData);
}
