/*
 * Custom layout that lets the user choose between ASAP and a specific date and time for the
 * basket. onFinishInflate finds the child buttons and radio group and registers this view as their
 * listener. update(basket) sets the starting time and radio choice. Radio changes toggle asap and
 * refresh the button labels, and the picker dialogs edit fields of selectedTime. In ASAP mode the
 * time is reloaded from the basket's earliest ready time and both buttons are disabled;
 * getBasketTimeWanted wraps whatever time is current.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CheckoutTimeSelectorView extends RelativeLayout implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    Button timeButton;
    Button dateButton;
    RadioGroup radioGroup;
    /**
     * True while the ASAP radio is chosen; refreshLabels reads it to decide whether the buttons
     * are editable.
     */
    private boolean asap;

    public CheckoutTimeSelectorView(Context context) {
        super(context);
    }

    /**
     * Joda DateTime is immutable, so each edit replaces this field with a modified copy.
     */
    private DateTime selectedTime;

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Precondition: selectedTime must already hold a value from update or updateEarliestReadyTime.
     * The Android picker counts months from 0 and Joda from 1, so picker month 0 becomes January
     * (1).
     */
    void setDate(int year, int monthOfYear, int dayOfMonth) {
        selectedTime = selectedTime.year().setCopy(year);
        selectedTime = selectedTime.monthOfYear().setCopy(monthOfYear + 1);
        selectedTime = selectedTime.dayOfMonth().setCopy(dayOfMonth);
        refreshLabels();
    }

    /**
     * Uses the same resource pattern as update to parse the basket's earliest ready time. A
     * missing basket, or a time that is null or the literal "null", leaves selectedTime unchanged.
     */
    void updateEarliestReadyTime() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }

        DateTimeFormatter formatter = DateTimeFormat.forPattern(getContext().getString(R.string.formatOrderInputTime));
        if(null != basket.earliestReadyTime && !basket.earliestReadyTime.equalsIgnoreCase("null")) {
            selectedTime = formatter.parseDateTime(basket.earliestReadyTime);
        }
    }

    /**
     * Seconds and the date are kept; only the hour and minute are replaced before the labels are
     * redrawn.
     */
    void setTime(int hourOfDay, int minute) {
        selectedTime = selectedTime.hourOfDay().setCopy(hourOfDay);
        selectedTime = selectedTime.minuteOfHour().setCopy(minute);
        refreshLabels();
    }

    /**
     * In ASAP mode the shown time is replaced with the basket's earliest ready time each time this
     * runs. The labels print in the default locale, so 14:05 on the 7th of March shows as "March
     * 7" and "02:05 PM".
     */
    void refreshLabels() {
        if (asap) {
            updateEarliestReadyTime();
            timeButton.setEnabled(false);
            dateButton.setEnabled(false);
            timeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.inactiveText));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.inactiveText));
        } else {
            timeButton.setEnabled(true);
            dateButton.setEnabled(true);
            timeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d");
        dateButton.setText(formatter.print(selectedTime));

        formatter = DateTimeFormat.forPattern("hh:mm a");
        timeButton.setText(formatter.print(selectedTime));
    }

    /**
     * Returns whatever selectedTime currently holds, which in ASAP mode is the earliest ready time
     * last loaded.
     */
    public BasketTimeWanted getBasketTimeWanted() {
        return new BasketTimeWanted(selectedTime);
    }

    public boolean isASAP() {
        return asap;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radio_asap:
                asap = true;
                refreshLabels();
                break;
            case R.id.radio_when:
                asap = false;
                refreshLabels();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(timeButton)) {
            // The final false argument opens the dialog in 12-hour mode, matching the "hh:mm a"
            // label.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                            setTime(hourOfDay, minute);
                        }
                    }, selectedTime.getHourOfDay(), selectedTime.getMinuteOfHour(), false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();

        } else if (view.equals(dateButton)) {
            // Subtracting one converts Joda's 1-based month to the picker's 0-based month; setDate
            // adds it back.
            DatePickerDialog datePicker = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            setDate(year, monthOfYear, dayOfMonth);
                        }
                    }, selectedTime.getYear(), selectedTime.getMonthOfYear() - 1,
                    selectedTime.getDayOfMonth());
            datePicker.setTitle("Select Date");
            datePicker.show();
        }
    }

    /**
     * The child views exist only after inflation finishes, so the lookups and listener
     * registration cannot happen in the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeButton = (Button) findViewById(R.id.timeButton);
        dateButton = (Button) findViewById(R.id.dateButton);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        radioGroup.setOnCheckedChangeListener(this);
        timeButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    public void update(Basket basket) {

        // The literal "null" counts as no wanted time. check() fires onCheckedChanged only when
        // the selection actually changes, so asap is set and the labels refreshed here as well.
        if (null != basket.timeWanted && !basket.timeWanted.equalsIgnoreCase("null")) {
            // Parses with the same resource pattern that updateEarliestReadyTime uses for the
            // earliest ready time.
            selectedTime = DateTimeFormat.forPattern(getContext().getString( R.string.formatOrderInputTime)).parseDateTime(basket
                    .timeWanted);
            asap = false;
            radioGroup.check(R.id.radio_when);
        } else {
            asap = true;
            radioGroup.check(R.id.radio_asap);
        }
        refreshLabels();
    }
}
