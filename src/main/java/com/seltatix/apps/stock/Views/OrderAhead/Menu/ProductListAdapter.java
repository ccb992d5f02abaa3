/*
 * Turns an ordered map from group name to products into sections for SectionRecyclerViewAdapter.
 * Section 0 is a header holding only the category name, the middle sections follow the map's key
 * order, and the final section lists disclaimer rows. A section index is matched to its group by
 * position in keySet, so the map's iteration order decides the display order. Sections with an
 * empty title get no header view. The base class drives the calls for section and row counts, view
 * types, holder creation and binding.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.ProductCategoryViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductDisclaimerViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductListAdapter extends SectionRecyclerViewAdapter {

    Activity activity;
    String categoryName;
    List<Disclaimer> disclaimers;
    LinkedHashMap<String, List<Product>> productsByGroup;
    /**
     * Type 1 never appears in createViewHolderForParentAndType; it falls through to the else
     * branch there, which creates the section header holder.
     */
    private static int sectionHeaderViewType = 1;
    private static int categoryRowViewType = 2;
    private static int disclaimerRowViewType = 3;

    public ProductListAdapter(Activity activity, String categoryName, LinkedHashMap<String, List<Product>> productsByGroup, List<Disclaimer> disclaimers) {
        this.activity = activity;
        this.categoryName = categoryName;
        this.productsByGroup = productsByGroup;
        this.disclaimers = disclaimers;
    }

    /**
     * Finds the group by the section's title, so this is correct only for the middle sections,
     * whose titles are the map keys.
     */
    private List<Product> getProductsForSection(int section) {
        String productGroupName = getTitleForSectionHeaderAtIndex(section);
        return productsByGroup.get(productGroupName);
    }

    private boolean isLastSection(int section) {
        return section == getNumberOfSections() - 1;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int section) {
        String title = "";
        if (section == 0) {
            title = categoryName;
        } else {
            ArrayList<String> keys = new ArrayList<>();
            keys.addAll(productsByGroup.keySet());
            // An index past the keys, which is the disclaimer section, keeps the empty title and
            // so gets no header. Example: with keys A and B, section 3 gives 3 - 1 = 2, which is
            // not less than 2.
            if (section - 1 < keys.size()) {
                title = keys.get(section - 1);
            }
        }
        return title;
    }

    @Override
    protected int getNumberOfSections() {
        // With an empty map the count stays 0, so neither the category header nor the disclaimer
        // section appears.
        int count = productsByGroup.size();
        // Extra sections for the category header and the disclaimers.
        if (count > 0) {
            // Example: groups A and B give 4 sections: the category header, A, B and the
            // disclaimers.
            count = count + 2;
        }
        return count;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        // The category section is a header only and has no rows.
        if (section == 0) return 0;
        if (isLastSection(section)) {
            return disclaimers != null ? disclaimers.size() : 0;
        } else {
            return getProductsForSection(section).size();
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
        // An empty group name, an empty category name, or the disclaimer section all suppress the
        // header.
        if (getTitleForSectionHeaderAtIndex(section).isEmpty()) {
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
        return sectionHeaderViewType;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath path) {
        // Every row in the last section is a disclaimer, and every row elsewhere is a product.
        if (isLastSection(path.sectionIndex)) {
            return disclaimerRowViewType;
        }
        return categoryRowViewType;
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int section) {
        // This cast holds because createViewHolderForParentAndType makes a SectionViewHolder for
        // every type other than the two row types.
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        String title = getTitleForSectionHeaderAtIndex(section);
        viewHolder.invalidate(title);
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath path) {
        // The holder's class, fixed when it was created from the row type, decides which data is
        // bound.
        if (holder instanceof ProductCategoryViewHolder) {
            ProductCategoryViewHolder viewHolder = (ProductCategoryViewHolder) holder;
            List<Product> products = getProductsForSection(path.sectionIndex);
            Product product = products.get(path.rowIndex);
            viewHolder.invalidate(product);
        } else if (holder instanceof ProductDisclaimerViewHolder) {
            ProductDisclaimerViewHolder viewHolder = (ProductDisclaimerViewHolder) holder;
            // disclaimers is non-null here, because the last section has rows only when the list
            // exists.
            viewHolder.invalidate(disclaimers.get(path.rowIndex));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each row type inflates its own layout; any other type is treated as a section header.
        if (viewType == categoryRowViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_category, parent, false);
            viewHolder = new ProductCategoryViewHolder(activity, view);
        } else if (viewType == disclaimerRowViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_disclaimer, parent, false);
            viewHolder = new ProductDisclaimerViewHolder(activity, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_section, parent, false);
            viewHolder = new SectionViewHolder(view);
        }
        return viewHolder;
    }
}
