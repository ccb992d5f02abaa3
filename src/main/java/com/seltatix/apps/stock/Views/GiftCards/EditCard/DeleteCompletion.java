/*
 * Runs once the delete call has returned: closes the loading dialog and, if the task's activity is
 * still alive, steps back out of the screen.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

final class DeleteCompletion implements AsyncLoader.CompletionBlock {
    final DeleteCardTask task;

    DeleteCompletion(DeleteCardTask task) {
        this.task = task;
    }

    @Override
    public void run(Exception exception) {
        LoadingDialog.dismiss();
        Activity activity = task.activity;
        // Skips navigation when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            task.activity.onBackPressed();
        }
    }
}
