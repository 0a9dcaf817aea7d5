package crashlytics.nativesession;

import md.f_2;

public final class OpenSessionCommand implements ce.a_2.a_3 {
    public final f_2 sessionData;
    public final String sessionId;
    public final String sessionInfo;
    public final long timestamp;

    @Override
    public final void b(ce.b_2 provider) {
        String str = this.sessionId;
        String str2 = this.sessionInfo;
        long time = this.timestamp;
        f_2 data = this.sessionData;
        ((NativeSessionBridge) provider.get()).openSession(str, str2, time, data);
    }

    public OpenSessionCommand(String str, String str2, long time, f_2 data) {
        this.sessionId = str;
        this.sessionInfo = str2;
        this.timestamp = time;
        this.sessionData = data;
    }
}
