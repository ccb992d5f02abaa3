/*
 * Shows the detail of one loyalty reward passed in through the intent and lets the user redeem it.
 * show wraps the reward with Parceler into the extras. onCreate unwraps it into the reward field,
 * sets up the redeem and order controls, and finishes if the reward is missing. invalidate then
 * fills in the title, image, name, expiry and description and looks up any existing redemption.
 * Pressing redeem asks for confirmation and creates a redemption in the background; on success the
 * tracking code appears and the redeem button is hidden. The link in the order instruction opens
 * the dashboard with a flag that asks for the order screen.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import timber.log.Timber;

public class InboxRewardDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bckImage)
    ImageView backgroundImage;

    @BindView(R.id.rewardName)
    NomNomTextView rewardName;

    @BindView(R.id.rewardMessage)
    TextView rewardMessage;

    @BindView(R.id.rewardExpiry)
    TextView rewardExpiry;

    /**
     * The URL last handed to Picasso, which lets a repeated invalidate skip reloading the same
     * image.
     */
    private String lastImageUrl;

    private LoyaltyReward reward;

    /**
     * Holds the redemption found by loadRedemption or created by redeemReward; showRedemptionCode
     * reads it.
     */
    LoyaltyRedemption redemption;

    /**
     * Any failure of the lookup is logged and becomes null, which showRedemptionCode treats as
     * having no code to show. Because it calls loadReward, it also re-reads the reward field from
     * the intent.
     */
    private LoyaltyRedemption loadRedemption() {

        LoyaltyRedemption redemption = null;

        try {
            redemption = RewardService.sharedInstance().getLoyaltyRedemptionForId(loadReward().getRewardId());
        } catch (Exception e) {
            Timber.e(e);
        }

        return redemption;
    }

    private LoyaltyReward loadReward() {
        Bundle extras = getIntent().getExtras();
        // Assigns the field as well as returning it, which is how onCreate fills reward. It reads
        // the key "loyaltyReward" that show writes.
        return reward = Parcels.unwrap(extras.getParcelable("loyaltyReward"));
    }

    private void redeemReward() {
        LoadingDialog.show(this, "Please wait...");
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The analytics event is tracked only when creation did not throw, because an
                // exception skips the rest of the block.
                redemption = RewardService.sharedInstance().createRedemptionUsingReward(reward);
                Analytics.getInstance().trackRedeemReward(reward.getRewardId()+"","",0L);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    // Error code 422 from the reward service gets the specific already-redeemed
                    // message; every other failure goes to the generic error alert.
                    if (e instanceof PunchhException && ((PunchhException) e).errorCode == 422) {
                        NomNomAlertViewUtils.showAlert(InboxRewardDetailActivity.this, getString(R.string.rewardAlreadyRedeemed));
                    } else {
                        NomNomUtils.showErrorAlert(InboxRewardDetailActivity.this, e);
                    }
                } else {
                    showRedemptionCode();
                }
            }
        });

    }

    /**
     * Both buttons start hidden and are then shown by the reward's channel. Online-and-in-store
     * shows both, in-store-only shows redeem, and online-only shows order. This runs before the
     * null check in onCreate, so these helpers receive whatever loadReward produced.
     */
    private void setupActionButtons() {
        View orderButton = findViewById(R.id.orderButton);
        Button redeemButton = (Button) findViewById(R.id.redeemButton);

        redeemButton.setOnClickListener(this);

        setupOrderInstruction();//Initialise the instruction to start order


        orderButton.setVisibility(View.GONE);
        redeemButton.setVisibility(View.GONE);

        if(NomNomUtils.isRewardOnlineAndInStore(reward)){//Shows both options
            orderButton.setVisibility(View.VISIBLE);
            redeemButton.setVisibility(View.VISIBLE);
        }else {//Shows either online or in store
            if(NomNomUtils.isRewardInStoreOnly(reward)){
                redeemButton.setVisibility(View.VISIBLE);
            }

            if(NomNomUtils.isRewardOnlineOnly(reward)){
                orderButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A null redemption returns early and leaves the code layout as the layout file defines it.
     * Otherwise the tracking code is shown and the redeem button is hidden, which removes the way
     * to start a second redemption from this screen.
     */
    private void showRedemptionCode() {
        if (redemption == null) {
            return;
        }
        TextView trackingCodeView = (TextView) findViewById(R.id.redeemRewardId);
        RelativeLayout codeLayout = (RelativeLayout)findViewById(R.id.rewardCodeLayout);
        codeLayout.setVisibility(View.VISIBLE);
        trackingCodeView.setText(redemption.getTrackingCode());
        findViewById(R.id.redeemButton).setVisibility(View.GONE);
    }

    private void setupOrderInstruction() {
        TextView instruction = (TextView) findViewById(R.id.startOrderInstruction);

        // Reuses the instruction's own layout text as HTML and attaches a click span that opens
        // the order screen.
        TextViewUtils.setTextViewHTML(instruction, instruction.getText().toString(), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openOrderScreen();
            }
        });
    }

    private void openOrderScreen() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("openOrder", true);//Opens order screen when this is set
        TransitionManager.startActivity(this, DashboardActivity.class, bundle);
    }

    private void confirmRedeem() {
        // The first text argument is the expiry alert with the formatted date filled in when the
        // reward has an expiry date, and empty text otherwise.
        NomNomAlertViewUtils.showAlert(this,
                reward.getExpiresOn() != null ? String.format(getString(R.string.rewardRedeemAlertWithExpiry),
                FormatterMap.getFormattedDate(reward.getExpiresOn(), FormatterMap.FormattingType.Date)) : "",
                getString(R.string.rewardRedeemAlert), getString(R.string.rewardRedeem), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        redeemReward();
                    }
                }, getString(R.string.confirmationCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false);
    }

    /**
     * Returns without navigating on a null reward, a null context or a finishing context. The
     * reward is wrapped with Parceler because bundle extras need a Parcelable.
     */
    public static void show(Activity context, LoyaltyReward reward) {
        if (reward == null || context == null || context.isFinishing()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("loyaltyReward", Parcels.wrap(reward));
        TransitionManager.startActivity(context, InboxRewardDetailActivity.class, extras);

    }

    public void invalidate() {
        // The title says reward for the Loyalty campaign type and offer for any other type.
        setTitle(reward.getCampaignType() == LoyaltyReward.LoyaltyRewardCampaign.Loyalty ? getString(R.string.rewardCampaignType) : getString(R.string.offerCampaignType));
        String imageUrl = reward.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The image is reloaded only when the URL differs from the last one loaded, so
            // repeated calls with the same reward don't restart Picasso.
            if (lastImageUrl == null || !lastImageUrl.equals(imageUrl)) {
                backgroundImage.setVisibility(View.VISIBLE);
                Picasso.with(NomNomApplication.getAppContext()).load(imageUrl).placeholder(R.drawable.card_loading).error(R.drawable.card_loading).into(backgroundImage);
                lastImageUrl = imageUrl;
            }
        }
        // With no URL the image view is hidden instead of showing a stale picture.
        if (imageUrl == null || imageUrl.isEmpty()) {
            backgroundImage.setVisibility(View.GONE);
        }

        rewardName.setText(reward.getName());
        // Without an expiry date the expiry view is left as it was.
        if (reward.getExpiresOn() != null) {
            String fullFormattedDate;
            rewardExpiry.setVisibility(View.VISIBLE);
            fullFormattedDate = FormatterMap.getFormattedDate(reward.getExpiresOn(), FormatterMap.FormattingType.MonthAndDay);

            rewardExpiry.setText(String.format(getString(R.string.rewardValidThrough), fullFormattedDate));
        }

        rewardMessage.setText(reward.getDescription());
        // If the service returns a redemption for this reward, its code is shown as soon as the
        // screen opens, without pressing redeem again.
        redemption = loadRedemption();
        showRedemptionCode();


    }

    @Override
    public void onClick(View v) {
        // Only the redeem button is registered with this listener in this class.
        if (v.getId() == R.id.redeemButton) {
            confirmRedeem();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_reward_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.rewardTitle));
        // Fills the reward field. It must come before setupActionButtons and invalidate, which
        // both read it.
        loadReward();
        setupActionButtons();
        // Finishing and returning keeps invalidate and analytics from running with a null reward.
        if (reward == null) {
            finish();
            return;
        }
        invalidate();
        Analytics.getInstance().trackViewReward(reward.getRewardId());
    }
}
