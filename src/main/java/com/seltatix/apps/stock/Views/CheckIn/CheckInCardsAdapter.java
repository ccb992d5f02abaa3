/*
 * Lists a default card at position 0, followed by each entry of cards. Every item is sized to the
 * screen width minus 30dp. Position p binds cards[p - 1].
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.List;

public class CheckInCardsAdapter extends RecyclerView.Adapter<CheckInCardViewHolder> {

    List<StoreValueCard> cards;

    public CheckInCardsAdapter(Activity owner,
                               List<StoreValueCard> cards) {
        this.cards = cards;
    }

    @Override
    public CheckInCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardViewContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gift_card_image, parent, false);
        // Width is computed per holder from the current screen size, so every item shares one
        // fixed width. Height wraps content.
        int width = NomNomUIUtils.getScreenDimension(NomNomApplication.getAppContext()).x - NomNomUIUtils.dpToPx(30);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        cardViewContainer.setLayoutParams(params);
        return new CheckInCardViewHolder(cardViewContainer);
    }

    @Override
    public void onBindViewHolder(CheckInCardViewHolder holder, int position) {
        // Position 0 binds null, which shows the built-in loyalty card and a QR code without a
        // card number.
        if (position == 0) {
            holder.invalidate(null);
            return;
        }

        if (cards.isEmpty())
            return;

        // For example, two cards give positions 1 and 2, which map to indices 0 and 1.
        if (position - 1 < cards.size())
            holder.invalidate(cards.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // The extra item is the default card, so an empty list still shows one item.
        return cards.size() + 1;
    }
}
