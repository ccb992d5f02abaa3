/*
 * Runs the account sign-up form. It binds the form views, then re-checks the required fields on
 * each edit so the create-account button is enabled only when names, email, password, a favourite
 * store and the terms switch are all set. Tapping the button runs every field validator; on
 * success it builds a User from the form and passes it to BirthdayClubActivity, otherwise it shows
 * the validation alert. The favourite store comes back from SelectFavoriteStoreActivity through
 * onActivityResult. A "BRSessionCreated" broadcast closes the screen.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.FavoriteStore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

import org.parceler.Parcels;

/**
 * The activity is its own TextWatcher, attached to the four required text fields so any edit
 * re-runs the password hint and button checks.
 */
public class SignUpActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.firstName)
    MaterialEditText firstName;

    @BindView(R.id.lastName)
    MaterialEditText lastName;

    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;

    @BindView(R.id.birthday)
    MaterialEditText birthday;

    @BindView(R.id.password)
    MaterialEditText password;

    @BindView(R.id.optional)
    NomNomTextView optional;

    @BindView(R.id.emailSubscription)
    SwitchCompat emailSubscription;

    @BindView(R.id.termsAndConditionsSwitch)
    SwitchCompat termsAndConditions;

    @BindView(R.id.createAccount)
    Button createAccountButton;

    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;

    @BindView(R.id.lastNameLabel)
    CustomTextInputLayout lastNameLabel;

    @BindView(R.id.emailAddressLabel)
    CustomTextInputLayout emailAddressLabel;

    @BindView(R.id.passwordLabel)
    CustomTextInputLayout passwordLabel;

    @BindView(R.id.phoneNumberLabel)
    CustomTextInputLayout phoneNumberLabel;

    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;

    @BindView(R.id.passwordShowHideSignUp)
    ImageButton passwordShowHide;

    @BindView(R.id.favoriteStoreTitle)
    NomNomTextView favoriteStoreTitle;

    @BindView(R.id.favoriteStore)
    NomNomTextView favoriteStoreTextView;

    @BindView(R.id.fwdIcon)
    ImageView fwdIcon;

    @BindView(R.id.select_fav_store)
    View selectFavStoreLayout;

    // Fav store selected by user
    protected Store favoriteSelectedStore = null;
    /**
     * Request code sent with the store-selection launch; onActivityResult handles a result only
     * when its request code equals this value.
     */
    private int favoriteStoreRequestCode = 8091;

    @BindView(R.id.validationAlert)
    protected LinearLayout validationAlert;

    /**
     * Starts false to match the password field's masked state; togglePasswordSignUp flips it on
     * each tap.
     */
    private boolean passwordVisible = false;

    /**
     * Registered in registerReceiver under "BRSessionCreated"; when that broadcast arrives the
     * sign-up screen finishes.
     */
    BroadcastReceiver sessionCreatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpView();
    }

    protected void setUpView() {

        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);

        setTitle(getString(R.string.signUpTitle));

        addWatcherToPhoneNum();

        addTextWatchersOnPersonName();

        addTextChangeListeners();

        setSignUpButtonState();

        registerReceiver();

        setTermsAndConditionSwithcListener();

        setWhiteStatusBar();

        setLabels();

        addTextFocusChangeListener();

        // The minimum password length of 6 is formatted into the helper hint and the accessibility
        // description; validatePassword and updatePasswordHelperText use the same 6.
        password.setHelperText(String.format(getString(R.string.changePasswordNewHint), 6));

        passwordLabel.setContentDescription(String.format(getString(R.string.adaSignupPassword),6));

        // A CompoundButton keeps only one checked-change listener, so this one is the one in
        // effect; it refreshes the button whenever terms are toggled.
        termsAndConditions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSignUpButtonState();
            }
        });

    }

    /**
     * Slides the "optional" label up when the empty phone field gains focus and back down when it
     * loses focus while still empty. If the field holds text, neither branch runs and the label
     * stays where it was.
     */
    protected void addTextFocusChangeListener() {

        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(phoneNumber.hasFocus() && (phoneNumber == null || phoneNumber.getText().toString().isEmpty())) {
                    animateViewBottomToTop(optional);
                } else if(!phoneNumber.hasFocus() && (phoneNumber == null || phoneNumber.getText().toString().isEmpty())){
                    animateViewTopToBottom(optional);
                }
            }
        });
    }

    /**
     * Runs on every change to any of the four watched fields. With "abcde" (5 characters) the hint
     * stays; typing a sixth character clears it.
     */
    private void updatePasswordHelperText() {
        if(password.getText().toString().length() >= 6) {
            password.setHelperText("");
        } else {
            password.setHelperText(String.format(getString(R.string.changePasswordNewHint), 6));
        }
    }

    /**
     * setFillAfter keeps the view at the animation's end position; without it the label would snap
     * back when the animation ends.
     */
    private void animateViewTopToBottom(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Mirror of animateViewTopToBottom; fill-after again holds the final position.
     */
    private void animateViewBottomToTop(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Floating labels and the store title use the medium app font when collapsed; the input text
     * uses the light font at 14sp.
     */
    protected void setLabels() {

        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        lastNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        emailAddressLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        passwordLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        phoneNumberLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        birthdayLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        favoriteStoreTitle.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));

        firstName.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        lastName.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        emailAddress.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        password.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        phoneNumber.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        birthday.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));

        firstName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        lastName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emailAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        phoneNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        birthday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * Sets a listener that setUpView replaces with an equivalent one right after; both only
     * refresh the button state.
     */
    protected void setTermsAndConditionSwithcListener() {

        termsAndConditions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSignUpButtonState();
            }
        });
    }

    /**
     * The key string must match the broadcast sent when a session is created, or the screen will
     * not close.
     */
    protected void registerReceiver() {

        NomNomNotificationManager.registerReceiver(this, sessionCreatedReceiver, "BRSessionCreated");
    }

    /**
     * Shows a close icon as the toolbar navigation button.
     */
    @Override
    public void setCrossButtonIfRequired() {

        setNavigationIcon(R.drawable.close_black, getResources().getString(R.string.adaCloseBtn));
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    /**
     * Only the fields that decide the button state are watched here; phone and birthday are not.
     * The store row opens the selection screen instead of taking text.
     */
    protected void addTextChangeListeners() {

        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        password.addTextChangedListener(this);

        selectFavStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFavoriteStoreSelection();
            }
        });
    }

    /**
     * Each name field gets its own CapitalizeTextWatcher bound to that field.
     */
    protected void addTextWatchersOnPersonName() {

        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
    }

    protected void addWatcherToPhoneNum() {
        // Formats digits as the user types; the added punctuation and spaces are stripped again
        // before validation and before saving.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Clickable controls whether a tap reaches proceedToBirthdayClub, activated drives the enabled
     * look, and the content description tells screen readers whether the button is disabled.
     */
    protected void setSignUpButtonState() {

        if (isAllRequiredFieldsFilled()) {
            createAccountButton.setClickable(true);
            createAccountButton.setActivated(true);
            createAccountButton.setContentDescription(createAccountButton.getText().toString());
        } else {
            createAccountButton.setClickable(false);
            createAccountButton.setActivated(false);
            createAccountButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), createAccountButton.getText().toString()));
        }
    }

    /**
     * Required by TextWatcher; all work is done in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called after each edit to any watched field, so the hint and button always reflect the
     * current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updatePasswordHelperText();
        setSignUpButtonState();
    }

    /**
     * Only checks that fields are non-empty, not their format; format is checked in validateFields
     * on tap. Phone and birthday are not required here.
     */
    protected boolean isAllRequiredFieldsFilled() {

        boolean firstNameFilled = !firstName.getText().toString().isEmpty();
        boolean lastNameFilled = !lastName.getText().toString().isEmpty();
        boolean emailAddressFilled = !emailAddress.getText().toString().isEmpty();
        boolean passwordFilled = !password.getText().toString().isEmpty();

        return firstNameFilled && lastNameFilled && emailAddressFilled && passwordFilled
                && (favoriteSelectedStore != null) && termsAndConditions.isChecked();
    }

    protected String getBirthday() {
        return birthday.getText().toString();
    }

    protected boolean isTermsAndConditionsSelected() {
        return termsAndConditions.isChecked();
    }

    /**
     * Bound to the create-account button, which is only clickable once isAllRequiredFieldsFilled
     * passes; full validation still runs here.
     */
    @OnClick(R.id.createAccount)
    public void proceedToBirthdayClub() {

        // Validate all fields and then proceed
        if (validateFields()) {

            // Hides any alert left over from an earlier failed attempt.
            validationAlert.setVisibility(View.GONE);

            NomNomUIUtils.hideSoftKeyboard(this);

            // Send the entered fields to next page.
            User user = new User();
            user.setFirstName(firstName.getText().toString());
            user.setLastName(lastName.getText().toString());
            user.setEmailAddress(emailAddress.getText().toString());
            user.setPassword(password.getText().toString());
            // Only digits are saved: "+1 (555) 123-4567" is stored as "15551234567".
            user.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
            user.setEmailSubscription(emailSubscription.isChecked());
            // Push notifications are set on for every new user; there is no switch for it on this
            // form.
            user.setPushNotificationSubscription(true);
            user.setTermsAndConditions(isTermsAndConditionsSelected());
            // The token can be null before it has been generated; the user keeps no id in that
            // case.
            String gcmRegId = FirebaseInstanceId.getInstance().getToken();
            if (gcmRegId != null && !gcmRegId.isEmpty()) {
                user.setGcmRegId(gcmRegId);
            }

            if (favoriteSelectedStore != null) {
                // The numeric store id is turned into a string by concatenation.
                user.setFavouriteLocations(favoriteSelectedStore.getStoreId() + "");
            }

            // Start birthday club
            BirthdayClubActivity.show(user, this);
        } else {
            // Each failing field also shows its own error from its validator.
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    // **************************** Field validations ***********************

    protected boolean validateFields() {

        // Each validator is called into its own variable before combining, so every invalid field
        // shows its error at once; chaining the calls with && would stop after the first failure.
        boolean isFirstNameValid = validateFirstName();
        boolean isLastNameValid = validateLastName();
        boolean isEmailValid = validateEmail();
        boolean isPasswordValid = validatePassword();
        boolean isPhoneValid = validatePhoneNumber();
        boolean isTermsAndConditionSelected = isTermsAndConditionsSelected();
        boolean isValidFavStore = validateFavoriteStore();

        return isFirstNameValid && isLastNameValid && isEmailValid && isPasswordValid && isPhoneValid
                && isValidFavStore && isTermsAndConditionSelected;
    }

    protected boolean validateFirstName() {

        // Any value FormValidator.isValidName rejects gets an inline error and a spoken
        // announcement.
        boolean isValidFirstName = FormValidator.isValidName(firstName.getText().toString());

        if (!isValidFirstName) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            // Announces the error for screen-reader users, since the inline error alone may not be
            // read out.
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstName));
        }
        return isValidFirstName;
    }

    protected boolean validateLastName() {

        boolean isValidLastName = FormValidator.isValidName(lastName.getText().toString());

        if (!isValidLastName) {
            lastName.setError(getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedLastName));
        }
        return isValidLastName;
    }


    /**
     * Only checks that the birthday is non-empty; validateFields does not call it.
     */
    protected boolean validateBirthday() {

        boolean isValidBirthday = !(birthday.getText().toString().isEmpty());

        if (!isValidBirthday) {
            birthday.setError(getString(R.string.validateNeedBDay));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedBDay));
        }
        return isValidBirthday;
    }

    protected boolean validateEmail() {

        boolean isValidEmail = FormValidator.isValidEmail(emailAddress.getText().toString());

        if (!isValidEmail) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
        }
        return isValidEmail;
    }

    protected boolean validatePassword() {

        // 6 is passed as the minimum length, matching the helper hint set in setUpView.
        boolean isValidPassword = NomNomUtils.isValidPassword(password.getText().toString(), 6);

        if (!isValidPassword) {
            // The message is a fixed English string, unlike the other validators, which read
            // string resources.
            password.setError("Password should be at least 6 characters long.");
            NomNomUtils.announceAccessibilityEvent(this, "Password should be at least 6 characters long.");
        }
        return isValidPassword;
    }

    /**
     * Phone is optional: an empty field passes, and only a non-empty value is checked.
     */
    protected boolean validatePhoneNumber() {

        String enteredPhoneNumber = phoneNumber.getText().toString();
        boolean isValidPhoneNumber = (enteredPhoneNumber.isEmpty()) || isPhoneNumberValid(enteredPhoneNumber);

        if (!isValidPhoneNumber) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
        }
        return isValidPhoneNumber;
    }

    private boolean isPhoneNumberValid(String phoneNumber) {
        // Removes every non-digit before checking, so "(555) 123-4567" is tested as "5551234567".
        phoneNumber = phoneNumber.replaceAll("[^\\d]+", "").replaceAll("\\s+", "");
        return NomNomUtils.isValidPhoneNumber(phoneNumber);
    }

    /**
     * Clears a previous store error on success so it does not linger after a store is chosen.
     */
    protected boolean validateFavoriteStore() {

        if (favoriteSelectedStore != null) {
            favoriteStoreTextView.setError(null);
            return true;
        } else {
            favoriteStoreTextView.setError(getString(R.string.selectFavStoreWarning));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.selectFavStoreWarning));
            return false;
        }
    }

    // ************************* Favorite store selection **********************************/

    // Favorite store selection
    private void openFavoriteStoreSelection() {
        // The request code lets onActivityResult tell this result apart from others.
        TransitionManager.startActivityForResult(this, SelectFavoriteStoreActivity.class, null, favoriteStoreRequestCode);
    }

    /**
     * Results with another request or result code, such as a cancelled selection, leave the
     * current store unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (requestCode == favoriteStoreRequestCode && resultCode == Constants.FavoriteStoreSelectedResultCode) {
            if (resultData != null && resultData.getExtras() != null) {
                // The store arrives wrapped by Parceler under the favoriteStoreSlectedResultKey
                // string and is unwrapped back into a Store.
                favoriteSelectedStore = (Store) Parcels.unwrap(resultData.getExtras()
                        .getParcelable(getString(R.string.favoriteStoreSlectedResultKey)));

                // Passing 0 on all four sides removes the placeholder drawables from the store
                // text.
                favoriteStoreTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                favoriteStoreTitle.setVisibility(View.VISIBLE);
                // Shows the store name on the first line and its trimmed address below; the same
                // text is used as the content description.
                favoriteStoreTextView.setText(favoriteSelectedStore.getName() + "\n" + favoriteSelectedStore.getAddress().getDescription().trim());
                favoriteStoreTextView.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
                favoriteStoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                favoriteStoreTextView.setContentDescription(favoriteSelectedStore.getName() + "\n" + favoriteSelectedStore.getAddress().getDescription().trim());
                fwdIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_fwd_grey));

                // A store is one of the required fields, so the button state may now change to
                // enabled.
                setSignUpButtonState();
            }

        }

    }

    @OnClick(R.id.termsAconditionsTxt)
    public void termsAndConditionsClicked() {
        // Opens the terms page in a web view.
        ShowWebView.termsAndConditionsPage(this);
    }

    @OnClick(R.id.privacyPolicy)
    public void privacyPolicyClicked() {
        // Opens the privacy policy in a web view.
        ShowWebView.privacyPolicy(this);
    }

    /**
     * Switches between masked and visible password input, updating the icon, its description and
     * passwordVisible together.
     */
    @OnClick(R.id.passwordShowHideSignUp)
    public void togglePasswordSignUp() {

        if(passwordVisible) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordShowHide.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_invisible));
            passwordShowHide.setContentDescription(getResources().getString(R.string.passwordHideContentDescription));
            // Moves the cursor to the end of the text after the input type changes, so the user
            // keeps typing where they left off.
            password.setSelection(password.getText().length());
            passwordVisible = false;
        } else {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordShowHide.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_visible));
            passwordShowHide.setContentDescription(getResources().getString(R.string.passwordShowContentDescription));
            password.setSelection(password.getText().length());
            passwordVisible = true;
        }
    }
}
