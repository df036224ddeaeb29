/*
 * Forwards Android network callback events to one sink through N: a capabilities change passes the
 * new NetworkCapabilities, while onAvailable and onLost both pass null, so the sink cannot tell
 * those two events apart from the argument.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCapabilitiesCallback extends ConnectivityManager.NetworkCallback {
    public final z04 sink;

    public NetworkCapabilitiesCallback(z04 sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void onAvailable(Network network) {
        this.sink.N(null);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        this.sink.N(networkCapabilities);
    }

    @Override
    public final void onLost(Network network) {
        this.sink.N(null);
    }
}
