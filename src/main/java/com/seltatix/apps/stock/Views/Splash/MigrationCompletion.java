/*
 * A UI-thread callback that opens the complete-migration screen for the user fetched by
 * MigrationTokenTask, using that task's activity. It is created only after the fetch returns, so
 * it does not read the exception argument.
 */
package com.seltatix.apps.stock.Views.Splash;

import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Views.SignUp.CompleteMigrationActivity;

class MigrationCompletion implements AsyncLoader.CompletionBlock {

    final MigrationTokenTask tokenTask;
    final MigrationUser user;

    MigrationCompletion(MigrationTokenTask tokenTask, MigrationUser user) {
        this.tokenTask = tokenTask;
        this.user = user;
    }

    @Override
    public void run(Exception e) {
        CompleteMigrationActivity.show(tokenTask.activity, user);
    }
}
