/*
 * Holds one category of product modifiers, its selection limits, and the modifiers currently
 * chosen with their quantities. It applies the selection rules whenever a modifier is toggled or
 * its quantity is changed. updateSelectedModifier picks mandatory, single-select or multi-select
 * behaviour, and quantity changes pass through calculateQuantity and canIncrementQuantity, which
 * enforce the per-choice and aggregate limits. Chosen modifiers may own child categories, so
 * clearing, collecting, validating and default selection walk that tree recursively. Selection
 * lookups compare modifierId, while removal and in-place updates use ProductModifier.equals;
 * categories are equal when their modifierCategoryId matches.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import rx.Observable;
import rx.functions.Func1;

@Parcel
public class ProductModifierCategory implements Serializable {
    public String name;
    public long modifierCategoryId;
    public boolean isMandatory;
    /**
     * All modifiers offered in this category. findModifierById, the default-selection methods and
     * the nested update methods search this list.
     */
    public List<ProductModifier> modifiers;
    /**
     * The modifiers currently chosen, each with a quantity. Every toggle, quantity and validation
     * method reads and changes this list, and Parceler reaches it through the annotated getter and
     * setter.
     */
    private List<ProductModifierSelected> selectedModifiers;
    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    // Parser rules
    public int minSelects;
    /**
     * A value of 0 means no limit in toggleMultiSelectModifier and canIncrementQuantity. Exactly 1
     * switches a non-mandatory category to single-select behaviour.
     */
    public int maxSelects;
    /**
     * Lower bound on the sum of chosen quantities, checked only by
     * areAllRequiredModifiersSelected.
     */
    public int minAggregateQuantity;
    /**
     * Upper bound on the sum of all chosen quantities. canIncrementQuantity checks it, and
     * updateModifierQuantityWithSplitLogic divides it across the chosen modifiers.
     */
    public int maxAggregateQuantity;
    /**
     * isAvailable treats null as available.
     */
    public ProductModifierAvailability modifierAvailability;

    public int minChoiceQuantity;
    /**
     * Upper bound on one choice's quantity when increasing it in calculateQuantity;
     * minChoiceQuantity is the lower bound when decreasing.
     */
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;

    public List<ProductMetaData> metaDataList;

    //Errors
    public static String ErrorModifierMaxSelects = "KeyMaxSelects";
    public static String ErrorModifierName = "KeyModifierName";

    /**
     * Starts both lists empty so that toggles can add to them. Reading a parcel that holds null
     * lists replaces them with null.
     */
    public ProductModifierCategory()
    {
        modifiers = new ArrayList<>();
        selectedModifiers = new ArrayList<>();
    }

    /**
     * Stores the given lists as passed, so the caller's list objects become this category's state.
     */
    public ProductModifierCategory(long modifierCategoryId, String name, boolean isMandatory,
                                   List<ProductModifier> modifiers, List<ProductModifierSelected>
                                           selectedModifiers, int minSelects, int maxSelects,
                                   int minAggregateQuantity, int maxAggregateQuantity, int minChoiceQuantity,
                                   int maxChoiceQuantity, boolean supportsChoiceQuantities, int choiceQuantityIncrement, List<ProductMetaData> metaDataList) {
        this.modifierCategoryId = modifierCategoryId;
        this.name = name;
        this.isMandatory = isMandatory;
        this.modifiers = modifiers;
        this.selectedModifiers = selectedModifiers;
        this.minSelects = minSelects;
        this.maxSelects = maxSelects;
        this.minAggregateQuantity = minAggregateQuantity;
        this.maxAggregateQuantity = maxAggregateQuantity;
        this.minChoiceQuantity = minChoiceQuantity;
        this.maxChoiceQuantity = maxChoiceQuantity;
        this.supportsChoiceQuantities = supportsChoiceQuantities;
        this.choiceQuantityIncrement = choiceQuantityIncrement;
        this.metaDataList = metaDataList;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    @ParcelProperty("selectedModifiers")
    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }
    @ParcelProperty("selectedModifiers")
    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * Linear search by modifierId. Returns the first match, or null when there is none, which
     * includes an empty modifiers list.
     */
    public ProductModifier findModifierById(long modifierId) {
        for (ProductModifier pm : modifiers) {
            if (pm.modifierId == modifierId) {
                return pm;
            }
        }
        return null;
    }

    /**
     * Mandatory takes precedence over maxSelects. A mandatory category acts as pick-exactly-one;
     * otherwise maxSelects of 1 means single-select and any other value means multi-select. The
     * meaning of the returned boolean depends on which toggle runs.
     */
    public boolean updateSelectedModifier(ProductModifier productModifier) {
        return isMandatory ? toggleMandatoryModifier(productModifier)
                : maxSelects == 1 ? toggleSingleSelectModifier(productModifier)
                : toggleMultiSelectModifier(productModifier);
    }

    /**
     * Adopts the other category's list objects rather than copying them, so later changes through
     * either category are visible in both.
     */
    public void updateSelections(ProductModifierCategory productModifierCategory) {
        this.modifiers = productModifierCategory.getModifiers();
        this.selectedModifiers = productModifierCategory.getSelectedModifiers();
    }

    /**
     * Choosing an unselected modifier replaces the whole selection with it at quantity 1. Choosing
     * the one already selected does nothing, so a mandatory category cannot be emptied this way.
     * Returns true only when the selection changed.
     */
    private boolean toggleMandatoryModifier(ProductModifier productModifier) {
        boolean selected = getSelectedModifierWithId(productModifier.modifierId) == null;
        if (selected) {
            removeSelectedModifiers();
            addOrUpdateProductModifier(productModifier, 1);
        }
        return selected;
    }

    /**
     * Returns true when the modifier was already selected and has now been removed, together with
     * its children's selections. Returns false when it replaced the previous selection at quantity
     * 1.
     */
    private boolean toggleSingleSelectModifier(ProductModifier productModifier) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        boolean selected = productModifierSelected != null;
        if (selected) {
            removeSelectedModifier(productModifierSelected.productModifier, true);
        } else {
            removeSelectedModifiers();
            addOrUpdateProductModifier(productModifier, 1);
        }
        return  selected;
    }

    /**
     * Clears the child categories of each chosen modifier before clearing this list, so no nested
     * selection is left under a deselected parent.
     */
    private void removeSelectedModifiers() {
        for(ProductModifierSelected selectedModifier : selectedModifiers) {
            if(selectedModifier.productModifier.hasChildren()) {
                for(ProductModifierCategory childModifierCategory : selectedModifier.productModifier.modifierCategories) {
                    childModifierCategory.removeSelectedModifiers();
                }
            }
        }
        selectedModifiers.clear();
    }

    /**
     * Returns true only when the modifier was added. Example: with maxSelects 3 and three already
     * chosen, a fourth toggle adds nothing, broadcasts ModifierMaxSelectsExceeded with 3 and the
     * modifier's name, and returns false. A deselect also returns false.
     */
    private boolean toggleMultiSelectModifier(ProductModifier productModifier) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        boolean deselectModifier = productModifierSelected != null;
        if (deselectModifier) {
            removeSelectedModifier(productModifierSelected.productModifier, true);
        } else if (maxSelects == 0 || getSelectedModifierCount() < maxSelects) {
            addOrUpdateProductModifier(productModifier, 1);
            return true;
        } else {
            final Intent intent = new Intent(NomNomNotificationTypes.ModifierMaxSelectsExceeded.val);
            intent.putExtra(ErrorModifierMaxSelects, maxSelects);
            intent.putExtra(ErrorModifierName, productModifier.name);
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, intent);
        }
        return false;
    }

    /**
     * Matches by ProductModifier.equals and overwrites the quantity of an existing entry;
     * otherwise it appends a new entry. Through this path a modifier therefore appears at most
     * once.
     */
    private void addOrUpdateProductModifier(ProductModifier productModifier, int quantity) {
        for (ProductModifierSelected productModifierSelected : selectedModifiers) {
            if (productModifierSelected.productModifier.equals(productModifier)) {
                productModifierSelected.quantity = quantity;
                return;
            }
        }
        ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, quantity);
        selectedModifiers.add(productModifierSelected);
    }

    /**
     * Leaves child selections in place; only the two-argument form called with true clears them.
     */
    public void removeSelectedModifier(ProductModifier productModifier) {
        removeSelectedModifier(productModifier, false);
    }

    public void removeSelectedModifier(ProductModifier productModifier, boolean includeChildrenForRemoval) {
        for (Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator();
             iterator.hasNext(); ) {
            ProductModifierSelected productModifierSelected = iterator.next();
            // The loop stops after the first match, so each call removes at most one entry.
            if (productModifierSelected.productModifier.equals(productModifier)) {
                iterator.remove();
                if (includeChildrenForRemoval && productModifierSelected.productModifier.hasChildren()) {
                    for (ProductModifierCategory childModifierCategory : productModifierSelected.productModifier.modifierCategories) {
                        childModifierCategory.removeSelectedModifiers();
                    }
                }
                break;
            }
        }
    }

    /**
     * value is a signed step. When calculateQuantity yields 0, the entry is removed rather than
     * kept at 0.
     */
    public void updateModifierQuantity(ProductModifier productModifier, int value) {
        int quantity = calculateQuantity(productModifier, value);
        if (quantity == 0) {
            removeSelectedModifier(productModifier);
        } else {
            addOrUpdateProductModifier(productModifier, quantity);
        }
    }

    /**
     * Toggles a modifier while sharing maxAggregateQuantity evenly over the chosen modifiers, with
     * the remainder going one each to the earliest entries. Example: with maxAggregateQuantity 10,
     * maxSelects 3 and two chosen, adding a third gives 10 / 3 = 3 with remainder 1. The existing
     * two become 4 and 3, and the new one is requested at 3. When the count has already reached
     * maxSelects, adding returns without any change.
     */
    public void updateModifierQuantityWithSplitLogic(ProductModifier productModifier) {
        boolean deselectModifier = getSelectedModifierWithId(productModifier.modifierId) != null;

        if (deselectModifier) {
            // After the removal, the remaining entries are rebalanced over the smaller count; for
            // example, 10 over 2 remaining gives 5 each.
            removeSelectedModifier(productModifier);

            int size = getSelectedModifiers().size();
            if (size != 0) {
                int quantity = 0;
                int extra = 0;

                if (size < maxSelects) {
                    quantity = maxAggregateQuantity / size;
                    extra = maxAggregateQuantity % size;
                }

                for (ProductModifierSelected productModifierSelected : selectedModifiers) {
                    productModifierSelected.quantity = quantity;
                    if (extra > 0) {
                        productModifierSelected.quantity = quantity + 1;
                        extra--;
                    }
                }
            }
        }else {
        int size = getSelectedModifiers().size();

        int quantity = 0;
        int extra = 0;

        if (size == 0) {
            quantity = maxAggregateQuantity;
        } else if (size < maxSelects) {
            // size + 1 counts the modifier about to be added.
            quantity = maxAggregateQuantity / (size + 1);
            extra = maxAggregateQuantity % (size + 1);
        } else {
            return;
        }

        for (ProductModifierSelected productModifierSelected : selectedModifiers) {
            productModifierSelected.quantity = quantity;
            if (extra > 0) {
                productModifierSelected.quantity = quantity + 1;
                extra--;
            }
        }
        // The new modifier goes through the normal limit checks. If they reject it,
        // calculateQuantity returns its existing 0 and it is not added.
        updateModifierQuantity(productModifier, quantity);
    }
}

    /**
     * Returns the proposed total when it is allowed, otherwise the unchanged quantity. An increase
     * must stay within maxChoiceQuantity and pass canIncrementQuantity; a decrease must stay at or
     * above minChoiceQuantity. Example: existing 2, step +1 and maxChoiceQuantity 2 gives 2.
     * Existing 1, step -1 and minChoiceQuantity 0 gives 0, which the caller treats as a removal.
     */
    private int calculateQuantity(ProductModifier productModifier, int additionalQuantity) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        int existingQuantity = productModifierSelected != null ? productModifierSelected.quantity : 0;
        int newPendingQuantity = existingQuantity + additionalQuantity;
        return ((additionalQuantity <= 0 || (newPendingQuantity <= maxChoiceQuantity
                && canIncrementQuantity(productModifier, additionalQuantity))) &&
                (additionalQuantity >= 0 || newPendingQuantity >= minChoiceQuantity))
                ? newPendingQuantity : existingQuantity;
    }

    /**
     * A modifier that is not yet chosen is allowed only while fewer than maxSelects are chosen,
     * unless maxSelects is 0. Then the sum of all current quantities plus the step must not exceed
     * maxAggregateQuantity. That sum already includes this modifier's own current quantity.
     */
    private boolean canIncrementQuantity(ProductModifier productModifier, int additionalQuantity) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        boolean canIncrement = productModifierSelected != null || maxSelects == 0 || selectedModifiers.size() < maxSelects;
        if (canIncrement) {
            int aggregateQuantity = 0;
            for (ProductModifierSelected selectedModifier : selectedModifiers) {
                aggregateQuantity += selectedModifier.quantity;
            }
            canIncrement = aggregateQuantity + additionalQuantity <= maxAggregateQuantity;
        }
        return canIncrement;
    }

    /**
     * Names come from getAllSelectedModifiers, so a parent's name is followed by the names of its
     * children's choices.
     */
    public List<String> getAllSelectedModifierStrings() {
        List<String> selectedStrings = new ArrayList<>();
        for (ProductModifierSelected selectedModifier : getAllSelectedModifiers()) {
            selectedStrings.add(selectedModifier.productModifier.name);
        }
        return selectedStrings;
    }

    /**
     * Only mandatory categories report defaults; each modifier flagged isDefault becomes an entry
     * with quantity 1. Non-mandatory categories return an empty list even when some of their
     * modifiers are flagged.
     */
    public List<ProductModifierSelected> getDefaultModifiers() {
        if(this.isMandatory) {
            return Observable.from(Observable.from(modifiers)
                    .filter(new Func1<ProductModifier, Boolean>() {
                        @Override
                        public Boolean call(final ProductModifier productModifier) {
                            return productModifier.isDefault;
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>()))
                    .map(new Func1<ProductModifier, ProductModifierSelected>() {
                        @Override
                        public ProductModifierSelected call(ProductModifier productModifier) {
                            ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, 1);
                            return productModifierSelected;
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList());
        } else {
            return  new ArrayList<>();
        }
    }

    /**
     * Collects this level's choices and one level of children. Each child category contributes
     * only its own selectedModifiers list, not its grandchildren's. The returned list is new but
     * holds the same entry objects.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers() {
        List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
        for (ProductModifierSelected productModifierSelected : this.selectedModifiers) {
            selectedModifiers.add(productModifierSelected);
            if (productModifierSelected.productModifier.hasChildren()) {
                for (ProductModifierCategory modifierCategory :
                        productModifierSelected.productModifier.modifierCategories) {
                    selectedModifiers.addAll(modifierCategory.getSelectedModifiers());
                }
            }
        }
        return selectedModifiers;
    }

    /**
     * Produces one label per modifier whose joined calorie text is non-empty, as the name followed
     * by that text in parentheses. Modifiers with empty calorie text are left out.
     */
    public String[] getCalories() {
        List<String> calories = new ArrayList<>();
        String caloriesString;
        for (ProductModifier productModifier : this.modifiers) {
            caloriesString = NomNomCoreUtils.joinCalories(productModifier.baseCalories,
                    productModifier.maxCalories, productModifier.caloriesSeparator);
            if (!TextUtils.isEmpty(caloriesString)) {
                calories.add(productModifier.name + " (" + caloriesString + ")");
            }
        }
        return calories.toArray(new String[calories.size()]);
    }

    /**
     * Adds quantity times base calories for each entry returned by getAllSelectedModifiers, which
     * covers this level and one level of children.
     */
    public int getSelectedCalories() {
        int calories = 0;
        for (ProductModifierSelected productModifierSelected : getAllSelectedModifiers()) {
            calories += productModifierSelected.quantity * productModifierSelected.productModifier.getBaseCalories();
        }
        return calories;
    }

    /**
     * Adds quantity times cost over the same entries that getSelectedCalories uses.
     */
    public double getSelectedCost() {
        double cost = 0d;
        for (ProductModifierSelected productModifierSelected : getAllSelectedModifiers()) {
            cost += productModifierSelected.quantity * productModifierSelected.productModifier.cost;
        }
        return cost;
    }

    /**
     * True when there is no availability data or when either flag is set.
     */
    public boolean isAvailable() {
        return modifierAvailability == null || modifierAvailability.always
                || modifierAvailability.now;
    }

    /**
     * Counts entries, not quantities; getSelectedModifierAggregate sums the quantities.
     */
    public int getSelectedModifierCount() {
        return selectedModifiers.size();
    }

    public int getSelectedModifierAggregate() {
        int aggregateQuantity = 0;
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            aggregateQuantity += selectedModifier.quantity;
        }
        return aggregateQuantity;
    }

    /**
     * Checks this category first, then recursively checks every child category of each chosen
     * modifier. Children of modifiers that are not chosen are not checked.
     */
    public boolean areAllRequiredModifiersSelectedRecurse() {
        if (!areAllRequiredModifiersSelected()) {
            return false;
        }
        List<ProductModifierSelected> selectedModifiers = this.selectedModifiers;
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            if (selectedModifier.productModifier.hasChildren()) {
                for (ProductModifierCategory modifierCategory :
                        selectedModifier.productModifier.modifierCategories) {
                    if (!modifierCategory.areAllRequiredModifiersSelectedRecurse()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean areAllRequiredModifiersSelected() {
        if (isMandatory) {
            // A mandatory category is satisfied once any of its modifiers is selected
            for (ProductModifier productModifier : modifiers) {
                if (getSelectedModifierWithId(productModifier.modifierId) != null) {
                    return true;
                }
            }
            return false;
        }
        // Both minimums must be met. Example: minSelects 2 and minAggregateQuantity 3 with two
        // choices of quantity 1 each gives a count of 2 but an aggregate of 2, so the result is
        // false.
        return getSelectedModifierCount() >= minSelects && getSelectedModifierAggregate() >= minAggregateQuantity;
    }

    /**
     * Returns the first chosen entry whose modifierId matches, or null if there is none.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long productModifierId) {
        return Observable.from(this.selectedModifiers)
                .filter(new Func1<ProductModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(ProductModifierSelected productModifierSelected) {
                        return productModifierSelected.productModifier.modifierId == productModifierId;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * True once any chosen entry is missing from the defaults or has a different quantity, using
     * ProductModifierSelected equality through contains and indexOf. Only extra or changed choices
     * count, so an empty selection returns false. In a non-mandatory category the defaults are
     * empty, so any choice returns true.
     */
    public boolean isCustomized() {
        boolean result = false;
        List<ProductModifierSelected> defaultSelected = getDefaultModifiers();
        if(defaultSelected != null && selectedModifiers != null) {

            for (int i=0;i<selectedModifiers.size();i++) {
                ProductModifierSelected selected = selectedModifiers.get(i);
                if(!defaultSelected.contains(selected) ||
                        defaultSelected.get(defaultSelected.indexOf(selected)).quantity != selected.quantity)
                {
                    result = true;
                    break;
                }
            }
       }

       return result;
    }

    /**
     * Finds nestedParentModifier among this category's modifiers and its matching child category,
     * both by equals, then changes the child modifier's quantity there. When no match is found,
     * heldCategory stays as the passed category so the later check still has a category to
     * inspect. updateSelectedModifier runs on the parent if the parent is not selected, or if the
     * child has ended up unselected.
     */
    public void updateNestedModifierQuantity(@NonNull ProductModifier nestedParentModifier,
                                             @NonNull ProductModifierCategory nestedParentModifierCategory,
                                             @NonNull final ProductModifier nestedChildModifier,
                                             final int quantity) {
        boolean foundParent = false;
        ProductModifierCategory heldCategory = nestedParentModifierCategory;
        for (ProductModifier modifier : modifiers) {
            if (modifier.equals(nestedParentModifier) && modifier.hasChildren()) {
                for (ProductModifierCategory childCategory : modifier.modifierCategories) {
                    if (childCategory.equals(nestedParentModifierCategory)) {
                        childCategory.updateModifierQuantity(nestedChildModifier, quantity);
                        heldCategory = childCategory;
                        foundParent = true;
                        break;
                    }
                }
                if (foundParent) break;
            }
        }
        boolean parentSelected = getSelectedModifierWithId(nestedParentModifier.modifierId) != null;
        boolean childDeselected = heldCategory.getSelectedModifierWithId(nestedChildModifier.modifierId) == null;
        if (!parentSelected || childDeselected) {
            updateSelectedModifier(nestedParentModifier);
        }
    }

    /**
     * Follows the same flow as updateNestedModifierQuantity, but toggles the child through its
     * category's own selection rules instead of changing its quantity.
     */
    public void updateSelectedNestedModifier(@NonNull ProductModifier nestedParentModifier,
                                             @NonNull ProductModifierCategory nestedParentModifierCategory,
                                             @NonNull ProductModifier nestedChildModifier) {
        boolean foundParent = false;
        ProductModifierCategory heldCategory = nestedParentModifierCategory;
        for (ProductModifier modifier : modifiers) {
            if (modifier.equals(nestedParentModifier) && modifier.hasChildren()) {
                for (ProductModifierCategory childCategory : modifier.modifierCategories) {
                    if (childCategory.equals(nestedParentModifierCategory)) {
                        childCategory.updateSelectedModifier(nestedChildModifier);
                        heldCategory = childCategory;
                        foundParent = true;
                        break;
                    }
                }
                if (foundParent) break;
            }
        }
        boolean parentSelected = getSelectedModifierWithId(nestedParentModifier.modifierId) != null;
        boolean childDeselected = heldCategory.getSelectedModifierWithId(nestedChildModifier.modifierId) == null;
        if(!parentSelected || childDeselected) {
            updateSelectedModifier(nestedParentModifier);
        }
    }

    /**
     * Uses ProductModifier.equals to find this category's stored instance and passes the given
     * modifier to that instance's updateNestedSelections. Modifiers not in the list are ignored.
     */
    public void updateNestedSelections(ProductModifier productModifier) {
        int indexOfProductModifier = modifiers.indexOf(productModifier);
        if (indexOfProductModifier != -1) {
            ProductModifier currentProductModifier = modifiers.get(indexOfProductModifier);
            currentProductModifier.updateNestedSelections(productModifier);
        }
    }

    /**
     * Rebuilds the selection from basket choices matched by optionId, keeping each choice's
     * quantity and bypassing the toggle limits. The full basket list is passed to every child
     * category of a matched modifier, so each level picks the ids it owns. Ids not found at this
     * level are skipped.
     */
    public void selectBasketModifiers(List<BasketChoice> basketChoices) {
        removeSelectedModifiers();
        for (BasketChoice basketChoice : basketChoices) {
            ProductModifier productModifier = findModifierById(basketChoice.optionId);
            if (productModifier != null) {
                ProductModifierSelected selectedModifier = new ProductModifierSelected(productModifier, basketChoice.quantity);
                selectedModifiers.add(selectedModifier);
                if (productModifier.hasChildren()) {
                    for (ProductModifierCategory childCategory : productModifier.modifierCategories) {
                        childCategory.selectBasketModifiers(basketChoices);
                    }
                }
            }
        }
    }

    /**
     * Works bottom-up: children are filled first, and a modifier is toggled on if it is a default
     * or if any of its child categories selected something. A nested default therefore pulls its
     * parent in. Returns true when any modifier at this level qualified.
     */
    public boolean selectDefaultModifiers() {
        removeSelectedModifiers();
        boolean updated = false;

        for (ProductModifier productModifier : modifiers) {
            boolean isDefault = productModifier.isDefault;
            boolean childsDefault = false;

            if (productModifier.hasChildren()) {
                for (ProductModifierCategory childCategory : productModifier.modifierCategories) {
                    // Using |= keeps visiting every child category even after one has returned
                    // true.
                    childsDefault |= childCategory.selectDefaultModifiers();
                }
            }

            if (isDefault || childsDefault) {
                updateSelectedModifier(productModifier);
                updated = true;
            }
        }

        return updated;
    }

    /**
     * Works top-down: only default modifiers are toggled on, and only their child categories are
     * visited. A default nested under a non-default parent therefore stays unselected.
     */
    public boolean selectDefaultModifiersTopDown() {
        removeSelectedModifiers();
        boolean updated = false;

        for (ProductModifier productModifier : modifiers) {
            boolean isDefault = productModifier.isDefault;

            if (isDefault) {
                updateSelectedModifier(productModifier);
                updated = true;

                if (productModifier.hasChildren()) {
                    for (ProductModifierCategory childCategory : productModifier.modifierCategories) {
                        childCategory.selectDefaultModifiersTopDown();
                    }
                }
            }
        }

        return updated;
    }

    @Override
    public boolean equals(Object oth) {
        // Equality rests on modifierCategoryId alone, which the nested update methods rely on when
        // they match child categories.
        return oth instanceof ProductModifierCategory && this.modifierCategoryId == ((ProductModifierCategory)oth).modifierCategoryId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, which keeps it consistent
        // with equals.
        return (int) (modifierCategoryId ^ (modifierCategoryId >>> 32));
    }

    @Override
    public ProductModifierCategory clone() {
        // Shares the modifiers and metaDataList lists with this category but starts with a new
        // empty selection.
        return new ProductModifierCategory(modifierCategoryId, name, isMandatory, modifiers, new ArrayList<>(), minSelects, maxSelects, minAggregateQuantity, maxAggregateQuantity, minChoiceQuantity, maxChoiceQuantity, supportsChoiceQuantities, choiceQuantityIncrement, metaDataList);
    }
}
