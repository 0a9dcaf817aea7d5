/*
 * Sends string messages through one of two paths, chosen by the ad request's dispatchEnabled flag.
 * When the flag is false, the legacy dispatcher sends the raw string with the error policy. When
 * it is true, a DispatchRequest stamped with the service clock's time and the holder's source goes
 * to the dispatcher. dispatchBatch sends each string at once with type 2; dispatchAll first
 * resolves each string through a future and dispatches from its listener.
 */
package ads.render;

import java.util.Iterator;
import java.util.List;

public final class StringListDispatcher {
    public final AdRequest adRequest;
    public final SourceHolder sourceHolder;
    public final RequestDispatcher dispatcher;
    public final LegacyDispatcher legacyDispatcher;
    public final FutureProvider futureProvider;
    public final ErrorPolicy errorPolicy;

    public StringListDispatcher(RequestDispatcher dispatcher, LegacyDispatcher legacyDispatcher, AdRequest adRequest, SourceHolder sourceHolder, FutureProvider futureProvider, ErrorPolicy errorCallback) {
        this.adRequest = adRequest;
        this.sourceHolder = sourceHolder;
        this.dispatcher = dispatcher;
        this.legacyDispatcher = legacyDispatcher;
        this.futureProvider = futureProvider;
        this.errorPolicy = errorCallback;
    }

    public final void dispatchBatch(List request) {
        Iterator it = request.iterator();
        while (it.hasNext()) {
            // Items are cast to String, so the list must hold only Strings; an empty list sends
            // nothing.
            dispatchMessage((String) it.next(), 2);
        }
    }

    public final void dispatchAll(List responseWrappers, int messageType) {
        Iterator it = responseWrappers.iterator();
        while (it.hasNext()) {
            Flag key = Flags.USE_FUTURE_PROVIDER;
            settings.FlagStore flagStore = settings.FlagStore.INSTANCE;
            // The flag is read again for every element, so a change in the middle of the loop
            // affects the remaining items.
            boolean enabled = ((Boolean) flagStore.reader.read(key)).booleanValue();
            FutureProvider provider = this.futureProvider;
            // Exactly one branch runs, so each iteration consumes one element. When the flag is
            // off, the string is wrapped in an already completed future.
            concurrent.ObservableFuture future = enabled ? provider.fetch((String) it.next(), settings.RuntimeState.CURRENT.requestOptions) : FutureUtils.immediate((String) it.next());
            handlers.DispatchCallback callback = new handlers.DispatchCallback(this, messageType);
            // The DispatchCallback carries messageType and runs on the DEFAULT executor once the
            // future completes, so results may arrive out of list order.
            future.addListener(new runnables.FutureCallbackRunnable(future, callback, 6), AdExecutors.DEFAULT);
        }
    }

    /**
     * The flag is checked per message, and a DispatchRequest uses the clock's time at dispatch
     * rather than the time the message was queued.
     */
    public final void dispatchMessage(String request, int messageType) {
        if (!this.adRequest.dispatchEnabled) {
            this.legacyDispatcher.send(request, this.errorPolicy);
        } else {
            this.dispatcher.dispatch(new DispatchRequest(services.Services.INSTANCE.clock.now(), this.sourceHolder.source, request, messageType));
        }
    }
}
