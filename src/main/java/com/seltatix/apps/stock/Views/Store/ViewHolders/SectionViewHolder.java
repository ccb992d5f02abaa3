/*
 * Binds a section header row, setting its text and a spoken description that wraps the title.
 */
package com.seltatix.apps.stock.Views.Store.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    TextView headerText;

    public SectionViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.sectionHeaderText);
    }

    public void invalidate(String title) {
        headerText.setText(title);
        // The format resource must take exactly one string argument, the title.
        headerText.setContentDescription(String.format(itemView.getContext().getString(R.string.adaNavSectionFormat), title));
    }
}
