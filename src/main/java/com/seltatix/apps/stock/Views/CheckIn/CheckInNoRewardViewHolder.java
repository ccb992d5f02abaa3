/*
 * Holds a list row whose learn-more control opens PayAndEarnHelpActivity, using the activity given
 * at construction.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;

public class CheckInNoRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    public CheckInNoRewardViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.findViewById(R.id.learnMore).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts the help screen through TransitionManager from the stored activity rather than
        // from the clicked view's context.
        TransitionManager.startActivity(activity, PayAndEarnHelpActivity.class);
    }
}
