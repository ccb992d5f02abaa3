/*
 * A header holder for menu sections: it finds the header text view once, at construction, and sets
 * its text on each bind through invalidate.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class MenuSectionViewHolder extends RecyclerView.ViewHolder  {
    TextView headerText;

    public MenuSectionViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.sectionHeaderText);
    }

    public void invalidate(String title) {
        headerText.setText(title);
    }
}
