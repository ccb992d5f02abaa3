/*
 * A row holder with no bound data: tapping anywhere on the row opens an in-app web view on the
 * catering link from the string resources, using the activity captured at construction.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ShowWebView;

public class CateringViewHolder extends RecyclerView.ViewHolder {

    public CateringViewHolder(Activity activity, View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            ShowWebView.show(activity, activity.getString(R.string.menuCateringLink));
        });
    }
}
