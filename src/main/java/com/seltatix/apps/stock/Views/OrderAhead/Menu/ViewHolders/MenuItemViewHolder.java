/*
 * A row holder for a top-level menu entry. It shows a name and a parent-category image, and on tap
 * chooses a screen by how many categories the entry groups. One category goes straight to its
 * product list; otherwise the subcategory screen opens with the shown name as its title.
 * invalidate must run before any tap, because onClick reads the categories that invalidate stores.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductListActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductSubCategoriesActivity;

import java.util.List;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    ImageView productImage;
    TextView productName;
    List<ProductCategory> categories;

    public MenuItemViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        productImage = itemView.findViewById(R.id.productImage);
        productName = itemView.findViewById(R.id.productName);
        itemView.setOnClickListener(this);
    }

    public void invalidate(String name, List<ProductCategory> categories) {
        this.categories = categories;
        productName.setText(name);

        // The image comes from a fixed URL template with the first category's id filled into the
        // %1$s slot. An empty list loads nothing, so the recycled view keeps whatever image it
        // last showed.
        if(!categories.isEmpty()) {
            String STAGE_IMAGE = "%1$s";
            String IMAGE_URL = "https://s3.amazonaws.com/example-production/category-images/" + STAGE_IMAGE + "/parent-category-app@3x.jpg";
            Picasso.with(NomNomApplication.getAppContext()).load(String.format(IMAGE_URL, categories.get(0).productCategoryId)).into(productImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Exactly one category skips the intermediate screen; zero, two or more categories go to
        // the subcategory screen.
        if(categories.size() == 1) {
            ProductListActivity.show(activity, categories.get(0));
        } else {
            ProductSubCategoriesActivity.show(activity, productName.getText().toString(), categories);
        }
    }
}
