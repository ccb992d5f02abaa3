/*
 * Checks the killswitch endpoint in the background and uses its "is_active" flag to decide whether
 * to send the app to MaintenanceActivity. checkForMaintenanceMode runs the GET through AsyncLoader
 * and passes the JSON to handleMaintenanceStatus. When the flag is false, that method opens the
 * maintenance screen as a fresh task, unless it is already showing.
 */
package com.seltatix.apps.stock.Service;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.ApplicationStateHandler;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.Views.Welcome.MaintenanceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceSwitchService {

    private static void handleMaintenanceStatus(JSONObject maintenanceJSON) throws JSONException {
        boolean isActive = maintenanceJSON.getBoolean("is_active");
        // A false "is_active" is what brings up the maintenance screen; true does nothing.
        if (!isActive) {
            ApplicationStateHandler stateHandler = ApplicationStateHandler.get();
            if (stateHandler != null) {
                AppCompatActivity activity = stateHandler.getCurrentActivity();
                // Skips the launch when MaintenanceActivity is already the current activity, so
                // repeated checks do not stack copies of it.
                if (activity != null && activity instanceof MaintenanceActivity) {
                    return;
                }
            }

            Application context = NomNomApplication.getAppContext();
            Intent maintenanceIntent = new Intent(context, MaintenanceActivity.class);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the existing activities, so going back does not return to them.
            maintenanceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(maintenanceIntent);
        }
    }

    public static void checkForMaintenanceMode() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                JSONObject response = NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.killswitch);
                handleMaintenanceStatus(response);
            }
        });
    }
}
