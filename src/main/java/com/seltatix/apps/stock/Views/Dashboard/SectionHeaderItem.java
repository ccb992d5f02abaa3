/*
 * Adds a text-only section header to the navigation drawer. On each bind, the title given at
 * construction goes into the header text, along with a spoken description built from a format
 * string. Rows use their own layout, and getType returns a distinct id so the drawer treats them
 * as a separate item kind.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.seltatix.apps.stock.R;

import java.util.List;

public class SectionHeaderItem extends BaseDrawerItem<SectionHeaderItem, SectionHeaderItem.SectionViewHolder> {

    String title;

    public SectionHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public void bindView(SectionViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);

        viewHolder.headerText.setText(title);
        // String.format puts the title into the localized format string.
        viewHolder.headerText.setContentDescription(String.format(viewHolder.headerText.getContext().getString(R.string.adaNavSectionFormat), title));
    }

    @Override
    public SectionViewHolder getViewHolder(View v) {
        return new SectionItemFactory().create(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_dashboard_section;
    }

    @Override
    public int getType() {
        return R.id.sectionHeader;
    }

    public static class SectionViewHolder extends BaseViewHolder {

        private TextView headerText;

        public SectionViewHolder(View view) {
            super(view);
            // The header text view is looked up once, when the holder is created, and reused on
            // every bind.
            headerText = (TextView) view.findViewById(R.id.sectionHeaderText);
        }
    }

    public static class SectionItemFactory {

        public SectionViewHolder create(View v) {
            return new SectionViewHolder(v);
        }
    }
}
