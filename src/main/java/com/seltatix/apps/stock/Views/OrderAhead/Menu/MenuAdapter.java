/*
 * Lays the menu out as exactly three sections on top of SectionRecyclerViewAdapter. Section 0
 * holds a single row carrying the featured-product strip, section 1 holds one row per category
 * group plus a trailing catering row, and section 2 holds one row per disclaimer. The view types
 * picked by the get...ViewType methods are turned into holders by createViewHolderForParentAndType
 * and then filled by the bind methods. The numeric types (1 header, 2 category group, 3 featured
 * strip, 4 disclaimer, 5 catering) must therefore stay in step across all of those methods. Group
 * titles and contents are looked up by row position in the category map's iteration order.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.CateringViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.FeaturedProductListViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.MenuItemViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.MenuSectionViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductDisclaimerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuAdapter extends SectionRecyclerViewAdapter
{
    Activity activity;
    /**
     * Keys are group titles; with the LinkedHashMap the fragment passes, row order follows
     * insertion order.
     */
    HashMap<String, List<ProductCategory>> categoryMap;
    List<Product> featuredProducts;
    boolean showHeaders;

    List<Disclaimer> disclaimers;

    public MenuAdapter(Activity activity, HashMap<String, List<ProductCategory>> categoryMap, List<Product> featuredProducts, boolean showHeaders, List<Disclaimer> disclaimers)
    {
        this.activity = activity;
        this.categoryMap = categoryMap;
        this.featuredProducts = featuredProducts;
        this.showHeaders = showHeaders;
        this.disclaimers = disclaimers;
    }

    private boolean hasFeaturedProducts()
    {
        return featuredProducts != null && featuredProducts.size() > 0;
    }

    /**
     * Copies the key set into a new list on every call to reach the key at a position, so each
     * bind costs time linear in the number of groups; an index at or beyond categoryMap.size()
     * makes get throw.
     */
    private String getCategoryNameAt(int index)
    {
        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.addAll(categoryMap.keySet());
        return categoryList.get(index);
    }

    /**
     * Uses the same key ordering as getCategoryNameAt, so a row's title and its categories always
     * come from the same group.
     */
    private List<ProductCategory> getCategoriesAt(int index)
    {
        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.addAll(categoryMap.keySet());
        String key = categoryList.get(index);
        return categoryMap.get(key);
    }

    private boolean isLastSection(int index)
    {
        return index == getNumberOfSections() - 1;
    }

    /**
     * The cast holds because every view type outside 2 to 5, which covers header type 1, is built
     * as a MenuSectionViewHolder.
     */
    @Override protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int index)
    {
        ((MenuSectionViewHolder)viewHolder).invalidate(getTitleForSectionHeaderAtIndex(index));
    }

    /**
     * Dispatches on the holder's class rather than on the view type, and a CateringViewHolder
     * matches none of the branches, so it gets no bind call. Disclaimer holders exist only in the
     * last section, whose row count is disclaimers.size(), so rowIndex stays in range there.
     */
    @Override protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath)
    {
        if (viewHolder instanceof MenuItemViewHolder)
        {
            // rowIndex is the position inside section 1, and only rows typed 2 build a
            // MenuItemViewHolder, so it stays below categoryMap.size().
            List<ProductCategory> categories = getCategoriesAt(indexPath.rowIndex);
            String title = getCategoryNameAt(indexPath.rowIndex);
            ((MenuItemViewHolder)viewHolder).invalidate(title, categories);
        }
        else if (viewHolder instanceof FeaturedProductListViewHolder)
        {
            ((FeaturedProductListViewHolder)viewHolder).invalidate();
        }
        else if (viewHolder instanceof ProductDisclaimerViewHolder)
        {
            ((ProductDisclaimerViewHolder) viewHolder).invalidate(disclaimers.get(indexPath.rowIndex));
        }
    }

    @Override protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_category, parent, false);
            viewHolder = new MenuItemViewHolder(activity, v);

        }
        else if ( viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_disclaimer, parent, false);
            viewHolder = new ProductDisclaimerViewHolder(activity, v);

        }
        else if (viewType == 3)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_product_list_view, parent, false);
            viewHolder = new FeaturedProductListViewHolder(activity, v, featuredProducts);
        }
        else if(viewType == 5)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_catering_category, parent, false);
            viewHolder = new CateringViewHolder(activity, v);
        }
        else
        {
            // The fallback for any other type, in practice header type 1, uses the section header
            // layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_featured_section, parent, false);
            viewHolder = new MenuSectionViewHolder(v);
        }

        return viewHolder;
    }

    /**
     * Example with three groups: section 1 has four rows, rows 0 to 2 return 2 and row 3 returns 5
     * for catering; every row of section 0 returns 3 and every row of section 2 returns 4.
     */
    @Override protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath)
    {
        if (isLastSection(indexPath.sectionIndex))
        {
            return 4;
        }
        else
        {
            if (indexPath.sectionIndex == 0)
            {
                return 3;
            }
            else
            {
                // We are in the menu item section.
                if (indexPath.rowIndex < categoryMap.size())
                {
                    return 2;
                }
                return 5;
            }
        }
    }

    @Override protected int getItemViewTypeForSectionHeaderAtIndex(int index)
    {
        // A header appears only when headers are enabled and its section has content: section 0
        // needs featured products, section 1 needs a non-empty map, and section 2 never gets one.
        // For example, with no featured products, index 0 returns the no-header type while index 1
        // still returns 1.
        if (showHeaders && (!(index == 0 && !hasFeaturedProducts()))
                        && (!(index == 1 && categoryMap.isEmpty())))
        {
            // Do not show a header for the last section
            if (index != 2) return 1;
        }

        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    /**
     * Section 0 is one row for the whole featured strip, not one per product. Section 1 adds one
     * row for catering to the group count, so an empty map still yields one row.
     */
    @Override protected int getNumberOfRowsInSectionAtIndex(int index)
    {
        if (index == 0)
            return hasFeaturedProducts() ? 1 : 0;
        else if (isLastSection(index))
            return disclaimers!=null ? disclaimers.size() : 0;
        else
            return categoryMap.size() + 1;
    }

    /**
     * Section 2 gets an empty title, in line with it never showing a header.
     */
    @Override protected String getTitleForSectionHeaderAtIndex(int index)
    {
        if (index == 0)
            return activity.getString(R.string.menuFeaturedHeader);
        else if (index == 1)
            return activity.getString(R.string.menuCategories);

        return "";
    }

    /**
     * Fixed at three, because isLastSection, the header rules and the row typing all assume
     * section indices 0, 1 and 2.
     */
    @Override protected int getNumberOfSections()
    {
        return 3;
    }
}
