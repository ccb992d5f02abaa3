/*
 * Lets a signed-in user view and edit their profile: names, phone, email, birthday and favorite
 * store. onCreate binds the views, fills them from the logged-in user, locks the email and
 * birthday fields that already hold values, then attaches text watchers. Birthday comes from a
 * date picker through onDateSet. The favorite store comes from a separate selection screen through
 * onActivityResult. On save, all fields are validated and copied onto the shared user object,
 * which is then sent by UserService on a background thread; the screen broadcasts update
 * notifications and closes on success, or re-enables saving and shows the error on failure.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.FavoriteStore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.Generic.NomNomDatePicker;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Acts as its own DatePickerDialog listener and as the shared TextWatcher for the editable fields,
 * so both callbacks land in this activity.
 */
public class AccountSettingsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher {
    final public static int AccountSettingsRequestCode = 921;

    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;
    @BindView(R.id.firstName)
    MaterialEditText firstName;

    @BindView(R.id.lastNameLabel)
    CustomTextInputLayout lastNameLabel;
    @BindView(R.id.lastName)
    MaterialEditText lastName;

    @BindView(R.id.phoneNumberLabel)
    CustomTextInputLayout phoneNumberLabel;
    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;

    @BindView(R.id.emailAddressLabel)
    CustomTextInputLayout emailAddressLabel;
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;
    @BindView(R.id.birthday)
    MaterialEditText birthday;

    @BindView(R.id.favoriteStoreLabel)
    NomNomTextView favoriteStoreLabel;
    @BindView(R.id.favoriteStoreName)
    TextView favoriteStoreName;
    @BindView(R.id.favoriteStoreAddress)
    TextView favoriteStoreAddress;

    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    @BindView(R.id.birthdaylock)
    ImageView birthdayLock;

    @BindView(R.id.birthdayLayout)
    View birthdayLayout;

    @BindView(R.id.emailLayout)
    View emailLayout;

    @BindView(R.id.questionsContainer)
    LinearLayout questionsContainer;

    @BindView(R.id.changeFavoriteStore)
    LinearLayout changeFavoriteStore;

    /**
     * Default date the birthday picker opens on, recomputed by setUpInitialDates as today's month
     * and day, minimum-signup-age years ago.
     */
    private int initialDay;
    private int initialMonth;
    private int initialYear;
    /**
     * Date last chosen in the picker, with the month zero-based as DatePicker and Calendar use it,
     * so March is 2.
     */
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;
    boolean datesInitialized = false;
    /**
     * Becomes true only in onDateSet; until then getBirthdayIsoString returns null, so a save
     * without picking a date sends a null birthday.
     */
    boolean birthdaySelected = false;
    /**
     * Non-null only after a store was returned from the selection screen in this session; the save
     * block stores its id as the user's favourite location.
     */
    private Store favoriteStore = null;
    /**
     * Matched in onActivityResult to recognise results from the favorite store selection screen.
     */
    private int favoriteStoreRequestCode = 8092;

