/*
 * Fills the activity's cardsContainer layout directly with card rows, not through a RecyclerView.
 * updateGiftCardsData splits the full list into user cards and gift cards by name, and
 * notifyDataSetChanged clears the container and rebuilds it from those lists. Each card row gets a
 * GiftCardViewHolder carrying the transfer flag.
 */
package com.seltatix.apps.stock.Views.GiftCards.GiftCards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.AddNewCardViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftCardsAdapter {
    protected boolean isTransferringCard;
    protected List<StoreValueCard> storeValueCards;
    protected List<StoreValueCard> storeValueGiftCards;
    /**
     * Full list as passed in; not modified here, and its emptiness alone decides whether the
     * empty-state row is shown.
     */
    protected List<StoreValueCard> actualStoreValueCards;
    protected Activity context;

    LinearLayout cardsContainer;

    public GiftCardsAdapter(Activity context, List<StoreValueCard> cards) {
        this(context, false, cards);
    }

    public GiftCardsAdapter(Activity context, boolean isTransferring, List<StoreValueCard> cards) {
        this.context = context;
        this.actualStoreValueCards = cards;
        updateGiftCardsData();
        // The flag and cardsContainer must be set before notifyDataSetChanged, which builds
        // holders from the flag and adds rows to the container.
        this.isTransferringCard = isTransferring;
        cardsContainer = (LinearLayout) context.findViewById(R.id.cardsContainer);
        notifyDataSetChanged();
    }

    protected void addCards(List<StoreValueCard> cards, String header) {
        // An empty list adds nothing, not even its header.
        if (cards.isEmpty()) {
            return;
        }

        // Inflated with attachToRoot false and added by hand so each row gets the container's
        // layout params.
        View sectionView = LayoutInflater.from(context).inflate(R.layout.row_store_section, cardsContainer, false);
        SectionViewHolder sectionViewHolder = new SectionViewHolder(sectionView);
        sectionViewHolder.invalidate(header);
        cardsContainer.addView(sectionView);

        for (StoreValueCard storeValueCard : cards) {
            View giftCardView = LayoutInflater.from(context).inflate(R.layout.gift_card_view, cardsContainer, false);
            GiftCardViewHolder cardViewHolder = getViewHolder(giftCardView);
            cardViewHolder.invalidate(storeValueCard);
            cardsContainer.addView(giftCardView);
        }

    }

    protected void addGiftCards() {
        addCards(storeValueGiftCards, context.getString(R.string.giftCardTransferHeader));
    }

    protected void addLoyaltyCard() {
        View giftcardView = LayoutInflater.from(context).inflate(R.layout.gift_card_view, cardsContainer, false);
        GiftCardViewHolder cardViewHolder = getViewHolder(giftcardView);
        //Set storeValueCard to null, to show loyalty card.
        cardViewHolder.invalidate(null);
        cardsContainer.addView(giftcardView);
    }

    protected void addMoreCardsCell() {
        View addMoreCardsView = LayoutInflater.from(context).inflate(R.layout.row_add_more_cards, cardsContainer, false);
        // The holder isn't kept; only the container holds the view.
        new AddNewCardViewHolder(context, addMoreCardsView);
        cardsContainer.addView(addMoreCardsView);
    }

    protected void addNoCardView() {

        View emptyView = LayoutInflater.from(context).inflate(R.layout.row_no_gift_card, cardsContainer, false);
        new NoGiftCardViewHolder(context, emptyView);
        cardsContainer.addView(emptyView);
    }

    protected void addUserCards() {

        addCards(storeValueCards, context.getString(R.string.giftCardManageHeader));
    }

    /**
     * Rebuilds with only the user section or the empty row, using the split from the last
     * updateGiftCardsData; loyalty, gift and add-more rows are left out.
     */
    protected void addUserCardsView() {

        cardsContainer.removeAllViews();
        if (actualStoreValueCards.isEmpty()) {
            addNoCardView();
        }
        else {
            addUserCards();
        }
    }

    protected GiftCardViewHolder getViewHolder(View giftcardView) {

        return new GiftCardViewHolder(context, isTransferringCard, giftcardView);
    }


    /**
     * Order when any card exists: user cards under their header, the loyalty row, gift cards under
     * theirs, then the add-more row. If every card is a gift card, the user section is skipped but
     * the rest still appears.
     */
    public void notifyDataSetChanged() {


        cardsContainer.removeAllViews();
        updateGiftCardsData();
        if (actualStoreValueCards.isEmpty()) {
            addNoCardView();
        }
        else {
            addUserCards();
            addLoyaltyCard();
            addGiftCards();
            addMoreCardsCell();
        }

    }

    /**
     * Copies the full list and moves each card whose lowercased name contains gift card into
     * storeValueGiftCards. Names My Gift Card, Work and null give gift cards [My Gift Card] and
     * user cards [Work, the null-named card].
     */
    protected void updateGiftCardsData() {
        storeValueGiftCards = new ArrayList<>();
        storeValueCards = new ArrayList<>();
        storeValueCards.addAll(actualStoreValueCards);
        Iterator<StoreValueCard> storeValueCardIterator = storeValueCards.iterator();
        while (storeValueCardIterator.hasNext()) {
            StoreValueCard card = storeValueCardIterator.next();
            String name = card.getCardName();
            if (name != null && name.toLowerCase().contains("gift card")) {
                storeValueGiftCards.add(card);
                storeValueCardIterator.remove();
            }
        }
    }
}
