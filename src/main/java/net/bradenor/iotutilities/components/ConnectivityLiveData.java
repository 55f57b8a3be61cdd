package net.bradenor.iotutilities.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks available networks and calls down to a LiveData socket on network changes
 */
public class ConnectivityLiveData extends LiveData<Integer> {

    // Connectivity states
    public static final int CONNECTIVITY_DISCONNECTED = 0;
    /**
     * RECONNECTED means another internet network appeared while one was already up, not a return
     * from offline.
     */
    public static final int CONNECTIVITY_RECONNECTED = 1;
    public static final int CONNECTIVITY_CONNECTED = 2;

    private final ConnectivityManager connectivityManager;
    /**
     * Counts only networks that reported internet capability; onLost removes any network, which is
     * harmless for ones never added.
     */
    private final Set<Network> availableNetworks = new HashSet<>();
    private ConnectivityManager.NetworkCallback connectivityCallback;

    public ConnectivityLiveData(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onActive() {
        connectivityCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // getNetworkCapabilities can return null if the network vanished meanwhile, which
                // is treated as no internet.
                boolean connectedToInternet = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                if (connectedToInternet) {
                    boolean wasOnline = (availableNetworks.size() > 0);
                    availableNetworks.add(network);
                    // Notifies connection state to observers
                    postValue(wasOnline ? CONNECTIVITY_RECONNECTED : CONNECTIVITY_CONNECTED);
                }
            }

            @Override
            public void onLost(Network network) {
                availableNetworks.remove(network);
                // Notifies remaining connection state to observers
                postValue(availableNetworks.size() > 0 ? CONNECTIVITY_CONNECTED : CONNECTIVITY_DISCONNECTED);
            }
        };
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        // A new callback is registered each time observers become active and removed on inactive,
        // so the set is cleared before registering to drop entries from earlier cycles.
        availableNetworks.clear();
        connectivityManager.registerNetworkCallback(request, connectivityCallback);
    }

    @Override
    public void onInactive() {
        connectivityManager.unregisterNetworkCallback(connectivityCallback);
    }

    /**
     * Checks whether device is connected to network
     *
     * @return Is connected?
     */
    public boolean isDeviceOnline() {
        // Null means no network event has arrived yet, which is treated as offline.
        return (this.getValue() != null) && (this.getValue().equals(ConnectivityLiveData.CONNECTIVITY_CONNECTED) || this.getValue().equals(ConnectivityLiveData.CONNECTIVITY_RECONNECTED));
    }
}
