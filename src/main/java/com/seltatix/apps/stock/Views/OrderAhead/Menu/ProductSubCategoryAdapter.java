/*
 * Supplies the shared sectioned list adapter with exactly one section: a header showing the parent
 * category name, and one row per subcategory. The base class asks for section and row counts and
 * view types, then calls createViewHolderForParentAndType and the two bind methods. View type 2
 * produces a subcategory card, and any other type produces a section header.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.ProductSubCategoryViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class ProductSubCategoryAdapter extends SectionRecyclerViewAdapter {
    Activity activity;
    String title;
    List<ProductCategory> categories;

    /**
     * Type codes returned for headers and rows. createViewHolderForParentAndType tells them apart
     * only by comparing against the row code.
     */
    private static int sectionItemType = 1;
    private static int rowItemType = 2;

    public ProductSubCategoryAdapter(Activity activity, String title, List<ProductCategory> categories)
    {
        this.activity = activity;
        this.title = title;
        this.categories = categories;
    }

    @Override
    protected int getNumberOfSections()
    {
        return 1;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int index) {
        return title;
    }

    /**
     * Three subcategories give rows with indices 0 to 2 in section 0.
     */
    @Override
    protected int getNumberOfRowsInSectionAtIndex(int index) {
        return categories.size();
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int index) {
        return sectionItemType;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        return rowItemType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Row holders receive the activity so that their clicks can open the product list; any
        // other type gets a plain section header holder.
        if (viewType == ProductSubCategoryAdapter.rowItemType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_category, parent, false);
            holder = new ProductSubCategoryViewHolder(activity, v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_section, parent, false);
            holder = new SectionViewHolder(v);
        }
        return holder;
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        // The type check skips binding if a header holder is ever passed in for a row. Because
        // there is only one section, rowIndex indexes directly into categories.
        if (holder instanceof ProductSubCategoryViewHolder) {
            ProductCategory category = this.categories.get(indexPath.rowIndex);
            ((ProductSubCategoryViewHolder) holder).invalidate(category);
        }
    }

    /**
     * Whatever index arrives, the header shows the title given to the constructor.
     */
    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int sectionHeaderIndex) {
        ((SectionViewHolder)holder).invalidate(getTitleForSectionHeaderAtIndex(sectionHeaderIndex));
    }
}
