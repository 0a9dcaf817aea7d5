/*
 * Keeps NetworkMonitor.available in step with connectivity callbacks, setting it true when a
 * network becomes available and false when one is lost.
 */
package ads.render;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback2 extends ConnectivityManager.NetworkCallback
{
    public final NetworkMonitor networkMonitor;
    
    public NetworkStateCallback2(final NetworkMonitor s) {
        super();
        this.networkMonitor = s;
    }
    
    @Override
    public final void onAvailable(final Network network) {
        this.networkMonitor.available.set(true);
    }
    
    @Override
    public final void onLost(final Network network) {
        // Losing any single network clears the flag, even if another network is still up.
        this.networkMonitor.available.set(false);
    }
}
