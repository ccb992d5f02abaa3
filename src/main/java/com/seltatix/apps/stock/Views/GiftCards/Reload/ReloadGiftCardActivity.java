/*
 * Shows one stored-value gift card, or the user's loyalty code when no card was passed in, and
 * lets the user reload it. The card comes from the transition bundle that show() builds and is
 * read lazily by getCard(). The card may later be replaced by a cached refresh from the
 * cards-updated broadcast or by the result of a quick reload, and each path redraws through
 * showCard(). Both load buttons first check the card's balance against getMaximumLoadAmount(). The
 * quick-load path then runs a BrainTree checkout and reloads the card in the background.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.CreditCardUtil;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BrainTreeManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.CheckIn.CheckInCardViewHolder;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.GiftCards.EditCard.EditCardOptionsDialogFragment;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.Date;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class ReloadGiftCardActivity extends BaseActivity {

    @BindView(R.id.cardAmount)
    TextView cardAmount;

    @BindView(R.id.cardName)
    TextView cardName;

    @BindView(R.id.preferredText)
    TextView preferredText;

    @BindView(R.id.quickLoad)
    Button quickLoad;

    @BindView(R.id.cardBalanceUpdatedAt)
    TextView cardBalanceUpdatedAt;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.loadAnotherAmount)
    Button loadAnotherAmount;

    /**
     * Created in updateCardView(), so showCard() must not run before refreshContent() has called
     * it.
     */
    CheckInCardViewHolder cardViewHolder;

    /**
     * Current card, shared by the UI thread and the background blocks; null means no card was
     * passed in.
     */
    StoreValueCard storedCard;

    /**
     * Redraws the card whenever card data changes, using the cached card list whose id matches the
     * card on screen.
     */
    BroadcastReceiver cardsUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    Observable<StoreValueCard> filteredObservable = Observable.from(StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.CachedData))
                            .filter(new Func1<StoreValueCard, Boolean>() {
                                @Override
                                public Boolean call(StoreValueCard card) {
                                    return card.getCardId().equals(storedCard.getCardId());
                                }
                            });
                    // first() raises an error when no cached card has this id, so storedCard stays
                    // unchanged in that case.
                    StoreValueCard updatedCard = filteredObservable.toBlocking().first();
                    if (updatedCard != null) {
                        storedCard = updatedCard;
                    }
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    showCard(storedCard);
                }
            });
        }
    };

    /**
     * Unwraps the "data" parcel only while storedCard is null, so a card set by a reload or
     * broadcast takes precedence over the bundle. When show() was given a null card there is no
     * "data" entry, and this keeps returning null.
     */
    private StoreValueCard getCard() {
        if (this.storedCard == null) {
            Bundle bundle = TransitionManager.getBundle(this);
            this.storedCard = Parcels.unwrap(bundle.getParcelable("data"));
        }

        return storedCard;
    }

    /**
     * Uses the program's maximum when it is nonzero; zero, a missing program or any thrown
     * exception leaves the value from Constants.
     */
    private double getMaximumLoadAmount() {
        double max = Constants.maxValueForCardLoadAmount;
        try {
            LoyaltyProgram program = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            if (program.getMaximumGiftCardAmount() != 0) {
                max = program.getMaximumGiftCardAmount();
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return max;
    }

    private boolean isCardMissing() {
        return getCard() == null;
    }

    /**
     * Builds a new view holder over the card image container each time it is called.
     */
    private void updateCardView() {
        View cardImage = findViewById(R.id.cardImageContainer);
        this.cardViewHolder = new CheckInCardViewHolder(cardImage);
        this.cardViewHolder.invalidate(getCard());
    }

    private void setupQuickLoadIcon() {
        Drawable refreshIcon = ContextCompat.getDrawable(this, R.drawable.refresh);
        int appColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // MULTIPLY tints the refresh icon with the primary color before it is placed at the start
        // of the quick-load button.
        refreshIcon.setColorFilter(new PorterDuffColorFilter(appColor, PorterDuff.Mode.MULTIPLY));
        quickLoad.setCompoundDrawablesWithIntrinsicBounds(refreshIcon, null, null, null);
    }

    /**
     * The view holder is built first because showCard() calls invalidate on it.
     */
    private void refreshContent() {
        updateCardView();

        if (isCardMissing()) {
            showLoyaltyCard();
        } else {
            showCard(getCard());
        }
    }

    /**
     * A null card leaves every view as it is.
     */
    private void showCard(StoreValueCard card) {
        if (card != null) {
            cardViewHolder.invalidate(card);

            cardAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));

            Date balanceDate = card.getBalanceDate();
            // Stays empty when the card has no balance date, which clears any earlier text.
            String balanceText = "";
            if (balanceDate != null) {
                String formattedDate = FormatterMap.getFormattedDate(balanceDate, FormatterMap.FormattingType.DateTime);
                balanceText = String.format(getString(R.string.giftCardUpdatedAt), formattedDate);
            }

            cardBalanceUpdatedAt.setText(balanceText);

            // Falls back to the default gift card title when the name is null or empty, and reuses
            // it as the first line of the name label.
            String updatedTitle = (card.getCardName() != null && !card.getCardName().isEmpty()) ? card.getCardName() : getString(R.string.giftCardDefault);
            setTitle(updatedTitle);

            // The second line is the card number, split into groups of 4 with spaces.
            String cardNumber = updatedTitle + "\n" + CreditCardUtil.formatCreditCard(card.getCardNumber(), " ", 4);
            this.cardName.setText(cardNumber);

            if (card.isPreferred()) {
                this.preferredText.setVisibility(View.VISIBLE);
            } else {
                this.preferredText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loyalty mode, used when no card was passed in. It hides the balance date and both load
     * buttons, so neither load handler can be reached without a card.
     */
    private void showLoyaltyCard() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            this.cardName.setText(user.getQrCode());
        }

        this.setTitle(getString(R.string.giftCardDetails));
        this.preferredText.setVisibility(View.GONE);
        this.cardAmount.setText(R.string.loyalty_card);
        this.cardBalanceUpdatedAt.setVisibility(View.GONE);
        this.quickLoad.setVisibility(View.GONE);
        this.loadAnotherAmount.setVisibility(View.GONE);
    }

    private void registerCardsReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), cardsUpdatedReceiver, NomNomNotificationTypes.CardsUpdated);
    }

    private void showMaxAmountAlert() {
        String message = String.format(getString(R.string.giftCardMax), FormatterMap.getStringWithMinFractionDigits(getMaximumLoadAmount(), 2));
        NomNomAlertViewUtils.showAlert(this, message, getString(R.string.giftCardTooMuch), null, false);
    }

    /**
     * Packs the optional card and the modal flag that getCard() and
     * showCrossButtonForBackNavigation() read back.
     */
    public static void show(Activity activity, StoreValueCard card, boolean isModal) {
        Bundle bundle = new Bundle();

        if (card != null) {
            bundle.putParcelable("data", Parcels.wrap(card));
        }

        bundle.putBoolean("isModal", isModal);

        TransitionManager.startActivity(activity, ReloadGiftCardActivity.class, bundle);
    }

    /**
     * Blocks the load when the balance has already reached the maximum. For example, with a
     * maximum of 200, a balance of 200 shows the alert and 199.99 opens the amount picker.
     */
    @OnClick(R.id.loadAnotherAmount)
    public void loadAnotherAmountPressed() {
        StoreValueCard card = getCard();
        double max = getMaximumLoadAmount();
        if (card.getBalance() >= max) {
            showMaxAmountAlert();
            return;
        }

        SelectLoadAmountActivity.show(this, card);
    }

    @OnClick(R.id.quickLoad)
    public void loadButtonPressed(View view) {
        final StoreValueCard card = this.getCard();
        double max = this.getMaximumLoadAmount();
        // Checks the balance plus 25 against the maximum. With a maximum of 200, a balance of 180
        // gives 205 and shows the alert, while 175 gives exactly 200 and proceeds.
        if (card.getBalance() + 25 > max) {
            this.showMaxAmountAlert();
            return;
        }

        // Runs after checkout supplies a payment nonce and device data, which are passed to
        // reloadCard together with the quick-load amount.
        BrainTreeManager.BrainTreeCompletionCallback callback = new BrainTreeManager.BrainTreeCompletionCallback() {
            @Override
            public void onCompletionCallback(final String nonce, final String deviceData) {
                LoadingDialog.show(ReloadGiftCardActivity.this, getString(R.string.pleaseWait));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        StoreValueCard storeValueCard = ReloadGiftCardActivity.this.getCard();
                        // The card returned by the service replaces storedCard, so the redraw and
                        // analytics below use the reloaded balance.
                        ReloadGiftCardActivity.this.storedCard = StoreValueCardService.sharedInstance().reloadCard(storeValueCard, deviceData, Constants.QuickLoadAmount, nonce);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // The loading dialog is dismissed first, on both success and error.
                        LoadingDialog.dismiss();
                        if (error != null) {
                            NomNomUtils.showErrorAlert(ReloadGiftCardActivity.this, error);
                        } else if (!ReloadGiftCardActivity.this.isFinishing()) {
                            NomNomAlertViewUtils.showAlert(ReloadGiftCardActivity.this, String.format(getString(R.string.giftCardSuccess) + FormatterMap.getStringWithMinFractionDigits(Constants.QuickLoadAmount, 2)));
                            User u = UserService.sharedInstance().getLoggedInUser();
                            if (u != null) {
                                Analytics.getInstance().trackQuickLoad(ReloadGiftCardActivity.this.storedCard.getCardId(), u.getEmailAddress(), Constants.QuickLoadAmount);
                            }
                            showCard(storedCard);
                        }
                    }
                });
            }
        };
        BrainTreeManager.getInstance().checkout(this, callback, Constants.QuickLoadAmount, BrainTreeManager.CardOperation.Reload, card);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with request code 123 and RESULT_OK is handled here, and it shows
        // its message when one is present. Every other result goes to BrainTreeManager so its
        // checkout flow can finish.
        if (data != null && requestCode == 123 && resultCode == RESULT_OK) {
            String resultMessage = data.getStringExtra(getString(R.string.resultMessage));
            if (resultMessage != null && !resultMessage.isEmpty()) {
                NomNomAlertViewUtils.showAlert(this, resultMessage, getString(R.string.resultSuccess));
            }
        } else {
            BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_detail);
        // Binding must happen before refreshContent(), because that call writes to the bound
        // views.
        ButterKnife.bind(this);

        refreshContent();
        setupQuickLoadIcon();
        // Registered with the application context and removed in onDestroy().
        registerCardsReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit-card menu appears only when a card exists; loyalty mode shows no menu items.
        if (getCard() != null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.edit_card, menu);
            NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(this, cardsUpdatedReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.editCard) {
            EditCardOptionsDialogFragment.show(this, getCard());
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return TransitionManager.getBundle(this).getBoolean("isModal");
    }
}
