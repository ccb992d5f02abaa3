/*
 * Checks whether Google Play services are available and registers the device's Firebase push token
 * with the user service on a background thread. The push service calls registerInBackground
 * whenever Firebase issues a new token.
 */
package com.seltatix.apps.stock.GCM;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;

import timber.log.Timber;

public class GCMClientManager {

	public static boolean checkPlayServices(Activity activity) {
		// A null activity is reported as available, so callers without an activity skip the check.
		if (activity==null)
			return true;

		int resultCode;
		GoogleApiAvailability api = GoogleApiAvailability.getInstance();
		resultCode = api.isGooglePlayServicesAvailable(activity.getApplicationContext());
		if (resultCode != ConnectionResult.SUCCESS) {
			if (activity!=null && !activity.isFinishing() && api.isUserResolvableError(resultCode)) {
				GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
			}
			return false;
		}
		return true;
	}

	public static void registerInBackground() {
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				String token = FirebaseInstanceId.getInstance().getToken();
				Timber.d("Firebase Token: " + token);
				// A session is initialized first when the user is not authenticated. An exception
				// from either call skips setPushToken and is only logged by the completion block.
				if(!UserService.sharedInstance().isUserAuthenticated()){
					UserService.sharedInstance().initializeUserSession();
				}
				UserService.sharedInstance().setPushToken(token);
			}
		}, new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception ex) {
				if (ex != null) {
					Timber.e(ex);
				}
			}
		});
	}

}
