/*
 * Collects the signing-up user's own birthday and names and birthdays for any number of child
 * rows, then creates or updates the account. The user object arrives parceled under "user" in the
 * launch bundle, and the screen is prefilled from it. The fields selectedBirthdayField and
 * selectedYear, selectedMonth and selectedDay are shared by three steps: tapping a field, the date
 * picker dialog, and onDateSet, which writes the picked date back into whichever field was chosen.
 * createAccount validates, then saves the user and creates one relation per child inside an
 * AsyncLoader block, and onSaveComplete decides where to go next. The skip menu item saves the
 * bundled user without birthday or child data.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.Generic.NomNomDatePicker;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.More.AddBirthdayForChildViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Every date picker opened here, for the user's field or a child row's field, reports back to
 * onDateSet on this activity. The TextWatcher is only used to re-run enableCreateButton after the
 * birthday field changes.
 */
public class BirthdayClubActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher {
    /**
     * Holds one holder per inflated child row, in display order. Index i matches the i-th view in
     * addChild, and removeChild renumbers the holders so the holder at index i carries child
     * number i + 1.
     */
    private List<AddBirthdayForChildViewHolder> childViewHolders = new ArrayList<AddBirthdayForChildViewHolder>();

    /**
     * Set true by populateBirthdayField or by onDateSet, whichever field was picked, and never
     * cleared in this class. While it is false, getBirthday returns null and validateBirthday
     * fails.
     */
    private boolean birthdaySelected;
    /**
     * Holds the picker state in Calendar units, so the month is zero-based (0 = January). It is
     * seeded by setUpInitialDates or setDatesFromText before a dialog opens, and overwritten by
     * onDateSet.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * The field the next onDateSet writes into: the user's birthday field, or a child row's field
     * handed over through setSelectedBirthdayField.
     */
    MaterialEditText selectedBirthdayField = null;
    /**
     * Bound but only hidden in setUpView; dates are entered through the dialog instead.
     */
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.doneButton)
    Button doneButton;
    @BindView(R.id.birthday)
    MaterialEditText birthday;
    @BindView(R.id.addChild)
    LinearLayout addChild;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.introText)
    NomNomTextView introText;
    @BindView(R.id.addMore)
    Button addMore;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;
    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;
    @BindView(R.id.createAccount)
    Button createAccount;

    /**
     * True when the field being picked belongs to a child, which makes onDateSet run the age
     * check. It is false for the user's own field.
     */
    private boolean validateSelectedBirthday = false;

    /**
     * Result of the last collectChildRelations pass; createAccount stops before saving while it is
     * false.
     */
    private boolean childDetailsValid = true;

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

    /**
     * Display format for the user's birthday field, e.g. "Mar 5, 2010". Stored birthdays use
     * yyyy-MM-dd, and populateBirthdayField and saveUserWithBirthday convert between the two.
     */
    private String birthdayFormat = "MMM d, yyyy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.skip, menu);
        return true;
    }

    /**
     * The skip item saves the account without any birthday data.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.skip:
                skipSignUp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.back_btn_black);
    }

    /**
     * ButterKnife.bind has to follow setContentView and come before any bound view is used.
     * setUpInitialDates(false) seeds the picker 13 years before today, and populateChildren adds a
     * row per bundled relation before the create button is set up.
     */
    protected void setUpView() {
        setContentView(R.layout.activity_birthday_club);
        ButterKnife.bind(this);
        setupIntroText();
        setTitle(getString(R.string.birthdayClubTitle));
        setUpInitialDates(false);
        datePicker.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);

        populateBirthdayField();
        populateChildren();
        setWhiteStatusBar();
        applyLabelFont();
        // The button starts enabled and activated, and enableCreateButton always passes true, so
        // the disabled description is never applied.
        createAccount.setActivated(true);
        createAccount.setContentDescription(createAccount.getText().toString());
        addBirthdayTextWatcher();
        enableCreateButton();
    }

    private void addBirthdayTextWatcher() {
        birthday.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only this callback reacts: each edit of the birthday field re-runs enableCreateButton.
     */
    @Override
    public void afterTextChanged(Editable s) {
        enableCreateButton();
    }



    /**
     * Sets the font the floating label uses once it has collapsed above entered text.
     */
    private void applyLabelFont() {
        Typeface familySemiBold = FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium));
        birthdayLabel.setCollapsedTypeface(familySemiBold);
    }

    /**
     * Passes the span to TextViewUtils.setTextViewHTML together with the joinBDClub string. A tap
     * on the span opens BirthdayClubDetailsActivity, and updateDrawState removes the default link
     * underline.
     */
    private void setupIntroText() {
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                TransitionManager.startActivity(BirthdayClubActivity.this, BirthdayClubDetailsActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        TextViewUtils.setTextViewHTML(introText, getString(R.string.joinBDClub), myClickableSpan);
    }

    /**
     * Converts the bundled yyyy-MM-dd birthday, e.g. 2010-03-05, into the display form "Mar 5,
     * 2010". A null user or an unparseable date throws inside the try and is only logged, so the
     * field stays empty and birthdaySelected stays false. The picker state is not loaded from this
     * date.
     */
    private void populateBirthdayField() {
        User user = getUserFromBundle();
        try {
            if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
                SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
                Date date = df.parse(user.getBirthday());
                df = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
                birthday.setText(df.format(date));
                birthdaySelected = true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * inflateChildRow appends to childViewHolders, which starts empty, so get(i) returns the row
     * just created for relation i. The three-row limit on addMore does not cap this loop.
     */
    private void populateChildren() {
        User user = getUserFromBundle();
        if (user != null) {
            List<UserRelation> userRelations = user.getUserRelation();
            if (userRelations != null) {
                for (int i = 0; i < userRelations.size(); i++) {
                    inflateChildRow();
                    AddBirthdayForChildViewHolder childViewHolder = childViewHolders.get(i);
                    UserRelation userRelation = userRelations.get(i);
                    childViewHolder.populateData(userRelation);
                }
            }
        }
    }

    /**
     * Clears any error on the user's birthday field, then adds a row. The scroll is posted so it
     * runs after the new row is laid out and reaches the bottom that now includes it.
     */
    @OnClick(R.id.addMore)
    public void addChildDetailsView() {
        if (birthday.getError() != null) {
            birthday.setError(null);
        }
        inflateChildRow();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);

            }
        });
    }

    /**
     * Inflates with attachToRoot false so the view can be added explicitly below. The new holder
     * is numbered size + 1, e.g. 1 for the first row.
     */
    private void inflateChildRow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.row_add_child_bday, addChild, false);
        AddBirthdayForChildViewHolder childViewHolder = new AddBirthdayForChildViewHolder(this, view, childViewHolders.size() + 1);
        childViewHolders.add(childViewHolder);
        addChild.setVisibility(View.VISIBLE);
        addChild.addView(view);
        updateAddMoreButton();
    }

    /**
     * childNumber is used directly as a zero-based index into childViewHolders. The remaining
     * holders are then renumbered from 1: removing index 0 out of three rows leaves numbers 1 and
     * 2.
     */
    public void removeChild(int childNumber, final View view) {
        childViewHolders.remove(childNumber);
        addChild.removeView(view);
        for (int i = 0; i < childViewHolders.size(); i++) {
            AddBirthdayForChildViewHolder childViewHolder = childViewHolders.get(i);
            childViewHolder.updateChildNumber(i + 1);
        }
        updateAddMoreButton();
    }

    /**
     * Three rows is the limit: with three or more rows the button shows noMoreChildAllowed, greys
     * out and stops responding to taps; with fewer it is restored.
     */
    private void updateAddMoreButton() {
        if (childViewHolders.size() > 2) {
            addMore.setText(getString(R.string.noMoreChildAllowed));
            addMore.setClickable(false);
            addMore.setTextColor(ContextCompat.getColor(this, R.color.inactiveText));
        } else {
            addMore.setText(getString(R.string.addMoreChildren));
            addMore.setClickable(true);
            addMore.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * For the user's own field there is no age check on the pick, and an empty field opens the
     * picker 13 years back.
     */
    @OnClick(R.id.birthday)
    public void showBirthdayDialog() {
        selectedBirthdayField = birthday;
        validateSelectedBirthday = false;
        loadDatesFromField(false);
        showBirthdayDatePickerDialog(getString(R.string.dateSelectBDay));
    }

    /**
     * Prepares the picker for a child row's field: turns on the age check and, if the field is
     * empty, seeds the picker with today.
     */
    public void setSelectedBirthdayField(MaterialEditText selectedBirthdayField) {
        this.selectedBirthdayField = selectedBirthdayField;
        validateSelectedBirthday = true;
        loadDatesFromField(true);
    }

    /**
     * An empty field gets the default seed; otherwise its display-format text is parsed into the
     * picker state.
     */
    private void loadDatesFromField(boolean shouldValidationOfAgePerformed) {
        String text = selectedBirthdayField.getText().toString();
        if (text.isEmpty()) {
            setUpInitialDates(shouldValidationOfAgePerformed);
        } else {
            setDatesFromText(text);
        }
    }

    /**
     * Text that does not parse with birthdayFormat is only logged, and the previous picker state
     * is kept.
     */
    private void setDatesFromText(String date) {
        SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
        try {
            Date d = df.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * If today is June 10 of year Y, passing false seeds June 10 of Y - 13 (the user's own
     * birthday) and passing true seeds June 10 of Y (a child's birthday).
     */
    protected void setUpInitialDates(boolean shouldValidationOfAgePerformed) {
        Calendar calendar = Calendar.getInstance();
        if (shouldValidationOfAgePerformed == false) {
            int childAgeAllowed = 13;
            selectedYear = calendar.get(Calendar.YEAR) - childAgeAllowed;
        } else {
            selectedYear = calendar.get(Calendar.YEAR);
        }
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Opens the dialog at the current picker state, with this activity as the date listener.
     */
    public void showBirthdayDatePickerDialog(String setMessage) {
        NomNomDatePicker.showDatePicker(this, this, setMessage,
                selectedYear, selectedMonth, selectedDay, 0L);
    }

    /**
     * Stores the picked date, writes it in display form into selectedBirthdayField, and runs the
     * child age check only when validateSelectedBirthday is set.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        birthdaySelected = true;
        setFieldDate(selectedBirthdayField);
        validateChildAgeField();
    }

    /**
     * On failure, shows the age-limit error, announces it and shows the banner. On success, a
     * non-empty error is replaced by an empty one and the banner is hidden; a null or empty error
     * leaves the banner unchanged.
     */
    private void validateChildAgeField() {
        if (validateSelectedBirthday) {
            if (!isBirthdayAgeValid(selectedBirthdayField.getText().toString())) {
                selectedBirthdayField.setError(getString(R.string.childAgeLimitAlert));
                NomNomUtils.announceAccessibilityEvent(this, getString(R.string.childAgeLimitAlert));
                validationAlert.setVisibility(View.VISIBLE);
            } else {
                if (selectedBirthdayField.getError() != null) {
                    if (!selectedBirthdayField.getError().toString().isEmpty()) {
                        selectedBirthdayField.setError("");
                        validationAlert.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    private void setFieldDate(MaterialEditText field) {
        SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
        field.setText(df.format(getSelectedDate()));
    }

    /**
     * Starts from the current time, so only the year, month and day come from the picker state and
     * the time of day is the current one. Calendar recomputes the date only in getTime, after all
     * three fields are set.
     */
    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        return calendar.getTime();
    }

    /**
     * Returns the picker state as yyyy-MM-dd once any date has been selected, otherwise null.
     */
    protected String getBirthday() {
        if (birthdaySelected) {
            SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
            return df.format(getSelectedDate());
        }
        return null;
    }


    /**
     * Reads the displayed text, not the picker state, and checks it with
     * FormValidator.isValidBirthday using 13 as the limit. If birthdaySelected is false the check
     * counts as failed. An empty or unparseable field is logged and returns false without setting
     * an error.
     */
    protected boolean validateBirthday() {
        SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
        try {
            Date date = df.parse(birthday.getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int birthDateYear = calendar.get(Calendar.YEAR);
            int birthDateMonth = calendar.get(Calendar.MONTH);
            int birthDateDay = calendar.get(Calendar.DAY_OF_MONTH);
            int childAgeAllowed = 13;
            boolean isBirthdayValid = false;
            if (this.birthdaySelected) {
                isBirthdayValid = FormValidator.isValidBirthday(birthDateYear, birthDateMonth, birthDateDay,
                        childAgeAllowed);
            }
            if (!isBirthdayValid) {
                birthday.setError(getString(R.string.validateNeedBDay));
                NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedBDay));
            }
            return isBirthdayValid;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Child rows are collected first, which sets childDetailsValid and marks errors on the rows.
     * For the user's birthday: filled and valid hides the banner; empty with no child rows stops
     * with a fill error; empty with rows clears the error; filled but invalid stops. In that last
     * case the final branch calls validateBirthday a second time, which sets the same error again.
     */
    @OnClick(R.id.createAccount)
    public void createAccount() {
        NomNomUIUtils.hideSoftKeyboard(this);
        final List<UserRelation> relations = collectChildRelations();
        if (!birthday.getText().toString().isEmpty() && validateBirthday()) {
            validationAlert.setVisibility(View.GONE);
        } else if (birthday.getText().toString().isEmpty()) {

            if (childViewHolders.size() == 0) {
                birthday.setError(getString(R.string.birthday_fill_error));
                NomNomUtils.announceAccessibilityEvent(this, getString(R.string.birthday_fill_error));
                validationAlert.setVisibility(View.VISIBLE);
                return;
            } else if (childViewHolders.size() > 0) {
                birthday.setError(null);
                NomNomUtils.announceAccessibilityEvent(this, "");
            }

        } else {
            if (!birthday.getText().toString().isEmpty() && !validateBirthday()) {
                validationAlert.setVisibility(View.VISIBLE);
                return;
            }
        }

        // collectChildRelations returns null rather than an empty list, so the banner is hidden
        // here whenever at least one complete child row was collected.
        if (relations != null && relations.size() >= 0) {
            validationAlert.setVisibility(View.GONE);
        }

        // A missing name, a missing birthday or a failed age check in any row stops here, with the
        // banner shown.
        if (childDetailsValid == false) {
            validationAlert.setVisibility(View.VISIBLE);
            return;
        }

        // The user is saved before any relation is created, and both happen inside one block. An
        // exception from saveUserWithBirthday ends the block before any createUserRelation call.
        LoadingDialog.show(this, getString(R.string.signUpPleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                saveUserWithBirthday();
                if (relations != null) {
                    for (int i = 0; i < relations.size(); i++) {
                        UserService.sharedInstance().createUserRelation(relations.get(i));
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(final Exception error) {
                LoadingDialog.dismiss();
                onSaveComplete(error);
            }
        });
    }

    /**
     * Saves the bundled user as it is, with the same loading dialog and completion handling as
     * createAccount.
     */
    private void skipSignUp() {
        LoadingDialog.show(this, getString(R.string.signUpPleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                saveUserAccount();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(final Exception error) {
                LoadingDialog.dismiss();
                onSaveComplete(error);

            }
        });
    }

    /**
     * A logged-in Facebook user is updated. Anyone else is created, and the sign-up is tracked as
     * an email sign-up using the login timestamp set just before.
     */
    private void saveUserAccount() throws Exception {
        User user = getUserFromBundle();
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null && loggedInUser.isFacebookUser()) {
            UserService.sharedInstance().updateUser(getUserFromBundle());
        } else {
            UserService.sharedInstance().createUser(user);
            NomNomUtils.setLoginTimeStamp();
            Analytics.getInstance().trackSignUp(user.getEmailAddress(), "email", NomNomUtils.loginTimeStamp);
        }
    }


    /**
     * Makes the same create-or-update choice as saveUserAccount, on a user carrying the entered
     * birthday.
     */
    private void saveUserWithBirthday() throws Exception {
        User user = getUserFromBundle();
        // Stores the field's date as yyyy-MM-dd. An empty field leaves the bundled birthday
        // unchanged.
        if (!birthday.getText().toString().isEmpty()) {
            user.setBirthday(FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd").format(FormatterMap.getDateFormatterWithFormat(birthdayFormat).parse(birthday.getText().toString())));
        }
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null && loggedInUser.isFacebookUser()) {
            UserService.sharedInstance().updateUser(user);
        } else {
            UserService.sharedInstance().createUser(user);
            NomNomUtils.setLoginTimeStamp();
            Analytics.getInstance().trackSignUp(user.getEmailAddress(), "email", NomNomUtils.loginTimeStamp);
        }
    }

    /**
     * Reads the "user" entry that show puts into the bundle.
     */
    private User getUserFromBundle() {
        return (User) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("user"));
    }

    /**
     * Checks every row and marks all of a row's empty fields at once; incomplete rows are left
     * out. A complete row is still added when its age check fails, but childDetailsValid goes
     * false, so createAccount stops before saving. Returns null instead of an empty list when no
     * row is complete.
     */
    private List<UserRelation> collectChildRelations() {
        List<UserRelation> relations = new ArrayList<UserRelation>();
        childDetailsValid = true;
        if (childViewHolders == null) {
            return null;
        }
        for (int i = 0; i < childViewHolders.size(); i++) {
            AddBirthdayForChildViewHolder childViewHolder = childViewHolders.get(i);
            boolean firstNameEmpty = childViewHolder.getFirstName().isEmpty();
            boolean lastNameEmpty = childViewHolder.getLastName().isEmpty();

            boolean birthdayEmpty = childViewHolder.getBirthday().isEmpty();
            if (firstNameEmpty || lastNameEmpty || birthdayEmpty) {
                validationAlert.setVisibility(View.VISIBLE);
                childDetailsValid = false;

                if (firstNameEmpty) {
                    childViewHolder.getFirstNameTextView().setError(getString(R.string.first_name_fill_error));
                    NomNomUtils.announceAccessibilityEvent(this, getString(R.string.first_name_fill_error));
                }

                if (lastNameEmpty) {
                    childViewHolder.getLastNameTextView().setError(getString(R.string.last_name_fill_error));
                    NomNomUtils.announceAccessibilityEvent(this, getString(R.string.last_name_fill_error));
                }

                if (birthdayEmpty) {
                    childViewHolder.getBirthdayTextView().setError(getString(R.string.birthday_fill_error));
                    NomNomUtils.announceAccessibilityEvent(this, getString(R.string.birthday_fill_error));
                }
            }
            if (firstNameEmpty || lastNameEmpty || birthdayEmpty) {
                continue;
            }
            UserRelation relation = new UserRelation();
            relation.setRelation(getString(R.string.childRelation));
            // The stored name is the first and last name joined by a single space.
            relation.setName(childViewHolder.getFirstName() + " " + childViewHolder.getLastName());
            if (!isChildAgeValid(childViewHolder.getBirthday())) {
                childDetailsValid = false;
                validationAlert.setVisibility(View.VISIBLE);
                childViewHolder.getBirthdayTextView().setError(getString(R.string.childAgeLimitAlert));
                NomNomUtils.announceAccessibilityEvent(this, getString(R.string.childAgeLimitAlert));
            } else {
                validationAlert.setVisibility(View.GONE);
            }

            relation.setBirthday(childViewHolder.getBirthday());
            relations.add(relation);
        }
        return (relations.size() == 0) ? null : relations;
    }

    /**
     * Parses child row birthdays as yyyy-MM-dd, while isBirthdayAgeValid parses display-format
     * text.
     */
    private boolean isChildAgeValid(String birhdate) {
        SimpleDateFormat sdf = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
        return isAgeWithinLimit(birhdate, sdf);
    }

    private boolean isBirthdayAgeValid(String birhdate) {
        SimpleDateFormat dateFormatterMap = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
        return isAgeWithinLimit(birhdate, dateFormatterMap);
    }

    /**
     * Splits the parsed date into Calendar fields (zero-based month) and passes them to
     * NomNomUtils.isSmallerThanMaxAllowedAge with 150. Text that does not parse is logged and
     * counts as invalid.
     */
    private boolean isAgeWithinLimit(String birhdate, SimpleDateFormat sdf) {
        try {
            java.util.Date birthDate = sdf.parse(birhdate);
            Calendar birthCalendar = Calendar.getInstance();
            birthCalendar.setTime(birthDate);
            int year = birthCalendar.get(Calendar.YEAR);
            int month = birthCalendar.get(Calendar.MONTH);
            int day = birthCalendar.get(Calendar.DAY_OF_MONTH);

            return NomNomUtils.isSmallerThanMaxAllowedAge(year, month, day, 150);
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }


    /**
     * Success requires no error and an authenticated user. Otherwise the error alert appears and
     * the activity stays open.
     */
    private void onSaveComplete(final Exception error) {
        // A logged-in Facebook user goes straight to the start screen; otherwise
        // FacebookManager.loadUserData is called. In both cases this activity then finishes.
        if (error == null && UserService.sharedInstance().isUserAuthenticated()) {
            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
            if (loggedInUser != null && loggedInUser.isFacebookUser()) {
                NomNomUtils.proceedUserToCorrectStartScreen(BirthdayClubActivity.this);
            } else {
                FacebookManager.loadUserData(BirthdayClubActivity.this, true);
            }
            finish();
        } else {
            // error can be null here when the save succeeded but no user is authenticated.
            NomNomUtils.showErrorAlert(this, error);
        }
    }

    /**
     * Wraps the user with Parceler under "user", the key getUserFromBundle reads.
     */
    public static void show(final User user, final Activity activity) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("user", Parcels.wrap(user));
        TransitionManager.startActivity(activity, BirthdayClubActivity.class, bundle);
    }

    /**
     * Always passes true, so the button ends up enabled after setup and after every birthday edit.
     */
    private void enableCreateButton() {
        boolean enable = true;
        updateCreateButton(enable);
    }

    /**
     * Keeps enabled and activated in step and sets the accessibility description: the plain label
     * when enabled, or adaDisabledButton formatted around the label when disabled.
     */
    private void updateCreateButton(final boolean enable) {
        createAccount.setEnabled(enable);
        createAccount.setActivated(enable);
        String adaText = enable ? createAccount.getText().toString() : String.format(getString(R.string.adaDisabledButton), createAccount.getText().toString());
        createAccount.setContentDescription(adaText);
    }
}
