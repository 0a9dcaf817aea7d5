/*
 * Handles the outcome of a rewarded ad load while holding the loader's lock. On failure it
 * converts the throwable into an ad error and notifies either the current request's listener or
 * the loader's listeners. It logs the error and releases the load listener. On success it points
 * the ad's listener proxy at the loader's listeners, then notifies the load listener and the
 * loader listeners. In both paths the result is recorded in one of two ways. If the tracking flag
 * is on and a session exists, the event is attached to the session and the session is finished.
 * Otherwise a built event goes to the loader's event logger.
 */
package ads.render;

import androidx.appcompat.app.q_2;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RewardedLoadCallback implements ResultCallback {
	public final LoadEventBuilder eventBuilder;
    public final AdLoadListener listener;
    /**
     * May be null. Then the event logger path is used even when tracking is enabled.
     */
    public final LoadTracker session;
    public final AdRequestFactory adRequestFactory;
    public final RewardedAdLoader loader;

    public RewardedLoadCallback(final RewardedAdLoader loader, final AdLoadListener listener, final LoadTracker session, final LoadEventBuilder eventBuilder, final AdRequestFactory adRequestFactory) {
        this.loader = loader;
        this.listener = listener;
        this.session = session;
        this.eventBuilder = eventBuilder;
        this.adRequestFactory = adRequestFactory;
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        // The value the request handler holds, if any, supplies ad info for the error and decides
        // which listeners hear about the failure.
        final LoadedAdState state = (LoadedAdState) this.loader.requestHandler.peekValue();
        final zze error = (state == null) ? AdErrors.fromThrowable(t, null) : AdErrors.fromThrowable(t, state.getConfig().adInfo);
        synchronized (this.loader) {
            if (state != null) {
                state.getListener().onFailedToLoad(error);
                // The listener is notified directly, and a follow-up task carrying the same error
                // is posted to the loader's executor.
                this.loader.executor.execute(new com.android.billingclient.api.o0_2(this, error, 5));
            } else {
                this.loader.listeners.onFailedToLoad(error);
                this.loader.createComponent(this.adRequestFactory).eventModule().events().failureDispatcher.notifyListeners(FailureActions.NOTIFY_FAILURE);
            }
            ErrorLog.log(error.y, t, "RewardedAdLoader.onFailure");
            // Releases the load listener before the outcome is recorded, whichever notification
            // path ran.
            this.listener.release();

            if ((Boolean) FeatureFlags.TRACKING_ENABLED.value()) {
                if (this.session != null) {
                    this.session.setError(error);
                    this.eventBuilder.setException(t);
                    this.eventBuilder.setSuccess(false);
                    this.session.attachEvent(this.eventBuilder);
                    this.session.finish();
                    // Returns early so the event is not also recorded by the logger below.
                    return;
                }
            }
            final EventRecorder recorder = this.loader.eventLogger;
            this.eventBuilder.setError(error);
            this.eventBuilder.setException(t);
            this.eventBuilder.setSuccess(false);
            recorder.record(this.eventBuilder.build());
        }
    }

	@Override
	public final void onSuccess(Object result) {
		LoadedAd ad = (RewardedAd) result;
        synchronized (this.loader) {
            final q_2 controller = ad.components.controller;
            final AdListenerProxy proxy = (AdListenerProxy) controller.z;
            final RewardedListenerSet listeners = this.loader.listeners;
            // Points the proxy at the loader's listeners before anyone is notified, so events the
            // ad raises afterwards reach them.
            proxy.delegate = listeners;
            this.listener.onSuccess(ad);
            final RewardedAdLoader loader = this.loader;
            final Executor executor = loader.executor;
            final RewardedListenerSet loaderListeners = loader.listeners;
            Objects.requireNonNull(loaderListeners);
            // Queues one notification on the loader's executor and calls onLoaded directly right
            // after, so the listeners are notified both ways.
            executor.execute(new ListenerRunnable(loaderListeners, 10));
            this.loader.listeners.onLoaded();
            if ((Boolean) FeatureFlags.TRACKING_ENABLED.value()) {
                if (this.session != null) {
                    this.session.setAdapterInfo(ad.adapterInfo.adapterData);
                    this.session.setResponseInfo(ad.responseInfo.responseData);
                    this.eventBuilder.setSuccess(true);
					this.session.attachEvent(this.eventBuilder);
                    this.session.finish();
                    return;
                }
            }
            final EventRecorder recorder = this.loader.eventLogger;
            this.eventBuilder.setAdapterInfo(ad.adapterInfo.adapterData);
            this.eventBuilder.setResponseInfo(ad.responseInfo.responseData);
            this.eventBuilder.setSuccess(true);
            recorder.record(this.eventBuilder.build());
        }
    }
}
