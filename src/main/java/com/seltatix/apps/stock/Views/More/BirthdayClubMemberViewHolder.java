/*
 * Binds one birthday-club member row: it shows the member's name and birthday, and in edit mode a
 * delete button. The hosting activity is passed in so the delete handler can show the loading
 * dialog, read string resources and show error alerts against it. The delete button stays hidden
 * until invalidate turns it on, and the handler deletes whatever userRelation invalidate stored
 * last. Because the holder is reused across rows, each bind replaces that field and resets the
 * button's visibility.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class BirthdayClubMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ManageBirthdayClubActivity activity;
    private NomNomTextView nameView, ageView;
    private NomNomImageView deleteButton;
    /**
     * Set by invalidate and read by the delete handler when it runs, so a tap deletes the member
     * that was bound most recently.
     */
    UserRelation userRelation;


    public BirthdayClubMemberViewHolder(ManageBirthdayClubActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        nameView = itemView.findViewById(R.id.memberName);
        ageView = itemView.findViewById(R.id.memberAge);
        deleteButton = itemView.findViewById(R.id.deleteButton);
        // Deletion runs off the UI thread. The dialog is always dismissed on the UI thread, and a
        // failure shown; on success a BirthdayClubMembersUpdated broadcast makes the activity
        // reload its list.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.show(activity, activity.getString(R.string.deletingChildInfo));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // The broadcast is sent only when the service returns true; a false return
                        // changes nothing and shows no error, while a thrown exception reaches the
                        // completion block below.
                        if (UserService.sharedInstance().deleteUserRelation(userRelation)){
                            NomNomNotificationManager.sendBroadcast(activity, NomNomNotificationTypes.BirthdayClubMembersUpdated);
                        }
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
        // Hidden until invalidate sees edit mode, so a newly created holder shows no delete
        // control.
        deleteButton.setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    public void invalidate(UserRelation userRelation, boolean isEdit) {
        if (isEdit){
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        this.userRelation = userRelation;
        nameView.setText(userRelation.getName());
        // Parsing and reformatting both sit inside the try, so any parse failure falls back to the
        // raw stored string instead of leaving the previous row's text in place.
        SimpleDateFormat format = FormatterMap.getDateFormatterWithFormat("yyyy-mm-dd");
        try {
            Date date = format.parse(userRelation.getBirthday());
            format = new SimpleDateFormat("mm-dd-yyyy");
            ageView.setText(format.format(date));
        } catch (java.lang.Exception e) {
            Timber.e(e);
            ageView.setText(userRelation.getBirthday());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
