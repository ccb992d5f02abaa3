/*
 * Shows a product's modifier categories in a sectioned recycler view, with a header for each
 * category and a row for each of its modifiers. The constructor reorders the caller's list in
 * place so required categories come first, and counts them. Headers are bound by
 * ProductSectionViewHolder, with their index and that count only when numbered is set. Rows are
 * bound by ProductModifierViewHolder along with the matching selection looked up on the
 * ProductModifiersLayout. Since the list object is shared, the caller sees the new order too.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.List;

public class ProductModifierAdapter extends SectionRecyclerViewAdapter {
    ProductModifiersLayout modifiersLayout;
    public List<ProductModifierCategory> productModifierCategories;
    /**
     * Number of required categories, counted once in the constructor and passed to numbered
     * headers.
     */
    int mandatoryCount = 0;
    private boolean numbered = false;

    public ProductModifierAdapter(ProductModifiersLayout modifiersLayout, List<ProductModifierCategory> productModifierCategories, boolean isMandatory) {
        super(true);
        this.numbered = isMandatory;
        this.modifiersLayout = modifiersLayout;
        this.productModifierCategories = productModifierCategories;
        // Required categories are moved in front of the optional ones
        List<ProductModifierCategory> reqCategories = new ArrayList<>();
        List<ProductModifierCategory> opCategories = new ArrayList<>();
        for (ProductModifierCategory productModifierCategory : productModifierCategories) {
            // A category is required if it is flagged mandatory or needs at least one pick; e.g.
            // minSelects 0, 1, 0 with only the third flagged moves the second and third to the
            // front, keeping their order, and sets mandatoryCount to 2.
            if (productModifierCategory.isMandatory || productModifierCategory.minSelects > 0) {
                reqCategories.add(productModifierCategory);
                mandatoryCount++;
            } else {
                opCategories.add(productModifierCategory);
            }
        }
        // Refilling the same list instead of assigning a new one keeps the reorder visible through
        // the caller's reference, so every section index below refers to this new order.
        productModifierCategories.clear();
        productModifierCategories.addAll(reqCategories);
        productModifierCategories.addAll(opCategories);
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int sectionIndex) {

        // Numbered headers also get their position and the required count; plain headers get only
        // the required modifiers and the category.
        if (viewHolder instanceof ProductSectionViewHolder && numbered) {
            ProductModifierCategory category = productModifierCategories.get(sectionIndex);
            ProductSectionViewHolder productSectionViewHolder = (ProductSectionViewHolder) viewHolder;
            productSectionViewHolder.invalidate(modifiersLayout.requiredModifiers, category, sectionIndex, mandatoryCount);
        } else if (viewHolder instanceof ProductSectionViewHolder) {
            ProductModifierCategory category = productModifierCategories.get(sectionIndex);
            ProductSectionViewHolder productSectionViewHolder = (ProductSectionViewHolder) viewHolder;
            productSectionViewHolder.invalidate(modifiersLayout.requiredModifiers, category);
        }
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        if (viewHolder instanceof ProductModifierViewHolder) {
            ProductModifierCategory category = productModifierCategories.get(indexPath.sectionIndex);
            ProductModifier modifier = category.modifiers.get(indexPath.rowIndex);
            ProductModifierViewHolder modViewHolder = (ProductModifierViewHolder) viewHolder;
            // The modifier's current selection, found by modifierId on the layout, is passed so
            // the row can reflect choices already made.
            modViewHolder.invalidate(category, modifier, modifiersLayout.getSelectedModifierWithId(modifier.modifierId));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Layouts are inflated with the modifiers layout's parent rather than the RecyclerView's
        // own context.
        LayoutInflater li = LayoutInflater.from(modifiersLayout.parent);
        if (viewType == ViewType.Section.val) {
            //inflate your layout and pass it to view holder
            final View v = li.inflate(R.layout.row_product_section, parent, false);
            viewHolder = new ProductSectionViewHolder(v);
        } else if (viewType == ViewType.Modifier.val) {
            final View v = li.inflate(R.layout.row_product_modifier, parent, false);
            viewHolder = new ProductModifierViewHolder(modifiersLayout, v);
        }
        return viewHolder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        return ViewType.Modifier.val;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return ViewType.Section.val;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        return productModifierCategories.get(sectionIndex).modifiers.size();
    }

    @Override
    protected int getNumberOfSections() {
        return productModifierCategories.size();
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        return productModifierCategories.get(sectionIndex).name;
    }

    /**
     * The two values must differ so the base adapter can tell headers (0) from modifier rows (1).
     */
    private enum ViewType {
        Section(0),
        Modifier(1);
        public int val;

        ViewType(int val) {
            this.val = val;
        }
    }
}
