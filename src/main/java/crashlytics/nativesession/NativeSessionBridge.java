package crashlytics.nativesession;

import md.f_2;

public interface NativeSessionBridge {
    NativeSession getSession(String sessionId);

    boolean hasSession(String sessionId);

    boolean isNativeAvailable();

    void openSession(String sessionId, String sessionInfo, long timestamp, f_2 sessionData);
}
