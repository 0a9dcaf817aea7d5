/*
 * Records the outcome of one ad request in a shared AdLoadTracker. Both callbacks measure elapsed
 * time from startTimeMs with the tracker's clock. Then, while holding the tracker's monitor, they
 * report to its reporter when loggingEnabled is set, store a VersionKey entry keyed by the
 * request, and pass the result to resultListener. Once the tracker is completed, both skip the
 * entry and the listener. Failures also map the throwable to an error type code and may rewrite
 * the error passed on.
 */
package ads.render;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdxn;
import com.google.android.gms.internal.ads.zzefz;
import com.google.android.gms.internal.ads.zzeix;
import com.google.android.gms.internal.ads.zzfev;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import client.ClientConfig;

public final class AdRequestListener implements ResultCallback
{
    public final AdSlot adSlot;
    public final AdRequest adRequest;
    public final long startTimeMs;
    public final EventFormatter requestHelper;
    public final AdParams responseInfo;
	public final String adUnitId;
	public final AdLoadTracker owner;

    public AdRequestListener(final AdLoadTracker owner, final long startTimeMs, final AdSlot adSlot, final AdRequest adRequest, final String adUnitId, final EventFormatter requestHelper, final AdParams responseInfo) {
        this.owner = owner;
        this.startTimeMs = startTimeMs;
        this.adSlot = adSlot;
        this.adRequest = adRequest;
		this.adUnitId = adUnitId;
		this.requestHelper = requestHelper;
		this.responseInfo = responseInfo;
    }

    @Override
	public final void onSuccess(Object obj) {
        // The clock is read before taking the lock, so time spent waiting for the owner's monitor
        // is not counted in the elapsed time.
        long elapsedTime = this.owner.clock.now() - this.startTimeMs;
        synchronized (this.owner) {
            if (this.owner.loggingEnabled) {
                this.owner.reporter.report(this.adSlot, this.adRequest, 0, null, elapsedTime);
            }
            // After the tracker is marked completed, a late success is still reported, but it is
            // neither recorded in entries nor forwarded.
            if (!this.owner.completed) {
                AdRequest adRequest = this.adRequest;
                int i = 0;
				// Re-entering the owner's monitor here is allowed because Java monitors are
				// reentrant.
				synchronized (this.owner) {
                    VersionKey a = (VersionKey) this.owner.entries.get(adRequest);
                    // An existing entry whose versionMajor is 8 keeps its other fields and only
                    // has buildNumber overwritten with the elapsed time; a missing or different
                    // entry is replaced.
                    if (a != null && a.versionMajor == 8) {
						i = 1;
					}
				}
                if (i != 0) {
                    ((VersionKey) this.owner.entries.get(this.adRequest)).buildNumber = elapsedTime;
                } else {
                    this.owner.entries.put(this.adRequest, new VersionKey(this.adUnitId, this.adRequest.adapterName, 0, elapsedTime, (Integer) null));
				}
                this.owner.resultListener.onResult(this.adRequest, elapsedTime, (zze) null, true);
            }
        }
    }

    @Override
    public final void onFailure(final Throwable t) {
        // Any throwable not matched below keeps type 6; for example, a TimeoutException becomes 2
        // and a CancellationException becomes 4.
        int errorType = 6;
        zzefz adError = null;

        final long n = this.owner.clock.now() - this.startTimeMs;
        Integer n2 = null;
        if (t instanceof TimeoutException) {
            errorType = 2;
        } else if (t instanceof zzeix) {
            errorType = 3;
        } else if (t instanceof CancellationException) {
            errorType = 4;
        } else if (t instanceof zzfev) {
            errorType = 5;
        } else if (t instanceof zzdxn) {
            if (ErrorConverter.toError(t).y == 3) {
                errorType = 1;
            } else {
                errorType = 6;
            }
            FlagKey pn = FlagKeys.ERROR_CODE_REPORTING;
            zze b;
            // The extra code stays null unless this flag is on and the failure is both a zzdxn and
            // a zzefz with a non-null z, whose y is then stored in the entry.
            if ((Boolean) ClientConfig.INSTANCE.flags.get(pn) && t instanceof zzefz) {
                if ((b = ((zzefz)t).z) != null) {
                    n2 = b.y;
                }
            }
        }
        synchronized (this.owner) {
            if (this.owner.loggingEnabled) {
                final AdSlot adSlot = this.adSlot;
                final AdRequest adRequest = this.adRequest;
                if (t instanceof zzefz) {
                    adError = (zzefz)t;
                }
                this.owner.reporter.report(adSlot, adRequest, errorType, adError, n);
            }
            // This event is enqueued before the completed check, so it is still sent for requests
            // that fail after the tracker has completed.
            FlagKey failureFlag = FlagKeys.FAILURE_EVENT_LOGGING;
            if ((Boolean) ClientConfig.INSTANCE.flags.get(failureFlag)) {
                final EventQueue queue = this.owner.eventQueue;
                queue.enqueue(this.requestHelper.format(this.responseInfo, this.adRequest, this.adRequest.trackingData));
            }
            if (this.owner.completed) {
                return;
            }
            this.owner.entries.put(this.adRequest, new VersionKey(this.adUnitId, this.adRequest.adapterName, errorType, n, n2));
            zze b2 = ErrorConverter.toError(t);
            final int y;
            // A converted error with code 3 or 0 whose B has an A other than the ads package name
            // is replaced by one built from code 13 and the same B.
            if (((y = b2.y) == 3 || y == 0) && b2.B != null && !b2.B.A.equals("com.google.android.gms.ads")) {
                b2 = ErrorConverter.toError(new zzefz(13, b2.B));
            }
            this.owner.resultListener.onResult(this.adRequest, n, b2, false);
        }
    }
}
