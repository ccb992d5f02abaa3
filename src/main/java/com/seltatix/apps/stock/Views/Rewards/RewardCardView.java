/*
 * Card showing one loyalty reward: image, title, an optional expiry line and a selection check
 * mark. The child views are found in onFinishInflate, which runs when the card is inflated from a
 * layout, so update needs a card built that way. update stores the reward and shows an upper-case
 * month-and-day expiry, or hides that line when there is no expiry. It then loads the reward
 * image, or a local default image when there is no URL.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.R;

import java.util.Date;

public class RewardCardView extends CardView {
    View checkView;
    ImageView rewardImage;
    TextView titleView;
    TextView expireDateView;

    /**
     * Set by either update or setReward; setReward leaves the views unchanged.
     */
    private LoyaltyReward reward;

    public LoyaltyReward getReward() {
        return reward;
    }

    public RewardCardView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        checkView = findViewById(R.id.check);
        rewardImage = (ImageView) findViewById(R.id.rewardImage);
        titleView = (TextView) findViewById(R.id.rewardTitle);
        expireDateView = (TextView) findViewById(R.id.expireDate);


    }

    public void update(LoyaltyReward reward) {
        update(reward, false);
    }

    public void setReward(LoyaltyReward reward) {
        this.reward = reward;
    }

    public RewardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(LoyaltyReward reward, boolean isSelected) {
        this.reward = reward;

        titleView.setText(reward.getName());
        Date expireDate = reward.getExpiresOn();
        if (expireDate != null) {
            String dateString = FormatterMap.getFormattedDate(expireDate, FormatterMap.FormattingType.MonthAndDay);
            // The expiry is formatted as month and day only, then the whole line is upper-cased.
            dateString = String.format(getContext().getString(R.string.rewardValidThrough), dateString).toUpperCase();
            expireDateView.setText(dateString);
            expireDateView.setVisibility(VISIBLE);
        } else {
            expireDateView.setVisibility(GONE);
        }

        // An unselected card uses INVISIBLE rather than GONE, so the check keeps its layout space.
        if (isSelected) {
            checkView.setVisibility(VISIBLE);
        } else {
            checkView.setVisibility(INVISIBLE);
        }

        String imageUrl = reward.getImageUrl();
        // With no URL, a local default image loads without a placeholder. With a URL, the loading
        // card shows until the image arrives. Both cases fall back to the loading card on error.
        if (imageUrl == null || imageUrl.isEmpty()) {
            Picasso.with(getContext())
                    .load(R.drawable.basket_offer_code)
                    .error(R.drawable.card_loading)
                    .into(rewardImage);
        } else {
            Picasso.with(getContext())
                    .load(imageUrl).placeholder(R.drawable.card_loading)
                    .error(R.drawable.card_loading)
                    .into(rewardImage);
        }
    }

    public RewardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
