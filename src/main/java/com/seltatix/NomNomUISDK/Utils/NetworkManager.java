/*
 * Reports whether the device is online by asking the system connectivity service for its active
 * network. A missing service or no active network both count as offline.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting is not counted as online.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
