/*
 * Shows one loyalty redeemable reward passed in through the transition bundle and lets the user
 * spend points on it. show() wraps the reward with Parceler under the "redeemableReward" key, and
 * onCreate binds the views and calls populateViews, which fills the text, the image and the
 * purchase button. The button state comes from the cached account status and the redemption lookup
 * in RewardService, which every helper call reads again rather than storing. Pressing purchase
 * asks for confirmation, creates the redemption through AsyncLoader and closes the screen when
 * that succeeds.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Activity to display the details for a Loyalty Redeemable Reward.
 */

public class RedeemableRewardDetailActivity extends BaseActivity {

    //region VARIABLES
    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.rewardMessage)
    NomNomTextView rewardMessage;
    @BindView(R.id.purchaseBtn)
    Button purchaseBtn;
    @BindView(R.id.lockedImage)
    View lockedImage;
    @BindView(R.id.lockImage)
    ImageView lockImage;


    //endregion

    //region HELPERS
    LoyaltyRedeemableReward getReward(){
        // Reads the reward back from the bundle under the same key show() writes; each helper
        // calls this again instead of keeping a field.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("redeemableReward"));
    }

    /**
     * Looks up an existing redemption for this reward's redeemable id; any exception, including
     * one from a missing reward, is logged and counts as no redemption.
     */
    LoyaltyRedemption findRedemption(){
        try {
            LoyaltyRedeemableReward reward = getReward();
            return RewardService.sharedInstance().getLoyaltyRedemptionForId(reward.getRedeemableId());
        }catch (Exception e){
            Timber.e(e);
        }
        return null;
    }

    boolean isRedeemed(){
        return findRedemption() != null;
    }

    private boolean canPurchase() {
        try{
            LoyaltyRedeemableReward reward = getReward();
            // Reads the cached account status; the int cast drops any fractional part of the point
            // balance.
            int points  = (int)RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();
            // Purchasable only when not yet redeemed and the balance reaches the cost, e.g. 300
            // points against a 250-point reward gives true and 200 gives false. Any error gives
            // false, which leads to the locked state.
            return isRedeemed() == false && points >= reward.getPointsRequiredToRedeem();
        }catch (Exception e){
            Timber.e(e);
            return false;
        }
    }

    private void updatePurchaseButton(LoyaltyRedeemableReward reward){
        // A redeemed reward hides the button and skips both states below.
        if(isRedeemed()){
            this.purchaseBtn.setVisibility(View.GONE);
            return;
        }

        // Purchasable: the button is marked activated and its text shows the cost.
        if(canPurchase()){
            this.purchaseBtn.setActivated(true);
            this.purchaseBtn.setText(String.format(getString(R.string.rewardCatalogPurchasePoints), reward.getPointsRequiredToRedeem()));
        }else{
            // Not affordable: the lock overlay is shown, dimmed to half opacity and tinted white,
            // and the button text shows the points needed to unlock.
            this.lockedImage.setVisibility(View.VISIBLE);
            this.lockImage.setAlpha(0.5f);
            NomNomUtils.setImageColor(this.lockImage, R.color.white);
            this.purchaseBtn.setText(String.format(getString(R.string.rewardCatalogUnlockAt), reward.getPointsRequiredToRedeem()));
        }
    }

    private void populateViews(){
        LoyaltyRedeemableReward reward = getReward();
        // With no reward in the bundle, the views keep their layout defaults and no view event is
        // tracked.
        if(reward != null){
            this.rewardName.setText(reward.getName());
            this.rewardMessage.setText(reward.getDescription());
            Picasso.with(this.rewardImage.getContext())
                    .load(reward.getRedeemableImageUrl())
                    .placeholder(R.drawable.card_loading)
                    .into(this.rewardImage);
            this.updatePurchaseButton(reward);

            Analytics.getInstance().trackViewReward(reward.getRedeemableId());
        }
    }

    //endregion

    //region PUBLIC
    public static void show(Activity activity, LoyaltyRedeemableReward reward){
        // A null reward or activity does nothing, so callers need no checks of their own.
        if(reward == null || activity == null) return;
        Bundle args = new Bundle();
        args.putParcelable("redeemableReward", Parcels.wrap(reward));
        TransitionManager.startActivity(activity, RedeemableRewardDetailActivity.class, args);
    }

    //endregion


    //region LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemable_reward_detail);
        // Binding must come before populateViews, because binding fills the view fields it writes
        // to.
        ButterKnife.bind(this);
        this.populateViews();
    }
    //endregion

    //region ACTIONS

    @OnClick(R.id.backBtn)
    void backBtnPressed(){
        onBackPressed();
    }

    @OnClick(R.id.purchaseBtn)
    void purchaseButtonPressed(){

        final LoyaltyRedeemableReward reward = getReward();

        // The confirmation text includes the cost; only the confirm action has a listener, so
        // cancel just closes the alert.
        NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.rewardCatalogPurchaseAlert), reward.getPointsRequiredToRedeem()), null,  getString(R.string.rewardCatalogPurchase), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoadingDialog.show(RedeemableRewardDetailActivity.this, RedeemableRewardDetailActivity.this.getString(R.string.pleaseWait));

                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // The spend event is tracked only if createRedemptionUsingRedeemableId
                        // returns without throwing; an exception goes to the completion block
                        // instead.
                        RewardService.sharedInstance().createRedemptionUsingRedeemableId(reward);
                        Analytics.getInstance().trackSpendVirtualCurrency(reward.getName(), "points", reward.getPointsRequiredToRedeem());
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // The loading dialog is dismissed on both outcomes, before the error alert
                        // or finish.
                        LoadingDialog.dismiss();
                        if(e != null){
                            NomNomUtils.showErrorAlert(RedeemableRewardDetailActivity.this, e);
                        }else{
                            // Success closes the detail screen and returns to the previous one.
                            RedeemableRewardDetailActivity.this.finish();
                        }
                    }
                });
            }
        }, getString(R.string.confirmationCancel), null, true);

    }


    //endregion
}
