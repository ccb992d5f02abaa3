/*
 * Lets the user enter or edit a payment card and returns the card to the caller as an activity
 * result. show starts the screen for a result, passing an optional card, its list index and a
 * store id. onCreate binds the views, reads whether the store needs address verification, fills
 * the form from any passed card and then attaches listeners. Each text or card-widget change
 * re-checks whether the save button is enabled. A save click runs stricter validation, builds a
 * CreditCard, returns it with the index and closes the screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.FraudService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

import org.parceler.Parcels;

public class CheckoutCreditCardActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.firstName)
    MaterialEditText firstName;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;
    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.zipCode)
    MaterialEditText zipCode;
    @BindView(R.id.saveOnFileCheck)
    CheckBox saveOnFile;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;
    @BindView(R.id.zipCodeLabel)
    CustomTextInputLayout zipCodeLabel;
    @BindView(R.id.lastNameLabel)
    CustomTextInputLayout lastNameLabel;
    @BindView(R.id.stateLabel)
    CustomTextInputLayout stateLabel;
    @BindView(R.id.cityLabel)
    CustomTextInputLayout cityLabel;
    @BindView(R.id.streetAddress1Label)
    CustomTextInputLayout streetAddress1Label;
    @BindView(R.id.streetAddress2Label)
    CustomTextInputLayout streetAddress2Label;
    @BindView(R.id.additionalCCFields)
    LinearLayout additionalCCFields;
    @BindView(R.id.lastName)
    MaterialEditText lastName;
    @BindView(R.id.streetAddress1)
    MaterialEditText streetAddress1;
    @BindView(R.id.streetAddress2)
    MaterialEditText streetAddress2;
    @BindView(R.id.city)
    MaterialEditText city;
    @BindView(R.id.state)
    MaterialEditText state;
    @BindView(R.id.optional)
    NomNomTextView optional;
    /**
     * Set once in setUpView from the store id. It decides both which fields are shown and which
     * ones completeness and validation require.
     */
    boolean avsEnabled = false;

    /**
     * Request code for startActivityForResult, so the launching activity can tell this screen's
     * result apart from others.
     */
    public static final int RequestCodeCheckoutCreditCard = 7071;


    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    /**
     * Add mode: no card and an index of -1, so only the store id goes into the extras.
     */
    public static void show(Activity sourceActivity, long storeId) {
        CheckoutCreditCardActivity.show(sourceActivity, null, -1, storeId);
    }


    public static void show(Activity sourceActivity, CreditCard creditCard, int index, long storeId) {
        // Does nothing when there is no live activity to start from.
        if (sourceActivity == null || sourceActivity.isFinishing()) return;
        Bundle bundle = new Bundle();
        if (creditCard != null) {
            bundle = new Bundle();
            // The card is wrapped with Parceler under the key creditCard. cardIndex is stored only
            // alongside a card, so getIndex falls back to -1 otherwise.
            bundle.putParcelable("creditCard", Parcels.wrap(creditCard));
            bundle.putInt("cardIndex", index);
        }
        bundle.putLong("storeId", storeId);
        TransitionManager.startActivityForResult(sourceActivity, CheckoutCreditCardActivity.class, bundle, RequestCodeCheckoutCreditCard);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_credit_card);
        ButterKnife.bind(this);
        // setUpView must run first because it computes avsEnabled, which the later steps and the
        // final enablement check depend on.
        setUpView();
        // The form is filled before setUpListeners attaches the text watchers, so populating it
        // fires no per-field updates. The updateSaveButtonState call at the end then reflects the
        // filled values and the edit-mode button text.
        populateFromSavedCard();
        applyLabelTypeface();
        setUpListeners();
        updateSaveButtonState();

    }

    /**
     * Edit mode applies when a card came in the extras: it copies the number, CVC, expiry, zip,
     * save flag and address fields into the form and relabels the title and save button. A null
     * card keeps the add-mode title.
     */
    private void populateFromSavedCard() {
        CreditCard card = getCreditCard();
        if (card != null) {
            cardInputWidget.setCardNumber(card.getCardnumber());
            cardInputWidget.setCvcCode(card.getCvv());
            cardInputWidget.setExpiryDate(card.getExpirymonth(), card.getExpiryyear());
            zipCode.setText(card.getZip());
            saveOnFile.setChecked(card.getSaveOnFile());

            firstName.setText(card.getFirstName());
            lastName.setText(card.getLastName());
            streetAddress1.setText(card.getAddress1());
            streetAddress2.setText(card.getAddress2());
            city.setText(card.getCity());
            state.setText(card.getState());

            setTitle(getString(R.string.checkoutSheetEditCreditCard));
            saveButton.setText(getString(R.string.creditCardCheckoutSave));
        } else {
            setTitle(getString(R.string.checkoutSheetAddCreditCard));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Returns the widget's brand, replacing the exact string American Express with a localized
     * name. Returns an empty string when the widget holds no valid card.
     */
    private String getCardBrand() {

        // getCard is null while the widget's input is incomplete or invalid, so each card getter
        // here has a fallback value.
        Card card = cardInputWidget.getCard();
        if (card != null) {
            if (card.getBrand().equals("American Express")) {
                return getString(R.string.creditCardAmex);
            }
            return card.getBrand();
        }
        return "";
    }

    private String getCardCvc() {
        Card card = cardInputWidget.getCard();
        if (card != null) {
            return card.getCVC();
        }
        return "";
    }

    private String getCardNumber() {
        Card card = cardInputWidget.getCard();
        if (card != null) {
            return card.getNumber();
        }
        return "";
    }

    /**
     * Returns -1 when the widget holds no valid card.
     */
    private int getExpiryMonth() {
        Card card = cardInputWidget.getCard();
        if (card != null) {
            return card.getExpMonth();
        }
        return -1;
    }

    private int getExpiryYear() {
        Card card = cardInputWidget.getCard();
        if (card != null) {
            return card.getExpYear();
        }
        return -1;
    }

    /**
     * These text getters each fall back to an empty string when the field's text is null.
     */
    private String getFirstNameText() {
        if (firstName.getText() != null) {
            return firstName.getText().toString();
        } else {
            return "";
        }
    }

    private String getLastNameText() {
        if (lastName.getText() != null) {
            return lastName.getText().toString();
        } else {
            return "";
        }
    }

    private String getStreetAddress1Text() {
        if (streetAddress1.getText() != null) {
            return streetAddress1.getText().toString();
        } else {
            return "";
        }
    }

    private String getStreetAddress2Text() {
        if (streetAddress2.getText() != null) {
            return streetAddress2.getText().toString();
        } else {
            return "";
        }
    }

    private String getCity() {
        if (city.getText() != null) {
            return city.getText().toString();
        } else {
            return "";
        }
    }


    private String getStateText() {
        if (state.getText() != null) {
            return state.getText().toString();
        } else {
            return "";
        }
    }

    private String getZipCodeText() {
        if (zipCode.getText() != null) {
            return zipCode.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener, in setUpView.
        if (v.equals(saveButton)) {
            // The button is enabled by the looser isCardFormComplete check, so this pass can still
            // fail. For example, a four-character zip enables the button but fails the
            // five-character rule and shows validationAlert.
            if (validateFields()) {
                validationAlert.setVisibility(View.GONE);

                final CreditCard card = new CreditCard();
                card.setCardnumber(getCardNumber());
                card.setCardType(getCardBrand());
                card.setCvv(getCardCvc());
                card.setZip(getZipCodeText());
                card.setSaveOnFile(saveOnFile.isChecked());
                // The suffix is the last four characters of the number: for 1234567890123456,
                // substring(12, 16) gives 3456.
                card.setCardSuffix(card.getCardnumber().substring(card.getCardnumber().length() - 4, card.getCardnumber().length()));
                card.setExpirymonth(getExpiryMonth());
                card.setExpiryyear(getExpiryYear());
                // The description is formatted from the brand and the suffix, so both must be set
                // before this line.
                card.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), card.getCardType(), card.getCardSuffix()));

                // Name and address go onto the card only when address verification is on; the zip
                // is added in both cases.
                if (avsEnabled) {
                    card.setFirstName(getFirstNameText());
                    card.setLastName(getLastNameText());
                    card.setAddress1(getStreetAddress1Text());
                    card.setAddress2(getStreetAddress2Text());
                    card.setState(getStateText());
                    card.setCity(getCity());
                }
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                // The result uses the key creditcard, not the creditCard key read on input, and
                // echoes the incoming index, which is -1 for a new card.
                bundle.putParcelable("creditcard", Parcels.wrap(card));
                bundle.putInt("cardIndex", getIndex());
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                // Closing through the superclass back handling delivers the result set just above.
                super.onBackPressed();

            } else {
                validationAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every watched field re-runs the enablement check after each edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateSaveButtonState();
    }

    /**
     * Starts with the save button disabled and given its disabled accessibility description. The
     * save-on-file option is hidden when no user is logged in.
     */
    private void setUpView() {
        saveButton.setActivated(false);
        saveButton.setEnabled(false);
        saveButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), saveButton.getText().toString()));
        saveButton.setOnClickListener(this);

        if (UserService.sharedInstance().getLoggedInUser() == null) {
            saveOnFile.setVisibility(View.GONE);
        }
        // The store id from the extras decides address verification; a missing id reads as 0.
        avsEnabled = FraudService.sharedInstance().getAVSStoreIds().contains(getStoreId());
        updateAdditionalFieldsVisibility();
    }

    private void updateAdditionalFieldsVisibility() {
        if (avsEnabled) {
            additionalCCFields.setVisibility(View.VISIBLE);
        } else {
            additionalCCFields.setVisibility(View.GONE);  // Hide additional fields
        }
    }

    private void setUpListeners() {
        // Card-widget events re-check completeness. Completing the number or the expiry also
        // announces the next field to accessibility users.
        cardInputWidget.setCardInputListener(new CardInputWidget.CardInputListener() {
            @Override
            public void onFocusChange(String focusField) {
                updateSaveButtonState();
            }

            @Override
            public void onCardComplete() {
                updateSaveButtonState();
                NomNomUtils.announceAccessibilityEvent(CheckoutCreditCardActivity.this, getString(R.string.adaExpirationEditText));
            }

            @Override
            public void onExpirationComplete() {
                updateSaveButtonState();
                NomNomUtils.announceAccessibilityEvent(CheckoutCreditCardActivity.this, getString(R.string.adaCvcEditText));
            }

            @Override
            public void onCvcComplete() {
                updateSaveButtonState();
            }

        });

        // streetAddress2 gets no text watcher because no check requires it.
        zipCode.addTextChangedListener(this);

        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        streetAddress1.addTextChangedListener(this);
        city.addTextChangedListener(this);
        state.addTextChangedListener(this);

        // Slides the optional label up on focus and back down on blur, but only while the field is
        // empty. With text present nothing moves, and fillAfter keeps the label where the last
        // animation left it.
        streetAddress2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (streetAddress2.hasFocus() && (streetAddress2 == null || streetAddress2.getText().toString().isEmpty())) {
                    // hint visible when is in focus and empty
                    slideLabelUp(optional);
                } else if (!streetAddress2.hasFocus() && (streetAddress2 == null || streetAddress2.getText().toString().isEmpty())) {
                    // hint slides back down when out of focus and empty
                    slideLabelDown(optional);
                }
            }
        });
    }

    /**
     * Enabled and activated always change together. When the button is disabled, its content
     * description wraps the button text in the disabled-button pattern so screen readers announce
     * the state.
     */
    private void updateSaveButtonState() {
        if (isCardFormComplete()) {
            saveButton.setEnabled(true);
            saveButton.setActivated(true);
            saveButton.setContentDescription(saveButton.getText().toString());
        } else {
            saveButton.setEnabled(false);
            saveButton.setActivated(false);
            saveButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), saveButton.getText().toString()));
        }
    }

    /**
     * Checks only that fields are non-empty and that the widget holds a valid card; lengths and
     * formats are left to validateFields. With address verification on, every address field except
     * streetAddress2 is required.
     */
    private boolean isCardFormComplete() {
        if (avsEnabled) {
            return !firstName.getText().toString().isEmpty() &&
                    !lastName.getText().toString().isEmpty() &&
                    !streetAddress1.getText().toString().isEmpty() &&
                    cardInputWidget.getCard() != null &&
                    !city.getText().toString().isEmpty() &&
                    !state.getText().toString().isEmpty() &&
                    !zipCode.getText().toString().isEmpty();
        } else {
            return cardInputWidget.getCard() != null &&
                    !zipCode.getText().toString().isEmpty();
        }
    }

    /**
     * Each floating label uses the app's medium font when collapsed.
     */
    private void applyLabelTypeface() {
        zipCodeLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        lastNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        stateLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        cityLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        streetAddress1Label.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        streetAddress2Label.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }

    /**
     * && stops at the first failing check, so only that field's error is shown. With address
     * verification on, the order is first name, street address, card, then zip.
     */
    private boolean validateFields() {
        if (avsEnabled) {
            return validateFirstName() && validateStreetAddress() && validateCardInput() && validateZipCode();
        } else {
            return validateCardInput() && validateZipCode();
        }
    }

    private boolean validateStreetAddress() {
        if (streetAddress1.getText() == null || streetAddress1.getText().toString().isEmpty()) {
            streetAddress1.setError(getString(R.string.error_enter_address));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.error_enter_address));
            return false;
        } else
            return true;
    }

    /**
     * A missing card shows an alert dialog instead of an inline field error.
     */
    private boolean validateCardInput() {
        if (cardInputWidget.getCard() == null) {
            NomNomUtils.showErrorAlert(CheckoutCreditCardActivity.this, getString(R.string.creditCardInvalid));
            return false;
        } else {
            return true;
        }
    }


    private boolean validateFirstName() {
        if (firstName.getText() == null || firstName.getText().toString().isEmpty()) {
            firstName.setError(getString(R.string.error_enter_name));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.error_enter_name));
            return false;
        } else
            return true;
    }

    /**
     * Exactly five characters pass: 12345 passes, while 1234 or 12345-6789 fail. The characters
     * are not checked for digits.
     */
    private boolean validateZipCode() {
        boolean isValid = getZipCodeText().length() == 5;
        if (!isValid) {
            zipCode.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedZip));
        }
        return isValid;
    }

    /**
     * Reads the extras through TransitionManager's bundle. populateFromSavedCard treats a null
     * result as add mode.
     */
    protected CreditCard getCreditCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("creditCard");
        return Parcels.unwrap(parcelable);
    }

    protected int getIndex() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getInt("cardIndex", -1);
    }

    /**
     * getLong returns 0 when no store id was passed.
     */
    public long getStoreId() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getLong("storeId");
    }

    /**
     * fillAfter keeps the view at the animation's end position instead of snapping back.
     */
    private void slideLabelDown(View view) {
        Animation topToBottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
        topToBottom.setFillAfter(true);
        view.startAnimation(topToBottom);
    }

    private void slideLabelUp(View view) {
        Animation bottomToTop = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        bottomToTop.setFillAfter(true);
        view.startAnimation(bottomToTop);
    }

}
