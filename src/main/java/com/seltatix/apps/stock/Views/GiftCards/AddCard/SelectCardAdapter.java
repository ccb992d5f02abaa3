/*
 * Adapts a list of card designs to the sectioned adapter base: all designs sit in one section
 * without a header, and each row is a CardDesignViewHolder. The adapter also owns the current
 * selection. setSelectedDesign stores it, rebinds every row and tells an optional
 * CardSelectionCallback. Holders read the selection through getSelectedDesign and change it
 * through setSelectedDesign, so the selection is kept here rather than in the holders.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.List;

public class SelectCardAdapter extends SectionRecyclerViewAdapter {
    private StoreValueCardDesign selectedDesign = null;
    /**
     * Held by reference rather than copied, so changes made to the list elsewhere show up on the
     * next refresh.
     */
    List<StoreValueCardDesign> designs;
    Activity activity;
    protected CardSelectionCallback cardSelectionCallback = null;


    /**
     * Each value is the int view type that the base adapter works with; the three values are
     * distinct.
     */
    public enum ViewType {
        SelectCardItemView(0),
        NoCardItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }


    public SelectCardAdapter(Activity activity,
                             List<StoreValueCardDesign> designs) {
        this.activity = activity;
        this.designs = designs;

    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int section) {

    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int section) {
        return "";
    }

    @Override
    protected int getNumberOfSections() {
        // An empty or null list yields no sections, so nothing is shown.
        if (designs == null || designs.size() <= 0)
            return 0;
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        // A section requested while the list is empty reports one row, which is typed
        // NoCardItemView.
        return  designs.size() > 0 ? designs.size() : 1;
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {

        int rowIndex = indexPath.rowIndex;
        // Guards the placeholder row that exists when the list is empty.
        if (designs.isEmpty()) return;

        CardDesignViewHolder holder = (CardDesignViewHolder) viewHolder;
        holder.invalidate(designs.get(rowIndex));
    }


    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        // Types other than SelectCardItemView, including NoCardItemView, return null here.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ViewType.SelectCardItemView.value) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_choose_design, parent, false);
            viewHolder = new CardDesignViewHolder(activity, view, this);
        }

        return viewHolder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        if (designs.isEmpty()) {
            return ViewType.NoCardItemView.value;
        }
        return ViewType.SelectCardItemView.value;
    }

    public StoreValueCardDesign getSelectedDesign() {
        return selectedDesign;
    }

    /**
     * Passing null clears the selection; the callback is told true in either case.
     */
    public void setSelectedDesign(StoreValueCardDesign selectedDesign) {
        this.selectedDesign = selectedDesign;
        notifyDataSetChanged();
        enableSelectButton();
    }

    public void setCardSelectionCallback(CardSelectionCallback cardSelectionCallback) {
        this.cardSelectionCallback = cardSelectionCallback;
    }

    public void enableSelectButton() {

        if (cardSelectionCallback != null) {
            cardSelectionCallback.setSelected(true);
        }
    }


    /**
     * Receives true from enableSelectButton on each selection change.
     */
    public interface CardSelectionCallback {
        void setSelected(boolean isEnabled);
    }


}
