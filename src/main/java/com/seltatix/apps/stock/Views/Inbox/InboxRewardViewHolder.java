/*
 * Shows one loyalty reward as an inbox row and opens its detail screen on tap. invalidate stores
 * the reward and fills in the date, name and description. onClick passes that stored reward to
 * InboxRewardDetailActivity.show, which ignores a null one, so a tap before binding opens nothing.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.R;

import java.util.Date;

public class InboxRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView dateView;

    TextView nameView;

    TextView messageView;

    LoyaltyReward reward;

    View rowLayout;

    Activity activity;


    public InboxRewardViewHolder(View itemView, Activity act) {
        super(itemView);
        this.activity = act;
        bindViews(itemView);
    }

    private void bindViews(View view) {
        dateView = (TextView) view.findViewById(R.id.rewardDate);
        nameView = (TextView) view.findViewById(R.id.rewardName);
        messageView = (TextView) view.findViewById(R.id.rewardMessage);
        rowLayout = view.findViewById(R.id.rewardRowLayout);

        // Only the row layout is wired to onClick.
        rowLayout.setOnClickListener(this);

    }

    /**
     * The date text is chosen in order. A future reward shows the available-from string with its
     * activation date. A reward available now that has a creation date shows that date alone.
     * Anything else gets empty text, which also clears the previous value on a recycled row.
     */
    public void invalidate(LoyaltyReward aReward) {
        reward = aReward;
        Date createdDate = reward.getCreatedAt();
        Date activationDate = reward.getAvailableFrom();

        /*
         * aka future offers
         */
        if (reward.isFuture()) {
            String fullFormattedDate = FormatterMap.getFormattedDate(activationDate, FormatterMap.FormattingType.ShortMonthAndDay);

            dateView.setText(String.format(activity.getString(R.string.rewardAvailableFrom), fullFormattedDate));
        } else if (reward.isAvailableNow() && createdDate != null) {
            String fullFormattedDate = FormatterMap.getFormattedDate(createdDate, FormatterMap.FormattingType.ShortMonthAndDay);

            dateView.setText(fullFormattedDate);
        } else {
            dateView.setText("");
        }

        nameView.setText(reward.getName());
        messageView.setText(reward.getDescription());
    }

    @Override
    public void onClick(View v) {
        InboxRewardDetailActivity.show(activity, reward);




    }
}
