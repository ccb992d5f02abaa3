/*
 * Shows one loyalty reward or offer in detail and lets the user apply it to, or remove it from,
 * the current basket. show() parcels the reward into the launch extras. onCreate unwraps it, fills
 * the image, date and text in setUpView, and then picks the visible button from the basket's
 * state. Both buttons lead to applyOrRemoveReward, which chooses the action on a background task
 * and then either reports the error or closes the screen. A reward with no external reference is
 * treated as a coupon, both when choosing the button and when choosing the action.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class BasketRewardDetailActivity extends BaseActivity {
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    @BindView(R.id.applyButton)
    Button applyButton;
    @BindView(R.id.removeButton)
    Button removeButton;
    @BindView(R.id.rewardName)
    TextView rewardName;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;

    /**
     * Warning window in seconds: 604800 = 7 × 24 × 3600. setUpView multiplies it by 1000 to
     * compare it with a millisecond difference.
     */
    private static long expiryWarningSeconds = 604800; //1 week.
    /**
     * Set in onCreate. Every other method dereferences it, and this holds because onCreate
     * finishes before setUpView when unwrapping yields null.
     */
    private LoyaltyReward reward;

    /**
     * The basket is read once, before the task starts, so the background block and the completion
     * block both use the same snapshot. The loading dialog covers the whole operation.
     */
    private void applyOrRemoveReward() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        final Basket currentBasket = CheckoutService.sharedInstance().getBasket();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {

                // This check comes first, so a reward without an external reference always removes
                // the coupon, whatever the basket holds. This matches the remove-button case in
                // updateActionButtons.
                if (reward.getExternalReference() == null) {
                    CheckoutService.sharedInstance().removeCoupon();
                } else if (currentBasket != null && currentBasket.hasApplied(reward)) {
                    CheckoutService.sharedInstance().removeReward(currentBasket.appliedRewards.get(0));
                } else {
                    // The redeem event needs the basket's store, so it is only tracked when a
                    // basket exists; the reward is applied either way.
                    if (currentBasket != null) {
                        Analytics.getInstance().trackRedeemReward("" + reward.getRewardId(), currentBasket.store.getName(), currentBasket.store.getStoreId());
                    }
                    CheckoutService.sharedInstance().applyReward(reward);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // The dialog is dismissed on both outcomes, before any alert or navigation.
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(BasketRewardDetailActivity.this, e);
                    // An empty basket id is reported when there was no basket.
                    String basketId = "";
                    if (currentBasket != null) {
                        basketId = currentBasket.basketId;
                    }
                    Analytics.getInstance().trackRewardError(reward.getRewardId(), basketId);
                } else {
                    // On success the screen closes instead of refreshing its own buttons.
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Shows exactly one of the two buttons, using INVISIBLE so the hidden one keeps its layout
     * space. Example: with no basket, even a reward without an external reference gets the apply
     * button, because the null check guards the whole condition.
     */
    private void updateActionButtons() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null && (basket.hasApplied(reward) || reward.getExternalReference() == null)) {
            removeButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.INVISIBLE);
        } else {
            applyButton.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the reward card from a parcelled LoyaltyReward.
     * @param activity The source activity.
     * @param reward The reward.
     */
    public static void show(Activity activity, LoyaltyReward reward) {
        // Silently does nothing for a null reward, a null activity or one that is already
        // finishing.
        if (reward == null || activity == null || activity.isFinishing()) return;

        Bundle extras = new Bundle();
        // The key "loyaltyReward" must match the one onCreate reads back.
        extras.putParcelable("loyaltyReward", Parcels.wrap(reward));
        TransitionManager.startActivity(activity, BasketRewardDetailActivity.class, extras);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        // Binding must follow setContentView so the views exist; setUpView and updateActionButtons
        // use the bound fields.
        ButterKnife.bind(this);
        // Temporary title; setUpView replaces it according to the campaign type.
        setTitle(getString(R.string.rewardTitle));
        // Reads the reward written by show(). If unwrapping yields null, the activity finishes
        // before any view work.
        reward = Parcels.unwrap(getIntent().getExtras().getParcelable("loyaltyReward"));
        if (reward == null) {
            finish();
            return;
        }
        Analytics.getInstance().trackViewReward(reward.getRewardId());
        setUpView();
        // Runs after setUpView and only changes visibility, so an apply button disabled there for
        // a future reward stays disabled.
        updateActionButtons();
    }


    public void setUpView() {
        this.qrCode.setVisibility(View.GONE);
        // Loyalty campaigns get the reward title; any other campaign type gets the offer title.
        setTitle(getString(reward.getCampaignType() == LoyaltyReward.LoyaltyRewardCampaign.Loyalty ? R.string.rewardCampaignType : R.string.offerCampaignType));
        String url = reward.getImageUrl();

        // Without an image URL a bundled offer image is loaded. The background view is only made
        // visible explicitly in the URL branch.
        if (url != null && !url.isEmpty()) {
            backgroundImage.setVisibility(View.VISIBLE);
            Picasso.with(NomNomApplication.getAppContext()).load(url).placeholder(R.drawable.card_loading).error(R.drawable.card_loading).into(backgroundImage);

        } else {
            Picasso.with(NomNomApplication.getAppContext()).load(R.drawable.basket_offer_code).placeholder(R.drawable.card_loading).error(R.drawable.card_loading).into(backgroundImage);
        }

        Date expiryDate = reward.getExpiresOn();
        Date fromDate = reward.getAvailableFrom();
        // There are three date cases. A reward not yet available shows its start date in the
        // primary colour and disables apply. One available now with an expiry shows the end date,
        // coloured by how near it is. Any other reward gets an empty date.
        if (reward.isFuture()) {
            String dateString = FormatterMap.getFormattedDate(fromDate, FormatterMap.FormattingType.Date);
            date.setText(String.format(getString(R.string.rewardAvailableFrom), dateString));
            date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            applyButton.setActivated(false);
            applyButton.setEnabled(false);
            // The accessibility description marks the button as disabled, using the button's
            // current label.
            applyButton.setContentDescription(String.format(getString(R.string.adaDisabledButton),
                    applyButton.getText().toString()));
        } else if (reward.isAvailableNow() && expiryDate != null) {
            String dateString = FormatterMap.getFormattedDate(expiryDate, FormatterMap.FormattingType.Date);
            date.setText(String.format(getString(R.string.rewardValidThrough), dateString));

            // highlight rewards that expire within the warning window
            Date currenDate = Calendar.getInstance().getTime();
            // Milliseconds until expiry. Example: 3 days away gives 259,200,000, below
            // 604,800,000, so the error colour applies; 10 days gives 864,000,000, so the normal
            // colour applies. A past expiry gives a negative value and also takes the error
            // colour.
            long diff = expiryDate.getTime() - currenDate.getTime();
            if (diff < expiryWarningSeconds * 1000L) {
                date.setTextColor(ContextCompat.getColor(this, R.color.colorError));
            } else {
                date.setTextColor(ContextCompat.getColor(this, R.color.dateTextColor));
            }
        } else {
            date.setText("");
        }


        rewardName.setText(reward.getName());

        String message = reward.getDescription();
        // A null or empty description hides the message view.
        if (message == null || message.isEmpty()) {
            rewardMessage.setVisibility(View.GONE);
        } else {
            rewardMessage.setText(reward.getDescription());
        }
    }

    /**
     * Both handlers call the same method; the action is decided from the reward and the basket,
     * not from which button was pressed.
     */
    @OnClick(R.id.removeButton)
    public void onRemoveClick(View view) {
        applyOrRemoveReward();
    }

    @OnClick(R.id.applyButton)
    public void onAddClick(View view) {
        applyOrRemoveReward();
    }
}
