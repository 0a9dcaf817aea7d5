/*
 * Runnable that hands a stored request, extras Bundle, listener list and callback to a Receiver in
 * one deliver call. A RemoteException from that call goes to the ErrorHandler instead of escaping
 * run(). The receiver is null-checked before the try, so a missing receiver throws
 * NullPointerException rather than reaching the handler.
 */
package ads.render;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

public final class RemoteCallTask implements Runnable {
    public final Request request;
    public final Bundle extras;
    public final List listeners;
    public final Callback callback;
    public final ErrorHandler errorHandler;
    public final Receiver receiver;

    @Override
    public final void run() {
        Receiver receiver = this.receiver;
        Objects.requireNonNull(receiver);
        try {
            receiver.deliver(request, extras, listeners, callback);
        } catch (RemoteException e) {
            errorHandler.onError(e);
        }
    }

    public RemoteCallTask(Receiver receiver, Request request, Bundle bundle, List list, Callback callback, ErrorHandler errorHandler) {
        this.receiver = receiver;
        this.request = request;
        this.extras = bundle;
        this.listeners = list;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }
}
