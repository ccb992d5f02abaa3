/*
 * Drives the pay section of the check-in screen. It is a horizontally snapping carousel in which
 * position 0 is the loyalty card and each later position maps to one of the fragment's store value
 * cards. Text, indicator dots and two buttons follow the selected position. When scrolling comes
 * to rest, or invalidate runs, selectedPosition is stored and updateCardDisplay marks the matching
 * dot, flips a card once, sets visibility and fills in the balance, name and date or the loyalty
 * placeholder. The quick load button reloads the selected card through the payment checkout and a
 * background service call, or opens receipt scanning when no store value card is selected.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.HorizontalSpaceItemDecoration;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BrainTreeManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.CheckIn.Scan.ScanReceiptActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.Date;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

/**
 * @description: CheckInPayViewHolder manages UI and behavior of the pay card carousel on the check-in page.
 */
public class CheckInPayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * At construction this is the same list object as the fragment's storeValueCardList, so the
     * adapter, indicators and lookups all see changes to its contents; index i here is carousel
     * position i + 1.
     */
    List<StoreValueCard> cards;// list of store value cards

    BaseActivity activity;
    CheckInHomeFragment homeFragment;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CheckInCardsAdapter cardsAdapter;

    TextView cardNameText, balanceText, updatedAtText, addNewCardText;
    LinearLayout indicatorContainer;
    Button loadAndManageButton, quickLoadButton;
    /**
     * Set only when the delayed flip finds a view holder; while it is false, every
     * updateCardDisplay on a non-empty list schedules another flip.
     */
    boolean cardFlipped; // if card is flipped or not
    /**
     * Carousel adapter position, where 0 is the loyalty card; -1 means nothing has been chosen
     * yet, and invalidate may replace it with the preferred card's position.
     */
    int selectedPosition = -1;
    /**
     * The pending delayed flip, kept so that a newer schedule can cancel it.
     */
    Subscription loadSubscription;

    public CheckInPayViewHolder(BaseActivity activity, View itemView, CheckInHomeFragment homeFragment) {
        super(itemView);

        this.activity = activity;
        this.homeFragment = homeFragment;

        balanceText = itemView.findViewById(R.id.cardBalance);
        cardNameText = itemView.findViewById(R.id.cardName);
        updatedAtText = itemView.findViewById(R.id.updatedAt);
        indicatorContainer = itemView.findViewById(R.id.indicatorContainer);
        loadAndManageButton = itemView.findViewById(R.id.loadAndManage);
        quickLoadButton = itemView.findViewById(R.id.quickLoad);
        addNewCardText = itemView.findViewById(R.id.addNewCard);

        loadAndManageButton.setOnClickListener(this);
        quickLoadButton.setOnClickListener(this);

        cards = homeFragment.storeValueCardList;
        cardFlipped = false;

        setupRecyclerView(itemView);
    }

    /**
     * Resets every attached card to its front face, then flips the card at positionToFlip after
     * the loader's 1L delay. If that holder is not laid out at that moment, it is skipped and
     * cardFlipped stays false, so the next display update tries again.
     */
    private void scheduleCardFlip(final int positionToFlip) {
        // Cancelling first stops two quick updates from flipping two different cards.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        int count = cardsAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // findViewHolderForAdapterPosition returns null for positions not currently laid out,
            // hence the null check.
            CheckInCardViewHolder vh = (CheckInCardViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                vh.forcefullyShowFrontView();
            }
        }
        // The empty sync block only serves to run the completion block after the given delay.
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                                @Override
                                                public void run() throws Exception {
                                                    // do nothing
                                                }
                                            },
                new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception ex) {
                        CheckInCardViewHolder vh = (CheckInCardViewHolder) recyclerView.findViewHolderForAdapterPosition(positionToFlip);
                        if (vh != null) {
                            vh.flipCard(true);
                            cardFlipped = true;
                        }
                    }
                },
                1L);
    }

    /**
     * Shifts by one because position 0 is the loyalty card: pos 1 gives cards[0], pos 3 with two
     * cards gives null, and pos 0 or -1 gives null.
     */
    private StoreValueCard getCardAt(int pos) {
        pos = pos -1;
        return pos >= 0 && !cards.isEmpty() && pos < cards.size() ? cards.get(pos) : null;
    }

    private boolean hasCard(int pos) {
        return getCardAt(pos) != null;
    }

    private void openManageCards() {
        TransitionManager.startActivity(activity, ManageCardsActivity.class);
    }

    /**
     * Checks the reload limit and then hands off to the checkout; nothing happens if the selected
     * position has no store value card.
     */
    private void quickLoadCard() {
        final double quickLoadAmount = Constants.QuickLoadAmount;
        final StoreValueCard card = getCardAt(selectedPosition);
        if (card == null) return;
        // Fallback cap of 250, replaced by the cached loyalty program's maximum gift card amount
        // when that is non-zero; if the metadata fetch throws, the error is logged and 250 stays.
        double max = 250.0;
        try {
            LoyaltyProgram loyaltyProgram = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            if (loyaltyProgram.getMaximumGiftCardAmount() != 0) {
                max = loyaltyProgram.getMaximumGiftCardAmount();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        double currentBalance = card.getBalance();
        // The sum may equal the cap: with a balance of 200, a cap of 250 and a load amount of 50,
        // 250 is not greater than 250 and the load goes ahead, while an amount of 60 would show
        // the limit alert.
        if ((currentBalance + quickLoadAmount) > max) {
            NomNomAlertViewUtils.showAlert(activity, String.format(activity.getString(R.string.giftCardMax), FormatterMap.getStringWithMinFractionDigits(max, 2)), activity.getString(R.string.giftCardTooMuch), null, false);
            return;
        }
        //Load Gift Card
        BrainTreeManager.getInstance().checkout(activity,
                new BrainTreeManager.BrainTreeCompletionCallback() {
                    @Override
                    public void onCompletionCallback(String nonce, String deviceData) {
                        // Show Loader
                        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                    @Override
                                    public void run() throws Exception {
                                        // If reloadCard throws, the success block below is never
                                        // queued and the exception reaches the completion block as
                                        // ex.
                                        StoreValueCardService.sharedInstance().reloadCard(card, deviceData, quickLoadAmount, nonce);
                                        // Posted to the UI thread because it touches views; it is
                                        // queued only after reloadCard has returned without
                                        // throwing.
                                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                            @Override
                                            public void run(Exception ex) {
                                                // Success
                                                User user = UserService.sharedInstance().getLoggedInUser();
                                                if (user != null) {
                                                    Analytics.getInstance().trackQuickLoad(card.getCardId(), user.getEmailAddress(), quickLoadAmount);
                                                }
                                                // The activity may have finished during the network
                                                // call, so in that case the alert and view refresh
                                                // are skipped.
                                                if (activity != null && !activity.isFinishing()) {
                                                    NomNomAlertViewUtils.showAlert(activity, String.format(activity.getString(R.string.giftCardSuccessLoad), FormatterMap.getStringWithMinFractionDigits(quickLoadAmount, 2)));
                                                    // Refresh the displayed card
                                                    updateCardDisplay(selectedPosition);
                                                }
                                            }
                                        });
                                    }
                                },
                                new AsyncLoader.CompletionBlock() {
                                    @Override
                                    public void run(Exception ex) {
                                        // Hide Loader
                                        LoadingDialog.dismiss();
                                        if (activity != null && !activity.isFinishing() && ex != null) {
                                            NomNomUtils.showErrorAlert(activity, ex);
                                        }
                                    }
                                });
                    }
                }, quickLoadAmount, BrainTreeManager.CardOperation.Reload, card);
    }

    /*
     * a. Update Balance
     * b. Update Card Name
     * c. Update Updated At data card
     * d. Update Update Button Display Between 'Load Quick' and 'Scan Receipt'
     * e. Schedule flip animation
     */
    private void updateCardDisplay(int pos) {
        // Dots use the same numbering as the carousel, so dot 0 stands for the loyalty card.
        updateIndicators(pos);
        // No flip is scheduled for an empty list, and none after one has succeeded.
        if (!cardFlipped && !cards.isEmpty()) {
            scheduleCardFlip(pos);
        }
        // Visibility is set before the early return so that the placeholder state also hides the
        // card name.
        updateViewVisibility(pos);
        StoreValueCard storeValueCard = getCardAt(pos);
        if (storeValueCard == null) {
            // Position 0, -1 or a position past the end shows the loyalty placeholder instead of
            // card details.
            showEmptyState();
            return;
        }
        // Quick load state
        quickLoadButton.setText(R.string.giftCardQuickLoad);
        double balance = storeValueCard.getBalance();
        balanceText.setText("$" + FormatterMap.getStringWithMinFractionDigits(balance, 2));
        String name = storeValueCard.getCardName();
        // Writes the default name into the card model itself, so nameAndLastThreeDigits below and
        // later displays use it.
        if (name == null || name.isEmpty()) {
            storeValueCard.setCardName(activity.getString(R.string.giftCardDefault));
        }
        cardNameText.setText(storeValueCard.nameAndLastThreeDigits());
        Date updatedAt = storeValueCard.getUpdatedAt();
        // A null update date leaves the line empty rather than formatting the text without a date.
        String updatedText = updatedAt != null ? String.format(activity.getString(R.string.giftCardUpdatedAt), FormatterMap.getFormattedDate(updatedAt, FormatterMap.FormattingType.DateTime)) : "";
        updatedAtText.setText(updatedText);
    }

    /*
     * UI State Logic:
     * a. Highlight selected indiacator
     */
    private void updateIndicators(int pos) {
        // Exactly one child is selected when pos is in range; a pos of -1 or past the end clears
        // them all.
        int childCount = indicatorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = indicatorContainer.getChildAt(i);
            if (i == pos) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    /*
     * UI State Logic:
     * a. Show add new card text button ,if no cards
     * b. Hide card name, ui indicators as there is not based card to show
     * c. Switch cardUpdated date text color between grey shades
     */
    private void updateViewVisibility(int pos) {
        // Three states: no cards at all shows the add card prompt; cards exist but the loyalty
        // position is selected shows dots without a name; a store value card selected shows its
        // name and the dots, with the date text in another grey.
        if (cards.isEmpty()) {
            addNewCardText.setVisibility(View.VISIBLE);
            cardNameText.setVisibility(View.GONE);
            indicatorContainer.setVisibility(View.GONE);
            updatedAtText.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey2));
        } else if (!hasCard(pos)) {
            addNewCardText.setVisibility(View.GONE);
            cardNameText.setVisibility(View.GONE);
            updatedAtText.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey2));
            // update indicators as visible
            indicatorContainer.setVisibility(View.VISIBLE);
        } else {
            addNewCardText.setVisibility(View.GONE);
            cardNameText.setVisibility(View.VISIBLE);
            updatedAtText.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey3));
            indicatorContainer.setVisibility(View.VISIBLE);
        }
    }

    /*
     * rebuildIndicators
     *
     * Logic:
     * a. Recreate one indicator per card plus one for the loyalty card when the count changed
     */
    private void rebuildIndicators() {
        // Rebuilds only when the dot count differs from the card count plus one, so an unchanged
        // count keeps the existing views; for example, two cards need three dots.
        int childCount = indicatorContainer.getChildCount();
        int count = homeFragment.storeValueCardList.size() + 1;
        if (childCount != count) {
            indicatorContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < count; i++) {
                View child = inflater.inflate(R.layout.row_indicator_selector,
                        indicatorContainer, false);
                // The real selection is applied afterwards by updateIndicators.
                child.setSelected(false);
                indicatorContainer.addView(child);
            }
        }
    }

    private void showEmptyState() {
        // The loyalty card has no balance, so the balance line shows the loyalty card label and
        // the button offers receipt scanning, matching onClick.
        balanceText.setText(R.string.loyalty_card);
        updatedAtText.setText(R.string.checkInUseCard);
        quickLoadButton.setText(R.string.checkInEarnScanReceipt);
    }

    private void setupRecyclerView(View itemView) {
        // The adapter gets the shared list, so the notifyDataSetChanged in invalidate is enough to
        // show changed cards.
        cardsAdapter = new CheckInCardsAdapter(activity, cards);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cardsAdapter);
        // 15dp spacing, the same offset invalidate uses when scrolling to a card.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(NomNomUIUtils.dpToPx(15), NomNomUIUtils.dpToPx(15)));
        // PagerSnapHelper settles on one item per swipe, so at rest one card is normally fully
        // visible.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // This can be RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                    // getCardAt turns that into the loyalty placeholder.
                    selectedPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    updateCardDisplay(selectedPosition);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Refreshes the section after the fragment's card list changes: it rebuilds the dots, resolves
     * the starting position, scrolls there and updates the texts, then tells the adapter to
     * rebind.
     */
    public void invalidate() {
        rebuildIndicators();
        if (!cards.isEmpty()) {
            if (selectedPosition == -1 && homeFragment.preferredCard != null) {
                // indexOf gives -1 for a preferred card not in the list, which becomes position 0,
                // the loyalty card; a preferred card at index 1 becomes position 2.
                selectedPosition = cards.indexOf(homeFragment.preferredCard) + 1;
            }
            boolean hasCard = hasCard(selectedPosition);
            if (hasCard) {
                int SPACING = NomNomUIUtils.dpToPx(15);
                // Scrolls only when the position holds a store value card; for the loyalty
                // position the list stays where it is.
                layoutManager.scrollToPositionWithOffset(selectedPosition, SPACING);
                updateCardDisplay(selectedPosition);
            } else {
                updateCardDisplay(selectedPosition);
            }
        } else {
            // With no cards only the loyalty position exists.
            updateCardDisplay(0);
        }
        cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadAndManage:
                openManageCards();
                break;
            case R.id.quickLoad:
                // Matches the button label: scan receipt for the loyalty position, quick load for
                // a store value card.
                if (!hasCard(selectedPosition)) {
                    TransitionManager.startActivity(activity, ScanReceiptActivity.class);
                } else {
                    quickLoadCard();
                }
                break;
        }
    }
}
