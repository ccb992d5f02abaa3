/*
 * Shows a date chooser inside an AlertDialog and restyles it with the app's accent colour. The
 * full overload inflates the picker, builds the dialog with OK and Cancel buttons, tints the
 * spinner dividers, shows the dialog, recolours the title and applies an optional upper date
 * limit, then returns the picker. The month-only overload reuses it and hides the day spinner.
 * Styling reaches platform views through system resource ids and a private NumberPicker field read
 * by reflection, and each view lookup that comes back null is skipped.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.lang.reflect.Field;

import timber.log.Timber;

public class NomNomDatePicker
{

    /**
     * month follows DatePicker's zero-based numbering and maxDate is in epoch milliseconds. The
     * returned picker lets callers adjust it while the dialog is open.
     */
    public static DatePicker showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, String title, int year, int month, int day, long maxDate)
    {
        final DatePicker picker = (DatePicker) LayoutInflater.from(activity).inflate(R.layout.date_picker, null, false);
        picker.updateDate(year, month, day);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert.setView(picker);
        alert.setPositiveButton(activity.getString(R.string.confirmationOkay), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // The picker is read when OK is tapped, so the listener gets the values the user
                // scrolled to rather than the ones passed in.
                listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        }).setNegativeButton(activity.getString(R.string.confirmationCancel), null);

        AlertDialog dialog = alert.create();
        tintPickerDividers(picker);
        dialog.setTitle(title);
        // The dialog is shown before styleDialogTitle runs because its title views are only
        // created once it is shown.
        dialog.show();

        styleDialogTitle(dialog);

        // A zero or negative maxDate leaves the picker without an upper bound.
        if (maxDate>0) {
            picker.setMaxDate(maxDate);
        }

        return picker;
    }

     public static DatePicker showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, String title, int year, int month)
    {
      // Day 1 and maxDate 0 fix the day at the first of the month and set no upper limit.
      DatePicker  picker = showDatePicker(activity, listener, title, year, month, 1, 0);
        // The day spinner is found by the platform id "day"; if it is not found, the day column
        // stays visible.
        View dayPicker = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (dayPicker != null) {
            dayPicker.setVisibility(View.GONE);
        }
        return picker;

    }

    /**
     * Looks up the day, month and year spinners by platform ids and tints each one; the casts
     * assume those views are NumberPickers.
     */
    private static void tintPickerDividers(DatePicker picker)
    {

        Resources res = Resources.getSystem();

        int dayId = res.getIdentifier("day", "id", "android");

        int monthId = res.getIdentifier("month", "id", "android");

        int yearId = res.getIdentifier("year", "id", "android");

        NumberPicker npDay = (NumberPicker) picker.findViewById(dayId);

        NumberPicker npMonth = (NumberPicker) picker.findViewById(monthId);

        NumberPicker npYear = (NumberPicker) picker.findViewById(yearId);


        tintSelectionDivider(npDay);

        tintSelectionDivider(npMonth);

        tintSelectionDivider(npYear);
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable with the accent colour through
     * reflection and redraws the picker. Failures such as a missing field are logged as warnings
     * instead of thrown. The assignment runs once per child of the picker, so a picker with no
     * children is left untinted.
     */
    private static void tintSelectionDivider(NumberPicker picker)
    {
        if (picker == null)
            return;

        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++)
        {
            try
            {
                Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker, new ColorDrawable(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent)));
                picker.invalidate();
            } catch (Exception e)
            {

                // Timber.tag applies only to the next log call, which is the warning below.
                Timber.tag("setDividerColor");
                Timber.w(e);
            }
        }
    }


    private static void styleDialogTitle(AlertDialog dialog) {
        // Recolors the dialog's title divider and title text by looking them up through system resource ids.
        try {

            // Passing the fully qualified "android:id/titleDivider" name lets getIdentifier work
            // without a separate type and package.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent));
            }

            int alertTitleId = Resources.getSystem().getIdentifier("alertTitle", "id", "android");
            TextView alertTitle = (TextView) dialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent)); // change title text color;
                // COMPLEX_UNIT_PX is used because getDimension already returns a pixel value.
                alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getAppContext().getResources().getDimension(R.dimen.text_size_large));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
