package monitor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.atomic.AtomicReference

/** Whether the device is online, kept up to date by [NetworkStateCallback]. */
object NetworkManager {
    enum class NetworkState { CONNECTED, DISCONNECTED }

    var connectivityManager: ConnectivityManager? = null
    var networkCallback: NetworkStateCallback? = null

    val networkState = AtomicReference(NetworkState.DISCONNECTED)

    /** Reads the current state once; the callback keeps it current from then on. */
    fun startMonitoring() {
        val manager = connectivityManager ?: return
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        networkState.set(if (online) NetworkState.CONNECTED else NetworkState.DISCONNECTED)
    }
}
