/*
 * A background step that sends an email verification token to the migration service. Once a user
 * comes back, it posts a MigrationCompletion to the UI thread to open the next screen. If the
 * service call throws, nothing is posted.
 */
package com.seltatix.apps.stock.Views.Splash;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Service.MigrationService;

class MigrationTokenTask implements AsyncLoader.SyncBlock {
    final String token;
    final Activity activity;
    MigrationTokenTask(SplashActivity splashActivity, String token, Activity activity) {
        this.token = token;
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        MigrationUser user = MigrationService.sendMigrationToken(token);
        AsyncLoader.loadOnUIThread(new MigrationCompletion(this, user));
    }
}
