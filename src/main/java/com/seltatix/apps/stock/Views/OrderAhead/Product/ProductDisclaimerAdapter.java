/*
 * Feeds a list of disclaimers to a sectioned recycler view as one section without a header, with
 * one row per disclaimer. The base SectionRecyclerViewAdapter asks this class for section and row
 * counts, view types and bindings. Each row reports the same view type, so it gets the
 * row_product_disclaimer layout in a ProductDisclaimerViewHolder, which is then filled by its
 * invalidate with the disclaimer at that row.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.List;

/**
 * Class provides adapter to {@link RecyclerView} in {@link ProductDisclaimerActivity}
 */
public class ProductDisclaimerAdapter extends SectionRecyclerViewAdapter {
    Activity activity;
    /**
     * Row view type, shared by all instances because it is static; the row type and the check in
     * createViewHolderForParentAndType both read it.
     */
    public static int Disclaimer = 0;
    List<Disclaimer> disclaimers;

    /**
     * Constructor used for creating instance of the class
     *
     * @param activity the hosting activity
     * @param disclaimers the disclaimers to show
     */
    public ProductDisclaimerAdapter(Activity activity, List<Disclaimer> disclaimers) {
        this.activity = activity;
        this.disclaimers = disclaimers;
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder ViewHolder, int SectionIndex) {

    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder ViewHolder, IndexPath indexPath) {
        if (ViewHolder instanceof ProductDisclaimerViewHolder) {
            ProductDisclaimerViewHolder holder = (ProductDisclaimerViewHolder) ViewHolder;
            // rowIndex indexes the list directly because there is only one section; the list must
            // keep at least as many items as were counted, or get throws.
            Disclaimer disclaimer = disclaimers.get(indexPath.rowIndex);
            holder.invalidate(disclaimer);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup Parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any other view type yields a null holder.
        if (viewType == Disclaimer) {
            View v = LayoutInflater.from(Parent.getContext()).inflate(R.layout.row_product_disclaimer,
                    Parent, false);
            holder = new ProductDisclaimerViewHolder(activity, v);
        }
        return holder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        return Disclaimer;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int SectionIndex) {
        // No header is drawn for the single section, so its empty title is never seen.
        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int SectionIndex) {
        // A null list would throw here; ProductDisclaimerActivity only builds the adapter after
        // checking its list is non-null.
        return disclaimers.size();
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int SectionIndex) {
        return "";
    }
}
