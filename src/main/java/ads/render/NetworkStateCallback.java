/*
 * Keeps the monitor's capabilities in step with system network callbacks: a capability change
 * stores the latest NetworkCapabilities, and losing the network resets it to null. Both writes
 * lock NetworkMonitor.class.
 */
package ads.render;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        synchronized (NetworkMonitor.class) {
            this.monitor.capabilities = networkCapabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkMonitor.class) {
            this.monitor.capabilities = null;
        }
    }
}
