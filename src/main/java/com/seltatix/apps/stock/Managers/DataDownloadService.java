/*
 * Runs as a queued background job that re-fetches account status, gift cards, notifications and
 * rich messages through DataDownloadManager.forceDownload.
 */
package com.seltatix.apps.stock.Managers;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import timber.log.Timber;

public class DataDownloadService extends JobIntentService {
    @Override
    protected void onHandleWork(@Nullable Intent intent) {

        // Exceptions from starting the downloads are logged rather than escaping onHandleWork.
        try {
            DataDownloadManager.forceDownload(
                    DataDownloadManager.ServiceType.AccountStatus,
                    DataDownloadManager.ServiceType.GiftCards,
                    DataDownloadManager.ServiceType.Notifications,
                    DataDownloadManager.ServiceType.RichMessages);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
