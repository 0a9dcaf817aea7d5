/*
 * Forwards every error it receives to the onAdFailedToLoad callback of the wrapped bundle, whose
 * callbacks must be AdLoadCallbacks.
 */
package ads.render;

import com.google.android.gms.ads.internal.client.zze;

public final class ErrorForwarder extends ErrorListenerStub {
  public final AdEventBundle delegate;

  @Override
  public final void onError(zze zze) {
    ((AdLoadCallbacks) this.delegate.callbacks).onAdFailedToLoad(zze);
  }

  public ErrorForwarder(AdEventBundle delegate) {
    this.delegate = delegate;
  }
}
