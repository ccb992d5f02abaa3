/*
 * Fills the header row of the product screen with the image, name, cost and calories, a
 * description with availability hours, and the first menu label. It also wires up a close button
 * and a delete button. Everything comes from the hosting ProductActivity: invalidate reads
 * activity.getProduct() on each call, while the delete button's visibility is set once from
 * activity.isUpdatingProduct() when the holder is built. A tap on delete asks the activity for a
 * confirmation dialog; a tap on close goes back.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

import java.util.Map;

public class ProductInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ProductActivity activity;

    ImageView productImage;
    TextView nameText;
    TextView caloriesText;
    TextView descriptionText;
    ImageView labelImage;
    ImageView closeButton;
    ImageView deleteButton;

    int imageWidth = 1125;
    int imageHeight = 1020;
    int thumbnailSize = 384;

    public ProductInfoViewHolder(ProductActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        RelativeLayout imageLayout = itemView.findViewById(R.id.productImageLayout);
        productImage = itemView.findViewById(R.id.productImage);
        nameText = itemView.findViewById(R.id.productName);
        caloriesText = itemView.findViewById(R.id.productCalories);
        descriptionText = itemView.findViewById(R.id.productDescription);
        labelImage = itemView.findViewById(R.id.labelImage);
        closeButton = itemView.findViewById(R.id.closeBtn);
        deleteButton = itemView.findViewById(R.id.deleteProductFromCart);

        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        updateDeleteButton();
    }


    /**
     * Turns an hour from 0 to 24 into a label: 0 and 24 give the midnight string, 12 gives the
     * noon string, and others give a 12-hour number with a suffix, e.g. 15 gives "3pm" and 9 gives
     * "9am".
     */
    private String formatHour(int hour) {
        if (hour == 0 || hour == 24) {
            return activity.getString(R.string.hourMidnight);
        } else if (hour == 12) {
            return activity.getString(R.string.hourNoon);
        } else {
            String str = "";
            // The suffix is chosen before the modulo, since after it 3 and 15 can no longer be
            // told apart.
            if (hour < 12) {
                str += "am";
            } else {
                str += "pm";
            }
            hour = hour % 12;
            return hour + str;
        }
    }

    /**
     * Called only from the constructor, so a holder keeps the visibility it had when created even
     * if the activity's updating state changes later.
     */
    private void updateDeleteButton() {
        if (activity.isUpdatingProduct()) {
            deleteButton.setVisibility(View.VISIBLE);
            Drawable delete = deleteButton.getDrawable();
            if (delete != null) {
                // mutate gives this drawable its own state, so the white filter does not tint
                // other views that share the same drawable resource.
                delete.mutate();
                delete.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void updateCalories(Product product) {
        caloriesText.setText(NomNomUtils.formatCostAndCalories(activity, product.cost, product.baseCalories, product.maxCalories, product.caloriesSeparator));
    }

    private void updateDescription(Product product) {
        String descString = product.description;
        int startHour = product.startHour;
        int endHour = product.endHour;
        // Hours are added only when the product is not available all day: 0 to 24 adds nothing,
        // while 11 to 22 adds the productAvailability text with "11am" and "10pm", on a new line
        // after any existing description.
        if (startHour > 0 || endHour < 24) {
            String startString = formatHour(startHour);
            String endString = formatHour(endHour);
            String availability = String.format(activity.getString(R.string.productAvailability), startString, endString);
            if (descString != null && !descString.isEmpty())  {
                descString = descString + "\n" + availability;
            } else {
                descString = availability;
            }
        }
        // With neither a description nor hours, the view is hidden rather than left as an empty
        // gap.
        if (descString != null && !descString.isEmpty())  {
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        descriptionText.setText(descString);
    }

    public void invalidate() {
        Product product = activity.getProduct();
        if (product != null) {
            nameText.setText(product.getProductName());
            productImage.setContentDescription(String.format(activity.getString(R.string.adaMenuGridImage), product.getProductName()));
            String imageUrl = product.imageUrl;
            Map<String, String> imagesHash = product.imagesHash;
            // When imagesHash has entries, its large-image entry replaces imageUrl outright; if
            // that key is absent, the URL becomes null even though imageUrl was set.
            if (imagesHash != null && !imagesHash.isEmpty()) {
                imageUrl = product.imagesHash.get(activity.getString(R.string.productImagesHashLarge));
            }
            Picasso.with(NomNomApplication.getAppContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.product_detail_placeholder)
                    .error(R.drawable.product_detail_placeholder)
                    .into(productImage);

            updateDescription(product);
            updateCalories(product);
            // Only the first menu label is shown
            if (product.menuLabelsHash != null && !product.menuLabelsHash.isEmpty()) {
                // Which label counts as first depends on the key order of menuLabelsHash; its
                // "mobile-app" image is loaded and its key becomes the accessibility description.
                for (String key : product.menuLabelsHash.keySet()) {
                    Map<String, String> dic = product.menuLabelsHash.get(key);
                    String tempUrl = dic.get("mobile-app");
                    Picasso.with(NomNomApplication.getAppContext())
                            .load(tempUrl)
                            .into(labelImage);
                    labelImage.setContentDescription(key);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button besides delete has this listener, so the else branch handles
        // close.
        if (view.getId() == R.id.deleteProductFromCart) {
            activity.showDeleteConfirmationDialog();
        } else {
            activity.onBackPressed();
        }
    }

}
