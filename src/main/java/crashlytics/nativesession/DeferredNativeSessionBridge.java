package crashlytics.nativesession;

import android.util.Log;

import ed.s;

import java.util.concurrent.atomic.AtomicReference;

import md.f_2;

public final class DeferredNativeSessionBridge implements NativeSessionBridge {
    public static final NativeSession noOpSession = new NoOpNativeSession();
    public final AtomicReference<NativeSessionBridge> sessionRef = new AtomicReference<>(null);
    public final ce.a_2<NativeSessionBridge> provider;

    public DeferredNativeSessionBridge(ce.a_2<NativeSessionBridge> a) {
        this.provider = a;
        // Keeps the native bridge once the deferred component becomes available.
        ((s) a).a(available -> this.sessionRef.set((NativeSessionBridge) available.get()));
    }

    @Override
    public NativeSession getSession(String str) {
        NativeSessionBridge nativeSessionBridge = this.sessionRef.get();
        return nativeSessionBridge == null ? noOpSession : nativeSessionBridge.getSession(str);
    }

    @Override
    public boolean hasSession(String str) {
        NativeSessionBridge nativeSessionBridge = this.sessionRef.get();
        return nativeSessionBridge == null ? false : nativeSessionBridge.hasSession(str);
    }

    @Override
    public boolean isNativeAvailable() {
        NativeSessionBridge nativeSessionBridge = this.sessionRef.get();
        return nativeSessionBridge == null ? false : nativeSessionBridge.isNativeAvailable();
    }

    @Override
    public void openSession(String str, String str2, long time, f_2 data) {
        String message = "Deferring native open session: " + str;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((s) this.provider).a(new OpenSessionCommand(str, str2, time, data));
    }

    public static final class NoOpNativeSession implements NativeSession {
        private NoOpNativeSession() {
        }
    }
}
