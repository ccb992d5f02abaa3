/*
 * Renders one reward in the catalog grid and opens that reward's detail screen when the row is
 * tapped. Each bind through invalidate picks one of three looks from the hosting activity's
 * redemption lookup and the cached account points, then loads the reward image. The bound reward
 * is kept in a field, so a click always refers to the item shown last.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

import timber.log.Timber;

public class RewardCatalogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LoyaltyRedeemableReward redeemableReward;
    TextView titleView;
    ImageView rewardImageView;
    TextView unlockAtView;
    ImageView lockImageView;
    RewardsCatalogActivity activity;
    View lockContainerView;

    public RewardCatalogViewHolder(RewardsCatalogActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.setOnClickListener(this);
        titleView = itemView.findViewById(R.id.title);
        rewardImageView = itemView.findViewById(R.id.rewardImage);
        unlockAtView = itemView.findViewById(R.id.unlockAt);
        lockImageView = itemView.findViewById(R.id.lockImage);
        lockContainerView = itemView.findViewById(R.id.lockContainer);
    }

    /**
     * Reads points from the cached account status and truncates them to int before comparing, so
     * 99.9 points against a 100-point reward gives 99, which is not enough. Any failure while
     * reading is logged and counts as not enough, so the locked look is shown.
     */
    private boolean hasEnoughPoints() {
        try {
            double points = RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();
            if ((int) points >= redeemableReward.getPointsRequiredToRedeem()) {
                return true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Rebinds a possibly recycled row, so every branch must set the text and banner state itself.
     * A redemption already made takes precedence over the points check.
     */
    public void invalidate(LoyaltyRedeemableReward redeemableReward) {
        this.redeemableReward = redeemableReward;
        titleView.setText(redeemableReward.getName());
        // A null result means no redemption exists; the activity also returns null when the lookup
        // throws.
        LoyaltyRedemption redemption = activity.getLoyaltyRedemption(redeemableReward.getRedeemableId());
        // Hides the banner first so a recycled row never keeps a banner from its earlier item; the
        // redemption and locked branches show it again.
        lockContainerView.setVisibility(View.GONE);
        if (redemption != null) {
            // The redeemed look shows the expiry date formatted as a date only, on a star banner.
            String expiringAt = String.format(activity.getString(R.string.rewardCatalogExpireAt), FormatterMap.getFormattedDate(redemption.getExpiringAt(), FormatterMap.FormattingType.Date));
            unlockAtView.setText(expiringAt);
            lockImageView.setImageResource(R.drawable.star);
            NomNomUtils.setImageColor(lockImageView, R.color.colorSupport);
            lockContainerView.setVisibility(View.VISIBLE);
            lockContainerView.setBackground(ContextCompat.getDrawable(activity, R.drawable.banner));
        } else if (hasEnoughPoints()) {
            String strPoints = NomNomApplication.getAppContext().getString(R.string.rewardCatalogPoints);
            unlockAtView.setText(String.format(strPoints, redeemableReward.getPointsRequiredToRedeem()));
            lockContainerView.setVisibility(View.GONE);
        } else {
            String unlockAt = NomNomApplication.getAppContext().getString(R.string.rewardCatalogUnlockAt);
            unlockAtView.setText(String.format(unlockAt, redeemableReward.getPointsRequiredToRedeem()));
            lockImageView.setImageResource(R.drawable.reward_lock);
            NomNomUtils.setImageColor(lockImageView, R.color.white);
            lockContainerView.setVisibility(View.VISIBLE);
            lockContainerView.setBackground(ContextCompat.getDrawable(activity, R.drawable.banner_support));
        }

        // The placeholder stays in the ImageView until the URL loads. Picasso also replaces any
        // earlier request for the same ImageView, so a late image from a previous item does not
        // land here.
        Picasso.with(rewardImageView.getContext()).load(redeemableReward.getRedeemableImageUrl()).placeholder(R.drawable.card_loading).into(rewardImageView);
    }

    @Override
    public void onClick(View view) {
        // Uses the reward from the last invalidate call; before the first bind this field is still
        // null.
        RedeemableRewardDetailActivity.show(activity, redeemableReward);
    }
}
