/*
 * Shows one recent order row: the status, the vendor name, up to three product names and the
 * placed date. Tapping the detail view asks the owning OrderRecentsFragment to show that order.
 * invalidate fills the row and stores the order that the click handler passes on.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderRecentsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class RecentOrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameView;
    TextView itemsView;
    TextView dateView;
    private TextView statusView;
    RecentOrder order;
    OrderRecentsFragment fragment;

    public RecentOrderItemViewHolder(OrderRecentsFragment fragment, View itemView) {
        super(itemView);
        bindViews(itemView);

        this.fragment = fragment;
    }

    /**
     * Keeps only the first three names, joined with ", ". Products A to E give "A, B, C", and an
     * empty list gives an empty string.
     */
    private String joinProductNames(List<OrderProduct> list) {
        int numberOfItemsToShow = Math.min(3, list.size());
        String[] listStrings = new String[numberOfItemsToShow];
        for (int i = 0; i < numberOfItemsToShow; i++) {
            listStrings[i] = list.get(i).getName();
        }
        String join = TextUtils.join(", ", listStrings);
        return join;
    }

    private void bindViews(View view) {
        nameView = view.findViewById(R.id.orderName);
        itemsView = view.findViewById(R.id.orderItems);
        dateView = view.findViewById(R.id.date);
        statusView = view.findViewById(R.id.orderStatus);

        // Only the orderDetail view reacts to taps, not the whole row.
        View orderDetail = view.findViewById(R.id.orderDetail);
        orderDetail.setOnClickListener(this);
    }

    public void invalidate(RecentOrder order) {
        this.order = order;
        statusView.setText(order.status);
        statusView.setVisibility(View.VISIBLE);

        String vendorName = order.vendorName;
        nameView.setText(vendorName);
        // Falls back to the unavailable products when the available list is null or empty, so an
        // order whose products all became unavailable still lists names.
        if (order.orderProducts != null && order.orderProducts.size() > 0) {
            itemsView.setText(joinProductNames(order.orderProducts));
        } else {
            itemsView.setText(joinProductNames(order.unavailableOrderProducts));
        }
        // now set up the date label
        String timePlaceString = order.timePlaced;
        // The parse pattern comes from the formatOrderTime string resource rather than being fixed
        // in code.
        SimpleDateFormat sdf = new SimpleDateFormat(fragment.getString(R.string.formatOrderTime));
        // Starts as the current time, so a timePlaced that fails to parse shows today's date
        // instead of a blank label.
        Date timePlaceDate = new Date();
        try {
            timePlaceDate = sdf.parse(timePlaceString);
        } catch (Exception e) {
            Timber.e(e);
        }
        String dateString = FormatterMap.getFormattedDate(timePlaceDate, FormatterMap.FormattingType.ShortMonthAndDay);
        // A null result from the formatter shows as empty text.
        if (dateString != null) {
            dateView.setText(dateString);
        } else {
            dateView.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on a holder without a fragment are ignored.
        if (fragment != null) {
            fragment.showOrderDetails(order);
        }
    }
}
