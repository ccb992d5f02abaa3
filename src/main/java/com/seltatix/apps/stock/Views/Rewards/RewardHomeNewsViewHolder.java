/*
 * Shows one news item in the rewards home list with its message and sent date, and lets the user
 * dismiss it. Dismissal asks for confirmation, removes the item from the fragment's rewardItems
 * list and refreshes the adapter at once, then deletes the item on the server in the background.
 * The click, the confirmation and the completion handler each first check that the activity is
 * still running.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class RewardHomeNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Owner of the shared rewardItems list and the adapter that a dismissal edits.
     */
    RewardsHomeFragment fragment;
    Activity activity;
    /**
     * Item last bound by invalidate; the dismiss button acts on it.
     */
    NewsItem newsItem;
    private Button dismissButton;
    private TextView messageView;
    private TextView dateView;

    public RewardHomeNewsViewHolder(Activity activity, RewardsHomeFragment fragment, View itemView) {
        super(itemView);
        this.activity = activity;
        this.fragment = fragment;
        bindViews(itemView);
    }

    private boolean isActivityAlive() {
        return (activity != null && !activity.isFinishing());
    }

    private void bindViews(View itemView) {
        messageView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.newsMessage);
        dateView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.date);
        dismissButton = (Button) itemView.findViewById(com.seltatix.apps.stock.R.id.dismissBtn);
        // The holder itself handles the dismiss button.
        dismissButton.setOnClickListener(this);
    }

    public void invalidate(NewsItem newsItem) {
        this.newsItem = newsItem;
        // A null message or date clears the view, so a recycled holder never keeps text from an
        // earlier item.
        if (newsItem.getMessage() != null) {
            messageView.setText(newsItem.getMessage());
        } else {
            messageView.setText("");
        }
        if (newsItem.getCreatedAt() != null) {
            String date = FormatterMap.getFormattedDate(newsItem.getCreatedAt(), FormatterMap.FormattingType.ShortMonthAndDay);
            // The short month-and-day date is upper-cased and put into the rewardSent format
            // string.
            dateView.setText(String.format(activity.getString(com.seltatix.apps.stock.R.string.rewardSent), date.toUpperCase()));
        } else {
            dateView.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        if (!isActivityAlive())
            return;
        // Captured now, so that rebinding the holder to another item while the dialog is open does
        // not change what is deleted.
        final NewsItem dismissedItem = newsItem;
        NomNomAlertViewUtils.showAlert(
                activity,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismissMessage),
                null,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Rechecked because the dialog can be answered after the activity has
                        // started finishing.
                        if (!isActivityAlive())
                            return;
                        // When offline, nothing is removed and only a short toast is shown.
                        if (NetworkManager.isConnected(NomNomApplication.getAppContext())) {
                            // The item leaves the list before the server call; if deleteNews then
                            // fails, the error is shown but the item is not put back.
                            fragment.rewardItems.remove(dismissedItem);
                            fragment.adapter.notifyDataSetChanged();
                            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                @Override
                                public void run() throws Exception {
                                    NewsService.sharedInstance().deleteNews(dismissedItem);
                                }
                            }, new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception e) {
                                    if (!isActivityAlive())
                                        return;
                                    LoadingDialog.dismiss();
                                    // Errors thrown by deleteNews reach here as e and are shown in
                                    // an alert.
                                    if (e != null) {
                                        NomNomUtils.showErrorAlert(activity, e);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(activity, com.seltatix.apps.stock.R.string.networkNoConnection, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                activity.getString(com.seltatix.apps.stock.R.string.confirmationCancel),
                null,
                true);
    }
}
