/*
 * Shows the loyalty tiers returned by RewardService, one inflated row per tier, stacked in a bound
 * container. The static show method is the entry point, and it does nothing for a null or
 * finishing source activity. onCreate must set the layout and bind views before populateTiers
 * runs, since the rows are added to tierDescriptionContainer.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.List;

import timber.log.Timber;

public class RewardsProgDescriptionActivity extends BaseActivity {

    @BindView(R.id.tierDescriptionContainer)
    LinearLayout tierDescriptionContainer;

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    public static void show(Activity sourceActivity) {
        if (sourceActivity == null || sourceActivity.isFinishing()) {
            return;
        }

        TransitionManager.startActivity(sourceActivity,RewardsProgDescriptionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_prog_description);

        // Binding has to follow setContentView, or tierDescriptionContainer would not be found.
        ButterKnife.bind(this);
        setTitle(getString(R.string.rewardProgressTitle));
        populateTiers();
    }

    private void populateTiers() {
        // Any exception is logged and stops the loop, leaving whatever rows were already added on
        // screen.
        try {
            List<LoyaltyTier> tierList = RewardService.sharedInstance().availableTiers(DataOrigin.CachedData);
            for (int i = 0, size = tierList.size(); i < size; i++) {
                // Inflating against the container with attach set to false gives the row the
                // container's layout params, and addView below does the attaching.
                View tierRowView = LayoutInflater.from(this).inflate(R.layout.row_reward_program_description, tierDescriptionContainer, false);

                LoyaltyTier tier = tierList.get(i);
                TextView title = tierRowView.findViewById(R.id.tierLabel);

                TextView tierTitle = tierRowView.findViewById(R.id.tierTitle);

                // The first tier shows only its name, while each later tier passes its name and
                // then its minimum points as the two arguments to rewardTierReached.
                if (i == 0) {
                    tierTitle.setText(tier.getName());
                } else {
                    tierTitle.setText(String.format(getString(R.string.rewardTierReached), tier.getName(), tier.getMinimumPoints()));
                }

                // The tier description goes into the tierLabel view.
                title.setText(tier.getDescription());

                tierDescriptionContainer.addView(tierRowView);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }
}
