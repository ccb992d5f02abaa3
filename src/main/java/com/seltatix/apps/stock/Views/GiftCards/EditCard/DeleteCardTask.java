/*
 * Deletes one card through the shared card service, then queues DeleteCompletion on the UI thread,
 * which reads this task's activity.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;

final class DeleteCardTask implements AsyncLoader.SyncBlock {
    final StoreValueCard card;
    final FragmentActivity activity;

    DeleteCardTask(EditCardOptionsDialogFragment f, StoreValueCard card, FragmentActivity activity) {
        this.card = card;
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        // If deleteCard throws, the completion below is never queued and the exception leaves run.
        StoreValueCardService.sharedInstance().deleteCard(card);
        AsyncLoader.loadOnUIThread(new DeleteCompletion(DeleteCardTask.this));
    }
}
