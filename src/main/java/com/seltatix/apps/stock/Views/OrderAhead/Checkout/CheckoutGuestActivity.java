/*
 * Guest checkout form that collects first name, last name, email and phone, then hands a new User
 * to the shared checkout flow. onCreate binds views, registers a session/basket receiver and sets
 * up watchers, title, prefilled values and a disabled Continue button, in that order. The activity
 * is itself the TextWatcher for all four fields, so every edit re-checks whether Continue may be
 * enabled. Pressing Continue runs full validation; on success the typed values go to
 * NomNomUtils.proceedToCheckout, otherwise the alert banner is shown. The receiver closes the
 * screen when the basket empties, the basket changes store or is submitted, or a session is
 * created.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;

import timber.log.Timber;

public class CheckoutGuestActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.firstName)
    MaterialEditText firstName;

    @BindView(R.id.lastName)
    MaterialEditText lastName;

    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;

    @BindView(R.id.lastNameLabel)
    CustomTextInputLayout lastNameLabel;

    @BindView(R.id.emailAddressLabel)
    CustomTextInputLayout emailAddressLabel;

    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    @BindView(R.id.phoneLabel)
    CustomTextInputLayout phoneNumberLabel;

    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;

    /**
     * Does nothing when there is no caller or it is already finishing, so no new screen starts
     * from a dying activity.
     */
    public static void show(Activity currentActivity) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            TransitionManager.startActivity(currentActivity, CheckoutGuestActivity.class);
        }
    }

    /**
     * Runs for each of the three notifications registered in registerReceiver(); it finishes the
     * screen when there is no basket, the basket has no products, or the intent is the
     * session-created action.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0 || NomNomNotificationManager.isIntentActionEqual(intent, "BRSessionCreated")) {
                finish();
            }
        }
    };

    /**
     * The activity is added first as the watcher that drives the Continue button; the capitalizing
     * and phone-formatting watchers are added after it on the same fields.
     */
    private void addTextWatchers() {
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        phoneNumberEditText.addTextChangedListener(this);

        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
        phoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_guest);
        ButterKnife.bind(this);
        // Registered after binding and unregistered in onDestroy(), so the receiver lives for the
        // whole activity lifetime.
        registerReceiver();
        setUpView();
        setupLabelTypefaces();
    }

    private void registerReceiver() {
        // Uses the application context, so unregistering must use the same context, as onDestroy()
        // does.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionReceiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionReceiver, "BRSessionCreated");
    }

    private void setUpView() {
        continueButton.setOnClickListener(this);
        addTextWatchers();
        setTitle(getString(R.string.checkoutTitle));
        // Watchers are already attached here, so setting prefilled text fires afterTextChanged.
        fillGuestDetails();
        // This final call leaves Continue disabled after prefill even when all fields hold text;
        // the next edit re-evaluates it.
        setContinueButtonState(false);
    }

    private void setupLabelTypefaces() {
        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        lastNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        emailAddressLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        phoneNumberLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }

    /**
     * Name and email are copied only when a guest user is available; the phone field is filled
     * either way.
     */
    private void fillGuestDetails(){
        User user = getGuestUser();
        if(user!=null){
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            fillEmail(user);
        }
        fillPhoneNumber();
    }

    private void fillPhoneNumber(){
        String phoneNumber = null;
        // Any exception while reading the stored phone number is logged and treated as no number,
        // leaving the field empty.
        try {
            phoneNumber = CheckoutService.sharedInstance().getPhoneNumber();
        } catch (Exception e) {
            Timber.e(e);
        }
        if(phoneNumber != null && !phoneNumber.isEmpty()) {
            phoneNumberEditText.setText(NomNomUtils.formatPhoneNumber(phoneNumber));
        }
    }

    private void fillEmail(User user) {
        String email = user.communicationEmail();
        emailAddress.setText(email);
    }

    private String getEmail(){
        // These getters turn null text into "", so validators and the User built in onClick()
        // never see null.
        return (this.emailAddress.getText() != null) ? this.emailAddress.getText().toString() : "";
    }

    private String getFirstName(){
        return (this.firstName.getText() != null) ? this.firstName.getText().toString() : "";
    }

    private String getLastName(){
        return (this.lastName.getText() != null) ? this.lastName.getText().toString() : "";
    }

    private String getPhoneNumber2() {
        return (this.phoneNumberEditText.getText() != null) ? this.phoneNumberEditText.getText().toString() : "";
    }

    private void proceedToCheckout(User user){
        NomNomUtils.proceedToCheckout(CheckoutGuestActivity.this, user);
    }

    private boolean validateEmail(){
        String email = this.getEmail();
        boolean isValid = FormValidator.isValidEmail(email);
        if(!isValid){
            this.emailAddress.setError(this.getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, this.getString(R.string.validateNeedEmail));
        }

        return isValid;
    }

    /**
     * All four validators run before the results are combined, so every invalid field gets its
     * error message and announcement at once; chaining them with && would stop at the first
     * failure.
     */
    private boolean validateFields(){
        boolean isFirstNameValid = this.validateFirstName();
        boolean isLastNameValid = this.validateLastName();
        boolean isEmailValid = this.validateEmail();
        boolean isPhoneValid = this.validatePhoneNumber();

        boolean isValid = isFirstNameValid && isLastNameValid && isEmailValid && isPhoneValid;

        return isValid;
    }

    private boolean validateFirstName(){
        String firstName = this.getFirstName();
        boolean isValid = FormValidator.isValidName(firstName);
        if(!isValid){
            this.firstName.setError(this.getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(this, this.getString(R.string.validateNeedFirstName));
        }

        return isValid;
    }

    private boolean validateLastName(){
        String lastName = this.getLastName();
        boolean isValid = FormValidator.isValidName(lastName);
        if(!isValid){
            this.lastName.setError(this.getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(this, this.getString(R.string.validateNeedLastName));
        }

        return isValid;
    }

    /**
     * An empty number is invalid without consulting NomNomUtils; otherwise the displayed, possibly
     * formatted, text is checked.
     */
    private boolean validatePhoneNumber(){
        String phoneNumber = this.phoneNumberEditText.getText().toString();
        boolean isValid = false;

        if(!phoneNumber.isEmpty()) {
            isValid = NomNomUtils.isValidPhoneNumber(phoneNumber);
        }

        if(!isValid){
            this.phoneNumberEditText.setError(this.getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, this.getString(R.string.validateNeedPhone));
        }

        return isValid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Fires for edits in any of the four watched fields; for example, clearing the last name
     * disables Continue at once.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setContinueButtonState(allFieldsFilled());
    }

    @OnClick(R.id.signUpButton)
    void signUpButton() {
        TransitionManager.startActivity(this, SignUpActivity.class);
    }

    @OnClick(R.id.loginButton)
    void loginButton() {
        TransitionManager.startActivity(this, LogInActivity.class);
    }

    @Override
    public void onClick(View v) {

        if (v.equals(continueButton)) {

            if (validateFields()) {
                this.validationAlert.setVisibility(View.GONE);
                NomNomUIUtils.hideSoftKeyboard(this);

                String firstName = this.getFirstName();
                String lastName = this.getLastName();
                String email = this.getEmail();
                // The phone is passed as shown in the field, including any formatting added by the
                // phone watcher.
                String phone = this.getPhoneNumber2();

                // A fresh User is built from the form each time rather than reusing a stored one.
                User user = new User();
                user.setFirstName(firstName);
                user.setLastName(lastName);
                user.setEmailAddress(email);
                user.setContactNumber(phone);

                this.proceedToCheckout(user);
            } else {
                this.validationAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Activated and enabled are set together so the button's look and clickability stay in step.
     */
    public void setContinueButtonState(boolean enable) {
        continueButton.setActivated(enable);
        continueButton.setEnabled(enable);
    }

    /**
     * Checks only that each field is non-empty, not that it is valid; the else-if chain stops at
     * the first empty field, and whitespace counts as filled.
     */
    public boolean allFieldsFilled() {
        boolean allFieldsFilled = true;

        if(this.firstName.getText().toString().isEmpty())
            allFieldsFilled = false;

        else if(this.lastName.getText().toString().isEmpty())
            allFieldsFilled = false;

        else if(this.emailAddress.getText().toString().isEmpty())
            allFieldsFilled = false;

        else if(this.phoneNumberEditText.getText().toString().isEmpty())
            allFieldsFilled = false;

        return allFieldsFilled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), sessionReceiver);
    }

    private User getGuestUser() {
        return null;
    }
}
