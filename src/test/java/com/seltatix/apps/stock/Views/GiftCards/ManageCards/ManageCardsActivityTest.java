/*
 * Robolectric tests of the manage-cards list and a card's detail screen. Before each test a new
 * user pays a started order with two gift cards, 1.00 from one and the other's whole balance,
 * leaving both saved on the account. The helpers open the list, refresh it, click the named row,
 * open the detail screen's options sheet and confirm deletion. The tests then check, through the
 * card service, which cards the account still holds and which alert text the screens show.
 */
package com.seltatix.apps.stock.Views.GiftCards.ManageCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.GiftCardOrders;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class ManageCardsActivityTest extends AppTestCase {

    /** Two cards on the account: 0033 with money on it, 0041 spent to nothing. */
    @Before
    public void twoSavedCards() throws Exception {
        signUp("tacos-42");
        startBurgerOrder(1);
        // The second card's amount 0 makes the helper read its whole balance from the backend, so
        // paying spends all of it; the first card spends only 1.00.
        GiftCardOrders.pay(GiftCardOrders.card("6006491000000000033", "2468", 1.00), GiftCardOrders.card("6006491000000000041", "1357", 0));
    }

    @Test
    public void emptyCardDeletedFromManageCardsIsGoneFromTheAccount() throws Exception {
        assertTrue(cardNames().contains("Gift Card x0041"));

        FragmentActivity detail = openCard("Gift Card x0041");
        confirmDelete(options(detail));

        // The detail screen closes itself after a successful delete, and the card list is then
        // re-read from the backend.
        waitFor(detail::isFinishing);
        assertFalse(cardNames().contains("Gift Card x0041"));
        assertTrue(cardNames().contains("Gift Card x0033"));
    }

    @Test
    public void onlyAnEmptyCardCanBeDeleted() throws Exception {
        FragmentActivity detail = openCard("Gift Card x0033");

        assertEquals(View.GONE, options(detail).findViewById(R.id.deleteCard).getVisibility());
    }

    @Test
    public void cardAlreadyGoneShowsTheBackendsAnswer() throws Exception {
        FragmentActivity detail = openCard("Gift Card x0041");
        Dialog options = options(detail);
        // The card is removed through the service between opening the options sheet and
        // confirming, so the screen's delete request targets a card the backend no longer has.
        for (StoreValueCard card : StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData)) {
            if (card.getCardName().equals("Gift Card x0041")) {
                StoreValueCardService.sharedInstance().deleteCard(card); // deleted elsewhere meanwhile
            }
        }

        confirmDelete(options);

        waitFor(() -> ShadowDialog.getLatestDialog() != options && alertMessage() != null);
        // On this failure the alert shows the backend's message, and the detail screen must stay
        // open.
        assertEquals("Billing account not found", alertMessage());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void quickLoadAnswersThatTheseCardsCannotBeReloaded() throws Exception {
        FragmentActivity detail = openCard("Gift Card x0033");
        // The balance is captured before quick load so it can be compared with a freshly opened
        // detail screen afterwards.
        String balance = ((TextView) detail.findViewById(R.id.cardAmount)).getText().toString();

        detail.findViewById(R.id.quickLoad).performClick();

        waitFor(() -> alertMessage() != null);
        assertEquals("Not implemented", alertMessage());
        assertEquals(balance, ((TextView) openCard("Gift Card x0033").findViewById(R.id.cardAmount)).getText().toString());
    }

    /** Manage cards, pulled to refresh, then the card's row: its detail screen. */
    private static FragmentActivity openCard(String name) throws Exception {
        ManageCardsActivity manage = (ManageCardsActivity) open(new Intent(RuntimeEnvironment.getApplication(), ManageCardsActivity.class));
        manage.onRefresh();
        // A one-element array lets the lambda keep the row it found, since locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(manage, name)) != null);
        row[0].performClick();
        return (FragmentActivity) open(nextStarted(manage));
    }

    /** The detail screen's edit menu: the card's options sheet. */
    private static Dialog options(FragmentActivity detail) throws Exception {
        shadowOf(detail).clickMenuItem(R.id.editCard);
        DialogFragment[] sheet = new DialogFragment[1];
        // The sheet is taken as the first fragment in the detail screen's manager, and the check
        // waits until it has been added and has created its Dialog.
        waitFor(() -> !detail.getSupportFragmentManager().getFragments().isEmpty()
                && (sheet[0] = (DialogFragment) detail.getSupportFragmentManager().getFragments().get(0)).getDialog() != null);
        return sheet[0].getDialog();
    }

    /** Delete card, then the alert's confirm button. */
    private static void confirmDelete(Dialog options) throws Exception {
        options.findViewById(R.id.deleteCard).performClick();
        // The delete confirmation is a separate AlertDialog, and its positive button is pressed
        // only once that alert is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View row(ManageCardsActivity manage, String name) {
        ViewGroup rows = manage.findViewById(R.id.cardsContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Children that are not GiftCardView, or have no card bound, are skipped; null means
            // no row matches yet.
            if (row instanceof GiftCardView && ((GiftCardView) row).getCard() != null && name.equals(((GiftCardView) row).getCard().getCardName())) {
                return row;
            }
        }
        return null;
    }

    private static List<String> cardNames() throws Exception {
        List<String> names = new ArrayList<>();
        // Names come from the backend through OriginalData, not from the screen, so the checks see
        // the cards stored on the account.
        for (StoreValueCard card : StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData)) {
            names.add(card.getCardName());
        }
        return names;
    }
}
