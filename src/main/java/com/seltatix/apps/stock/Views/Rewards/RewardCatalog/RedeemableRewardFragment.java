/*
 * Shows one reward as a tappable card that serves as a page in the rewards pager. getInstance
 * stores the reward in the arguments under "reward". onCreateView inflates the card, fills the
 * title and image from those arguments, and makes the whole card open
 * RedeemableRewardDetailActivity.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.apps.stock.R;

import org.parceler.Parcels;

public class RedeemableRewardFragment extends Fragment implements View.OnClickListener{
    //region VARIABLES

    private View rootView;

    //endregion

    //region HELPERS
    LoyaltyRedeemableReward getReward(){
        // Unwraps from the fragment arguments, which only getInstance sets; this key differs from
        // the one the detail activity uses.
        return Parcels.unwrap(getArguments().getParcelable("reward"));
    }

    private void bindReward(){
        LoyaltyRedeemableReward reward = getReward();
        TextView rewardTitle = (TextView)this.rootView.findViewById(R.id.rewardTitle);
        rewardTitle.setText(reward.getName());

        // The image loads asynchronously and shows the card_loading drawable until it arrives.
        ImageView imageView = (ImageView)this.rootView.findViewById(R.id.rewardImage);
        Picasso.with(imageView.getContext())
                .load(reward.getRedeemableImageUrl())
                .placeholder(R.drawable.card_loading)
                .into(imageView);

    }

    //endregion

    //region PUBLIC
    public static Fragment getInstance(LoyaltyRedeemableReward reward){
        RedeemableRewardFragment fragment = new RedeemableRewardFragment();
        Bundle args = new Bundle();
        args.putParcelable("reward", Parcels.wrap(reward));
        fragment.setArguments(args);
        return fragment;
    }


    //endregion

    //region OVERRIDES

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached to the container here; the pager attaches the returned view.
        this.rootView = inflater.inflate(R.layout.fragment_redeemable_reward, container, false);
        rootView.setOnClickListener(this);
        this.bindReward();
        return rootView;
    }
    //endregion

    //region ACTIONS


    @Override
    public void onClick(View v) {
        LoyaltyRedeemableReward reward = getReward();
        // Opens the detail screen; show() ignores a null activity, e.g. when the fragment is no
        // longer attached.
        RedeemableRewardDetailActivity.show(getActivity(), reward);
    }

    //endregion


}
