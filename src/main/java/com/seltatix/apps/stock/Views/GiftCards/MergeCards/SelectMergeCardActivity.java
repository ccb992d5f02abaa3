/*
 * Lets the user pick one of their stored-value cards as the target for merging a source card into
 * it. show() packs the source card into the launch bundle, which getSourceCard() reads back. The
 * inherited card list has that source card removed before the adapter and the done button use it.
 * The adapter is given this activity as its CardSelectedInterface, and cardSelected() keeps at
 * most one card in selectedCards. The done button asks for confirmation in an alert, and
 * confirming calls mergeCards(), which runs the merge through AsyncLoader and on success opens the
 * reload screen for the updated target card and finishes this activity.
 */
package com.seltatix.apps.stock.Views.GiftCards.MergeCards;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.stock.Views.GiftCards.Reload.ReloadGiftCardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutSelectPaymentCardAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SelectMergeCardActivity extends ManageCardsActivity implements CardSelectedInterface {

    @BindView(R.id.doneButton)
    Button doneButton;

    /**
     * Holds the chosen merge target; within this class it only ever has zero or one card, because
     * selecting clears it first and deselecting removes the card.
     */
    List<StoreValueCard> selectedCards = new ArrayList<>();

    /**
     * Reads the card that show() stored under "sourceCard"; the contains and remove calls in
     * getStoreValueCards match it through StoreValueCard equality (equals), not identity.
     */
    private StoreValueCard getSourceCard() {
        return (StoreValueCard) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("sourceCard"));
    }

    private void deselectCard(StoreValueCard card) {
        selectedCards.remove(card);
        refreshView();
    }

    private void showDoneButton() {
        doneButton.setText(getString(R.string.giftCardMergeButton));
        doneButton.setVisibility(View.VISIBLE);;
        doneButton.setActivated(true);
    }

    private void selectOnlyCard(StoreValueCard card) {
        selectedCards.clear();
        selectedCards.add(card);
        refreshView();
    }

    private void refreshView() {
        reloadView();
    }

    /**
     * Entry point for this screen: the source card is wrapped with Parceler so it can travel in
     * the Bundle under the key that getSourceCard() reads.
     */
    public static void show(Activity activity, StoreValueCard sourceCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sourceCard", Parcels.wrap(sourceCard));
        TransitionManager.startActivity(activity, SelectMergeCardActivity.class, bundle);
    }

    @Override
    public void cardSelected(StoreValueCard storeValueCard) {
        // Tapping the selected card clears the selection, and tapping any other card replaces it:
        // with A selected, tapping B leaves only B, and tapping A again leaves none.
        if (isCardSelected(storeValueCard)) deselectCard(storeValueCard);
        else {
            selectOnlyCard(storeValueCard);
        }
    }

    @OnClick(R.id.doneButton)
    void doneButtonPressed() {
        // With nothing selected the button does nothing; otherwise the single selected card
        // becomes the merge target.
        if (selectedCards.isEmpty()) return;
        StoreValueCard targetCard = selectedCards.get(0);
        showMergeAlert(targetCard);
    }

    @Override
    protected List<StoreValueCard> getStoreValueCards() {
        // Removes the source card from the inherited list in place, so every later reader of
        // storeValueCards, including the adapter handed this list in setUpRecyclerView, no longer
        // sees the card being merged away.
        if (storeValueCards != null && !storeValueCards.isEmpty() && storeValueCards.contains(getSourceCard())) storeValueCards.remove(getSourceCard());
        return storeValueCards;
    }

    @Override
    public boolean isCardSelected(StoreValueCard storeValueCard) {
        return selectedCards.contains(storeValueCard);
    }

    public void mergeCards(StoreValueCard sourceCard, StoreValueCard targetCard) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // The first block performs the merge through StoreValueCardService and then posts the
        // success handling to the UI thread; the second block dismisses the loading dialog and
        // shows an error alert only when it receives an exception.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCard updatedTargetCard = StoreValueCardService.sharedInstance().mergeCards(sourceCard, targetCard);

                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        // Analytics are sent only when a user is logged in, with both card ids,
                        // the user's email and the source card's balance.
                        User user = UserService.sharedInstance().getLoggedInUser();
                        if (user != null)
                            Analytics.getInstance().trackMergeCard(sourceCard.getCardId(), targetCard.getCardId(), user.getEmailAddress(), sourceCard.getBalance());

                        // Opens the reload screen with the card returned by the merge rather than
                        // the targetCard passed in, then finishes so that Back does not return to
                        // this picker.
                        ReloadGiftCardActivity.show(SelectMergeCardActivity.this, updatedTargetCard, true);
                        SelectMergeCardActivity.this.finish();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception mergeCardsError) {
                LoadingDialog.dismiss();
                if (mergeCardsError != null) {
                    NomNomUtils.showErrorAlert(SelectMergeCardActivity.this, mergeCardsError);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    // Modified for the Merge Activity
    protected void reloadView() {
        // Called for its side effect of dropping the source card from storeValueCards before the
        // adapter is told the data changed.
        getStoreValueCards();
        if (giftCardsAdapter != null) {
            giftCardsAdapter.notifyDataSetChanged();
            // The button is hidden when the filtered list is empty, for example when the source
            // card was the user's only card and there is nothing to merge into.
            if (storeValueCards.size() > 0){
                doneButton.setVisibility(View.VISIBLE);
                doneButton.setEnabled(true);
                doneButton.setActivated(true);
            } else {
                doneButton.setVisibility(View.GONE);
            }
        }
    }

    // Modified for the Merge Activity
    @Override
    protected void setUpRecyclerView() {
        setTitle(getString(R.string.giftCardMergeTitle));
        StoreValueCard sourceCard = getSourceCard();
        // The header inserts the source card's balance, formatted with at least two fraction
        // digits, into the giftCardMergeHeader format string.
        String headerText = String.format(getString(R.string.giftCardMergeHeader), FormatterMap.getStringWithMinFractionDigits(sourceCard.getBalance(), 2));
        showDoneButton();
        // The adapter is handed the filtered list, so the source card never appears as a possible
        // target.
        giftCardsAdapter = new CheckoutSelectPaymentCardAdapter(this, this, getStoreValueCards(), headerText);
        //poorConnection
        poorConnectionItemViewHolder = new PoorConnectionItemViewHolder(poorConnectionViewContainer);

    }

    public void showMergeAlert(StoreValueCard targetCard) {
        StoreValueCard card = getSourceCard();
        // A card with no name falls back to the giftCardDefaultName string, and each label then
        // has the giftCardMergeParens text, built from the card's last three digits, appended.
        String sourceName = card.getCardName() == null ? getString(R.string.giftCardDefaultName) : card.getCardName();
        String targetName = targetCard.getCardName() == null ? getString(R.string.giftCardDefaultName) : targetCard.getCardName();
        String sourceNicknameWithCardNumber = sourceName + String.format(getString(R.string.giftCardMergeParens), card.lastThreeDigits());
        String targetNicknameWithCardNumber = targetName + String.format(getString(R.string.giftCardMergeParens), targetCard.lastThreeDigits());
        // The prompt format takes, in order, the source label, the source balance and the target
        // label.
        String message = String.format(getString(R.string.giftCardMergePrompt), sourceNicknameWithCardNumber, card.getBalance(), targetNicknameWithCardNumber);

        // Only confirming starts the merge; the cancel button is given a null listener.
        DialogInterface.OnClickListener mergeConfirmHandler = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mergeCards(card, targetCard);
            }
        };

        NomNomAlertViewUtils.showAlert(SelectMergeCardActivity.this, message,
                getString(R.string.giftCardMergeQuestion), getString(R.string.giftCardMergeConfirm),
                mergeConfirmHandler, getString(R.string.confirmationCancel), null, true);
    }

    // Don't show a options menu in this activity
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void refreshSelectCardListState(List<StoreValueCard> cards) {

    }

}
