/*
 * Hosts a product's modifier list: it holds the categories, builds a RecyclerView with
 * ProductModifierAdapter, and receives the taps and quantity changes that row holders report.
 * Selection state lives on the ProductModifierCategory objects, and this class reads it to answer
 * id lookups, required-choice checks and whether the result differs from the defaults. setParent
 * must be called before update or any selection, because the activity it stores supplies the
 * layout manager context, the nested modifier screen and the focus target. A change to a modifier
 * without nested categories refreshes the adapter and broadcasts "ModifiersUpdated", while a
 * modifier with nested categories opens ProductNestedModifierActivity instead.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.List;

public class ProductModifiersLayout extends RelativeLayout {

    /**
     * Request codes passed to the nested modifier screen; the edit code is used when the modifier
     * already has a selection.
     */
    public static final int RequestCodeNestedModifier = 8072;
    public static final int RequestCodeNestedModifierEdit = 8073;
    protected Activity parent;
    Product product;
    public boolean isFirstLevel;
    /**
     * Replaced as a whole by update; row holders read their selections from these categories.
     */
    public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
    ProductModifierAdapter adapter;
    /**
     * Filled by areAllRequiredModifiersSelected with the ids and objects of mandatory categories
     * that have no selection, and kept only when that call asks for them.
     */
    protected ArrayList<Long> requiredModifiers = new ArrayList<>();
    protected ArrayList<ProductModifierCategory> requiredModifiersObjects = new ArrayList<>();

    public ProductModifiersLayout(Context context) {
        super(context);
    }

    public ProductModifiersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductModifiersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * True if any modifier in the list has at least one nested category; a null list gives false.
     */
    private boolean hasNestedModifiers(List<ProductModifier> modifierList) {
        if (modifierList == null) {
            return false;
        }

        for (ProductModifier productModifier : modifierList) {
            if (productModifier.modifierCategories != null && productModifier.modifierCategories.size() > 0)
                return true;
        }
        return false;
    }

    /**
     * Searches each category's getAllSelectedModifiers in list order and returns the first match
     * by id, so an id that appears in several categories resolves to the earliest one.
     */
    private ProductModifierSelected findSelectedModifier(long id) {
        for (ProductModifierCategory productModifierCategory : productModifierCategories) {
            for (ProductModifierSelected selectedModifier : productModifierCategory.getAllSelectedModifiers()) {
                if (selectedModifier.productModifier.modifierId == id) {
                    return selectedModifier;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the required lists from scratch, adding each mandatory category in which none of
     * the modifiers has a selection anywhere in the layout. When addRequiredModifiers is false the
     * lists are emptied after the result is computed. For example, with two mandatory categories
     * and only one selected, the method returns false, and passing true leaves one id in the list.
     */
    public boolean areAllRequiredModifiersSelected(boolean addRequiredModifiers) {
        requiredModifiers.clear();
        requiredModifiersObjects.clear();
        for (int i = 0; i < productModifierCategories.size(); i++) {
            ProductModifierCategory productModifierCategory = productModifierCategories.get(i);
            if (productModifierCategory.isMandatory) {
                List<ProductModifier> modifiers = productModifierCategory.modifiers;
                boolean isOneModifierSelected = false;
                for (ProductModifier m : modifiers) {
                    ProductModifierSelected modifierSelected = getSelectedModifierWithId(m.modifierId);
                    if (modifierSelected != null) {
                        isOneModifierSelected = true;
                        break;
                    }
                }
                if (!isOneModifierSelected) {
                    requiredModifiers.add(productModifierCategory.modifierCategoryId);
                    requiredModifiersObjects.add(productModifierCategory);
                }
            }
        }
        boolean areAllSelected = requiredModifiers.isEmpty();
        if (!addRequiredModifiers) {
            requiredModifiers.clear();
            requiredModifiersObjects.clear();
        }
        return areAllSelected;
    }


    /**
     * Creates a new quantity-1 selection for each default modifier; it returns null only for a
     * null list, and an empty list when no modifier is default.
     */
    public List<ProductModifierSelected> getDefaultModifiers(List<ProductModifierCategory> productModifierCategories) {
        if (productModifierCategories != null) {
            List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
            for (ProductModifierCategory category : productModifierCategories) {
                for (ProductModifier modifier : category.modifiers) {
                    if (modifier.isDefault)
                        selectedModifiers.add(new ProductModifierSelected(modifier, 1));
                }
            }
            return selectedModifiers;
        }
        return null;
    }


    public ProductModifierSelected getSelectedModifierWithId(long modifierId) {
        return findSelectedModifier(modifierId);
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
        for (ProductModifierCategory productModifierCategory : productModifierCategories) {
            List<ProductModifierSelected> modifierSelectedList = productModifierCategory.getSelectedModifiers();
            selectedModifiers.addAll(modifierSelectedList);
        }
        return selectedModifiers;
    }

    /**
     * True whenever at least one category exists, whatever the mandatory flags say.
     */
    public boolean isCustomizationRequired() {
        return !productModifierCategories.isEmpty();
    }

    /**
     * Returns true as soon as a current selection is missing from the defaults or has a different
     * quantity, matching through ProductModifierSelected equality in contains and indexOf. Only
     * current selections are checked, so a default that was removed does not by itself count.
     */
    public boolean isCustomized() {
        List<ProductModifierSelected> defaultSelected = getDefaultModifiers(productModifierCategories);
        List<ProductModifierSelected> selectedModifiers = getSelectedModifiers();
        boolean isCustomized = false;
        if (defaultSelected != null && selectedModifiers != null) {
            for (int i = 0; i < selectedModifiers.size(); i++) {
                ProductModifierSelected modifierSelected = selectedModifiers.get(i);
                if (defaultSelected.contains(modifierSelected)) {
                    int indexOfMod = defaultSelected.indexOf(modifierSelected);
                    ProductModifierSelected defaultModifier = defaultSelected.get(indexOfMod);
                    if (defaultModifier.quantity != modifierSelected.quantity) {
                        isCustomized = true;
                        break;
                    }
                } else {
                    isCustomized = true;
                    break;
                }
            }

        }
        return isCustomized;
    }

    /**
     * Returns false in this class, so rows here skip the inline radio group; a subclass can
     * override it.
     */
    public boolean isEasyRegExtraView(ProductModifier modifier) {
        return false;
    }

    /**
     * A modifier qualifies only below the first level and only with exactly one nested category
     * that is marked pill and whose modifiers have no further nesting.
     */
    public boolean isPillLayoutModifier(ProductModifier modifier) {
        if (isFirstLevel || modifier == null) {
            return false;
        }


        if (modifier.modifierCategories != null && modifier.modifierCategories.size() == 1) {
            ProductModifierCategory category = modifier.modifierCategories.get(0);
            boolean hasPillLayout = isPillLayoutModifier(category);
            boolean hasChildren = hasNestedModifiers(category.modifiers);
            if (hasPillLayout && !hasChildren) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a metadata entry with key "layout" and value "pill"; a category without metadata
     * or without modifiers returns false.
     */
    public boolean isPillLayoutModifier(ProductModifierCategory modifierCategory) {
        if (modifierCategory.metaDataList != null && modifierCategory.modifiers != null && !modifierCategory.modifiers.isEmpty()) {
            for (ProductMetaData productMetaData : modifierCategory.metaDataList) {
                if (productMetaData.key.equals("layout") && productMetaData.val.equals("pill")) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * A modifier with nested categories opens the nested screen, using the edit request code when
     * a selection already exists. Any other modifier is updated in place, the list is refreshed
     * and the change is broadcast, and focus moves to the add-or-update button in the parent
     * activity.
     */
    public void productModifierSelected(ProductModifierCategory category, ProductModifier modifier, boolean viaParent) {
        if (modifier.modifierCategories != null && !modifier.modifierCategories.isEmpty()) {
            boolean modifyExistingOrder = getSelectedModifierWithId(modifier.modifierId) != null;
            int requestCode = modifyExistingOrder ? RequestCodeNestedModifierEdit : RequestCodeNestedModifier;
            ProductNestedModifierActivity.show(parent, modifier, category, product, requestCode);
        } else {
            updateSelectedModifier(category, modifier);
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
            View actionView = parent.findViewById(R.id.addOrUpdateProductButton);
            actionView.requestFocus();
        }
    }

    /**
     * Needs update to have run first, because the adapter is created there.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run before update, because parent provides the context for the layout manager and the
     * host for the nested screen.
     */
    protected void setParent(Activity parent, Product product, boolean isFirstLevel) {

        this.parent = parent;
        this.product = product;
        this.isFirstLevel = isFirstLevel;
    }

    /**
     * Passes true to the adapter as its first-level flag; the isFirstLevel field set by setParent
     * stays unchanged.
     */
    public void update(List<ProductModifierCategory> productModifierCategories) {
        update(productModifierCategories, true);

    }

    /**
     * A first positive quantity creates the selection through updateSelectedModifier, and every
     * other case, including a drop to 0, goes through updateModifierQuantity. The whole list is
     * then refreshed and the change is broadcast.
     */
    public void updateModifierQuantity(ProductModifierCategory category, ProductModifier modifier, int quantity) {
        ProductModifierSelected selectedModifier = category.getSelectedModifierWithId(modifier.modifierId);
        if (selectedModifier == null && quantity > 0) {
            category.updateSelectedModifier(modifier);
        } else {
            category.updateModifierQuantity(modifier, quantity);
        }
        refresh();
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
    }

    /**
     * Adds the modifier only when the category has no selection for it and leaves an existing
     * selection untouched, with no refresh or broadcast.
     */
    protected void updatePillContainerModifier(ProductModifierCategory productModifierCategory, ProductModifier modifier) {
        ProductModifierSelected selectedModifier = productModifierCategory.getSelectedModifierWithId(modifier.modifierId);
        if (selectedModifier == null) {
            productModifierCategory.updateSelectedModifier(modifier);
        }
    }

    /**
     * Returns the category's result after refreshing the list and broadcasting the change.
     */
    protected boolean updateSelectedModifier(ProductModifierCategory category, ProductModifier modifier) {
        boolean selected = category.updateSelectedModifier(modifier);
        refresh();
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
        return selected;
    }


    /**
     * Stores the categories and builds a new adapter on every call, finds the RecyclerView by id
     * among this layout's children, and turns off nested scrolling.
     */
    public void update(List<ProductModifierCategory> productModifierCategories, boolean isFirstLevel) {

        this.productModifierCategories = productModifierCategories;
        this.adapter = new ProductModifierAdapter(this, productModifierCategories, isFirstLevel);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }


}
