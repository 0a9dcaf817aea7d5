/*
 * Adapts a native session bridge that arrives later through a Deferred, so callers can use it
 * right away. Until the deferred bridge is stored, lookups answer with a shared no-op session or
 * false. Once the whenAvailable callback stores it, calls pass straight through. Opening a session
 * is not dropped while waiting: it is queued as an OpenSessionCommand that the Deferred runs
 * against the real bridge.
 */
package crashlytics.nativesession;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeSessionBridge implements NativeSessionBridge {
    public static final NativeSession noOpSession = new NoOpNativeSession();
    /**
     * Stays null until the provider delivers. The atomic reference makes that single write visible
     * to callers on other threads.
     */
    public final AtomicReference<NativeSessionBridge> sessionRef = new AtomicReference<>(null);
    public final Deferred<NativeSessionBridge> provider;

    public DeferredNativeSessionBridge(Deferred<NativeSessionBridge> a) {
        this.provider = a;
        // Keeps the native bridge once the deferred component becomes available.
        a.whenAvailable(available -> this.sessionRef.set((NativeSessionBridge) available.get()));
    }

    @Override
    public NativeSession getSession(String str) {
        NativeSessionBridge nativeSessionBridge = this.sessionRef.get();
        // Callers always get a session object back, never null, even before the bridge exists.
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
    public void openSession(String str, String str2, long time, StaticSessionData data) {
        String message = "Deferring native open session: " + str;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Queued on the provider rather than sent through sessionRef, so an open requested before
        // the bridge exists still happens once it does.
        this.provider.whenAvailable(new OpenSessionCommand(str, str2, time, data));
    }

    public static final class NoOpNativeSession implements NativeSession {
        private NoOpNativeSession() {
        }
    }
}
