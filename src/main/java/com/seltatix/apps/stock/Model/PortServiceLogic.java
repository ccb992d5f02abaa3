/*
 * Decides whether a server response counts as valid. A 401 whose body equals "Invalid Beta Key" or
 * "Missing Beta Key" (case ignored) is rejected and sends the user to the beta login screen. Every
 * other response passes.
 */
package com.seltatix.apps.stock.Model;

import android.content.DialogInterface;

import com.seltatix.NomNomCoreSDK.Interfaces.AbstractNomNomLogic;
import com.seltatix.NomNomCoreSDK.Utils.ApplicationStateHandler;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Views.Splash.BetaLoginActivity;

import org.json.JSONException;

public class PortServiceLogic extends AbstractNomNomLogic {
    @Override
    public boolean isValidResponse(int statusCode, String response) throws JSONException {
        if (statusCode == 401) {
            if (response.equalsIgnoreCase("Invalid Beta Key") || response.equalsIgnoreCase("Missing Beta Key")) {
                // The alert and the screen change must run on the UI thread, so they are posted
                // there while this method returns false at once, without waiting for the user.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        NomNomAlertViewUtils.showAlert(ApplicationStateHandler.get().getCurrentActivity(), "You need to enter the beta key", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TransitionManager.startActivity(ApplicationStateHandler.get().getCurrentActivity(), BetaLoginActivity.class);
                            }
                        }, false);
                    }
                });
                return false;
            }
        }
        // Other 401 bodies, and any other status code, are reported as valid here.
        return true;
    }
}
