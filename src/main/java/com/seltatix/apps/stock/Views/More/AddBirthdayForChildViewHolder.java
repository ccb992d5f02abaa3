/*
 * Wraps one child-entry row of a birthday club form: it finds the row's name and birthday fields,
 * labels the row with its number, and routes taps back to the owning BirthdayClubActivity. Tapping
 * delete asks the activity to remove this row. Tapping the birthday field hides the keyboard,
 * hands the field to the activity and opens its date picker, so the picked date is written into
 * this row by the activity. Birthdays are shown as "MMM d, yyyy" and converted to and from
 * "yyyy-MM-dd" by populateData and getBirthday.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.SignUp.BirthdayClubActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class AddBirthdayForChildViewHolder implements View.OnClickListener {

    View itemView;
    NomNomTextView childNumberLabel;
    View deleteButton;
    MaterialEditText firstNameField;
    MaterialEditText lastNameField;
    MaterialEditText birthdayField;

    CustomTextInputLayout firstNameLabel;
    CustomTextInputLayout lastNameLabel;
    CustomTextInputLayout birthdayLabel;

    BirthdayClubActivity activity;

    /**
     * The row number is treated as one-based, as shown in the label; onClick subtracts one to get
     * the index passed to removeChild.
     */
    int position = -1;


    public AddBirthdayForChildViewHolder(BirthdayClubActivity activity, View item, int position) {

        this.position = position;
        this.itemView = item;
        this.childNumberLabel = itemView.findViewById(R.id.childNumber);
        childNumberLabel.setText("CHILD " + position);
        deleteButton = itemView.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);
        birthdayField = itemView.findViewById(R.id.childBirthday);
        firstNameField = (MaterialEditText) itemView.findViewById(R.id.childFirstName);
        lastNameField = (MaterialEditText) itemView.findViewById(R.id.childLastName);
        birthdayLabel = itemView.findViewById(R.id.childBirthdayLabel);
        firstNameLabel = itemView.findViewById(R.id.childFirstNameLabel);
        lastNameLabel = itemView.findViewById(R.id.childLastNameLabel);
        // Only the delete button and the birthday field listen for taps; the name fields are
        // edited by typing.
        birthdayField.setOnClickListener(this);
        this.activity = activity;
        // The activity must be assigned before this call because the typeface lookup uses it as
        // the context.
        applyCollapsedTypeface();
    }

    private void dismissKeyboard() {
        // Moving focus onto the row takes it off any text field before the keyboard is hidden.
        itemView.requestFocus();
        NomNomUIUtils.hideSoftKeyboard(this.activity);
    }

    private void applyCollapsedTypeface() {
        // Apply Medium Custom Typefaces
        birthdayLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this.activity, this.activity.getString(R.string.fontAppMedium)));
        firstNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this.activity, this.activity.getString(R.string.fontAppMedium)));
        ;
        lastNameLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this.activity, this.activity.getString(R.string.fontAppMedium)));
    }

    public String getBirthday() {
        // A field showing "Mar 5, 2015" parses with this pattern and is re-emitted below as
        // "2015-03-05".
        SimpleDateFormat dateUIFormatter = FormatterMap.getDateFormatterWithFormat("MMM d, yyyy");

        // Convert to ISO8601
        String birthdayString;
        try {
            // convert the displayed birthday string to a Date object
            Date date = dateUIFormatter.parse(birthdayField.getText().toString());
            // Create standard  formatter
            SimpleDateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
            birthdayString = dateFormatter.format(date);
        } catch (Exception exception) {
            Timber.e(exception);
            birthdayString = "";
        }
        return birthdayString;
    }

    public MaterialEditText getBirthdayTextView(){
        return birthdayField;
    }

    public String getFirstName() {
        return firstNameField.getText().toString();
    }

    public MaterialEditText getFirstNameTextView(){
        return firstNameField;
    }

    public String getLastName() {
        return lastNameField.getText().toString();
    }

    public MaterialEditText getLastNameTextView(){
        return lastNameField;
    }

    public void hideCancelButton() {
        this.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteButton: {
                // For example, the row labelled 2 asks the activity to remove index 1, together
                // with its view.
                this.activity.removeChild(position - 1, itemView);
                break;
            }
            case R.id.childBirthday:
                dismissKeyboard();
                //Set text view so it can be updated from the dialog
                this.activity.setSelectedBirthdayField(birthdayField);
                //Birthday
                this.activity.showBirthdayDatePickerDialog(this.activity.getString(R.string.dateSelectChildBDay));
                break;
        }
    }

    public void populateData(UserRelation data) {

        // The split names are used only when both are present; otherwise the combined name goes
        // wholly into the first-name field and the last name is cleared.
        if (data.getFirstName() != null && data.getLastName() != null) {
            firstNameField.setText(data.getFirstName());
            lastNameField.setText(data.getLastName());
        } else {
            firstNameField.setText(data.getName());
            lastNameField.setText("");
        }

        // A null or badly formatted birthday is logged and leaves the field's current text
        // unchanged; the names have already been set by then.
        try {
            // Parse ISO Formatter
            SimpleDateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd");
            Date date = formatter.parse(data.getBirthday());
            SimpleDateFormat uiFormatter = FormatterMap.getDateFormatterWithFormat("MMM d, yyyy");
            birthdayField.setText(uiFormatter.format(date));

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showCancelButton() {
        this.deleteButton.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces the stored number, so later delete taps pass the new index to removeChild.
     */
    public void updateChildNumber(int position) {
        this.position = position;
        childNumberLabel.setText("Child # " + this.position);
    }
}
