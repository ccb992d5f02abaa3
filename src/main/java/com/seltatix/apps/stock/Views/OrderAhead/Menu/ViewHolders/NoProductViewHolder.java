/*
 * An empty-state row for when there are no products. invalidate fills in a fixed message from the
 * string resources and a fixed icon.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class NoProductViewHolder extends RecyclerView.ViewHolder {
    TextView messageText;
    ImageView iconView;
    Activity activity;

    /**
     * Binds the views before storing the activity that invalidate later uses to load its message.
     */
    public NoProductViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void bindViews(View itemView) {
        messageText = itemView.findViewById(R.id.noStoreMessage);
        iconView = itemView.findViewById(R.id.noStoreIcon);
    }

    /**
     * Reads the message through the stored activity, so the holder must have been built with the
     * two-argument constructor.
     */
    public void invalidate() {
        String message = activity.getString(R.string.productNoneMessage);
        messageText.setText(message);
        iconView.setImageResource(R.drawable.location_favorite_no);
    }

    public NoProductViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }
}
