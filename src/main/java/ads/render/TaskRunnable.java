/*
 * Runs one of three jobs picked by kind. Kind 0 registers a pending request, built from a context,
 * parameters and callback, with the host's registry and flushes its dispatcher. Kind 1 forwards
 * two strings to an event sink. Any other kind fetches an app instance id from a measurement
 * service, subject to analytics-storage consent. The four-argument constructor fills the three
 * Object fields in a different order from the three-argument one.
 */
package ads.render;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Objects;

public final class TaskRunnable implements Runnable {

    /**
     * 0 selects the request job, 1 the forwarding job, and every other value the instance-id job.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(TaskContext first, RequestParams second, ResultCallback third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument order is rotated: obj goes to third, obj2 to first and obj3 to second. For the
     * instance-id job, obj is the ServiceConnectionClient, obj2 the zzq and obj3 the value
     * receiver.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskContext context = (TaskContext) this.first;
                RequestParams params = (RequestParams) this.second;
                ResultCallback callback = (ResultCallback) this.third;
                Objects.requireNonNull(context);
                int version = Versions.CURRENT;
                ServiceClient serviceClient = (ServiceClient) context.target;
                ServiceHost host = serviceClient.host;
                int i = ServiceHost.MODE;
                Objects.requireNonNull(host);
                RequestRegistry registry = (RequestRegistry) serviceClient.host.registry;
                // The new entry is stored under key 1017 in the registry's map and under the same
                // key with the dispatcher, and the pending request is registered before flush.
                RequestEntry entry = registry.createEntry();
                tasks.PendingRequest request = new tasks.PendingRequest(entry, params, callback);
                registry.entries.put(1017, entry);
                Dispatcher dispatcher = registry.dispatcher;
                dispatcher.register(1017, request);
                dispatcher.flush();
                return;
            case 1:
                EventSink sink = ((EventSource) this.third).sink;
                // With no sink attached, the two strings are dropped without error.
                if (sink != null) {
                    ((EventForwarder) sink).forward((String) this.first, (String) this.second);
                }
                return;
            default:
                RemoteException e;
                // Starts as null so the finally block delivers null to the receiver on every path
                // that did not obtain an id: consent denied, no service, or a RemoteException.
                String instanceId = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // When consent is denied, both the frontend and the cached id are cleared
                    // before null is delivered.
                    if (!((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).prefs().consentSettings().isGranted(zzah.ANALYTICS_STORAGE)) {
                        ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).log().verbose.log("Analytics storage consent denied; will not get app instance id");
                        ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).frontend().appInstanceId.set(null);
                        ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).prefs().cachedAppInstanceId.set(null);
                    } else {
                        measurement.ServiceConnectionClient connection = (measurement.ServiceConnectionClient) this.third;
                        measurement.MeasurementService service = connection.service;
                        // A missing service is only logged, and the id stays null.
                        if (service == null) {
                            ((measurement.Scion) connection.scion).log().error.log("Failed to get app instance id");
                        } else {
                            Objects.requireNonNull((zzq) this.first, "null reference");
                            instanceId = service.fetchAppInstanceId((zzq) this.first);
                            // Only a non-null id overwrites the stored values. resetIdleTimer runs
                            // after every call through the service, whatever the call returned.
                            if (instanceId != null) {
                                ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).frontend().appInstanceId.set(instanceId);
                                ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).prefs().cachedAppInstanceId.set(instanceId);
                            }
                            ((measurement.ServiceConnectionClient) this.third).resetIdleTimer();
                        }
                    }
                } catch (RemoteException e2) {
                    // A RemoteException is logged with its cause, and the finally block still
                    // delivers the id, which is null at this point.
                    e = e2;
                    ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).log().error.logWithArg("Failed to get app instance id", e);
                } finally {
                    ((measurement.Scion) ((measurement.ServiceConnectionClient) this.third).scion).utils().deliverString((measurementcore.ValueReceiver) this.second, instanceId);
                }

        }
    }

}
