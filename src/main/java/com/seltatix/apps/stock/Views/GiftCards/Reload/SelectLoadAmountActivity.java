/*
 * Lets the user key in or pick a whole-number amount, checks it against gift card limits, runs a
 * Braintree checkout for that amount, and then either reloads an existing card or buys a new one.
 * Each of the three static show overloads opens the screen with a bundle holding the card
 * operation plus either the card or a design and name, and the other methods read that bundle back
 * through TransitionManager. Keypad and preset clicks rewrite the loadAmount text, which is the
 * only store of the amount. Each click also re-evaluates whether fadeView is shown. On success the
 * screen sets RESULT_OK with a message and closes; on failure it dismisses the loading dialog and
 * shows the error.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BrainTreeManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import timber.log.Timber;

public class SelectLoadAmountActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult by every show overload; callers match it in
     * their own onActivityResult.
     */
    public static final int SelectLoadAmountRequestCode = 123;
    /**
     * Limits in currency units, set in onCreate from cached loyalty metadata, or from Constants
     * when a metadata value is 0 or the fetch throws.
     */
    double minAmount;
    double maxAmount;

    @BindView(R.id.doneBtn)
    Button doneBtn;
    @BindView(R.id.backspace)
    View backspace;
    @BindView(R.id.fadeView)
    View fadeView;
    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;
    @BindView(R.id.loadAmount)
    NomNomTextView loadAmount;

    // Set after a preset amount is chosen, so the next digit starts a new amount
    boolean awaitingNewEntry = false;

    /**
     * Maps the int stored under cardOperation by a show overload back to the enum; read both when
     * checkout starts and again in the checkout callback.
     */
    private BrainTreeManager.CardOperation getCardOperation() {
        Bundle bundle = TransitionManager.getBundle(this);
        return BrainTreeManager.CardOperation.from(bundle.getInt("cardOperation"));
    }

    /**
     * Bound to fadeView as well as the button, so a tap while the amount is out of range still
     * reaches these checks and shows an alert. Worked case with min 5 and max 500: a card at 480
     * plus an entry of 50 gives 530, so overage (maxAmount minus balance, 20) is offered instead;
     * a card at 497 leaves 3, below the minimum, so only the limit message shows.
     */
    @OnClick({R.id.fadeView, R.id.doneBtn, R.id.doneBtnContainer})
    void doneButtonPressed() {
        final double amount = getLoadAmount();

        // Check against minimum only.  Maximum is handled below.
        if (amount < minAmount) {
            NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.giftCardMinAmount), minAmount + ""));
            return;
        }

        // See if user already has card that is at max or will exceed max...in that case we'll ask user
        StoreValueCard card = getStoreValueCard();
        if (card != null) {
            final double balanceAmount = amount + card.getBalance();
            if (balanceAmount > maxAmount) {
                final double overage = maxAmount - card.getBalance();
                if (overage < minAmount) {
                    NomNomAlertViewUtils.showAlert(this, getString(R.string.giftCardLimitMessage));
                    return;
                }
                String overageStr = FormatterMap.getStringWithMinFractionDigits(overage, 2);
                NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.giftCardMaxEx), FormatterMap.getStringWithMinFractionDigits(maxAmount, 2), overageStr),
                        getString(R.string.giftCardLimitMessage), String.format(getString(R.string.giftCardLoad), overageStr),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startCheckout(overage);
                            }
                        }, getString(R.string.giftCardSelectOther), null, false);
                return;

            }
        } else if (amount > maxAmount) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.giftCardLimitMessage));
            return;
        }
        startCheckout(amount);
    }

    /**
     * Hides fadeView only when the amount is inside the inclusive range; with min 5, entries 0
     * through 4 leave it visible.
     */
    public void enableSelectButton() {
        double amount = getLoadAmount();
        boolean enable = amount >= minAmount && amount <= maxAmount;
        fadeView.setVisibility((enable) ? View.GONE : View.VISIBLE);
    }

    /**
     * Parses the displayed text through FormatterMap and truncates it to int, so amounts are whole
     * units; appendDigit caps entry at four characters, so the highest amount is 9999.
     */
    private int getLoadAmount() {
        int amount = (int) FormatterMap.getNumberFromString(loadAmount.getText().toString());
        return amount;
    }

    /**
     * Returns null when no card was put in the bundle, which is the case for both purchase
     * overloads of show.
     */
    private StoreValueCard getStoreValueCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("storeValueCard");
        if (parcelable != null)
            return (StoreValueCard) Parcels.unwrap(parcelable);
        return null;
    }

    /**
     * Null in the reload flow, where show stores only the card.
     */
    private StoreValueCardDesign getCardDesign() {
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("design");
        if (parcelable != null)
            return (StoreValueCardDesign) Parcels.unwrap(parcelable);
        return null;
    }

    /**
     * With a null exception this only dismisses the dialog.
     */
    private void showPurchaseError(Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
            NomNomUtils.showErrorAlert(this, ex);
        }
    }

    private void showReloadError(Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
            NomNomUtils.showErrorAlert(this, ex);
        }
    }

    /**
     * Braintree collects the payment; the callback routes on the operation only when a nonce came
     * back, so a null nonce ends the flow with nothing shown. The card passed along is null for
     * purchases.
     */
    private void startCheckout(final double amount) {

        final StoreValueCard card = getStoreValueCard();

        // start braintree call
        BrainTreeManager.getInstance().checkout(this, new BrainTreeManager.BrainTreeCompletionCallback() {
            @Override
            public void onCompletionCallback(String nonce, String deviceData) {
                if (nonce != null) {
                    // Reload goes to reloadExistingCard, while Purchase and GiftCard both go to
                    // purchaseNewCard.
                    switch (getCardOperation()) {
                        case Reload:
                            reloadExistingCard(nonce, deviceData, amount);
                            break;
                        case Purchase:
                        case GiftCard:
                            purchaseNewCard(nonce, deviceData, amount);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, amount, getCardOperation(), card);
    }

    /**
     * The constants are assigned first so that if fetchMetaData throws, the limits still have
     * values; the exception is only logged.
     */
    private void loadGiftCardLimits() {
        minAmount = Constants.minValueForCardLoadAmount;
        maxAmount = Constants.maxValueForCardLoadAmount;
        try {
            LoyaltyProgram lp = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            // A 0 from metadata is treated as unset and falls back to the constant.
            minAmount = (lp.getMinimumGiftCardAmount() == 0) ? Constants.minValueForCardLoadAmount : lp.getMinimumGiftCardAmount();
            maxAmount = (lp.getMaximumGiftCardAmount() == 0) ? Constants.maxValueForCardLoadAmount : lp.getMaximumGiftCardAmount();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }


    /**
     * purchaseCard runs in the SyncBlock; its result is posted to the UI thread, which sets a
     * result intent holding the new card and a formatted message, then closes via onBackPressed.
     * The outer CompletionBlock hands any reported exception to showPurchaseError.
     */
    private void purchaseNewCard(final String nonce, final String deviceData, final double amount) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {

                // The name comes from the bundle: a fixed string for the GiftCard overload, the
                // caller's value for Purchase.
                Bundle bundle = TransitionManager.getBundle(SelectLoadAmountActivity.this);

                final StoreValueCard card = StoreValueCardService.sharedInstance().purchaseCard(getCardDesign(), deviceData, amount, bundle.getString("name"), nonce);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        User user = UserService.sharedInstance().getLoggedInUser();
                        if (user != null)
                            Analytics.getInstance().trackPurchaseCard(user.getEmailAddress(), amount);
                        Intent intent = new Intent();
                        intent.putExtra("card", Parcels.wrap(card));
                        intent.putExtra("message", String.format(getString(R.string.giftCardNewLoaded), FormatterMap.getStringWithMinFractionDigits(amount, 2)));
                        setResult(Activity.RESULT_OK, intent);
                        onBackPressed();

                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                showPurchaseError(exception);
            }
        });
    }

    /**
     * reloadCard runs in the SyncBlock; on the UI thread the result intent carries only the
     * message, with no card, before the screen closes.
     */
    private void reloadExistingCard(final String nonce, final String deviceData, final double amount) {
        LoadingDialog.show(this, getString(R.string.giftCardReloadStatus));
        final StoreValueCard card = getStoreValueCard();
        if (card != null) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    StoreValueCardService.sharedInstance().reloadCard(card, deviceData, amount, nonce);

                    // we reloaded the card.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();

                            User user = UserService.sharedInstance().getLoggedInUser();
                            if (user != null)
                                Analytics.getInstance().trackReloadCard(card.getCardId(), user.getEmailAddress(), amount);
                            Intent intent = new Intent();
                            intent.putExtra("message", String.format(getString(R.string.giftCardNewLoaded), FormatterMap.getStringWithMinFractionDigits(amount, 2)));
                            setResult(Activity.RESULT_OK, intent);
                            onBackPressed();
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    showReloadError(exception);
                }
            });
        }
    }

    /**
     * Forwards every result to BrainTreeManager so the checkout started in startCheckout can
     * receive its outcome and fire its callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Limits load here so min and max are set before any click calls enableSelectButton or
     * doneButtonPressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_load_amount);
        ButterKnife.bind(this);
        setTitle(getString(R.string.giftCardLoadTitle));
        loadGiftCardLimits();
    }

    /**
     * Presets replace the amount, backspace drops the last digit, and digits append; after any of
     * them enableSelectButton re-checks the range.
     */
    @OnClick({R.id.constantAmount1, R.id.constantAmount2, R.id.constantAmount3, R.id.constantAmount4,
                R.id.backspace, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
                R.id.seven, R.id.eight, R.id.nine, R.id.zero})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constantAmount1:
                selectConstantAmount((TextView) view);
                break;
            case R.id.constantAmount2:
                selectConstantAmount((TextView) view);
                break;
            case R.id.constantAmount3:
                selectConstantAmount((TextView) view);
                break;
            case R.id.constantAmount4:
                selectConstantAmount((TextView) view);
                break;
            case R.id.backspace:
                removeLastDigit();
                break;
            case R.id.one:
                appendDigit((TextView) view);
                break;
            case R.id.two:
                appendDigit((TextView) view);
                break;
            case R.id.three:
                appendDigit((TextView) view);
                break;
            case R.id.four:
                appendDigit((TextView) view);
                break;
            case R.id.five:
                appendDigit((TextView) view);
                break;
            case R.id.six:
                appendDigit((TextView) view);
                break;
            case R.id.seven:
                appendDigit((TextView) view);
                break;
            case R.id.eight:
                appendDigit((TextView) view);
                break;
            case R.id.nine:
                appendDigit((TextView) view);
                break;
            case R.id.zero:
                appendDigit((TextView) view);
                break;
        }
        enableSelectButton();
    }

    /**
     * Integer division drops the last digit: 125 becomes 12, and 7 becomes 0, shown as "0".
     * Clearing awaitingNewEntry lets further digits extend the shortened value.
     */
    private void removeLastDigit() {
        awaitingNewEntry = false;
        int amount = getLoadAmount();
        amount = amount / 10;
        loadAmount.setText(amount + "");
    }

    /**
     * The preset view's text is parsed and truncated to int, and the flag is set so the next digit
     * replaces the preset rather than extending it.
     */
    private void selectConstantAmount(TextView view) {
        awaitingNewEntry = true;
        int amount = (int) FormatterMap.getNumberFromString(view.getText().toString());
        loadAmount.setText(amount + "");
    }

    /**
     * A current amount of 0 contributes no prefix, so no leading zero appears: from 0, pressing 5
     * gives "5" and pressing 0 gives "0"; from 12, pressing 5 gives "125". A result longer than
     * four characters is dropped, leaving both the display and awaitingNewEntry unchanged.
     */
    private void appendDigit(TextView view) {
        int digitChosen = (int) FormatterMap.getNumberFromString(view.getText().toString());
        int amountSoFar = (awaitingNewEntry) ? 0 : getLoadAmount();
        String amountResult = ((amountSoFar == 0) ? "" : amountSoFar + "") + digitChosen;
        if (amountResult.length() > 4)
            return;
        loadAmount.setText(amountResult);
        awaitingNewEntry = false;
    }

    /**
     * Reload entry point; it needs a non-null card, which is stored wrapped by Parceler next to
     * the Reload operation.
     */
    public static void show(final Activity activity, final StoreValueCard card) {
        if (activity == null || activity.isFinishing() || card == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("cardOperation", BrainTreeManager.CardOperation.Reload.val);
        bundle.putParcelable("storeValueCard", Parcels.wrap(card));
        TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
    }

    /**
     * Purchase entry point; it stores the caller's name and the wrapped design.
     */
    public static void show(final Activity activity, String name, StoreValueCardDesign design) {
        if (activity == null || activity.isFinishing())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("cardOperation", BrainTreeManager.CardOperation.Purchase.val);
        bundle.putString("name", name);
        bundle.putParcelable("design", Parcels.wrap(design));
        TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
    }


    /**
     * Same as the purchase overload but with the GiftCard operation and a fixed name string.
     */
    public static void show(final Activity activity, StoreValueCardDesign design) {
        if (activity == null || activity.isFinishing())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("cardOperation", BrainTreeManager.CardOperation.GiftCard.val);
        bundle.putString("name", "Gift Card (Pending Transfer)");
        bundle.putParcelable("design", Parcels.wrap(design));
        TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
    }
}
