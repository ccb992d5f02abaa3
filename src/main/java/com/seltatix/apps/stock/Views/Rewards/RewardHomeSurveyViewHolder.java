/*
 * Shows a survey news item in the rewards home list with its message and sent date, a button to
 * take the survey and a dismiss link. The survey button shows a loading dialog, fetches the survey
 * URL for the item's survey id in the background and opens it in WebViewActivity on the UI thread.
 * Dismissal asks for confirmation, removes the item from the fragment's rewardItems list at once
 * and deletes it on the server in the background.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.WebView.WebViewActivity;

public class RewardHomeSurveyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RewardsHomeFragment fragment;
    Activity activity;
    TextView dismissView;
    Button surveyButton;
    /**
     * Item last bound by invalidate; the survey button reads its survey id when tapped.
     */
    NewsItem newsItem;
    private TextView messageView;
    private TextView dateView;

    public RewardHomeSurveyViewHolder(Activity activity, RewardsHomeFragment fragment, View itemView) {
        super(itemView);
        this.activity = activity;
        this.fragment = fragment;
        bindViews(itemView);
    }

    private boolean isActivityAlive() {
        return (activity != null && !activity.isFinishing());
    }

    /**
     * The completion block dismisses the loading dialog and shows any error from getSurveyUrl; the
     * web view opens only when that call returned without throwing.
     */
    private void bindSurveyButtonClick() {
        surveyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingDialog.show(activity, activity.getString(com.seltatix.apps.stock.R.string.surveryLoading));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // Runs inside the background block, so the network lookup stays off the UI
                        // thread.
                        final String surveyUrl = UserService.sharedInstance().getSurveyUrl(newsItem.getUserSurveyId());
                        // The activity is started from the UI thread, so the call is posted there
                        // from the background block.
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception e) {
                                // The screen title is the literal "Survey", not a string resource.
                                WebViewActivity.show(activity, "Survey", surveyUrl);
                            }
                        });
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        if (e != null) {
                            NomNomUtils.showErrorAlert(activity, e);
                        }
                    }
                });
            }
        });
    }

    private void bindViews(View itemView) {
        ImageView backgroundImage = (ImageView) itemView.findViewById(com.seltatix.apps.stock.R.id.bckImage);
        messageView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.surveyMessage);
        dateView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.date);
        surveyButton = (Button) itemView.findViewById(com.seltatix.apps.stock.R.id.surveyButton);
        dismissView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.dismiss);
        dismissView.setOnClickListener(this);
        bindSurveyButtonClick();
    }

    /**
     * A null message or date clears the view, so a recycled holder never shows text from a
     * previous item.
     */
    public void invalidate(NewsItem newsItem) {
        this.newsItem = newsItem;
        if (newsItem.getMessage() != null) {
            messageView.setText(newsItem.getMessage());
        } else {
            messageView.setText("");
        }
        if (newsItem.getCreatedAt() != null) {
            String date = FormatterMap.getFormattedDate(newsItem.getCreatedAt(), FormatterMap.FormattingType.ShortMonthAndDay);
            // Uses the messageSent format, where the news holder uses rewardSent; the date is
            // short month and day in upper case.
            dateView.setText(String.format(activity.getString(com.seltatix.apps.stock.R.string.messageSent), date.toUpperCase()));
        } else {
            dateView.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        if (!isActivityAlive())
            return;
        // Captured before the dialog opens, so rebinding the holder meanwhile does not change
        // which item is deleted.
        final NewsItem itemToDelete = newsItem;
        NomNomAlertViewUtils.showAlert(
                activity,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismissMessage),
                null,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Rechecked because the confirmation may arrive after the activity has
                        // started finishing.
                        if (!isActivityAlive())
                            return;
                        if (NetworkManager.isConnected(NomNomApplication.getAppContext())) {
                            // The item is removed from the list and the adapter refreshed before
                            // the server call; a failed deleteNews shows an error but leaves the
                            // item out of the list.
                            fragment.rewardItems.remove(itemToDelete);
                            fragment.adapter.notifyDataSetChanged();
                            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                @Override
                                public void run() throws Exception {
                                    NewsService.sharedInstance().deleteNews(itemToDelete);
                                }
                            }, new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception e) {
                                    // A result that arrives after the activity has started
                                    // finishing is dropped without dismissing the dialog or
                                    // showing an error.
                                    if (!isActivityAlive())
                                        return;
                                    LoadingDialog.dismiss();
                                    if (e != null) {
                                        NomNomUtils.showErrorAlert(activity, e);
                                    }
                                }
                            });
                        } else {
                            // When offline, the item stays in the list and only a toast appears.
                            Toast.makeText(activity, activity.getString(com.seltatix.apps.stock.R.string.networkNoConnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                activity.getString(com.seltatix.apps.stock.R.string.confirmationCancel),
                null,
                true);
    }
}
