/*
 * Presents the inbox as a single section with no header, reading the activity's items list
 * directly. Each item becomes a reward or news row, chosen by the view type computed per row. An
 * empty list still yields one row, the empty-inbox cell, so an empty inbox shows a message instead
 * of nothing.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Rewards.LoyaltyRewardAndNewsItem;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeNoItemViewHolder;

import java.util.List;

public class InboxAdapter extends SectionRecyclerViewAdapter {

    Activity activity;
    /**
     * The same list the activity mutates; the adapter keeps no copy, so callers must notify it
     * after changes.
     */
    List<LoyaltyRewardAndNewsItem> items;

    public InboxAdapter(Activity activity, List<LoyaltyRewardAndNewsItem> items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    /**
     * Example: 3 items give 3 rows, while 0 items give 1 row.
     */
    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        // Always show at least one no-item cell
        return 1;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
        return SRVNoSectionHeaderViewType;
    }

    /**
     * Every news item, survey and referral news included, is a Notification row. Any other item's
     * getViewType must return one of the RowType values, or createViewHolderForParentAndType will
     * build the empty-state cell for it.
     */
    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        if (items.size() > 0) {
            // Guards a position past the end of the list by returning the empty-state type.
            if (indexPath.rowIndex >= items.size()) {
                return RowType.NoItem.val;
            }
            LoyaltyRewardAndNewsItem item = items.get(indexPath.rowIndex);
            return item.getNewsItem() != null ? RowType.Notification.val : item.getViewType();
        }
        return RowType.NoItem.val;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int section) {
        return "";
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        // Rewards and news get their own layouts; every other type, including NoItem and unknown
        // values, falls through to the empty-inbox cell.
        if (viewType == RowType.Reward.val) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inbox_reward_item, parent, false);
            return new InboxRewardViewHolder(v, activity);
        } else if (viewType == RowType.Notification.val) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inbox_news_item, parent, false);
            return new InboxNewsViewHolder(this, activity, v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_no_item, parent, false);
        return new RewardsHomeNoItemViewHolder(activity, v, false, activity.getString(R.string.emptyInboxText));
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        int rowIndex = indexPath.rowIndex;
        if (items.size() > 0 && rowIndex < items.size()) {
            LoyaltyRewardAndNewsItem item = items.get(rowIndex);
            if (item.getViewType() == RowType.Reward.val) {
                ((InboxRewardViewHolder) viewHolder).invalidate(item.getRewardItem());
            } else if (item.getNewsItem() != null) {
                ((InboxNewsViewHolder) viewHolder).invalidate(item.getNewsItem());
            }
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int section) {
        return;
    }

    /**
     * val is the number handed to RecyclerView as a row's view type and compared in
     * createViewHolderForParentAndType.
     */
    enum RowType {
        Reward(0, 0),
        Notification(1, 1),
        NoItem(2, 2);

        public int val, viewType;

        RowType(int value, int viewType) {
            this.val = value;
            this.viewType = viewType;
        }
    }
}
