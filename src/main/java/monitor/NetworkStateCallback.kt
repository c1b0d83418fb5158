/*
 * Keeps NetworkManager's shared AtomicReference in step with connectivity: onAvailable sets
 * CONNECTED, onLost sets DISCONNECTED, and each writes a debug line.
 */
package monitor

import android.net.ConnectivityManager
import android.net.Network
import LogUtils.Logger2

/** Records in [NetworkManager] when a validated internet connection comes and goes. */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The atomic set lets this callback's thread write while other threads read the state.
        NetworkManager.networkState.set(NetworkManager.NetworkState.CONNECTED)
        Logger2.d("NetworkManager", "network available")
    }

    override fun onLost(network: Network) {
        NetworkManager.networkState.set(NetworkManager.NetworkState.DISCONNECTED)
        Logger2.d("NetworkManager", "network lost")
    }
}
