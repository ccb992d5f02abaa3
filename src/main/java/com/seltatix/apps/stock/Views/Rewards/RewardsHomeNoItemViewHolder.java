/*
 * A list row for when there is nothing to list, with an optional learn-more button and an optional
 * message that overrides the layout's text. A click on the button opens
 * RewardsProgDescriptionActivity from the stored activity.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class RewardsHomeNoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Activity activity;
    Button learnMoreButton;

    public RewardsHomeNoItemViewHolder(Activity activity, View itemView, boolean showLearnMoreButton, String noRewardMessage) {
        super(itemView);

        this.activity = activity;

        // The button is hidden rather than removed, and it only gets a listener when it is shown.
        learnMoreButton = itemView.findViewById(R.id.learnMore);
        if (showLearnMoreButton) {
            learnMoreButton.setVisibility(View.VISIBLE);
            learnMoreButton.setOnClickListener(this);
        } else {
            learnMoreButton.setVisibility(View.GONE);
        }

        // A null or empty message leaves the layout's own text in place.
        if (noRewardMessage != null && !noRewardMessage.isEmpty()) {
            TextView noRewardMessageLabel = itemView.findViewById(R.id.noRewardMessage);
            noRewardMessageLabel.setText(noRewardMessage);
        }
    }

    @Override
    public void onClick(View v) {
        RewardsProgDescriptionActivity.show(activity);
    }
}
