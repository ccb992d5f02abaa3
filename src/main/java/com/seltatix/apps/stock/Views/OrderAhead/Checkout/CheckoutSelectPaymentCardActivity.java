/*
 * Reuses the gift-card management screen as a multi-select list for choosing payment cards. It is
 * opened for a result with the cards to preselect and an amount. Tapping a row toggles that card
 * in selectedCards, and the done button returns the current selection with RESULT_OK. Row holders
 * ask isCardSelected to draw their check marks, so every toggle redraws the list through the
 * adapter.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.stock.Views.GiftCards.MergeCards.CardSelectedInterface;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CheckoutSelectPaymentCardActivity extends ManageCardsActivity implements CardSelectedInterface {

    @BindView(R.id.doneButton)
    Button doneButton;
    List<StoreValueCard> selectedCards = new ArrayList<>();

    /**
     * Cards are wrapped with Parceler under "cards" and read back by loadCardsFromBundle; the
     * result comes back under CheckoutActivity's select-card request code.
     */
    public static void show(Activity activity, List<StoreValueCard> cards,double amount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cards", Parcels.wrap(cards));
        bundle.putDouble("amount",amount);
        TransitionManager.startActivityForResult(activity, CheckoutSelectPaymentCardActivity.class, bundle, CheckoutActivity.RequestCodeSelectPaymentCard);
    }

    @Override
    public void cardSelected(StoreValueCard card) {
        if (isCardSelected(card)) {
            deselectCard(card);
        } else {
            selectCard(card);
        }
    }

    private void deselectCard(StoreValueCard card) {
        selectedCards.remove(card);
        refreshView();
    }

    /**
     * The passed cards become the initial selection, not the shown list, which comes from
     * getStoreValueCards. Selection relies on equals through contains and remove, so a passed card
     * shows as checked only if it equals a listed card.
     */
    private void loadCardsFromBundle() {
        Bundle bundle = TransitionManager.getBundle(this);
        List<StoreValueCard> storeValueCards = Parcels.unwrap(bundle.getParcelable("cards"));

        if (storeValueCards != null) {
            this.selectedCards.addAll(storeValueCards);
        }
    }

    private void selectCard(StoreValueCard card) {
        // The toggle in cardSelected only adds cards not already selected, so the list gets no
        // duplicates.
        selectedCards.add(card);

        refreshView();
    }

    private void refreshView() {
        this.giftCardsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.doneButton)
    void doneButtonPressed() {
        final Intent intent = new Intent();

        Bundle bundle = new Bundle();

        // The selection is parcelled under "selectedCards" for the caller to unwrap.
        bundle.putParcelable("selectedCards", Parcels.wrap(this.selectedCards));

        intent.putExtras(bundle);

        // The result is set before leaving so it reaches the caller when the screen closes.
        setResult(Activity.RESULT_OK, intent);

        super.onBackPressed();
    }

    @Override
    public boolean isCardSelected(StoreValueCard card) {
        return selectedCards.contains(card);
    }

    @Override
    protected void setUpRecyclerView() {
        // The preselection is loaded before the adapter is built so the first rows already show
        // their checks.
        loadCardsFromBundle();
        setTitle(getString(R.string.selectPaymentTitle));
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setActivated(true);
        doneButton.setContentDescription(doneButton.getText().toString());
        giftCardsAdapter = new CheckoutSelectPaymentCardAdapter(this, this, this.getStoreValueCards(), getString(R.string.giftCardManageHeader));
    }
}
