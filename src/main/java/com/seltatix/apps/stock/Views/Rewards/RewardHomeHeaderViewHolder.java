/*
 * View holder for the header row of the rewards home list; its constructor, invalidate and click
 * handler call only empty methods, so it shows the layout unchanged.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RewardHomeHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public RewardHomeHeaderViewHolder(RewardsHomeFragment fragment, View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void refresh() {

    }

    private void bindViews(View itemView) {

    }

    public void invalidate() {
        this.refresh();
    }


    @Override
    public void onClick(View view) {

    }
}
