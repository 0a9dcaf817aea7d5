/*
 * Layout listener that holds the real listener only weakly, so registering this wrapper with a
 * ViewTreeObserver does not keep that listener alive. After the listener is collected, the next
 * layout callback removes the wrapper from the observer that ViewTreeObserverHolder supplies.
 */
package ads.render;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import viewtree.ViewTreeObserverHolder;

public final class WeakLayoutListener extends ViewTreeObserverHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Cleared by the garbage collector once nothing else refers to the wrapped listener.
     */
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listener;

    public WeakLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.listener = new WeakReference<>(listener);
    }

    // Forwards to the wrapped listener while it is alive, otherwise unregisters itself.
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener listener = this.listener.get();
        if (listener != null) {
            listener.onGlobalLayout();
            return;
        }
        ViewTreeObserver observer = super.getObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }
}
