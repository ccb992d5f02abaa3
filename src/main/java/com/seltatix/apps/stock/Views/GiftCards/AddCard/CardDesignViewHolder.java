/*
 * Shows one card design tile with its background image, plus a tick when it is the adapter's
 * selected design. invalidate binds a design and reads the selection from the adapter. A tap
 * toggles that selection through the adapter, which then notifies a full data change so that
 * visible rows rebind and their ticks refresh together.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

public class CardDesignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView imageView, tickView;
    /**
     * The URL this holder last passed to Picasso, used to skip reloading when a recycled holder is
     * rebound to the same image.
     */
    String imageUrl;

    SelectCardAdapter adapter;

    private StoreValueCardDesign design;
    Activity activity;

    public CardDesignViewHolder(Activity activity, View view, SelectCardAdapter adapter) {
        super(view);
        this.activity = activity;
        this.adapter = adapter;
        bindViews(view);
    }

    private void bindViews(View view) {
        imageView = view.findViewById(R.id.imageview);
        tickView =  view.findViewById(R.id.tickSign);
        view.setOnClickListener(this);
    }

    public void invalidate(StoreValueCardDesign design) {
        this.design = design;
        StoreValueCardDesign selectedDesign = adapter.getSelectedDesign();
        String imageUrl = design.getBackgroundImageUrl();
        // The first bind always loads because the cached URL starts out null.
        if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
            Picasso.with(NomNomApplication.getAppContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.card_loading)
                    .into(imageView);
            this.imageUrl = imageUrl;
        }

        // Designs are matched by id rather than by object, so a selection object from an earlier
        // list still matches a new object with the same id.
        if (selectedDesign == null || selectedDesign.getDesignId() != design.getDesignId()) {
            tickView.setVisibility(View.INVISIBLE);
        } else {
            tickView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {

        // Taps are ignored while the activity is missing or closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        StoreValueCardDesign selectedDesign = adapter.getSelectedDesign();
        // Tapping an unselected tile selects it; tapping the selected one clears the selection to
        // null.
        if (selectedDesign == null || selectedDesign.getDesignId() != design.getDesignId()) {
            adapter.setSelectedDesign(design);
        } else if (selectedDesign.getDesignId() == design.getDesignId()) {
            adapter.setSelectedDesign(null);
        }

    }
}
