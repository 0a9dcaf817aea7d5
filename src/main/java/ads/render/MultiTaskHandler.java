/*
 * One class stands in for many small callbacks. Which interface method is meaningful depends on
 * the constructor used and on kind, and each method casts target to the type it needs. The
 * no-argument constructor sets up a synchronized map of named atomic references. The
 * MeasurementService constructor supports pause and resume. The general constructor serves load
 * results, listener dispatch, release, display updates, telemetry sending and single-cue timeline
 * queries. Calling a method whose cast does not match the stored target throws ClassCastException.
 */
package ads.render;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.WindowManager;

import async.TaskSource;
import binder.BaseProxy;
import binder.ParcelHelper;
import client.AdapterResult;
import client.ClientListener;
import client.FlagRegistry;
import common.Checks;
import core.Services;
import display.DisplayCallback;
import inject.InstanceProvider;
import measurement.AppEventLogger;
import measurement.ErrorLogger;
import measurement.MeasurementService;
import measurement.ServiceContext;
import measurement.StatusLogger;
import measurement.TaskManager;
import net.NetworkUtil;
import remote.ClientCall;
import tasks.CompletionListener;
import telemetry.TelemetryClientImpl;
import telemetry.TelemetryServiceProxy;
import time.ClockSource;
import timing.TimeSource;
import util.TaskRunnable;
import video.DisplayEvent;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.zzfev;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MultiTaskHandler implements InstanceProvider, ClientCall, DisplayCallback, CueTimeline, AdErrorHandler, CompletionListener, AdapterResultSource, ResultCallback, ReleasableListener, AdLoadListener, ListenerAction, AdEventTarget, ErrorLogger, ServiceContext {
	public final int kind;
	public final Object target;

	public MultiTaskHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Rejects a null service immediately and tags the instance with kind 18.
	 */
	public MultiTaskHandler(MeasurementService target) {
		this.kind = 18;	
		Objects.requireNonNull(target, "null reference");

		this.target = target;
	}
	
	/**
	 * Kind 5 with an empty map is the setup that getOrCreateReference needs.
	 */
	public MultiTaskHandler() {
		this.kind = 5;
		this.target = new HashMap<String, AtomicReference<String>>();
	}
	
	/**
	 * Builds scheduler settings per priority. DEFAULT retries after 30 s, HIGHEST after 1 s and
	 * VERY_LOW after one day, and all three allow up to one day of delay. VERY_LOW also requires
	 * the device to be idle. The settings are then combined with the clock from the target
	 * provider.
	 */
	@Override
	public Object get() {
		ClockSource clock = (ClockSource) ((InstanceProvider) this.target).get();

		HashMap<Priority, SchedulerConfig.ConfigValue> map = new HashMap<>();
		Priority k;
		k = Priority.DEFAULT;
		SchedulerConfig.ConfigValue.Builder builder = SchedulerConfig.ConfigValue.builder();
		builder.setDelta(30000L);
		builder.setMaxAllowedDelay(86400000L);
		map.put(k, builder.build());
		k = Priority.HIGHEST;
		builder = SchedulerConfig.ConfigValue.builder();
		builder.setDelta(1000L);
		builder.setMaxAllowedDelay(86400000L);
		map.put(k, builder.build());
		k = Priority.VERY_LOW;
		builder = SchedulerConfig.ConfigValue.builder();
		builder.setDelta(86400000L);
		builder.setMaxAllowedDelay(86400000L);
		
		SchedulerConfig.Flag[] arr = new SchedulerConfig.Flag[] {SchedulerConfig.Flag.DEVICE_IDLE};
		Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(arr)));
		// The VERY_LOW builder is reused here, so the idle flag applies only to that priority.
		SchedulerConfig.ConfigValue.Builder idleBuilder = builder;
		Objects.requireNonNull(flags, "Null flags");
		idleBuilder.setFlags(flags);
		map.put(k, idleBuilder.build());

		if (clock == null) {
			throw new NullPointerException("missing required property: clock");
		} else if (map.keySet().size() < Priority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		} else {
			new HashMap();
			return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(clock, map);
		}
	}

	@Override
	public void onSuccess(Object object) {
		// Kind 12 stores the loaded ad's response info and notifies it. Kind 10 hands the first
		// list item to the native handler's executor. Every other kind stores a rewarded ad in its
		// holder.
		switch(kind) {
			case 12:
				synchronized ((androidx.viewpager2.widget.d_2) target) {
					((androidx.viewpager2.widget.d_2) target).c = ((LoadedAd) object).responseInfo;
					((LoadedAd) object).notifyLoaded();
				}
				return;
			case 10:
				RuntimeException e;
				try {
					// An empty list or an unexpected element type lands in the catches below and
					// is reported only when error reporting is enabled.
					DisplayItem item = (DisplayItem) ((List) object).get(0);
					if (item != null) {
						final NativeAdHandler handler = (NativeAdHandler) target;
						Objects.requireNonNull(handler);
						handler.executor.execute(new TaskRunnable(item, 6));
					}
					return;
				} catch (IndexOutOfBoundsException e1) {
					e = e1;
				} catch (ClassCastException e2) {
					e = e2;
				}
		
				if (((Boolean) FlagRegistry.INSTANCE.reader.read(ConfigFlags.OMID_ERROR_REPORTING)).booleanValue()) {
					AppState appState = Services.INSTANCE.appState;
					CrashReporter.getInstance(appState.context, appState.versionInfo).report(e, "omid native display exp");
				}
				return;
			default:
				synchronized ((RewardedAdHolder) target) {
					((RewardedAdHolder) target).currentAd = (RewardedAd) object;
					// The holder's request source is copied onto the ad only while the flag is on.
					if (((Boolean) FlagRegistry.INSTANCE.reader.read(ConfigFlags.ATTACH_REQUEST_SOURCE)).booleanValue()) {
						((RewardedAd) object).options.source = ((RewardedAdHolder) target).source;
					}
					((RewardedAdHolder) target).currentAd.notifyLoaded();
				}
		}
	}
	
	/**
	 * When the first string is empty, the bundle is logged as an "_err" event with origin "auto"
	 * through the target event logger.
	 */
	@Override
	public void logError(String str, String str2, Bundle bundle) {
		if (!TextUtils.isEmpty(str)) {
			Objects.requireNonNull((AppEventLogger) target);
			MeasurementService.verifyState();
			throw null;
		}
		((AppEventLogger) target).logEvent("auto", "_err", bundle);
	}
	
	@Override
	public NetworkUtil getNetworkUtil() {
		throw null;
	}
	
	@Override
	public TaskManager getManager() {
		throw null;
	}
	
	@Override
	public TimeSource getProvider() {
		throw null;
	}
	
	@Override
	public void dispatch(Object object) {
		// Kinds 8, 9, 13 and 15 deliver the stored target to the given listener. Kind 6 marks the
		// tracker active. Any other kind sends the snapshot's data to a playback listener.
		switch(kind) {
			case 6:
				final AdStateTracker tracker = (AdStateTracker) target;
				final StateEvent event = (StateEvent) object;
				Objects.requireNonNull(tracker);
				if (event.isActive()) {
					tracker.state = 1;
				}
				return;
			case 9:
				((AdEventListener) object).onAdEvent((AdEvent) target);
				return;
			case 8:
				((ContextListener) object).onContext((Context) target);
				return;
			case 13:
				((VideoStateListener) object).onVideoState((VideoState) target);
				return;
			case 15:
				((ClientListener) object).onClientUpdate((zzs) target);
				return;
			default:
				PlaybackListener listener = (PlaybackListener) object;
				final PlayerSnapshot snapshot = (PlayerSnapshot) target;
				int i = PlayerConstants.DEFAULT_INDEX;
				listener.onPlayback(snapshot.info.data);
		}
	}
	
	@Override
	public void applyDisplay(DisplayEvent displayEvent) {
		final WindowManager windowManager = (WindowManager) target;
		// Reads the current default display from the window manager each time, so display changes
		// are picked up.
		FrameReleaseHelper.updateDisplay((FrameReleaseHelper) displayEvent.target, windowManager.getDefaultDisplay());
	}

	@Override
	public AdapterResult fetchResult() throws zzfev {
		final MediationAdapterHolder holder = (MediationAdapterHolder) target;
		Objects.requireNonNull(holder);
		// Every failure from the adapter, including errors, is wrapped in the single declared
		// exception type.
		try {
			return holder.adapter.getResult();
		} catch (Throwable ex) {
			throw new zzfev(ex);
		}
	}
	
	@Override
	public void sendTelemetry(Object object, Object object2) {
		try {
			TelemetryClientImpl client = (TelemetryClientImpl) object;
			TaskSource taskSource = (TaskSource) object2;
			final BaseProxy proxy = (TelemetryServiceProxy) client.getService();
			final TelemetryData telemetryData = (TelemetryData) target;
			final Parcel data = proxy.obtainData();
			ParcelHelper.writeParcelable(data, telemetryData);
			try {
				// Transaction code 1 is sent with flag 1, which for a binder is one-way, so no
				// reply parcel is passed. The finally block recycles the request parcel even when
				// transact throws.
				proxy.remote.transact(1, data, (Parcel) null, 1);
			} finally {
				data.recycle();
			}
			// The task is completed only after a successful send. A failure instead propagates
			// through the catch below.
			taskSource.task.setResult(null);
		} catch (Throwable ex) {
			// transact declares a checked exception; pass it on unchanged
			throw sneakyThrow(ex);
		}
	}
	
	@Override
	public void release() {
		// Kind 4 keeps no reference to drop. Kind 12 only takes the holder lock. Other kinds clear
		// the holder's current ad under its lock.
		switch(kind) {
			case 4:
				return;
			case 12:
				synchronized ((androidx.viewpager2.widget.d_2) target) {
					return;
				}
			default:
				synchronized ((RewardedAdHolder) target) {
					((RewardedAdHolder) target).currentAd = null;
					return;
				}
		}
	}
	
	public void pause() {
		((MeasurementService) target).getManager().pause();
	}

	public void resume() {
		((MeasurementService) target).getManager().resume();
	}
	
	@Override
	public Context getContext() {
		throw null;
	}
	
	@Override
	public StatusLogger getHolder() {
		throw null;
	}
	
	@Override
	public void onFailure(Throwable th) {
		if (((Boolean) FlagRegistry.INSTANCE.reader.read(ConfigFlags.OMID_ERROR_REPORTING)).booleanValue()) {
			AppState appState = Services.INSTANCE.appState;
			CrashReporter.getInstance(appState.context, appState.versionInfo).report(th, "omid native display exp");
		}
	}
	
	@Override
	public List getList(long j) {
		if (j >= 0) {
			return (List) target;
		}
		return Collections.emptyList();
	}

	@Override
	public long getDuration(int i) {
	    Checks.checkArgument(i == 0);
	    return 0L;
	}
	
	@Override
	public int getIndex(long j) {
		// Returns the index of the next event after time j. Before 0 that is event 0, and
		// afterwards there is none, so -1.
		return j >= 0 ? -1 : 0;
	}
	
	@Override
	public int getCount() {
		return 1;
	}
	
	public AtomicReference getOrCreateReference(String objectsData) {
		// Locking this makes the check and the insert one step, so two callers with the same key
		// get the same reference. For example, the first call for "a" stores an empty reference
		// and later calls return that same one.
		synchronized (this) {
			if (!((Map) target).containsKey(objectsData)) {
				AtomicReference<String> atomicReference = new AtomicReference();
				((Map) target).put(objectsData, atomicReference);
			}
			return (AtomicReference) ((Map) target).get(objectsData);
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable pass through without being declared. The return
	 * type lets callers write throw, even though the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
