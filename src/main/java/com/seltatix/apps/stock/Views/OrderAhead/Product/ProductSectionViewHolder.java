/*
 * Binds a header row for one modifier category: the category name, a Required or Optional tag, and
 * in some cases an options header above it. The four-argument invalidate decides the options
 * header from selection counts and then calls the two-argument one for the name and tag.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;

public class ProductSectionViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView requiredText;
    TextView optionsHeaderText;
    RelativeLayout optionsHeaderLayout;

    public ProductSectionViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.sectionHeaderText);
        // The title stays hidden until an invalidate call fills it.
        titleText.setVisibility(View.GONE);
        requiredText = (TextView) itemView.findViewById(R.id.required);
        optionsHeaderText = (TextView) itemView.findViewById(R.id.optionsHeader);
        optionsHeaderLayout = (RelativeLayout) itemView.findViewById(R.id.optionsHeaderLayout);

    }


    /**
     * The two checks cannot both match: selections 3 with required 0 shows the mandatory header,
     * required 2 with selections 2 shows the optional header, and required 0 with selections 0
     * also shows the optional one. When neither matches, the header layout keeps the visibility it
     * already had.
     */
    public void invalidate(ArrayList<Long> modifiers, ProductModifierCategory modelData, int requiredSelections, int selections){
        if (selections > 0 && requiredSelections == 0){
            optionsHeaderLayout.setVisibility(View.VISIBLE);
            optionsHeaderText.setText(itemView.getContext().getString(R.string.mandatoryCategories));
        }

        if (requiredSelections == selections){
            optionsHeaderLayout.setVisibility(View.VISIBLE);
            optionsHeaderText.setText(itemView.getContext().getString(R.string.optionalCategories));
        }

        invalidate(modifiers, modelData);
    }

    /**
     * A category is tagged Required when it is mandatory or needs at least one pick, so minSelects
     * 1 gives Required even if isMandatory is false. The selected state set on the tag changes
     * with it.
     */
    public void invalidate(ArrayList<Long> modifiers, ProductModifierCategory modelData) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(modelData.name);
        requiredText.setVisibility(View.VISIBLE);

        if (modelData.isMandatory || modelData.minSelects > 0) {
            requiredText.setSelected(true);
            requiredText.setText("Required");
        } else {
            requiredText.setSelected(false);
            requiredText.setText("Optional");
        }
    }



}
