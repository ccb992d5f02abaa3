/*
 * Drives a quantity row whose value lives only in the activity's quantity field. The decrease and
 * increase buttons share one click listener that changes that field within 1 to 10, writes the new
 * number to the label and calls updateQuantityAndCost. invalidate redraws the label and its
 * accessibility text from the activity when the row is bound again.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class ProductQuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Inclusive bounds, shared by every holder because they are static.
     */
    private static int minQuantity = 1;
    private static int maxQuantity = 10;

    ProductActivity activity;

    TextView quantityText;

    public ProductQuantityViewHolder(ProductActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        TextView decreaseQuantity = (TextView) itemView.findViewById(R.id.decreaseQuantity);
        decreaseQuantity.setContentDescription(activity.getString(R.string.adaQuantitySubtract));
        TextView increaseQuantity = (TextView) itemView.findViewById(R.id.increaseQuantity);
        increaseQuantity.setContentDescription(activity.getString(R.string.adaQuantityAdd));
        decreaseQuantity.setOnClickListener(this);
        increaseQuantity.setOnClickListener(this);
        quantityText = (TextView) itemView.findViewById(R.id.productQuantity);
    }

    /**
     * At 1 nothing changes; from 2 the quantity becomes 1 and the cost is recomputed.
     */
    private void decrementQuantity() {
        int quantity = activity.quantity;
        if (quantity > minQuantity) {
            quantity--;
            activity.quantity = quantity;
            quantityText.setText("" + quantity);
            activity.updateQuantityAndCost();
        }
    }

    /**
     * At 10 nothing changes; from 9 the quantity becomes 10 and the cost is recomputed.
     */
    private void incrementQuantity() {
        int quantity = activity.quantity;
        if (quantity < maxQuantity) {
            quantity++;
            activity.quantity = quantity;
            quantityText.setText("" + quantity);
            activity.updateQuantityAndCost();
        }
    }

    /**
     * Reads the current quantity from the activity, so a recycled row shows the live value; the
     * accessibility text formats that number into the quantity string resource.
     */
    public void invalidate() {
        quantityText.setText("" + activity.quantity);
        quantityText.setContentDescription(String.format(activity.getString(R.string.adaQuantityText), activity.quantity));
    }

    /**
     * One listener serves both buttons, so the clicked view's id picks the direction; other ids
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.increaseQuantity) {
            incrementQuantity();
        } else if (viewId == R.id.decreaseQuantity) {
            decrementQuantity();
        }
    }
}
