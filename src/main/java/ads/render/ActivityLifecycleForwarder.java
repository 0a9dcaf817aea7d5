/*
 * Forwards every Android activity lifecycle event to another ActivityLifecycleCallbacks object
 * that it holds only through a weak reference, so registering the forwarder with the Application
 * does not by itself keep that object alive. Each of the seven callbacks reads the reference
 * first. If the target is still reachable, the event is passed through unchanged. Once the target
 * has been collected, the first event to notice unregisters the forwarder from the application and
 * records that in the unregistered flag. Any exception from the target or from unregistration is
 * caught and discarded, so a failing listener never escapes into the platform's lifecycle
 * dispatch.
 */
package ads.render;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleForwarder implements ActivityLifecycleCallbacks {
    /**
     * Becomes true after the forwarder removes itself. Events that are already queued and still
     * arrive then return quietly instead of calling unregister again.
     */
    public boolean unregistered;
    /**
     * Only other strong references keep the real listener alive. When it is cleared, get returns
     * null and the unregister branch runs.
     */
    public final WeakReference<ActivityLifecycleCallbacks> callbacksRef;
    public final Application application;

    /**
     * Passes the creation event and its saved-state bundle to the target, or unregisters if the
     * target is gone.
     */
    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityCreated(activity, bundle);
            } else if (!unregistered) {
                // The application is the one this forwarder was registered with, so the forwarder
                // must be passed as itself for removal to match.
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same forwarding pattern as creation, but with no bundle.
     */
    @Override
    public final void onActivityDestroyed(final Activity activity) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityDestroyed(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Delivers the pause event when the target still exists. Otherwise this is one of the paths
     * that can trigger the one-time self-removal.
     */
    @Override
    public final void onActivityPaused(final Activity activity) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityPaused(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityResumed(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Forwards the bundle the platform is filling, so the target can write its state into that
     * same bundle.
     */
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivitySaveInstanceState(activity, bundle);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The start event follows the same get-then-forward-or-unregister sequence as every other
     * callback here.
     */
    @Override
    public final void onActivityStarted(final Activity activity) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityStarted(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        try {
            final ActivityLifecycleCallbacks activityLifecycleCallbacks = callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityStopped(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) this);
                unregistered = true;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The caller still has to register the forwarder with the application. The constructor only
     * stores the references and does not register anything itself.
     */
    public ActivityLifecycleForwarder(final Application application, final ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.unregistered = false;
        this.callbacksRef = new WeakReference<ActivityLifecycleCallbacks>(activityLifecycleCallbacks);
        this.application = application;
    }
}
