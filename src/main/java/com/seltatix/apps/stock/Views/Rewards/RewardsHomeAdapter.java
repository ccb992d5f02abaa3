/*
 * Shows a single section of reward-home rows, where each LoyaltyRewardAndNewsItem reports its own
 * integer view type. That integer picks both the layout and view holder built in
 * createViewHolderForParentAndType and the payload passed to that holder in
 * bindViewHolderForRowAtIndexPath. The row count, row type and bind methods all read the same
 * items reference, which setDataList replaces together with the no-reward flag. When the flag is
 * set and the list holds no reward item, one more row is reported than there are items. That
 * trailing index falls past the list, so it gets the NoItem type and a placeholder holder.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.List;

public class RewardsHomeAdapter extends SectionRecyclerViewAdapter {

    /**
     * The integer values are what items return from getViewType and what RecyclerView hands back
     * as viewType, so each must stay distinct for the equality checks below to dispatch correctly.
     */
    public enum RewardsHomeViewType {
        RewardItem(0), NewsItem(1), CustomSectionHeaderItemView(2),
        NoItem(3), RichMessage(4), SocialReferralItem(5),
        SurveyItem(6);

        public final int value;

        RewardsHomeViewType(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    Activity activity;
    RewardsHomeFragment fragment;
    List<LoyaltyRewardAndNewsItem> items;
    /**
     * Starts false, so until setDataList is called the row count is exactly items.size().
     */
    private boolean showNoRewardItem;

    public RewardsHomeAdapter(Activity activity, RewardsHomeFragment fragment, List<LoyaltyRewardAndNewsItem> dataList) {
        this.activity = activity;
        items = dataList;
        this.fragment = fragment;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // Example: with the flag set and three items, none of type RewardItem (0), the loop finds
        // nothing and four rows are reported, with row index 3 being the placeholder.
        if (showNoRewardItem) {
            boolean hasRewardItem = false;
            for (LoyaltyRewardAndNewsItem item : items) {
                if (item.getViewType() == RewardsHomeViewType.RewardItem.getValue()) {
                    hasRewardItem = true;
                    break;
                }
            }
            // One extra row when the list holds no reward item
            return hasRewardItem ? items.size() : items.size() + 1;
        }

        return items.size();
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // An index at or past items.size() can only be the extra row added by
        // getNumberOfRowsInSectionAtIndex.
        if (indexPath.rowIndex < items.size()) {
            int rowIndex = indexPath.rowIndex;
            LoyaltyRewardAndNewsItem item = items.get(rowIndex);
            return item.getViewType();
        } else {
            return RewardsHomeViewType.NoItem.getValue();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any value not matched here, including NoItem (3), falls to the final branch and gets the
        // no-item layout.
        if (viewType == RewardsHomeViewType.RewardItem.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loyalty_reward_item, parent, false);
            viewHolder = new LoyaltyRewardViewHolder(v, activity);
        } else if (viewType == RewardsHomeViewType.NewsItem.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news_item, parent, false);
            viewHolder = new RewardHomeNewsViewHolder(activity, fragment, v);
        } else if (viewType == RewardsHomeViewType.CustomSectionHeaderItemView.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_header, parent, false);
            viewHolder = new RewardHomeHeaderViewHolder(fragment, v);
        } else if (viewType == RewardsHomeViewType.RichMessage.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rich_message, parent, false);
            viewHolder = new RichMessageViewHolder(activity, v);
        } else if (viewType == RewardsHomeViewType.SocialReferralItem.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_social_referral_item, parent, false);
            viewHolder = new RewardHomeSocialReferralViewHolder(activity, fragment, v);
        } else if (viewType == RewardsHomeViewType.SurveyItem.getValue()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_survey_item, parent, false);
            viewHolder = new RewardHomeSurveyViewHolder(activity, fragment, v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_no_item, parent, false);
            // Passing false hides the learn-more button, and passing null leaves the message text
            // from the layout unchanged.
            viewHolder = new RewardsHomeNoItemViewHolder(activity, v, false, null);
        }
        return viewHolder;
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int sectionIndex) {
        // The cast assumes the library only calls this for a holder built from the
        // CustomSectionHeaderItemView type.
        RewardHomeHeaderViewHolder customHolder = (RewardHomeHeaderViewHolder) holder;
        customHolder.invalidate();
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath) {

        int rowIndex = indexPath.rowIndex;

        // The placeholder row is not bound, because its holder's content is fixed when it is
        // constructed.
        if (rowIndex < items.size()) {
            LoyaltyRewardAndNewsItem item = items.get(rowIndex);

            // Each cast relies on the holder having been created from the same view type that this
            // item reports through getItemViewTypeForRowAtIndexPath.
            if (item.getViewType() == RewardsHomeViewType.RewardItem.getValue()) {
                LoyaltyRewardViewHolder vh = (LoyaltyRewardViewHolder) holder;
                vh.invalidate(item.getRewardItem());

            } else if (item.getViewType() == RewardsHomeViewType.NewsItem.getValue()) {
                RewardHomeNewsViewHolder vh = (RewardHomeNewsViewHolder) holder;
                vh.invalidate(item.getNewsItem());
            } else if (item.getViewType() == RewardsHomeViewType.RichMessage.getValue()) {
                RichMessageViewHolder vh = (RichMessageViewHolder) holder;
                vh.invalidate(item.getRichMessage());
            } else if (item.getViewType() == RewardsHomeViewType.SocialReferralItem.getValue()) {
                RewardHomeSocialReferralViewHolder vh = (RewardHomeSocialReferralViewHolder) holder;
                // Social referral rows are filled from the item's rich message, and survey rows
                // are filled from its news item.
                vh.invalidate(item.getRichMessage());
            } else if (item.getViewType() == RewardsHomeViewType.SurveyItem.getValue()) {
                RewardHomeSurveyViewHolder vh = (RewardHomeSurveyViewHolder) holder;
                vh.invalidate(item.getNewsItem());
            }
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * the counts and binds.
     */
    public void setDataList(List<LoyaltyRewardAndNewsItem> dataList, boolean showNoRewardItem) {
        items = dataList;
        this.showNoRewardItem = showNoRewardItem;
    }
}
