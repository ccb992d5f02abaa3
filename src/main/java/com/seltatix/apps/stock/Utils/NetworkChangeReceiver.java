/*
 * On each network-change broadcast, logs connectivity. Only when connected, it restarts the data
 * download and checks maintenance mode; a disconnect does nothing beyond the log.
 */
package com.seltatix.apps.stock.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.Service.MaintenanceSwitchService;

import timber.log.Timber;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        boolean isConnected = NetworkManager.isConnected(context);
        Timber.i("IsConnected: " + isConnected);

        if (!isConnected) {
            return;
        }
        // The download is started before the maintenance check, which runs asynchronously itself.
        DataDownloadManager.startDownloadingData(false);
        MaintenanceSwitchService.checkForMaintenanceMode();

    }
}
