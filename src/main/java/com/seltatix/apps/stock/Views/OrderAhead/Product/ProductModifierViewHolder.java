/*
 * Binds one product-modifier row in a RecyclerView, showing it as a quantity stepper, a radio
 * button for mandatory categories, or a check box. It fills in the name, the cost and calorie
 * text, the names of nested selections and an accessibility description. invalidate must run
 * before any click is handled, because it sets the category, modifier and limits that onClick and
 * the quantity methods read. Each selection change goes to the owning ProductModifiersLayout,
 * which stores it on the category and refreshes the list, while the holder keeps only a local copy
 * of the quantity. When the layout reports the modifier for its inline view, a RadioGroup is
 * filled from the modifier's first nested category.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Listens for clicks on the row itself, the stepper buttons, the edit button, the check box, the
 * radio button and each radio inflated into radioGroup; onClick tells them apart by id first and
 * then by view type.
 */
public class ProductModifierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameView;
    TextView quantityView;
    View quantityContainer;
    TextView costView;
    TextView selectedView;
    AppCompatCheckBox checkBox;
    AppCompatRadioButton radioButton;
    TextView editButton;

    /**
     * Set by invalidate on each bind and null until the first bind.
     */
    ProductModifier modifier;
    ProductModifierCategory category;

    ProductModifiersLayout layout;

    /**
     * Copied from the category on every bind; quantity is the value shown in the stepper and is 0
     * when the modifier has no selection.
     */
    int minQuantity;
    int maxQuantity;
    int maxAggregateQuantity;
    int quantity;
    /**
     * Assigned only when the category supports choice quantities, so a recycled holder keeps the
     * step from an earlier bind otherwise.
     */
    int quantityIncrement;
    RadioGroup radioGroup;

    public ProductModifierViewHolder(ProductModifiersLayout layout, View itemView) {
        super(itemView);
        this.layout = layout;
        nameView = itemView.findViewById(R.id.productModifierName);

        View increaseButton = itemView.findViewById(R.id.increaseQuantity);
        increaseButton.setOnClickListener(this);

        View decreaseButton = itemView.findViewById(R.id.decreaseQuantity);
        decreaseButton.setOnClickListener(this);
        itemView.setOnClickListener(this);

        quantityView = itemView.findViewById(R.id.modifierQuantity);
        quantityContainer = itemView.findViewById(R.id.quantityContainer);

        costView = itemView.findViewById(R.id.productModifierCost);
        selectedView = itemView.findViewById(R.id.productModifierSelected);
        checkBox = itemView.findViewById(R.id.checkBox);
        radioButton = itemView.findViewById(R.id.radioButton);
        editButton = itemView.findViewById(R.id.editModifier);
        editButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        radioButton.setOnClickListener(this);
        radioGroup = itemView.findViewById(R.id.radioGroup);

    }

    /**
     * Rebuilds radioGroup with one radio per modifier of the first nested category, clearing it
     * first because a recycled holder still holds the previous bind's children. A name with two or
     * more whitespace-separated words shows only its first word, so "Large Cup" becomes "Large",
     * while "Regular" stays whole. The weight sum equals the child count, and each radio uses this
     * holder as its click listener.
     */
    private void populateRadioButtons() {
        radioGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layout.parent);
        // Needs at least one nested category, since get(0) throws on an empty list.
        List<ProductModifier> modifierList = modifier.modifierCategories.get(0).modifiers;
        radioGroup.setWeightSum(modifierList.size());
        for (ProductModifier modifier : modifierList) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.row_modifier_radio, radioGroup, false);
            radioButton.setOnClickListener(this);
            String[] splitNames = modifier.name.split("\\s+");
            if (splitNames.length >= 2) {
                radioButton.setText(splitNames[0]);

            } else {
                radioButton.setText(modifier.name);
            }
            radioGroup.addView(radioButton);
        }
    }

    /**
     * Steps down only if the result stays at or above the category minimum, so with minimum 0,
     * increment 2 and quantity 1 nothing happens and no message is shown.
     */
    private void decreaseQuantity() {
        if (quantity - quantityIncrement >= minQuantity) {
            quantity = quantity - quantityIncrement;
            quantityView.setText(quantity + "");
            this.layout.updateModifierQuantity(category, modifier, quantity);
        }
    }

    /**
     * Steps up and saves the new quantity through the layout, or shows an alert when a limit
     * refuses the step.
     */
    private void increaseQuantity() {
        // Both limits apply: the per-choice maximum and the category's aggregate cap. The
        // aggregate check counts this increment in the total.
        if (quantity + quantityIncrement <= maxQuantity && canIncreaseQuantity()) {
            quantity = quantity + quantityIncrement;
            quantityView.setText(quantity + "");
            this.layout.updateModifierQuantity(category, modifier, quantity);
        } else {
            // The same alert, formatted with the aggregate cap, appears whichever of the two
            // limits refused the step.
            NomNomAlertViewUtils.showAlert(layout.parent, String.format(layout.getContext().getString(R.string.productSelectAmount), maxAggregateQuantity));
        }
    }

    /**
     * Checks that one more step keeps the sum of all selections in the category within the
     * aggregate cap; with increment 1 and cap 5, a total of 4 passes and a total of 5 fails.
     */
    private boolean canIncreaseQuantity() {
        int totalQuantity = getTotalSelectedQuantity();
        return totalQuantity + quantityIncrement <= maxAggregateQuantity;
    }

    /**
     * Checks the radio for the nested category's first selected modifier if there is one,
     * otherwise the first modifier flagged default. Positions index the children that
     * populateRadioButtons added in the same order. Any failure, such as a position with no child,
     * is logged rather than thrown.
     */
    private void selectDefaultRadio() {
        int position = -1;
        try {
            ProductModifierCategory productModifierCategory = modifier.modifierCategories.get(0);
            if (productModifierCategory.getSelectedModifierCount() > 0) {
                List<ProductModifierSelected> selectedModifiers = productModifierCategory.getSelectedModifiers();
                // Only the first selected entry is used, because the loop breaks after it.
                for (ProductModifierSelected productModifierSelected : selectedModifiers) {
                    ProductModifier productModifier = productModifierSelected.productModifier;
                    position = productModifierCategory.modifiers.indexOf(productModifier);
                    break;
                }
            } else {
                // position starts at -1 so the first increment yields index 0; if no modifier is
                // default, the loop ends on the last index.
                for (ProductModifier productModifier : productModifierCategory.modifiers) {
                    ++position;
                    if (productModifier.isDefault) {
                        break;
                    }
                }
            }
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
            radioButton.setChecked(true);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Builds the spoken text from the name, the checked state and the text of whichever of the
     * selection, cost and quantity views are visible, in that order, for example "Cheese checked
     * $0.50 " with a trailing space.
     */
    private void updateContentDescription(boolean isChecked) {
        String description = modifier.name + " ";
        description += (isChecked ? "checked " : "not checked ");
        if (selectedView.getVisibility() == View.VISIBLE) {
            description += selectedView.getText().toString() + " ";
        }
        if (costView.getVisibility() == View.VISIBLE) {
            description += costView.getText().toString() + " ";
        }
        if (quantityView.getVisibility() == View.VISIBLE) {
            description += quantityView.getText().toString() + " ";
        }
        itemView.setContentDescription(description);
    }


    /**
     * Mandatory single-choice rows show a radio button that is checked whenever the quantity is
     * positive.
     */
    private void bindMandatoryRadio() {
        quantityContainer.setVisibility(View.GONE);
        radioButton.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        boolean isChecked = quantity > 0;
        radioButton.setChecked(isChecked);
        updateContentDescription(isChecked);
    }

    private void bindCheckBox() {
        quantityContainer.setVisibility(View.GONE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        boolean isChecked = quantity > 0;
        checkBox.setChecked(isChecked);
        updateContentDescription(isChecked);
    }


    /**
     * Stepper rows show the current quantity; the content description is set later by invalidate.
     */
    private void bindQuantityView() {
        quantityContainer.setVisibility(View.VISIBLE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        quantityView.setText(quantity + "");
    }

    /**
     * Sums the selected quantities for each modifier of the bound category, looking each one up by
     * id through the layout; modifiers with no selection add nothing.
     */
    private int getTotalSelectedQuantity() {
        int total = 0;
        for (ProductModifier aModifier : category.modifiers) {
            ProductModifierSelected productModifierSelected = this.layout.getSelectedModifierWithId(aModifier.modifierId);
            if (productModifierSelected != null) {
                total = total + productModifierSelected.quantity;
            }
        }
        return total;
    }

    /**
     * Walks the selected modifier's nested categories depth first and adds the name of each nested
     * selection that has no selections of its own, so only the leaves of the selection tree are
     * listed. For example, Side > Fries > Large adds only "Large". A null selection, or one whose
     * modifier has no children, adds nothing.
     */
    public void appendNestedModifierNames(ProductModifierSelected modifierSelected, List<String> nestedModifierNames) {
        if (modifierSelected == null || !modifierSelected.productModifier.hasChildren()) {
            return;
        }
        for (ProductModifierCategory category : modifierSelected.productModifier.modifierCategories) {
            for (ProductModifierSelected nestedSelectedModifier : category.getSelectedModifiers()) {

                if (nestedSelectedModifier.productModifier.getSelectedModifiers().isEmpty()) {
                    nestedModifierNames.add(nestedSelectedModifier.productModifier.name);
                }
                appendNestedModifierNames(nestedSelectedModifier, nestedModifierNames);
            }
        }
    }

    /**
     * Called on each bind with the category, the modifier and its selection; a null selection
     * gives quantity 0. The row mode is chosen in order: categories that support choice quantities
     * get the stepper, then mandatory categories get a radio, and all others get a check box.
     */
    public void invalidate(ProductModifierCategory aCategory, ProductModifier aModifier, ProductModifierSelected selectedModifier) {
        category = aCategory;
        modifier = aModifier;
        quantity = selectedModifier != null ? selectedModifier.quantity : 0;
        minQuantity = category.minChoiceQuantity;
        maxQuantity = category.maxChoiceQuantity;
        maxAggregateQuantity = category.maxAggregateQuantity;
        boolean isEasyRegModifier = layout.isEasyRegExtraView(modifier);
        if (isEasyRegModifier) {
            radioGroup.setVisibility(View.VISIBLE);
            populateRadioButtons();
            selectDefaultRadio();

        } else {
            radioGroup.setVisibility(View.GONE);
        }
        if (aCategory.supportsChoiceQuantities) {
            // An increment of 0 is treated as 1 so the stepper always moves.
            this.quantityIncrement = aCategory.choiceQuantityIncrement == 0 ? 1 : aCategory.choiceQuantityIncrement;
            bindQuantityView();
        } else if (aCategory.isMandatory) {
            bindMandatoryRadio();
        } else {
            bindCheckBox();
        }

        nameView.setText(modifier.name);

        List<String> nestedModifierNames = new ArrayList<>();

        // Rows that use the inline radio group skip the list of nested names.
        if (!isEasyRegModifier) {
            appendNestedModifierNames(selectedModifier, nestedModifierNames);
        }

        String selectedName = "";
        if (nestedModifierNames.size() > 0) {
            selectedName = TextUtils.join(", ", nestedModifierNames);
        }
        String cost = "";
        // Only a positive cost is shown, prefixed with a dollar sign.
        if (aModifier.cost > 0) {
            cost = "$" + FormatterMap.getStringWithMinFractionDigits(aModifier.cost, 2);
        }
        String calories = aModifier.getCalories();
        // Calories that change the parent's total get an "Adds " or "Removes " prefix.
        if (aModifier.adjustsParentCalories()) {
            calories = (aModifier.addCaloriesToParent() ? "Adds " : "Removes ") + calories;
        }

        // Either value alone is used as it is, and when both exist they are joined with " • ",
        // giving for example "$1.00 • " followed by the calorie text.
        if (cost.isEmpty()) {
            cost = calories;
        } else if (!calories.isEmpty()) {
            cost += " • " + calories;
        }

        if (cost.isEmpty()) {
            costView.setVisibility(View.GONE);
        } else {
            costView.setVisibility(View.VISIBLE);
            costView.setText(cost);
        }

        if (selectedName.isEmpty()) {
            selectedView.setVisibility(View.GONE);
        } else {
            selectedView.setVisibility(View.VISIBLE);
            selectedView.setText(selectedName);
        }

        editButton.setVisibility(View.GONE);

        // Runs last so the description reads the cost and selection views as set for this bind;
        // the calls inside the bind helpers ran before those views were updated.
        updateContentDescription(quantity > 0);
    }


    /**
     * A radio tap selects the modifier only when it has no selection yet, so tapping a checked
     * radio again does nothing. Check box taps always go to the layout. Taps on the row itself
     * pass viaParent as true. Radios inflated into radioGroup reach the RadioButton branch and act
     * on the bound modifier.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.increaseQuantity) {
            increaseQuantity();
        } else if (id == R.id.decreaseQuantity) {
            decreaseQuantity();
        } else if (id == R.id.editModifier) {
            layout.productModifierSelected(category, modifier, true);
        } else {
            if (view instanceof RadioButton) {
                if (this.layout.getSelectedModifierWithId(modifier.modifierId) == null) {
                    layout.productModifierSelected(category, modifier, false);
                }
            } else if (view instanceof CheckBox) {
                layout.productModifierSelected(category, modifier, false);
            } else {
                boolean isRadioButton = checkBox.isChecked() || radioButton.isChecked();
                layout.productModifierSelected(category, modifier, true);
            }
        }
    }

}
