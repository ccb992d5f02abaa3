/*
 * Screen for adding one child to the birthday club: the user enters a first and last name and
 * picks a birthday, then the add button saves a new UserRelation through UserService on a
 * background thread. The add button is enabled only while all three fields have text, and this is
 * recomputed after every text change. The birthday is kept twice: as selectedYear/Month/Day from
 * the picker, which getBirthday formats as "yyyy-MM-dd" for saving, and as display text, which the
 * age checks parse back. On success it sends a BirthdayClubMembersUpdated broadcast and finishes;
 * on failure it shows an error alert.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.Generic.NomNomDatePicker;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class AddMoreBirthdayClubMemberActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher {

    @BindView(R.id.birthday)
    MaterialEditText birthday;
    @BindView(R.id.addChildButton)
    Button addChildButton;
    @BindView(R.id.firstName)
    MaterialEditText firstName;
    @BindView(R.id.secondName)
    MaterialEditText secondName;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;
    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;
    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;
    @BindView(R.id.secondNameLabel)
    CustomTextInputLayout secondNameLabel;

    /**
     * Becomes true only in onDateSet; until then getBirthday returns null and
     * addChildInBirthdayClub refuses to save.
     */
    private boolean dateSelected = false;
    private String birthdayFormat = "MMM d, yyyy";

    /**
     * Zero-based month, as Calendar and DatePicker use it; setUpInitialDates starts all three at
     * today, so the picker first opens on the current date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private void checkBirthdayAgeLimit() {
        // Text that fails to parse also counts as outside the limit and shows the same error.
        if (!isBirthdayWithinAgeLimit(this.birthday.getText().toString())) {
            birthday.setError(getString(R.string.childAgeLimitAlert));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.childAgeLimitAlert));
        } else {
            // An error is cleared only when one is present.
            if (birthday.getError() != null && !birthday.getError().toString().isEmpty()) {
                birthday.setError("");
            }
        }
    }

    private Date getSelectedDate() {
        // getInstance starts from the current moment, so the time of day is kept; only the date
        // parts reach the formatted output.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, selectedYear);
        selectedDate.set(Calendar.MONTH, selectedMonth);
        selectedDate.set(Calendar.DAY_OF_MONTH, selectedDay);
        Date selectionDate = selectedDate.getTime();
        return selectionDate;
    }

    private void updateBirthdayText() {
        // This writes e.g. "Mar 05, 2015"; parsing with birthdayFormat "MMM d, yyyy" still accepts
        // the two-digit day, so the age checks can read it back.
        SimpleDateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("MMM dd, yyyy");
        Date selectionDate = getSelectedDate();
        String dateString = dateFormatter.format(selectionDate);
        // setText fires afterTextChanged, which refreshes the add button state.
        birthday.setText(dateString);
    }

    private void setAddButtonEnabled(boolean isEnabled) {
        this.addChildButton.setActivated(isEnabled);
        this.addChildButton.setEnabled(isEnabled);
    }

    private void applyCollapsedTypefaces() {
        // Apply Medium Custom Typefaces
        birthdayLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, this.getString(R.string.fontAppMedium)));
        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, this.getString(R.string.fontAppMedium)));
        ;
        secondNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, this.getString(R.string.fontAppMedium)));
    }

    private void registerListeners() {
        // Text Watchers
        this.firstName.addTextChangedListener(this);
        this.secondName.addTextChangedListener(this);
        this.birthday.addTextChangedListener(this);
        // Consuming every key except Back means typed input never edits the birthday, so its text
        // changes only through the picker.
        this.birthday.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Only the key release opens the dialog, so a press-and-release pair opens it
                // once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    AddMoreBirthdayClubMemberActivity.this.showBirthdayDialog();
                }
                return true;
            }
        });
    }

    private void updateAddButtonState() {
        setAddButtonEnabled(allFieldsFilled());

    }

    // Parses the date string and checks it against the maximum allowed age
    private boolean isWithinAgeLimit(String dateString, SimpleDateFormat dateFormatter) {
        try {
            Date date = dateFormatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return NomNomUtils.isSmallerThanMaxAllowedAge(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 150);
        } catch (Exception exception) {
            // Any parse failure, including empty text, is logged and reported as not within the
            // limit.
            Timber.e(exception);
            return false;
        }
    }

    private boolean isBirthdayWithinAgeLimit(String birthdayString) {
        SimpleDateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat(birthdayFormat);
        return isWithinAgeLimit(birthdayString, dateFormatter);
    }

    private boolean allFieldsFilled() {
        boolean isFilled = true;
        // Only isEmpty is checked, so text made only of spaces counts as filled.
        if (this.firstName.getText().toString().isEmpty() ||
                this.secondName.getText().toString().isEmpty() ||
                this.birthday.getText().toString().isEmpty()) {
            isFilled = false;
        }
        return isFilled;
    }

    private void setUpView() {
        setContentView(R.layout.activity_add_child);
        // Binding must follow setContentView because it searches the window's views; the steps
        // below all use bound fields. With every field empty at this point, updateAddButtonState
        // starts the button disabled.
        ButterKnife.bind(this);
        setNavigationIcon(R.drawable.cancel_btn, getString(R.string.adaCloseBtn));
        setTitle(getString(R.string.addChildTitle));
        updateAddButtonState();
        setUpInitialDates();
        applyCollapsedTypefaces();
        registerListeners();
    }

    private boolean validateBirthday() {

        // Check if valid birthday
        if (!birthday.getText().toString().isEmpty() && isBirthdayWithinAgeLimit(birthday.getText().toString())) {
            return true;
        }
        birthday.setError(getString(R.string.validate_child_bday));
        NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validate_child_bday));
        return false;
    }

    private boolean validateFirstName() {
        if (firstName.getText().toString().isEmpty()) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstName));
            return false;
        }
        return true;
    }

    @OnClick(R.id.addChildButton)
    public void addChildInBirthdayClub() {
        // Short-circuit order means a missing date stops here silently apart from the alert, and a
        // missing first name keeps validateBirthday from running. The last name has no check here;
        // the button is enabled only while it is non-empty.
        if (dateSelected && validateFirstName() && validateBirthday()) {
            this.validationAlert.setVisibility(View.GONE);
            LoadingDialog.show(this,getString(R.string.addingChildInfo));
            // The first block runs off the UI thread; the second runs on completion with the
            // exception the first one threw, or null.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    UserRelation relation = new UserRelation();
                    // The two names are joined with one space into a single name; no separate
                    // first or last name is set.
                    relation.setName(firstName.getText().toString() + " " + secondName.getText().toString());
                    // Non-null here, because dateSelected was checked before the save started.
                    relation.setBirthday(AddMoreBirthdayClubMemberActivity.this.getBirthday());
                    relation.setRelation(AddMoreBirthdayClubMemberActivity.this.getString(R.string.childRelation));
                    UserService.sharedInstance().createUserRelation(relation);

                    // The loading dialog is a UI element, so its dismissal is posted to the UI
                    // thread.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();
                        }
                    });

                    // Notify that update
                    NomNomNotificationManager.sendBroadcast(AddMoreBirthdayClubMemberActivity.this, NomNomNotificationTypes.BirthdayClubMembersUpdated);

                    AddMoreBirthdayClubMemberActivity.this.finish();
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    // A null exception means success, whose path has already dismissed the dialog
                    // and finished, so nothing more is done.
                    if (exception != null) {
                        LoadingDialog.dismiss();
                        NomNomUtils.showErrorAlert(AddMoreBirthdayClubMemberActivity.this, exception);
                    }
                }
            });
        } else {
            this.validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateAddButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not using
    }


    /**
     * Built from the picker's stored values rather than the field text; returns null until a date
     * has been picked.
     */
    protected String getBirthday() {
        if (this.dateSelected) {
            // Create standard  formatter
            SimpleDateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
            Date selectionDate = getSelectedDate();
            return dateFormatter.format(selectionDate);
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setUpView();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = dayOfMonth;
        this.dateSelected = true;
        updateBirthdayText();
        // The check must follow updateBirthdayText because it reads the birthday field's text, not
        // the stored values.
        checkBirthdayAgeLimit();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not using
    }

    protected void setUpInitialDates() {
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.birthday)
    public void showBirthdayDialog() {
        // Opens on the last picked date, or on today if none has been picked.
        NomNomDatePicker.showDatePicker(this, this, getString(R.string.dateSelectChildBDay), selectedYear, selectedMonth, selectedDay, 0L);
    }
}
