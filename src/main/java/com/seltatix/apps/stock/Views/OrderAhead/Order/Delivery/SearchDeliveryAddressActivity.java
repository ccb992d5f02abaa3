/*
 * Delivery-address form whose six text fields are collected, checked and turned into a
 * DeliveryAddress that is either sent to store lookup or saved on the checkout. Every edit re-runs
 * a required-fields check that enables or disables both action buttons, and building, street and
 * city accept only letters, digits and spaces. The find action hands the address to
 * GuestAddressSaver through AsyncLoader, which stores it and chains to GuestAddressSavedCallback
 * for navigation; this class's own completion block only dismisses the dialog and handles failure.
 * The save action sends the address to CheckoutService and opens the basket. The static show
 * method packs the optional prefill address and the isFixing flag into the bundle that
 * getDeliveryAddress and isFixingAddress read back.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;

import org.parceler.Parcels;

/**
 * Home delivery screen for entering delivery address information.
 */
public class SearchDeliveryAddressActivity extends BaseActivity implements TextWatcher {

    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate through
     * SearchDeliveryAddressActivity_ViewBinding, so they are null before that call and again after
     * unbind.
     */
    @BindView(R.id.building)
    MaterialEditText building;
    @BindView(R.id.address)
    MaterialEditText address;          // aka street address
    @BindView(R.id.city)
    MaterialEditText city;
    @BindView(R.id.zipCode)
    MaterialEditText zip;
    @BindView(R.id.phoneNumber)
    MaterialEditText phone;
    @BindView(R.id.deliveryInstruction)
    MaterialEditText instructions;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.findButton)
    Button findButton;
    @BindView(R.id.buildingLabel)
    CustomTextInputLayout buildingLabel;
    @BindView(R.id.addressLabel)
    CustomTextInputLayout addressLabel;
    @BindView(R.id.cityLabel)
    CustomTextInputLayout cityLabel;
    @BindView(R.id.zipCodeLabel)
    CustomTextInputLayout zipLabel;
    @BindView(R.id.phoneNumberLabel)
    CustomTextInputLayout phoneLabel;
    @BindView(R.id.deliveryInstructionLabel)
    CustomTextInputLayout instructionsLabel;
    @BindView(R.id.buildingOptional)
    TextView buildingOptional;
    @BindView(R.id.deliveryInstructionOptional)
    TextView deliveryInstructionOptional;
    /**
     * Drops every character that is not a letter, digit or space character from text entering
     * building, street or city, whether typed, pasted or set in code.
     */
    private InputFilter alphanumericFilter = new InputFilter() {
        private boolean isValidAlphaNumericSpace(char c) {
            return Character.isLetterOrDigit(c) || Character.isSpaceChar(c);
        }

        public CharSequence filter
                (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source instanceof SpannableStringBuilder) {
                SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                // Deletes in place, walking from end down to start so that removing one char never
                // shifts the chars still to be checked; for "A-1" it keeps '1', deletes '-', keeps
                // 'A' and leaves "A1".
                for (int i = end - 1; i >= start; i--) {
                    char currentChar = source.charAt(i);
                    if (!isValidAlphaNumericSpace(currentChar)) {
                        sourceAsSpannableBuilder.delete(i, i + 1);
                    }
                }
                // Returns the same builder after the deletions, so its spans are kept and the
                // cleaned text replaces the range start to end.
                return source;
            } else {
                // Plain sources are copied char by char into a new string, which then replaces the
                // inserted range; the result may be empty when nothing passes.
                StringBuilder filteredStringBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    if (isValidAlphaNumericSpace(currentChar)) {
                        filteredStringBuilder.append(currentChar);
                    }
                }
                return filteredStringBuilder.toString();
            }
        }
    };

    public SearchDeliveryAddressActivity() {
        super();
    }

    /**
     * setFilters replaces any filters the field already had. This runs last in onCreate, after
     * populateFields, so text prefilled from the bundle is not passed through the filter; only
     * later input is.
     */
    private void applyInputFilters() {
        building.setFilters(new InputFilter[]{alphanumericFilter});
        address.setFilters(new InputFilter[]{alphanumericFilter});
        city.setFilters(new InputFilter[]{alphanumericFilter});
    }

    /**
     * The phone formatter is added first and inserts dashes, parentheses and spaces, which
     * getPhone strips again. The activity itself watches all six fields so any edit re-evaluates
     * the buttons.
     */
    private void addTextWatchers() {
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        building.addTextChangedListener(this);
        address.addTextChangedListener(this);
        city.addTextChangedListener(this);
        zip.addTextChangedListener(this);
        phone.addTextChangedListener(this);
        instructions.addTextChangedListener(this);
    }

    /**
     * Only street, city, zip and phone must be non-empty; building and instructions are optional.
     * Length and format rules are checked later by validateNewAddressFields, when a button is
     * tapped.
     */
    private boolean hasRequiredFields() {
        return !address.getText().toString().isEmpty() && !city.getText().toString().isEmpty() &&
                !zip.getText().toString().isEmpty() && !phone.getText().toString().isEmpty();
    }

    /**
     * The two empty callbacks exist only to satisfy TextWatcher; the button refresh runs after the
     * text has changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshButtonState();
    }

    /**
     * getBoolean yields false when show was not used to put an "isFixing" key into the bundle.
     */
    private boolean isFixingAddress() {
        return TransitionManager.getBundle(this).getBoolean("isFixing");
    }

    /**
     * Fields stay blank when the bundle holds no address. The save button is hidden and the find
     * button shown in both cases, so find is the visible action on this screen.
     */
    private void populateFields() {
        DeliveryAddress deliveryAddress = getDeliveryAddress();
        if (deliveryAddress != null) {
            building.setText(deliveryAddress.getBuilding());
            address.setText(deliveryAddress.getStreetAddress());
            city.setText(deliveryAddress.getCity());
            zip.setText(deliveryAddress.getZipCode());
            instructions.setText(deliveryAddress.getSpecialInstructions());
            phone.setText(deliveryAddress.getPhoneNumber());
        }
        saveButton.setVisibility(View.GONE);
        findButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both buttons are switched together, even the hidden one; activated drives their look and
     * enabled blocks taps.
     */
    private void setActionButtonsEnabled(boolean enabled) {
        saveButton.setActivated(enabled);
        saveButton.setEnabled(enabled);
        findButton.setActivated(enabled);
        findButton.setEnabled(enabled);
        if (enabled) {
            saveButton.setContentDescription(getString(R.string.deliverySaveAddress));
            findButton.setContentDescription(getString(R.string.deliveryFindStore));
        } else {
            // Accessibility descriptions mark the buttons as disabled.
            saveButton.setContentDescription(String.format(getString(R.string.adaDisabledButton),
                    getString(R.string.deliverySaveAddress)));
            findButton.setContentDescription(String.format(getString(R.string.adaDisabledButton),
                    getString(R.string.deliveryFindStore)));
        }
    }

    /**
     * Floating labels get the medium font for their collapsed state, while the typed text uses the
     * light font.
     */
    private void applyFonts() {
        buildingLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        addressLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        cityLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        zipLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        phoneLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        instructionsLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));

        building.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        address.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        city.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        zip.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        phone.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
        instructions.setTypeface(FontsManager.getInstance().getFont(this, getString(R.string.robotoLight)));
    }

    private void slideDown(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
        // setFillAfter keeps the view at the animation's end position; without it the hint would
        // jump back when the animation ends.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    private void slideUp(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    private void refreshButtonState() {
        setActionButtonsEnabled(hasRequiredFields());
    }

    /**
     * Stops when any field fails validation, after errors have been shown on the failing fields.
     * The address is built with 0L as its first value and the cleaned phone digits from getPhone.
     */
    @OnClick(R.id.findButton)
    public void findStore() {
        if (!validateNewAddressFields()) return;

        DeliveryAddress deliveryAddress = new DeliveryAddress(0L, getBuilding(), getAddress(),
                getCity(), getZip(), getPhone(), getInstuctions());
        lookUpLocation(deliveryAddress);
    }

    /**
     * The dialog shown here is dismissed by this completion block and also by
     * GuestAddressSavedCallback, which GuestAddressSaver queues after storing the address. On
     * success navigation happens in that callback, so this block acts only when the saver throws.
     */
    private void lookUpLocation(DeliveryAddress deliveryAddress) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncLoader.load
                (new GuestAddressSaver(this, deliveryAddress), new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        if (e != null) {
                            NomNomAlertViewUtils.showAlert(SearchDeliveryAddressActivity.this, getString(R.string.unable_to_find_location));
                            Basket basket = CheckoutService.sharedInstance().getBasket();
                            // An empty basket id is reported when the checkout has no basket.
                            String basketId = basket != null ? basket.basketId : "";
                            Analytics.getInstance().trackDeliveryUnavailable(deliveryAddress.getCompleteAddress(), "", "", e.getMessage(), basketId);
                        }
                    }
                }
                );
    }

    /**
     * Each getter returns "" when the field has no text, so the length checks that call them never
     * see null.
     */
    public String getAddress() {
        if (address.getText() != null) {
            return address.getText().toString();
        } else {
            return "";
        }
    }

    private boolean isAddressLengthValid() {
        // Accepts at most 63 characters; unlike validateCity, this check sets no field error and
        // no announcement.
        return getAddress().length() < 64;
    }

    public String getBuilding() {
        if (building.getText() != null) {
            return building.getText().toString();
        } else {
            return "";
        }
    }

    private boolean isBuildingLengthValid() {
        return getBuilding().length() < 64;
    }

    public String getCity() {
        if (city.getText() != null) {
            return city.getText().toString();
        } else {
            return "";
        }
    }

    private boolean validateCity() {
        // Accepts 1 to 89 characters; an empty city fails here even though hasRequiredFields
        // already checks for it.
        boolean validCity = getCity().length() > 0 && getCity().length() < 90;
        if (!validCity) {
            city.setError(getString(R.string.validateNeedCity));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCity));
        }
        return validCity;
    }

    public String getZip() {
        if (zip.getText() != null) {
            return zip.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Strips the characters PhoneNumberFormattingTextWatcher adds, so "(234) 567-8901" becomes
     * "2345678901"; other characters are left as typed.
     */
    public String getPhone() {
        if (phone.getText() != null) {
            return phone.getText().toString()
                    .replace("-", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replaceAll(" ", "");
        } else {
            return "";
        }
    }

    public String getInstuctions() {
        if (instructions.getText() != null) {
            return instructions.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving. A screen opened with isFixing true deletes the
        // checkout basket on back; authenticated users then get the inherited back handling, while
        // guests only finish this activity.
        NomNomUtils.hideKeyboardForcefully(this);
        if (isFixingAddress()) {
            CheckoutService.sharedInstance().deleteBasket();
        }

        if (UserService.sharedInstance().isUserAuthenticated()) {
            super.onBackPressed();
        } else {
            this.finish();
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must come after setContentView and before any view access. Watchers are added
        // before populateFields so its setText calls already refresh the buttons; the explicit
        // refreshButtonState covers the case with no prefill, where no text changes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_delivery_address);
        ButterKnife.bind(this);
        addTextWatchers();
        populateFields();
        applyFonts();
        setTitle(getString(R.string.delivery_address_screen_title));
        refreshButtonState();
        addTextFocusChangeListener();
        applyInputFilters();
    }

    /**
     * For the optional building and instructions fields, an empty field that gains focus slides
     * its "optional" hint up, and one that loses focus while still empty slides it back down; a
     * field holding text leaves the hint where it is.
     */
    private void addTextFocusChangeListener() {
        building.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ((building.hasFocus() && (building == null || building.getText().toString().isEmpty()))) {
                    slideUp(buildingOptional);
                } else if ((!building.hasFocus() && (building == null || building.getText().toString().isEmpty()))) {
                    slideDown(buildingOptional);
                }
            }
        });

        instructions.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ((instructions.hasFocus() && (instructions == null || instructions.getText().toString().isEmpty()))) {
                    slideUp(deliveryInstructionOptional);
                } else if ((!instructions.hasFocus() && (instructions == null || instructions.getText().toString().isEmpty()))) {
                    slideDown(deliveryInstructionOptional);
                }
            }
        });
    }

    private boolean validatePhone() {
        String p = getPhone();
        // After stripping, the value must be 10 or 11 characters and must not start with "1":
        // "2345678901" passes, while "12345678901" fails on its leading 1.
        boolean validPhone = ((p.length() == 10) || (p.length() == 11)) && !p.startsWith("1");
        if (!validPhone) {
            phone.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
        }
        return validPhone;
    }

    private boolean validateZip() {
        // Exactly five characters are required, so "12345" passes and "12345-6789" fails.
        boolean validZip = getZip().length() == 5;
        if (!validZip) {
            zip.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedZip));
        }
        return validZip;
    }

    protected boolean validateNewAddressFields() {
        // Each check is stored in a local before the results are combined, so every failing field
        // shows its error at once; joining the calls with && directly would stop at the first
        // failure.
        boolean validateBuildingLength = isBuildingLengthValid();
        boolean validateStreetAddressLength = isAddressLengthValid();
        boolean isValidCity = validateCity();
        boolean isValidZip = validateZip();
        boolean isValidPhone = validatePhone();

        return validateStreetAddressLength && validateBuildingLength && isValidCity
                && isValidZip && isValidPhone;
    }

    @OnClick(R.id.saveButton)
    public void saveAddress() {
        if (!validateNewAddressFields()) return;

        final DeliveryAddress deliveryAddress = new DeliveryAddress(0L, getBuilding(), getAddress(),
                getCity(), getZip(), getPhone(), getInstuctions());

        // The activity is captured in a final local so the anonymous completion block can use it
        // as a context.
        final Activity currentActivity = this;
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService.sharedInstance().setDispatchAddress(deliveryAddress);
            }
        }, new AsyncLoader.CompletionBlock() {

            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                // On failure the exception's message is shown as the alert text. On success the
                // basket screen opens with the checkout's current basket, and this form finishes.
                if (e != null) {
                    NomNomAlertViewUtils.showAlert(currentActivity, e.getMessage());
                } else {
                    BasketActivity.show(currentActivity, CheckoutService.sharedInstance().getBasket());
                    SearchDeliveryAddressActivity.this.finish();
                }
            }
        });
    }

    private DeliveryAddress getDeliveryAddress() {
        DeliveryAddress deliveryAddress = null;
        // Parcels.unwrap reverses the Parcels.wrap done in show; the result is null when no
        // address was passed.
        Parcelable parcelable = TransitionManager.getBundle(this).getParcelable("deliveryAddress");
        if (parcelable != null) {
            deliveryAddress = Parcels.unwrap(parcelable);
        }
        return deliveryAddress;
    }

    public static void show(Activity activity, DeliveryAddress deliveryAddress, boolean isFixing) {
        // Does nothing when the caller is null or already finishing. The address key is written
        // only for a non-null address, while isFixing is always written.
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            if (deliveryAddress != null) {
                bundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
            }
            bundle.putBoolean("isFixing", isFixing);
            TransitionManager.startActivity(activity, SearchDeliveryAddressActivity.class, bundle);
        }
    }
}
