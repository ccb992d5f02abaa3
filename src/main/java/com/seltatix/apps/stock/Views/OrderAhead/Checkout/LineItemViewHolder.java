/*
 * Binds a LineItemModel to one row of the basket line-item list: description, amount, optional
 * sub-copy, and an info icon that makes the row clickable when the fee has a note. Views are found
 * once in the constructor and reused on each invalidate.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.stock.R;

public class LineItemViewHolder extends RecyclerView.ViewHolder {
    TextView descriptionView;
    TextView amountView;
    TextView subCopyView;
    ImageView infoIconView;

    public LineItemViewHolder(View itemView) {
        super(itemView);
        descriptionView = itemView.findViewById(R.id.description);
        amountView = itemView.findViewById(R.id.amount);
        subCopyView = itemView.findViewById(R.id.sub_copy);
        infoIconView = itemView.findViewById(R.id.info_icon);
    }

    private void notifyLineItemClicked(BasketLineItemAdapter.BasketLineItemClickListener listener, LineItemModel item, View view) {
        // The listener receives the info icon, not the tapped row, along with the item.
        listener.onLineItemClicked(infoIconView, item);
    }

    public void invalidate(LineItemModel item, BasketLineItemAdapter.BasketLineItemClickListener listener) {
        descriptionView.setText(item.getFee().getDescription());

        // A note that is empty or the literal text "null" hides the icon and removes the row's
        // click listener, so a recycled row does not keep a listener from an earlier item.
        if (TextUtils.isEmpty(item.getFee().getNote()) || item.getFee().getNote().equals("null")) {
            infoIconView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else {
            infoIconView.setVisibility(View.VISIBLE);
            if (listener != null) {
                itemView.setOnClickListener(view -> notifyLineItemClicked(listener, item, view));
            }
        }

        // Discounts use the deduction currency format and show their sub-copy; other items use the
        // plain currency format and hide the sub-copy view.
        if (item.isDiscount()) {
            amountView.setText(String.format(itemView.getContext().getString(R.string.format_currency_deduction), FormatterMap.getStringWithMinFractionDigits(item.getFee().getAmount(), 2)));
            subCopyView.setText(item.getSubCopy());
            subCopyView.setVisibility(View.VISIBLE);
        } else {
            amountView.setText(String.format(itemView.getContext().getString(R.string.format_currency), FormatterMap.getStringWithMinFractionDigits(item.getFee().getAmount(), 2)));
            subCopyView.setVisibility(View.GONE);
        }
    }
}
