/*
 * Fragment header that links the loyalty screen to the reward catalog. Its label and tap behavior
 * depend on the app-wide redeemable reward view type: in Shop mode the whole header opens the
 * catalog, otherwise it only shows a slide hint.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;

public class ShopRewardHeader extends Fragment implements View.OnClickListener {
    private View rootView;
    /**
     * Reads rootView, so it must run after onCreateView has inflated the layout.
     */
    private void setUpShopLabel() {
        TextView shopRewardsLabel = rootView.findViewById(R.id.shopRewards);
        if (Constants.redeemableRewardType == Constants.RedeemableRewardViewType.Shop) {
            shopRewardsLabel.setText(R.string.shopRewards);
            // The click listener is attached only in Shop mode, so in every other mode a tap on
            // the header does nothing.
            rootView.setOnClickListener(this);
        } else {
            shopRewardsLabel.setText(R.string.slideToShopRewards);
        }
    }

    @Override
    public void onClick(View view) {
        TransitionManager.startActivity(getActivity(), RewardsCatalogActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.row_show_loyalty_rewards, container, false);
        setUpShopLabel();
        return rootView;
    }
}
