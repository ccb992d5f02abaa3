/*
 * Lets the user enter or edit a gift card's number and PIN, checks the card through the checkout
 * service, and returns it to the launching activity as a result. show starts the screen for a
 * result and passes an existing card and its index when editing; getGiftCard and getIndex read
 * them back from the same bundle. Save is enabled only while both fields hold text, and a click
 * validates their lengths before the background lookup. finishWithCard then returns the looked-up
 * card, or shows an alert on failure.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class CheckoutGiftCardActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request code for startActivityForResult; the launcher matches the returned result against
     * it.
     */
    public static final int RequestCodeCheckoutGiftCard = 7073;

    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.cardNumber)
    MaterialEditText cardNumber;

    @BindView(R.id.cardPin)
    MaterialEditText cardPin;

    @BindView(R.id.cardNumberLabel)
    CustomTextInputLayout cardNumberLabel;

    @BindView(R.id.cardPinLabel)
    CustomTextInputLayout cardPinLabel;

    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binding must come before setup. The text watchers are added after setUpView fills the
     * fields, so prefilled values do not run updateSaveButtonState, and Save stays disabled until
     * either field changes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_gift_card);
        ButterKnife.bind(this);
        setUpView();
        setUpLabelFonts();
        addTextWatchers();
    }

    private void fillFromGiftCard() {
        StoreValueCard storeValueCard = getGiftCard();
        if (storeValueCard != null) {
            cardNumber.setText(storeValueCard.getCardNumber());
            cardPin.setText(storeValueCard.getCardPin());
        }
    }

    private String getCardNumberText() {
        if (cardNumber.getText() != null) {
            return cardNumber.getText().toString();
        }
        return "";
    }

    private String getCardPinText() {
        if (cardPin.getText() != null) {
            return cardPin.getText().toString();
        }
        return "";
    }

    /**
     * On success, the worker itself schedules finishWithCard on the UI thread with the looked-up
     * card. The completion block handles only failure: if getGiftCardInfo throws, the entered card
     * and the exception go to finishWithCard, which shows the alert and keeps the screen open.
     */
    private void fetchGiftCardInfo(final StoreValueCard card) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final StoreValueCard saveValueCard = CheckoutService.sharedInstance().getGiftCardInfo(card);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        finishWithCard(saveValueCard, null);
                    }
                });
            }

        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    finishWithCard(card, exception);
                }
            }
        });
    }

    /**
     * Keeps Save's enabled, activated and spoken states in step. When it is disabled, its content
     * description wraps the label in the disabled-button text so screen readers announce it.
     */
    private void updateSaveButtonState() {
        if (allFieldsFilled()) {
            saveButton.setActivated(true);
            saveButton.setEnabled(true);
            saveButton.setContentDescription(saveButton.getText().toString());
        } else {
            saveButton.setEnabled(false);
            saveButton.setActivated(false);
            saveButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), saveButton.getText().toString()));
        }
    }

    /**
     * Only Save is handled. Valid input hides the alert banner and looks up a new card built from
     * the two fields; invalid input shows the banner alongside the field errors.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(saveButton)) {
            if (validateFields()) {
                validationAlert.setVisibility(View.GONE);
                // valid fields
                StoreValueCard storeValueCard = new StoreValueCard();
                storeValueCard.setCardNumber(getCardNumberText());
                storeValueCard.setCardPin(getCardPinText());
                this.fetchGiftCardInfo(storeValueCard);

            } else {
                validationAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setUpLabelFonts() {
        cardPinLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        cardNumberLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }

    /**
     * Always dismisses the loading dialog. On success the card is wrapped with Parceler under
     * "giftcard", together with the index from the launch bundle, the result is marked RESULT_OK,
     * and the activity closes through the back-press path.
     */
    private void finishWithCard(StoreValueCard card, Exception e) {
        LoadingDialog.dismiss();
        if (e != null) {
            NomNomAlertViewUtils.showAlert(this, e.getMessage());
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("giftcard", Parcels.wrap(card));
        bundle.putInt("cardIndex", getIndex());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }

    /**
     * The number must be exactly 19 characters; only its length is checked.
     */
    private boolean isCardNumberValid() {
        boolean isValid = getCardNumberText().length() == 19;
        if (!isValid) {
            cardNumber.setError(getString(R.string.checkout_validate_card));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.checkout_validate_card));
        }
        return isValid;
    }

    /**
     * The PIN must be exactly 4 characters.
     */
    private boolean isCardPinValid() {
        boolean isValid = getCardPinText().length() == 4;
        if (!isValid) {
            cardPin.setError(getString(R.string.checkout_validate_pin));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.checkout_validate_pin));
        }
        return isValid;
    }

    /**
     * The checks short-circuit: when the number fails, the PIN check and its error do not run, so
     * errors appear one field at a time.
     */
    private boolean validateFields() {
        boolean isvalid = true;
        isvalid = isvalid && isCardNumberValid();
        isvalid = isvalid && isCardPinValid();
        return isvalid;
    }

    /**
     * Tests for emptiness only; the length rules are left to validateFields on click.
     */
    private boolean allFieldsFilled() {
        return !cardNumber.getText().toString().isEmpty() &&
                !cardPin.getText().toString().isEmpty();
    }

    /**
     * Save starts disabled. A card in the launch bundle switches the title and button label to
     * edit mode and fills the fields.
     */
    private void setUpView() {
        saveButton.setActivated(false);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        if (getGiftCard() != null) {
            setTitle(getString(R.string.checkoutSheetEditGiftCard));
            saveButton.setText(R.string.giftCardCheckoutEdit);
        } else {
            setTitle(getString(R.string.checkoutSheetImportGiftCard));
        }
        saveButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), saveButton.getText().toString()));
        fillFromGiftCard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSaveButtonState();
    }

    /**
     * Reads the card that show stored under "giftCard".
     */
    protected StoreValueCard getGiftCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        StoreValueCard storeValueCard = (StoreValueCard) Parcels.unwrap(bundle.getParcelable("giftCard"));
        return storeValueCard;
    }

    /**
     * Index of the edited card, or -1 when the bundle holds none.
     */
    protected int getIndex() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getInt("cardIndex", -1);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    /**
     * Opens the screen to add a new card, with no card and no index.
     */
    public static void show(Activity activity) {
        show(activity, null, -1);
    }

    private void addTextWatchers() {
        cardPin.addTextChangedListener(this);
        cardNumber.addTextChangedListener(this);
    }

    /**
     * Does nothing for a null or finishing activity. A bundle is built only when a card is given,
     * so for a new card the index is not passed.
     */
    public static void show(Activity activity, StoreValueCard storeValueCard, int index) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = null;
        if (storeValueCard != null) {
            bundle = new Bundle();
            bundle.putParcelable("giftCard", Parcels.wrap(storeValueCard));
            bundle.putInt("cardIndex", index);
        }
        TransitionManager.startActivityForResult(activity, CheckoutGiftCardActivity.class, bundle, RequestCodeCheckoutGiftCard);
    }

}
