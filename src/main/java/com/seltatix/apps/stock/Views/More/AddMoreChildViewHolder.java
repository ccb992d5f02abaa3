/*
 * Footer row of a child list that either invites adding another child or shows that no more are
 * allowed. invalidate takes the current count and switches the text, clickability and colour to
 * match; a tap opens AddMoreBirthdayClubMemberActivity.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;

public class AddMoreChildViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{


    TextView addMoreChildView;
    Activity activity;
    public AddMoreChildViewHolder(Activity activity, View item) {
        super(item);

        this.activity = activity;
        this.addMoreChildView = item.findViewById(R.id.addMoreChild);

        addMoreChildView.setOnClickListener(this);
    }

    public void invalidate(int size) {
        // With a count of 2 the row still invites adding; at 3 or more it switches to the inactive
        // text and colour.
        if(size > 2) {
            // No more children allowed
            addMoreChildView.setText(this.activity.getString(R.string.noMoreChildAllowed));
            // The click listener stays attached; making the view not clickable is what blocks taps
            // in this state.
            addMoreChildView.setClickable(false);
            addMoreChildView.setTextColor(ContextCompat.getColor(this.activity,R.color.inactiveText));
        } else {
            // Can add new child
            addMoreChildView.setText(this.activity.getString(R.string.addMoreChildren));
            addMoreChildView.setClickable(true);
            addMoreChildView.setTextColor(ContextCompat.getColor(this.activity,R.color.colorPrimary));
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the add screen, which broadcasts BirthdayClubMembersUpdated after a successful
        // save.
        TransitionManager.startActivity(this.activity,AddMoreBirthdayClubMemberActivity.class);
    }
}
