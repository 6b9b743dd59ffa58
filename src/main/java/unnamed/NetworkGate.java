/*
 * Caches whether the active network is a connected Wi-Fi network, refreshing only in matches.
 * isEnabled and isReady return the negation of the cached value.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkGate extends FlagChecker {
    private boolean wifiConnected;

    private boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppActivityManager.getInstance().getContext().getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI. A null info, meaning no active network, counts
        // as not on Wi-Fi.
        return info != null && info.isConnected() && info.getType() == 1;
    }

    @Override
    public boolean isEnabled() {
        // Until matches has run, the field is false, so this returns true.
        return !wifiConnected;
    }

    @Override
    public boolean matches(DownloadRequest task) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isReady() {
        return !wifiConnected;
    }
}
