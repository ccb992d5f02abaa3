/*
 * Shows one loyalty reward or offer in full: its image, name, description, a validity date and a
 * QR code that joins the logged-in user's code with the reward id. Callers start it through show,
 * which parcels the reward into the intent. onCreate unwraps it, binds the views with ButterKnife
 * and calls invalidate, which fills the views from the reward. invalidate also sets up a tooltip
 * on the QR code that keeps appearing until it is tapped once; that tap is remembered in shared
 * preferences.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class RewardDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qrCode)
    ImageView qrCode;

    /**
     * Reward being shown; set from the intent in onCreate and read by every refresh in invalidate.
     */
    private LoyaltyReward reward;
    /**
     * URL of the image last handed to Picasso, so a repeated invalidate with the same URL does not
     * start a new load.
     */
    private String loadedImageUrl;
    /**
     * Seven days in milliseconds (604800 seconds times 1000); the L suffix makes the product a
     * long. A reward that expires within this window has its date shown in the error colour.
     */
    private static long expiryWarningMillis = 604800L * 1000;

    /**
     * Does nothing for a null reward or a missing or finishing activity. The reward travels as a
     * Parceler wrapper under the key "loyaltyReward", which onCreate reads back with the same key.
     */
    public static void show(Activity activity, LoyaltyReward reward) {
        if (reward == null || activity == null || activity.isFinishing())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("loyaltyReward", Parcels.wrap(reward));
        TransitionManager.startActivity(activity, RewardDetailActivity.class, bundle);
    }

    /**
     * Rebuilds the screen from reward. The QR code is hidden first and shown again only after the
     * texts and tooltip are set, then filled with a freshly generated code.
     */
    public void invalidate() {
        qrCode.setVisibility(View.GONE);
        setTitle(
                reward.getCampaignType() == LoyaltyReward.LoyaltyRewardCampaign.Loyalty ?
                        getString(R.string.rewardCampaignType) :
                        getString(R.string.offerCampaignType)
        );

        String imageUrl = reward.getImageUrl();
        // Loads only a non-empty URL that differs from loadedImageUrl; a failed load leaves the
        // loading card drawable in place.
        if (imageUrl != null && !imageUrl.isEmpty() && (loadedImageUrl == null || !loadedImageUrl.equals(imageUrl))) {
            backgroundImage.setVisibility(View.VISIBLE);
            Picasso.with(NomNomApplication.getAppContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.card_loading)
                    .error(R.drawable.card_loading)
                    .into(backgroundImage);
            loadedImageUrl = imageUrl;
        }
        // With no image URL the background view is removed from the layout rather than left empty.
        if (imageUrl == null || imageUrl.isEmpty()) {
            backgroundImage.setVisibility(View.GONE);
        }
        Date expiryDate = reward.getExpiresOn();
        Date startDate = reward.getAvailableFrom();
        if (reward.isFuture()) //If we haven't reached the start of the campaign yet
        {
            String dateString = FormatterMap.getFormattedDate(startDate, FormatterMap.FormattingType.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardAvailableFrom), dateString));
            date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (reward.isAvailableNow() && expiryDate != null) {
            String dateString = FormatterMap.getFormattedDate(expiryDate, FormatterMap.FormattingType.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardValidThrough), dateString));
            // Example: an expiry three days ahead leaves 259,200,000 ms, below 604,800,000, so the
            // date turns red; ten days ahead keeps the default colour.
            if (expiryDate.getTime() - Calendar.getInstance().getTime().getTime() < expiryWarningMillis)
                date.setTextColor(ContextCompat.getColor(this, R.color.colorError));
        } else {
            date.setText("");
        }

        rewardName.setText(reward.getName());
        rewardMessage.setText(reward.getDescription());
        setUpToolTip();
        qrCode.setVisibility(View.VISIBLE);

        User user = UserService.sharedInstance().getLoggedInUser();
        // Without a logged-in user the code part is empty, so the payload is two bars followed by
        // the reward id.
        String qrData = "|"+((user != null) ? user.getQrCode() : "") + "|" + reward.getRewardId(); //QR payload format: |<user QR code>|<reward id>
        NomNomUtils.generateQRCode(qrCode, qrData);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.cancel_btn, getString(R.string.adaCloseBtn));
    }

    /**
     * The activity is its own click listener; any click routed here closes the screen the same way
     * back does.
     */
    @Override
    public void onClick(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        // Views must be bound before invalidate runs, since it writes to each of them.
        ButterKnife.bind(this);

        setTitle(getString(R.string.rewardTitle));
        Bundle bundle = getIntent().getExtras();
        reward = Parcels.unwrap(bundle.getParcelable("loyaltyReward"));
        if(reward == null)
            finish();
        invalidate();
        Analytics.getInstance().trackViewReward(reward.getRewardId());
    }

    /**
     * Shows the rewardScanToRedeem tooltip anchored to the QR code until the user taps it once;
     * that tap stores PrefRewardCodeClicked as true, and later calls skip the tooltip.
     */
    private void setUpToolTip(){
        ToolTipRelativeLayout toolTipRelativeLayout = (ToolTipRelativeLayout) findViewById(R.id.toolTipReward);
        boolean isQrCodeClicked =  NomNomSharedPreferenceHandler.getBoolean("PrefRewardCodeClicked",false);
        if(!isQrCodeClicked) {
            ToolTipView toolTipView = toolTipRelativeLayout.showToolTipForView(new ToolTip()
                            .withText(getString(R.string.rewardScanToRedeem))
                            .withColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.textColorPrimary))
                            .withTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.toolTipText))
                            .withShadow()
                            .withAnimationType(ToolTip.AnimationType.NONE),
                    qrCode);
            toolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                @Override
                public void onToolTipViewClicked(ToolTipView toolTipView) {
                    NomNomSharedPreferenceHandler.put("PrefRewardCodeClicked",true);
                }
            });
        }
    }
}
