/*
 * Feeds a two-section list to SectionRecyclerViewAdapter, which calls the overridden hooks for
 * counts, view types, holder creation and binding. Section 0 holds one header row and has no
 * section header. That row uses the pay or earn layout, depending on Constants.checkInTabType.
 * Section 1 has a titled header followed by one row per reward, or a single no-reward row when
 * rewards is empty. Reward rows index straight into rewards by row index.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.List;

public class CheckInHomeAdapter extends SectionRecyclerViewAdapter {
    List<LoyaltyReward> rewards;
    List<StoreValueCard> storeValueCards;
    BaseActivity activity;
    CheckInHomeFragment fragment;

    public CheckInHomeAdapter(BaseActivity activity, CheckInHomeFragment fragment, List<StoreValueCard> cards, List<LoyaltyReward> rewards) {
        this.activity = activity;
        this.fragment = fragment;
        this.rewards = rewards;
        this.storeValueCards = cards;
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {

        // The tab type is read when the holder is created, not when it is bound. An existing
        // header holder keeps its layout until a new one is created.
        if (Constants.checkInTabType == Constants.CheckInTabType.Pay)
        {
            View scanView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_pay_layout, parent, false);
            return new CheckInPayViewHolder(activity, scanView, fragment);
        } else {
            View scanView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_earn_layout, parent, false);
            return new CheckInEarnViewHolder(activity, (scanView));
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int sectionIndex) {
        // Only section 1 gets a header view type, so the holder here is expected to be a section
        // header holder.
        CheckInAvailableRewardSectionViewHolder viewHolder = (CheckInAvailableRewardSectionViewHolder) holder;
        viewHolder.invalidate(getTitleForSectionHeaderAtIndex(sectionIndex));
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        // Pay headers are refreshed on every bind. Earn headers and no-reward rows have nothing to
        // bind.
        if (holder instanceof RewardCheckInViewHolder) {
            RewardCheckInViewHolder viewHolder = (RewardCheckInViewHolder) holder;
            viewHolder.invalidate(rewards.get(indexPath.rowIndex));
        } else if (holder instanceof CheckInPayViewHolder) {
            CheckInPayViewHolder viewHolder = (CheckInPayViewHolder) holder;
            viewHolder.invalidate();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == CheckInViewType.Reward.val) {
            View rewardVIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_reward, parent, false);
            vh = new RewardCheckInViewHolder(activity, fragment, rewardVIew);
        } else if (viewType == CheckInViewType.NoReward.val) {
            View noRewardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_no_reward, parent, false);
            vh = new CheckInNoRewardViewHolder(activity, noRewardView);
        } else if (viewType == CheckInViewType.Header.val) {
            vh = createHeaderViewHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_reward_section, parent, false);
            vh = new CheckInAvailableRewardSectionViewHolder(view);
        }
        return vh;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        if (indexPath.sectionIndex == CheckInSection.Header.val)
            return CheckInViewType.Header.val;

        // When rewards is empty, the single row of section 1 becomes the no-reward placeholder.
        if (rewards.isEmpty()) {
            return CheckInViewType.NoReward.val;
        } else {
            return CheckInViewType.Reward.val;
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        if (sectionIndex == CheckInSection.Header.val) {
            return SRVNoSectionHeaderViewType;
        } else {
            return CheckInViewType.Section.val;
        }

    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // max keeps one row in section 1 when there are no rewards, e.g. 0 rewards give 1 row and
        // 3 rewards give 3 rows.
        if (sectionIndex == CheckInSection.Header.val)
            return 1;
        else
            return Math.max(rewards.size(), 1);
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int i) {
        // The title is the same for any section index. It is empty when there are no rewards.
        if (rewards.isEmpty())
            return "";
        else
            return activity.getString(R.string.checkInRewardOffersHeader);
    }

    @Override
    protected int getNumberOfSections() {
        return 2;
    }

    /**
     * The view type ids 0, 1, 3 and 4 must stay distinct so that createViewHolderForParentAndType
     * can tell them apart.
     */
    public enum CheckInViewType {
        Reward(0),
        NoReward(1),
        Header(3),
        Section(4);

        public int val;

        CheckInViewType(int v) {
            val = v;
        }
    }

    /**
     * Each val is compared directly against IndexPath.sectionIndex, so it must match the section's
     * position.
     */
    private enum CheckInSection {
        Header(0),
        Rewards(1);

        public int val;

        CheckInSection(int v) {
            val = v;
        }
    }

}
