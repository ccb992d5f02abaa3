/*
 * Displays one inbox news message in a RecyclerView row and handles taps on it. The adapter calls
 * invalidate to store the NewsItem and fill in the message and date text. onClick then reads that
 * stored item, so invalidate must run before any tap. A tap on the row or on the dismiss button
 * opens the survey detail screen when the item has a non-empty survey id. Otherwise only the
 * dismiss button acts: it asks yes/no, and yes deletes the item in the background behind a loading
 * dialog. A long press on the message copies its text to the clipboard.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class InboxNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The item most recently bound by invalidate; it is null until then.
     */
    NewsItem newsItem;
    View newsItemLayout;
    Activity activity;
    private TextView messageView;
    private TextView dateView;


    public InboxNewsViewHolder(InboxAdapter notificationsFragment, Activity act, View view) {
        super(view);
        activity = act;
        findViews(view);
        // The dismiss button shares this holder's onClick with the row layout, and onClick tells
        // them apart by view id.
        View actionButton = view.findViewById(R.id.dismissButton);
        actionButton.setOnClickListener(this);
    }

    /**
     * The delete runs in the AsyncLoader background block. The completion block closes the loading
     * dialog whether or not the delete failed, and only an exception leads to an error alert.
     * Nothing here removes the row from the list.
     */
    private void deleteNewsItem() {
        LoadingDialog.show(activity, "Please wait...");
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                NewsService.sharedInstance().deleteNews(newsItem);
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

    /**
     * Keeps the survey navigation from starting a screen from an activity that is null or already
     * finishing.
     */
    private boolean isActivityActive() {
        return activity != null && !activity.isFinishing();
    }

    private void findViews(View view) {
        messageView = view.findViewById(R.id.newsMessage);
        dateView = view.findViewById(R.id.date);
        newsItemLayout = view.findViewById(R.id.newsItemLayout);

        newsItemLayout.setOnClickListener(this);
        //Copy message text to the clipboard on long press
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView textView = (TextView) v;

                // The clipboard service and the toast both come from the activity, so copying
                // needs the holder to have been built with a non-null activity.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", textView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, activity.getString(R.string.textCopied), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void showDismissConfirmation() {
        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.messageDismissAlert), null,
                activity.getString(R.string.confirmationYES),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteNewsItem();
                    }
                }, activity.getString(R.string.confirmationNO), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true);
    }

    /**
     * A null message or date becomes empty text, so a recycled row never keeps the previous item's
     * values.
     */
    public void invalidate(NewsItem item) {
        newsItem = item;
        if (newsItem.getMessage() != null)
            messageView.setText(newsItem.getMessage());
        else
            messageView.setText("");


        if (newsItem.getCreatedAt() != null) {
            String fullFormattedDate = FormatterMap.getFormattedDate(newsItem.getCreatedAt(), FormatterMap.FormattingType.ShortMonthAndDay);

            dateView.setText(fullFormattedDate);
        } else {
            dateView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The survey check runs first, so an item with a survey id opens its detail even when the
        // dismiss button was the view pressed. An empty id is treated like a missing one.
        if (isActivityActive() && newsItem.getUserSurveyId() != null && !newsItem.getUserSurveyId().isEmpty()) {
            //Show Survey
            InboxMessageDetailActivity.show(activity, newsItem);
        } else {
            // A tap on the row for an item without a survey falls through here and does nothing.
            if (v.getId() == R.id.dismissButton) {
                showDismissConfirmation();
            }
        }
    }
}
