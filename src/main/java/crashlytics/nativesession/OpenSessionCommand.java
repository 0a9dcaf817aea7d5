/*
 * Holds the four arguments of one openSession call until the Deferred bridge is ready. handle then
 * casts the provider's value to NativeSessionBridge and replays the call with the same values. The
 * argument order in handle must therefore match the constructor's.
 */
package crashlytics.nativesession;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OpenSessionCommand implements Deferred.DeferredHandler {
    public final StaticSessionData sessionData;
    public final String sessionId;
    public final String sessionInfo;
    public final long timestamp;

    @Override
    public final void handle(Provider provider) {
        String str = this.sessionId;
        String str2 = this.sessionInfo;
        long time = this.timestamp;
        StaticSessionData data = this.sessionData;
        ((NativeSessionBridge) provider.get()).openSession(str, str2, time, data);
    }

    public OpenSessionCommand(String str, String str2, long time, StaticSessionData data) {
        this.sessionId = str;
        this.sessionInfo = str2;
        this.timestamp = time;
        this.sessionData = data;
    }
}
