/*
 * Binds a primary navigation-drawer item the usual way, then sets a white row background through
 * the application context, replacing whatever background the base binding applied.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import androidx.core.content.ContextCompat;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.List;

public class CustomPrimaryDrawerItem extends PrimaryDrawerItem {
    @Override
    public void bindView(AbstractBadgeableDrawerItem.ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.white));
    }
}