    /**
     * Gives false when no user is logged in or the stored birthday is null or empty, so a missing
     * birthday leaves the field unlocked.
     */
    private boolean hasBirthday() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null || user.getBirthday() == null) {
            return false;
        }
        return !user.getBirthday().isEmpty();
    }

    /**
     * Must run after loadUserProfile, because it locks email and birthday based on the text that
     * method already put in them. The birthday field stays active only when no birthday is stored.
     */
    private void lockExistingFields() {
        setBirthdayFieldState(!hasBirthday());
        setSaveButtonState(true);
        if (!emailAddress.getText().toString().isEmpty()) {
            emailAddress.setActivated(false);
            emailAddress.setEnabled(false);
        }
        if (!birthday.getText().toString().isEmpty()) {
            birthday.setActivated(false);
            birthday.setEnabled(false);
        }
        emailLayout.setClickable(true);
    }

    /**
     * Each text getter returns "" instead of null, so callers can compare and validate without
     * null checks.
     */
    private String getBirthdayText() {
        return birthday.getText() != null ? birthday.getText().toString() : "";
    }

    /**
     * Converts the picked date to yyyy-MM-dd; for example, year 1990, month 2 and day 5 give
     * "1990-03-05".
     */
    private String getBirthdayIsoString() {
        return this.birthdaySelected ? FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd").format(getSelectedBirthdate()) : null;
    }


    private String getEmailText() {
        return emailAddress.getText() != null ? emailAddress.getText().toString() : "";
    }

    private String getFavoriteStoreNameText() {
        return favoriteStoreName.getText() != null ? favoriteStoreName.getText().toString() : "";
    }

    private String getFirstNameText() {
        return firstName.getText() != null ? firstName.getText().toString() : "";
    }

    private String getLastNameText() {
        return lastName.getText() != null ? lastName.getText().toString() : "";
    }

    /**
     * Starts from the current instant and overrides only year, month and day, so the time of day
     * is kept from now.
     */
    private Date getInitialDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, initialYear);
        calendar.set(Calendar.MONTH, initialMonth);
        calendar.set(Calendar.DAY_OF_MONTH, initialDay);
        return calendar.getTime();
    }

    /**
     * Returns 0 if building the date throws, logging the exception so the picker can still open.
     */
    private long getInitialDateMillis() {
        try {
            return getInitialDate().getTime();
        } catch (Exception e) {
            Timber.e(e);
            return 0L;
        }
    }

    private String getPhoneNumberText() {
        return phoneNumber.getText() != null ? phoneNumber.getText().toString() : "";
    }

    /**
     * Builds the picked date the same way, keeping the current time of day.
     */
    private Date getSelectedBirthdate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        return calendar.getTime();
    }

    /**
     * Compares the stored favourite location string, ignoring case, with the store name currently
     * shown. It reports false when not authenticated or when the user has no favourite location.
     */
    private boolean isFavoriteStoreChanged() {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            User user = UserService.sharedInstance().getLoggedInUser();
            if (user.getFavouriteLocations() != null && !user.getFavouriteLocations().equalsIgnoreCase(getFavoriteStoreNameText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the form from the logged-in user and does nothing when no user is logged in. The
     * favorite store is read from cached data on a background thread, and the views are then
     * updated on the UI thread.
     */
    private void loadUserProfile() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            String contactNumber = "";
            if (user.getContactNumber() != null) {
                // On Lollipop and later the number is formatted with the two-argument overload
                // using the US country code; older versions use the one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    contactNumber = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
                } else {
                    contactNumber = PhoneNumberUtils.formatNumber(user.getContactNumber());
                }
            }
            phoneNumber.setText(contactNumber);
            populateBirthday(user);
            populateEmail(user);

            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                List favoriteStores;

                @Override
                public void run() throws Exception {
                    // Only the first cached favorite store is shown; a null or empty list hides
                    // the store views instead.
                    favoriteStores = StoreService.sharedInstance().favoriteStores(DataOrigin.CachedData);
                    if (favoriteStores != null && favoriteStores.size() > 0) {
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception e) {
                                if (e == null) {
                                    String favStoreName = ((Store) favoriteStores.get(0)).getName();
                                    String favStoreAddress = ((Store) favoriteStores.get(0)).getAddress().getDescription();
                                    // Hide the favorite store when both name and address are empty
                                    if (favStoreName.isEmpty() && favStoreAddress.isEmpty()) {
                                        setFavoriteStoreVisible(false);
                                    } else {
                                        setFavoriteStoreVisible(true);
                                        favoriteStoreName.setText(favStoreName);
                                        favoriteStoreAddress.setText(favStoreAddress);
                                    }

                                }
                            }
                        });
                    } else {
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception e) {
                                setFavoriteStoreVisible(false);
                            }
                        });
                    }

                }
            });


        }
    }

    /**
     * Shows the picked date in the FormatterMap date style for display, not the ISO form used when
     * saving.
     */
    private void showSelectedBirthday() {
        String dateTimeString = FormatterMap.getFormattedDate(getSelectedBirthdate(), FormatterMap.FormattingType.Date);
        birthday.setText(dateTimeString);
    }

    /**
     * Displays the user's communication email rather than reading an email field directly.
     */
    private void populateEmail(User user) {
        String email = user.communicationEmail();
        emailAddress.setText(email);
    }

    /**
     * Gives each of the five floating labels the app's medium font for its collapsed state.
     */
    private void applyCollapsedTypefaces() {
        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        lastNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        emailAddressLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        phoneNumberLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        birthdayLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }


    /**
     * Email is not watched, so only name, phone and birthday edits reach afterTextChanged. The
     * phone field also gets the platform formatting watcher, and both name fields get a
     * capitalizing watcher.
     */
    private void attachTextWatchers() {
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneNumber.addTextChangedListener(this);
        birthday.addTextChangedListener(this);
        changeFavoriteStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through onActivityResult under favoriteStoreRequestCode.
                TransitionManager.startActivityForResult(AccountSettingsActivity.this, SelectFavoriteStoreActivity.class, null, favoriteStoreRequestCode);
            }
        });

    }

    /**
     * Parses the stored yyyy-MM-dd birthday and shows it in display format. A parse failure is
     * logged and leaves the field empty. The selected date fields and birthdaySelected are not set
     * here.
     */
    private void populateBirthday(User user) {
        SimpleDateFormat calendarFormatter = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
        try {
            if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
                Date date = calendarFormatter.parse(user.getBirthday());
                String dateTimeString = FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.Date);
                birthday.setText(dateTimeString);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * GONE removes both store views from the layout rather than just hiding them.
     */
    private void setFavoriteStoreVisible(boolean visible) {
        if (visible) {
            favoriteStoreName.setVisibility(View.VISIBLE);
            favoriteStoreAddress.setVisibility(View.VISIBLE);
        } else {
            favoriteStoreName.setVisibility(View.GONE);
            favoriteStoreAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the picker default to today's month and day, minimum-signup-age years in the past.
     */
    private void setUpInitialDates() {
        Calendar calendar = Calendar.getInstance();
        initialYear = calendar.get(Calendar.YEAR) - Constants.minAgeRequiredForUserSignUp;
        initialMonth = calendar.get(Calendar.MONTH);
        initialDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void setUpUnusedViews() {
    }

    //region Validation
    private boolean validateBirthday() {
        boolean success = true;
        if (birthdaySelected) {
            success = FormValidator.isValidBirthday(selectedYear, selectedMonth, selectedDay, Constants.minAgeRequiredForUserSignUp);
        }
        if (!success) {
            birthday.setError(getString(R.string.validateNeedBDay));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedBDay));
        }
        return success;
    }

    /**
     * Email must pass validation even when the field is locked, since its text is still saved.
     */
    private boolean validateEmail() {
        boolean success = FormValidator.isValidEmail(getEmailText());
        if (!success) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
        }
        return success;
    }

    /**
     * All five validators run before the results are combined, so every invalid field shows its
     * error at once; chaining the calls with && would stop at the first failure.
     */
    private boolean validateFields() {
        boolean validName = validateFirstName();
        boolean validLastName = validateLastName();
        boolean validEmail = validateEmail();
        boolean validPhone = validatePhoneNumber();
        boolean validBday = validateBirthday();

        return validName && validLastName && validEmail && validPhone && validBday;
    }

    private boolean validateFirstName() {
        boolean success = FormValidator.isValidName(getFirstNameText());
        if (!success) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstName));
        }
        return success;
    }

    private boolean validateLastName() {
        boolean success = FormValidator.isValidName(getLastNameText());
        if (!success) {
            lastName.setError(getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedLastName));
        }
        return success;
    }

    /**
     * An empty phone number is accepted; only non-empty text is checked.
     */
    private boolean validatePhoneNumber() {
        boolean success = true;
        String number = getPhoneNumberText();
        if (!number.isEmpty()) {
            success = NomNomUtils.isValidPhoneNumber(number);
        }
        if (!success) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
        }
        return success;
    }
    //endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only ever enables the save button; nothing here disables it again when edits are undone.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isAnyFieldChanged()) {
            setSaveButtonState(true);
        }
    }

    /**
     * Reports true when first name, last name, phone, birthday or favorite store differs from the
     * logged-in user, and false when not authenticated. Null names on the shared user object are
     * replaced with "" before comparing, which changes that object.
     */
    public boolean isAnyFieldChanged() {
        boolean isUserDataChanged = false;
        if (UserService.sharedInstance().isUserAuthenticated()) {
            User user = UserService.sharedInstance().getLoggedInUser();
            if (user.getFirstName() == null)
                user.setFirstName("");
            if (user.getLastName() == null)
                user.setLastName("");
            if (!user.getFirstName().equals(getFirstNameText()) || !user.getLastName().equals(getLastNameText()) ||
                    ((user.getContactNumber() == null && !getPhoneNumberText().isEmpty()) || (user.getContactNumber() != null && !user.getContactNumber().equals(getPhoneNumberText()))) ||
                    ((user.getBirthday() == null && !getBirthdayText().isEmpty()) || (user.getBirthday() != null && !user.getBirthday().equals(getBirthdayText()))) || isFavoriteStoreChanged()) {
                isUserDataChanged = true;
            }
        }
        return isUserDataChanged;
    }

    /**
     * Hides the keyboard on every result. A store is applied only when the request code matches,
     * the result code is the selected-store code and extras are present. The store arrives wrapped
     * with Parceler and is unwrapped here. Showing its name makes isFavoriteStoreChanged compare
     * against the new name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NomNomUtils.hideKeyboardForcefully(this);
        if (requestCode == favoriteStoreRequestCode && resultCode == Constants.FavoriteStoreSelectedResultCode && data != null && data.getExtras() != null) {
            Parcelable parcelable = data.getExtras().getParcelable(getString(R.string.favoriteStoreSlectedResultKey));
            favoriteStore = Parcels.unwrap(parcelable);
            setFavoriteStoreVisible(true);
            favoriteStoreName.setText(favoriteStore.getName());
            favoriteStoreAddress.setText(favoriteStore.getAddress().getDescription());
        }
    }

    //region Actions
    @OnClick(R.id.saveButton)
    public void onClick() {
        // When validation fails, nothing is saved and only the validation alert is shown.
        if (validateFields()) {
            validationAlert.setVisibility(View.GONE);
            NomNomUIUtils.hideSoftKeyboard(this);
            // Disabled while the request runs so repeated taps cannot start a second save; it is
            // re-enabled only on failure.
            saveButton.setEnabled(false);
            // Field values are copied onto the shared logged-in user before the background work,
            // so that object already holds the edits even if the update then fails.
            final User user = UserService.sharedInstance().getLoggedInUser();
            user.setFirstName(getFirstNameText());
            user.setLastName(getLastNameText());
            user.setEmailAddress(getEmailText());
            user.setContactNumber(getPhoneNumberText());
            user.setBirthday(getBirthdayIsoString());
            LoadingDialog.show(this, getString(R.string.profileUpdatingInfo));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // Evaluated on the background thread, reading the displayed store name.
                    final boolean isFavoriteStoreChanged = isFavoriteStoreChanged();
                    // The favourite location is overwritten only when a store was picked here; it
                    // is stored as the store id converted to a string.
                    if (isFavoriteStoreChanged && (favoriteStore != null || favoriteStoreName.getText().toString().isEmpty())) {
                        if (favoriteStore != null) {
                            user.setFavouriteLocations("" + favoriteStore.getStoreId());
                        }
                    }
                    UserService.sharedInstance().updateUser(user);
                    Analytics.getInstance().trackEditProfile(user.getEmailAddress());
                    // Both store broadcasts are sent only when the store changed, and only after
                    // updateUser returned without throwing.
                    if (isFavoriteStoreChanged) {
                        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.StoresUpdated);
                        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "FavoriteStoreUpdated");
                    }
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    // Runs after the background block; an exception thrown there arrives as e.
                    LoadingDialog.dismiss();
                    if (e == null) {
                        // On success the screen closes first, then the account-updated broadcast
                        // goes out.
                        AccountSettingsActivity.this.onBackPressed();
                        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), getString(R.string.broadcastAccountUpdated));
                    } else {
                        saveButton.setEnabled(true);
                        NomNomUtils.showErrorAlert(AccountSettingsActivity.this, e);
                    }
                }
            });
        } else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any helper touches them. Watchers are attached only after the
        // fields are filled, so filling them does not trigger afterTextChanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
        setTitle(getString(R.string.updateProfileTitle));
        loadUserProfile();
        lockExistingFields();
        if (!datesInitialized)
            setUpInitialDates();
        attachTextWatchers();
        setUpUnusedViews();
        // Marks the save button activated; lockExistingFields has already enabled it.
        saveButton.setActivated(true);
        applyCollapsedTypefaces();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedYear = year;
        selectedMonth = monthOfYear;
        selectedDay = dayOfMonth;
        birthdaySelected = true;

        showSelectedBirthday();
    }

    //region Birthday
    public void setBirthdayFieldState(boolean active) {
        birthday.setActivated(active);
        if (!active) {
            // then it's locked
            birthdayLock.setVisibility(View.VISIBLE);
            birthdayLayout.setClickable(true);
        } else {
            // then it's not locked
            birthdayLock.setVisibility(View.GONE);
        }


    }
    //endregion

    public void setSaveButtonState(boolean state) {
        // When disabled, the accessibility label wraps the button text in the disabled-button
        // template; when enabled, it is the plain button text.
        saveButton.setActivated(state);
        saveButton.setEnabled(state);
        String label = state ? saveButton.getText().toString() : String.format(getString(R.string.adaDisabledButton), saveButton.getText().toString());
        saveButton.setContentDescription(label);
    }

    @OnClick({R.id.changePassword, R.id.notificationPref})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.changePassword:
                TransitionManager.startActivity(this, UpdatePasswordActivity.class);
                break;
            case R.id.notificationPref:
                TransitionManager.startActivity(this, NotificationPreferencesActivity.class);
                break;
        }

    }

    @OnClick(R.id.birthdayLayout)
    public void showBirthdayDialog() {
        setUpInitialDates();
        NomNomDatePicker.showDatePicker(this, this,
                getString(R.string.dateSelectBDay),
                initialYear, initialMonth, initialDay, getInitialDateMillis());
    }
}
