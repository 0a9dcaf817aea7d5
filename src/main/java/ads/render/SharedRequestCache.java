/*
 * Wraps another request handler and remembers the last request component passed to it, which
 * peekValue returns. If the request parameters already carry a response parcel, it loads from that
 * parcel through the component's loader builder without calling the delegate. Otherwise the
 * request goes to the delegate, which must be a DefaultRequestHandler.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzbwa;

import concurrent.PendingResult;
import request.RequestParams;

public final class SharedRequestCache implements AdRequestHandler {
    public final AdRequestHandler delegate;
    public RequestComponent cachedValue;

    public SharedRequestCache(final AdRequestHandler delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final synchronized Object peekValue() {
        return this.cachedValue;
    }

    @Override
    public final PendingResult request(final RequestParams params, final RequestDelegate requestDelegate, final Object o) {
        return this.requestWithValue(params, requestDelegate, (RequestComponent) o);
    }

    public final synchronized PendingResult requestWithValue(final RequestParams params, final RequestDelegate requestDelegate, final RequestComponent cachedValue) {
        // Stored before either branch runs, so it holds the newest component even when loading
        // fails later.
        this.cachedValue = cachedValue;
        if (((zzbwa) params.parcel) != null) {
            final AdLoaderBuilder builder = cachedValue.loaderBuilder();
            // Wraps the existing parcel in an already-completed future, so the load starts from
            // that value.
            return builder.load(builder.wrap(FutureUtils.immediate((zzbwa) params.parcel)));
        }
        return ((DefaultRequestHandler) this.delegate).requestWithValue(params, requestDelegate, cachedValue);
    }
}
