/*
 * Static helpers for the ordering screens. They cover age checks, ready-time text, reward channel
 * checks, filtering stores by delivery mode, routing to checkout, moving a basket to another
 * store, the ASAP-time alert, icon tinting, accessibility cues and lenient number parsing.
 * Ready-time text flows from getFormattedReadyTime through roundMinutes, getFormattedTimeRange and
 * ordinalSuffix. Store lists flow from filterAndGetHoursForStores, which loads schedules, into
 * filterStoresByMode, whose check needs those schedules. changeStore either moves the basket at
 * once or after a confirm dialog, and reports the result through the caller's callback. The public
 * static fields are global mutable state, and loginTimeStamp is written only through
 * setLoginTimeStamp.
 */
package com.seltatix.apps.stock.Utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.MapsLauncher;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.DataLoader.PreloadMetaDataActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutConfirmOrderOptions;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutCustomFieldsActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutGuestActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.stock.Views.OrderAhead.crosssell.CrossSellActivity;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.olosdk.OloUtils;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class NomNomUtils {
    /**
     * Stays 0 until setLoginTimeStamp runs, which proceedUserToCorrectStartScreen does on each
     * successful start; after that it holds epoch milliseconds.
     */
    public static long loginTimeStamp = 0;
    public static boolean isDeliveryOrderStart = false;
    public static boolean isPickUpOrderStartManual = false;

    /*This calculate the age of the customer from the date of birth and match with the current date of the system for age verification */
    public static boolean isSmallerThanMaxAllowedAge(int dobYear, int dobMonth, int dobDay, int maxAllowedYears) {
        // calculateAge returns -1 for a birth date in the future, so that case is caught here and
        // gives false rather than counting as a very young age.
        int age = calculateAge(dobYear, dobMonth, dobDay);
        if (age < 0) {
            return false;
        }
        // The bound is strict: with maxAllowedYears 18, an age of 17 gives true and an age of 18
        // gives false.
        return (age < maxAllowedYears);
    }

    /**
     * dobMonth goes straight into Calendar.set, so it is read as a zero-based month (0 is
     * January). The result is whole years, reduced by one when this year's birthday has not come
     * yet.
     */
    private static int calculateAge(int dobYear, int dobMonth, int dobDay) {
        Calendar now = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        // Calendar.set changes only year, month and day, so dob keeps the current time of day. A
        // birth date of today is therefore not after now, and gives age 0 rather than -1.
        dob.set(dobYear, dobMonth, dobDay);
        if (dob.after(now)) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int dobMonth1 = dob.get(Calendar.MONTH);
        // Example: the year difference is 30, the birth month is 5 and the current month is 4. The
        // birthday is still ahead, so the age drops to 29.
        if (dobMonth1 > nowMonth) {
            age--;
        } else if (nowMonth == dobMonth1) {
            int nowDay = now.get(Calendar.DAY_OF_MONTH);
            int dobDay1 = dob.get(Calendar.DAY_OF_MONTH);
            // Same month: born on day 20 while today is day 10 also drops one year. Born on day 10
            // keeps the full difference.
            if (dobDay1 > nowDay) age--;
        }
        return age;
    }

    @SuppressLint("SetTextI18n")
    public static String getFormattedReadyTime(Activity activity, String readyTime) {
        // Uses no rounding and the same-day rule, so a ready time on another day shows its date.
        return getFormattedReadyTime(activity, readyTime, 0, false);
    }

    /*Formats the ready time as a time range, without the date*/
    @SuppressLint("SetTextI18n")
    public static String getFormattedReadyTimeOnly(Activity activity, String readyTime, boolean isCurbSide) {
        // With isCurbSide true the date is left out even when the ready time falls on another day.
        return getFormattedReadyTime(activity, readyTime, 0, isCurbSide);
    }

    @SuppressLint("SetTextI18n")
    public static String getFormattedReadyTime(Activity activity, String readyTime, int timeRange) {
        return getFormattedReadyTime(activity, readyTime, timeRange, false);
    }


    @SuppressLint("SetTextI18n")
    public static String getFormattedReadyTime(Activity activity, String readyTime, int timeRange, boolean isCurbSide) {
        StringBuilder readyTimeStrBuilder = new StringBuilder();
        if (readyTime != null && readyTime != "null") {
            SimpleDateFormat simpleDateFormat = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
            try {
                Date readyDate = simpleDateFormat.parse(readyTime);
                // timeRange only moves the start. The width of the shown range comes from
                // Constants.READY_TIME_RANGE in the same-day branch, and the other branch shows a
                // single time.
                if (timeRange > 0) {
                    readyDate = roundMinutes(readyDate, timeRange);
                }

                Calendar today = Calendar.getInstance();
                Calendar orderDate = Calendar.getInstance();
                orderDate.setTime(readyDate);

                // Same day means the same year and day of year as the device clock. Comparing day
                // of year alone would match the same date in another year.
                if ((today.get(Calendar.YEAR) == orderDate.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == orderDate.get(Calendar.DAY_OF_YEAR)) || isCurbSide) {
                    readyTimeStrBuilder.append(activity.getString(R.string.date_initial_ready_at)).append(NomNomUtils.getFormattedTimeRange(readyDate, Constants.READY_TIME_RANGE));
                } else {
                    SimpleDateFormat sdf = FormatterMap.getDateFormatterWithFormat("MMM d");
                    String dateString = sdf.format(readyDate);
                    // Example: a ready date on day 22 gives dateString "MMM 22", then suffix "nd",
                    // then " at " and the time, after the ready-on prefix.
                    readyTimeStrBuilder.append(activity.getString(R.string.date_initial_ready_on)).append(dateString).append(ordinalSuffix(orderDate.get(Calendar.DAY_OF_MONTH))).append(" at ").append(FormatterMap.getFormattedDate(readyDate, FormatterMap.FormattingType.TimeWithSingleDigitHour));
                }


            } catch (ParseException e) {
                Timber.e(e);
            }
        }

        return readyTimeStrBuilder.toString();
    }

    /**
     * Example: 1, 21 and 31 get "st"; 2 and 22 get "nd"; 3 and 23 get "rd"; 11, 12 and 13 are
     * caught first and get "th", like all other days.
     */
    private static String ordinalSuffix(int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * round the time up to the next multiple of the specified time range in minutes
     */
    public static Date roundMinutes(Date date, int minuteRange) {
        // minuteRange must be positive, since it is used as a modulus below and zero would throw
        // ArithmeticException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int seconds = 0;
        int milliseconds = 0;
        // Seconds and milliseconds are cleared first. A time that already sits on a step boundary
        // therefore stays as it is, instead of being pushed forward by leftover seconds.
        cal.set(Calendar.SECOND, seconds);
        cal.set(Calendar.MILLISECOND, milliseconds);

        int minutes = cal.get(Calendar.MINUTE) % minuteRange;
        // Example with minuteRange 15: minute 47 gives remainder 2, so 13 minutes are added and
        // the result is the next hour at :00. Minute 45 gives remainder 0 and stays unchanged.
        if (minutes > 0) {
            int difference = minuteRange - minutes;
            cal.add(Calendar.MINUTE, difference);
        }
        return cal.getTime();
    }

    /**
     * Takes the "yyyyMMdd HH:mm" form in the US locale. If parsing fails, d2 keeps its initial
     * value of the current time, so the range starts from now instead of failing.
     */
    public static String getFormattedTimeRange(String formattedTime, int timeRange) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        Date d2 = new Date();
        try {
            d2 = sdf.parse(formattedTime);
        } catch (Exception e) {
            Timber.e(e);
        }
        return getFormattedTimeRange(d2, timeRange);
    }

    public static String getFormattedTimeRange(Date date, int timeRange) {
        // The end is the start plus timeRange minutes. The 60000L literal makes the multiplication
        // use long arithmetic. Example: a start of 9:05 with timeRange 10 ends at 9:15. The start
        // uses the single-digit-hour format and the end uses the plain time format.
        return FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.TimeWithSingleDigitHour) + " - " + FormatterMap.getFormattedDate(new Date(date.getTime() + timeRange * 60000L), FormatterMap.FormattingType.Time);
    }

    public static String getThrottledReadyTime(Activity activity, String readyTime, int timeRange) {
        // The checkoutOrderReadyPrefix resource must take two format arguments: first the time
        // range, then the short month and day.
        return String.format(activity.getString(R.string.checkoutOrderReadyPrefix), getFormattedTimeRange(readyTime, timeRange), formatShortMonthAndDay(activity, readyTime));
    }

    /*Convert a URL-encoded, comma-separated string of IDs into an integer list */
    public static List<Integer> convertToIntergerList(String packages) {
        // The list is returned even on failure, so callers always get a non-null list and never
        // see an exception.
        List<Integer> packageIds = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(packages)) {
                // The input is URL-decoded before splitting, so commas that arrived encoded still
                // split the IDs.
                String value = URLDecoder.decode(packages, "UTF-8");
                String[] ids = value.split(",");
                for (String s : ids) {
                    // A non-numeric or blank entry throws here and ends the loop. Example:
                    // "1,2,x,4" returns [1, 2], because entries after the bad one are never read.
                    int intId = Integer.parseInt(s);
                    packageIds.add(intId);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return packageIds;
    }

    public static void proceedUserToCorrectStartScreen(Activity activity) {
        // Chooses the first screen. With no logged-in user it goes to login; when the cached
        // metadata fails to load it goes to preloading; otherwise it goes to the dashboard.
        User user = UserService.sharedInstance().getLoggedInUser();
        boolean bMetaLoaded = true;
        try {
            // Only the success or failure of reading cached metadata is used here; a failure marks
            // the metadata as missing.
            MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
        } catch (Exception e) {
            Timber.e(e);
            bMetaLoaded = false;
        }

        if (user == null) {
            // The session is cleared before the login screen starts, so no leftover session state
            // remains for the next sign-in.
            UserService.sharedInstance().clearUserSession();
            TransitionManager.startActivity(activity, LogInActivity.class);
        } else if (!bMetaLoaded) {
            TransitionManager.startActivity(activity, PreloadMetaDataActivity.class);
        } else {
            setLoginTimeStamp();
            Intent intent = new Intent(activity, DashboardActivity.class);
            activity.startActivity(intent);
            // finishAffinity closes this activity and the ones below it in the task, so back from
            // the dashboard does not return to the start screens.
            ActivityCompat.finishAffinity(activity);
        }
    }

    public static void setLoginTimeStamp() {
        loginTimeStamp = System.currentTimeMillis();
    }

    public static boolean isRewardInStoreOnly(LoyaltyReward loyaltyReward) {
        // These checks are substring tests on the reward's properties text. A reward whose text
        // holds both "Online_Orders_Only" and "In-Store_Orders_Only" passes all three methods.
        // Null or empty properties give false.
        String rullConfig = loyaltyReward.getRewardProperties();
        if (rullConfig != null && !rullConfig.isEmpty())
            return rullConfig.contains("In-Store_Orders_Only");
        return false;
    }

    public static boolean isRewardOnlineOnly(LoyaltyReward loyaltyReward) {
        String rullConfig = loyaltyReward.getRewardProperties();
        if (rullConfig != null && !rullConfig.isEmpty())
            return rullConfig.contains("Online_Orders_Only");
        return false;
    }

    public static boolean isRewardOnlineAndInStore(LoyaltyReward loyaltyReward) {
        String rullConfig = loyaltyReward.getRewardProperties();
        if (rullConfig != null && !rullConfig.isEmpty())
            return rullConfig.contains("All_Orders") || (rullConfig.contains("In-Store_Orders_Only") && rullConfig.contains("Online_Orders_Only"));
        return false;
    }

    /*Valid when the number has no leading 1 and is a 10 digit cell phone number*/
    public static boolean isValidPhoneNumber(String targetNumber) {
        // targetNumber must not be null. A leading 1 is rejected outright, so callers strip it
        // first, for example with getPhoneRemoveLeading1.
        if (!targetNumber.startsWith("1")) {
            return FormValidator.isValidCellPhone(targetNumber, 10);
        }
        return false;
    }

    /*Whether the store has an order ahead schedule */
    public static boolean isSupportingOrderAhead(Store store) {
        return store.isStoreScheduleAvailable();
    }

    public static boolean storeSupportsDeliveryMode(Store store, DeliveryMode mode) {
        // Every mode except Unknown first needs a store schedule for its calendar type. Without
        // one the store is reported as not supporting the mode, whatever its support flags say.
        if (mode != DeliveryMode.Unknown) {
            StoreSchedule storeScheduleUnknown = store.getStoreSchedule(DeliveryMode.getCalenderType(mode).val);
            if (storeScheduleUnknown == null) {
                Timber.i("Error pulling store schedule supports delivery mode check");
                return false;
            }
        }
        // Dispatch and Delivery both read the dispatch flag. Unknown, and any mode not listed
        // here, falls through to true.
        if (mode.equals(DeliveryMode.Dispatch)) return store.isSupportsDispatch();
        else if (mode.equals(DeliveryMode.Delivery)) return store.isSupportsDispatch();
        else if (mode.equals(DeliveryMode.Pickup)) return store.canPickup();
        else if (mode.equals(DeliveryMode.Curbside)) return store.isSupportsCurbside();
        else if (mode.equals(DeliveryMode.DriveThru)) return store.isSupportDriveThru();
        return true;
    }

    public static String getOrderDescription(Store store, DeliveryMode deliveryMode) {
        // The label key is built from the mode's val, for example "handoffmode_" followed by the
        // pickup mode's value.
        return store.getLabel("handoffmode_" + deliveryMode.val);
    }

    /*Show an error alert with the message of the given exception*/
    public static void showErrorAlert(Activity activity, Exception e) {
        showErrorAlert(activity, NomNomCoreUtils.getErrorMessage(e));
    }

    public static void showErrorAlert(Activity activity, String error) {
        // An alert is shown only while the activity exists and is not finishing; otherwise the
        // error is just logged.
        if (activity != null && !activity.isFinishing()) {
            NomNomAlertViewUtils.showAlert(activity, error);
        } else {
            Timber.tag("Error");
            Timber.e("Invalid context");
        }
    }

    /* Load the order ahead schedules of each store, then filter the stores by delivery mode*/
    public static List<Store> filterAndGetHoursForStores(List<Store> storeList, DeliveryMode deliveryMode) throws Exception {
        // Changes each store in place and returns a filtered list of those same Store objects.
        for (Store store : storeList) {
            try {
                // A store order ID of -1 sends the store through applySecondaryStore before its
                // order-ahead schedule is requested.
                if (store.getStoreOrderId() == -1) {
                    StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
                }
                store.addStoreSchedules(StoreService.sharedInstance().storeOrderAheadSchedule(store, DataOrigin.OriginalData));

            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return filterStoresByMode(storeList, deliveryMode);
    }

    /* Stores Filter according to this delivery mode support like Delivery , Dispatch , Pickup, curbside , Drive Thru*/
    public static List<Store> filterStoresByMode(List<Store> stores, final DeliveryMode mode) {
        // toList emits exactly one list, even when nothing passes, so the blocking call returns
        // the filtered list in input order. The default empty list covers a source that emits
        // nothing.
        return Observable.from(stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return storeSupportsDeliveryMode(store, mode);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Store>());
    }

    public static void proceedToCheckout(Activity context, User loggedInUser) {
        // With no basket there is nothing to check out, and the method returns without any
        // navigation.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }
        // Only the basket, cross-sell and order-options screens go through the mode and sign-in
        // checks. Calls from other activities go straight to the custom-fields or checkout step.
        if (context instanceof BasketActivity || context instanceof CrossSellActivity || context instanceof CheckoutConfirmOrderOptions) {
            // An unselected delivery mode is handled before authentication, so a guest first picks
            // a mode and only then reaches guest checkout.
            if (!basket.isDeliveryModeSelected) {
                CheckoutConfirmOrderOptions.show(context);
                return;
            }
            if (!UserService.sharedInstance().isUserAuthenticated()) {
                CheckoutGuestActivity.show(context);
                return;
            }
        }
        // Custom fields are checked against the scope of the basket's current delivery mode; when
        // fields are needed, that screen opens before the checkout screen.
        if (basket.needCustomFields(OloUtils.getScopeFromMode(basket.getDeliveryMode().val))) {
            CheckoutCustomFieldsActivity.show(context, loggedInUser);
        } else {
            CheckoutActivity.show(context, loggedInUser);
        }
    }

    public static String getCheckoutTimeError(Context context, String readyTime) {
        // checkoutTimeError takes two format arguments: the day and month, then the
        // single-digit-hour time, both parsed from readyTime.
        return String.format(context.getString(R.string.checkoutTimeError), formatDayAndMonth(context, readyTime), formatSingleDigitHourTime(context, readyTime));
    }

    /**
     * Parse the order time and format it as day and month
     */
    private static String formatDayAndMonth(Context context, String readyTime) {
        // The pattern comes from the formatOrderTime string resource. On a parse failure readyDate
        // stays at the current time, so the text shows now rather than failing. The two helpers
        // below behave the same way.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.formatOrderTime), Locale.US);
        Date readyDate = new Date();
        try {
            readyDate = simpleDateFormat.parse(readyTime);
        } catch (Exception e) {
            Timber.e(e);
        }
        return FormatterMap.getFormattedDate(readyDate, FormatterMap.FormattingType.DayMonth);
    }

    /**
     * Parse the order time and format it as short month and day
     */
    private static String formatShortMonthAndDay(Context context, String readyTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.formatOrderTime), Locale.US);
        Date readyDate = new Date();
        try {
            readyDate = simpleDateFormat.parse(readyTime);
        } catch (Exception e) {
            Timber.e(e);
        }
        return FormatterMap.getFormattedDate(readyDate, FormatterMap.FormattingType.ShorterMonthAndDay);
    }

    /**
     * Parse the order time and format it as time with a single digit hour
     */
    private static String formatSingleDigitHourTime(Context context, String readyTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.formatOrderTime), Locale.US);
        Date readyDate = new Date();
        try {
            readyDate = simpleDateFormat.parse(readyTime);
        } catch (Exception e) {
            Timber.e(e);
        }
        return FormatterMap.getFormattedDate(readyDate, FormatterMap.FormattingType.TimeWithSingleDigitHour);
    }

    /*Phone Number Formatter for diffrent country and iso code dependeds on device locale*/
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // From API 21 the number is formatted for the default locale's country; older versions
            // use the one-argument formatter. Null or empty input gives an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                return PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
            else
                return PhoneNumberUtils.formatNumber(phoneNumber);
        }
        return "";
    }

    public static void changeStore(final Store store, final Activity activity, final ItemTransferCallbackInterface callback) {
        // With no basket nothing happens, and the callback is not called.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            List<BasketProduct> basketProducts = basket.products;
            // An empty or missing product list has nothing to lose, so the basket moves without
            // asking.
            if (basketProducts == null || basketProducts.size() <= 0) {
                transferBasketToStore(store, activity, callback);
            } else {
                String alertMessage = activity.getString(R.string.storeTransferConfirmation);
                String negativeBtnTitle = activity.getString(R.string.basketTransferAlertNegativeBtn);
                String positiveBtnTitle = activity.getString(R.string.basketTransferAlertPositiveBtn);
                String title = activity.getString(R.string.basketTransferAlertTitle);
                NomNomAlertViewUtils.showAlert(activity, alertMessage, title, positiveBtnTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NomNomUtils.transferBasketToStore(store, activity, callback);
                    }
                }, negativeBtnTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining closes the current screen through onBackPressed as well as the
                        // dialog, so the store change is dropped entirely.
                        activity.onBackPressed();
                        dialog.dismiss();
                    }
                }, true);
            }
        }
    }

    public static void showStartOrderTab(Activity activity) {
        Bundle bundle = new Bundle();
        // DashboardActivity is started with the "openStartOrder" flag set to true in its extras.
        bundle.putBoolean("openStartOrder", true);
        TransitionManager.startActivity(activity, DashboardActivity.class, bundle);
    }

    public static void showOrderTab(Activity activity) {
        Bundle bundle = new Bundle();
        // Same pattern as showStartOrderTab, with the "openOrder" flag.
        bundle.putBoolean("openOrder", true);
        TransitionManager.startActivity(activity, DashboardActivity.class, bundle);
    }

    private static void transferBasketToStore(final Store store, final Activity activity, final ItemTransferCallbackInterface callback) {
        // The loading dialog shows before the background work starts and is dismissed only in the
        // completion block, whether the transfer succeeded or failed.
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The transfer runs off the UI thread and returns the names of items that could
                // not move. If it throws, the callback is skipped and only the error alert
                // appears.
                final String[] unavailableItems = CheckoutService.sharedInstance().transfer(store);
                // The callback is posted to the UI thread, because it usually updates views with
                // the unavailable items, possibly an empty array.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        callback.showItemsNotTransferredAndNotify(unavailableItems);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    showErrorAlert(activity, error);
                }
            }
        });
    }

    public static void generateQRCode(ImageView imageView, String content) {
        // The bitmap's side length is the qrCodeSize dimension, in pixels, from the application
        // context. If encoding returns null, the image view keeps what it showed before.
        Bitmap bitmap = QRCodeGenerator.encodeAsBitmap(content, (int) NomNomApplication.getAppContext().getResources().getDimension(R.dimen.qrCodeSize));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns false only when it has shown the alert that ASAP is not valid, which tells the
     * caller to stop. Every other path returns true, including a set time, a missing schedule and
     * an unparsable earliest time.
     */
    public static boolean checkASAPWrapsDay(final Activity activity, final Basket basket) {
        String timeWanted = basket.timeWanted;
        // Treated as ASAP when timeWanted is null, or when it is the text "null" and an earliest
        // ready time exists. In the null case earliestReadyTime is parsed without the emptiness
        // check, and an unparsable value is logged and gives true.
        if (timeWanted == null || (timeWanted.equalsIgnoreCase("null") && !basket.earliestReadyTime.isEmpty())) {
            SimpleDateFormat simpleDateFormat = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
            try {
                Date readyDate = simpleDateFormat.parse(basket.earliestReadyTime);

                DeliveryMode deliveryMode = basket.getDeliveryMode();
                // The schedule for the basket's delivery mode decides whether the earliest ready
                // time is a valid ASAP time; without such a schedule the check is skipped.
                StoreSchedule storeScheduleOAUnknwn = basket.store.getStoreSchedule(DeliveryMode.getCalenderType(deliveryMode).val);

                if (storeScheduleOAUnknwn == null) {
                    Timber.i("Error pulling store schedule for ASAP check!");
                    return true;
                }

                if (!storeScheduleOAUnknwn.isASAPTimeValid(readyDate)) {
                    String orderDescription = getOrderDescription(basket.store, basket.getDeliveryMode());
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                    NomNomTextView title = (NomNomTextView) activity.getLayoutInflater().inflate(R.layout.alert_title, null);
                    builder1.setCustomTitle(title);
                    title.setText(String.format(activity.getString(R.string.orderASAPNotValidTitle), orderDescription));

                    builder1.setPositiveButton(R.string.scheduleForFuture, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens order timing for the same store and mode, so the user can pick
                            // a future time instead of ASAP.
                            OrderTimingActivity.show(activity, basket.store, basket.getDeliveryMode(), true, true);
                            dialog.dismiss();
                        }
                    });

                    // Switching to pickup is offered only for curbside, dispatch and delivery,
                    // since a pickup basket has nothing to switch to.
                    if (basket.getDeliveryMode().equals(DeliveryMode.Curbside) || basket.getDeliveryMode().equals(DeliveryMode.Dispatch) || basket.getDeliveryMode().equals(DeliveryMode.Delivery)) {
                        builder1.setNegativeButton(R.string.switchPickUp, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {

                                LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                    @Override
                                    public void run() throws Exception {
                                        DeliveryMode deliveryMode = DeliveryMode.Pickup;
                                        // The mode change runs in the background. Analytics is
                                        // tracked only if setDeliveryMode does not throw, because
                                        // an exception ends the block before the tracking call.
                                        CheckoutService.sharedInstance().setDeliveryMode(deliveryMode);
                                        Analytics.getInstance().trackOrderTypeSelection(deliveryMode.val);
                                    }
                                }, new AsyncLoader.CompletionBlock() {
                                    @Override
                                    public void run(Exception error) {
                                        LoadingDialog.dismiss();
                                        if (error != null) {
                                            NomNomAlertViewUtils.showAlert(activity, error.getMessage());
                                            Timber.e(error);
                                        }
                                        // The alert is dismissed after the change finishes,
                                        // whether it worked or failed, so a failure message
                                        // appears over the dialog before it closes.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                    builder1.setNeutralButton(R.string.confirmationCancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    // show() does not block. The method returns false at once, and the buttons act
                    // later.
                    builder1.show();

                    return false;
                }
            } catch (ParseException e) {
                Timber.e(e);
            }

        }
        return true;
    }

    public static void setToolbarIconsColor(Menu optionMenu, int colorId) {
        if (optionMenu == null) {
            return;
        }

        for (int i = 0; i < optionMenu.size(); i++) {
            Drawable drawable = optionMenu.getItem(i).getIcon();
            if (drawable != null) {
                // Mutate the drawable and change its color
                drawable.mutate();
                // colorId is a color resource ID, resolved through the application context.
                // SRC_ATOP paints the color over the icon's opaque pixels.
                drawable.setColorFilter(ContextCompat.getColor(NomNomApplication
                        .getAppContext(), colorId), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public static void setCompoundDrawableColor(TextView view, int colorResId) {
        if (view == null) {
            return;
        }
        // getCompoundDrawables returns the start, top, end and bottom slots; empty slots are null
        // and are skipped below.
        Drawable[] compoundDrawables = view.getCompoundDrawables();
        if (compoundDrawables == null) {
            return;
        }
        // Get color.
        @ColorInt int color = ContextCompat.getColor(NomNomApplication.getAppContext(), colorResId);

        // Tint compound drawables.
        for (int i = 0; i < compoundDrawables.length; ++i) {
            Drawable drawable = compoundDrawables[i];
            if (drawable != null) {
                // SRC_IN keeps each drawable's alpha and replaces its colors with the single tint.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static void setImageColor(ImageView imageView, int colorResId) {
        if (imageView == null) {
            return;
        }

        // Get color.
        @ColorInt int color = ContextCompat.getColor(NomNomApplication.getAppContext(), colorResId);

        // Set image color.
        imageView.setColorFilter(color);
    }

    public static boolean isValidPassword(String password, int leastSize) {
        // Whitespace is removed before the length check, so spaces inside the password do not
        // count toward leastSize. Null or empty input is invalid.
        password = FormValidator.removeWhiteSpaces(password);
        if (TextUtils.isEmpty(password) || password.trim().length() < leastSize) {
            return false;
        }
        return true;
    }

    /*used to remove a leading 1 from string*/
    public static String getPhoneRemoveLeading1(String mobileNumber) {

        // Only the first character is dropped, and only once: "1234" becomes "234", and "11234"
        // keeps one leading 1. Null or empty gives "".
        if (TextUtils.isEmpty(mobileNumber))
            return "";
        else
            return mobileNumber.charAt(0) == '1' ? mobileNumber.substring(1, mobileNumber.length()) : mobileNumber;
    }

    // Pan the window for the keyboard and hide the keyboard
    public static void hideKeyboardForcefully(Activity activity) {

        try {
            Window window = activity.getWindow();
            if (window != null) {
                // Switching the window to pan mode before hiding the keyboard stops a later
                // keyboard from resizing the layout. Any exception is logged, and the method never
                // throws.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                NomNomUIUtils.hideSoftKeyboard(activity);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    public static void setFocusForAccessibility(final Context context, final View view) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only runs while touch exploration is on, which is when a screen reader moves focus
        // between views.
        if (accessibilityManager.isTouchExplorationEnabled()) {
            final Runnable setFocusTask = new Runnable() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @SuppressLint("NewApi")
                public void run() {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            };
            // The one-second delay lets the view finish appearing before focus is announced.
            // shutdown still runs this already scheduled task by default, and the thread ends
            // after that. The event is sent from this executor thread, not the main thread.
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(setFocusTask, 1000, TimeUnit.MILLISECONDS);
            executor.shutdown();
        }
    }

    public static void announceAccessibilityEvent(Context context, String message) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both checks must pass: accessibility enabled and touch exploration on. Otherwise the
        // message is dropped without a toast.
        if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static BaseStoreFragment getCurrentStoreFragment() {
        return getCurrentStoreFragment(DeliveryMode.Unknown);
    }

    public static BaseStoreFragment getCurrentStoreFragment(DeliveryMode deliveryMode) {
        // Each call builds a new fragment through getInstance with true and the given mode; the
        // no-argument overload passes Unknown.
        StoreHomeFragment storeFragment = StoreHomeFragment.getInstance(true, deliveryMode);
        // Slide transitions are set only on API 21 and later: entering from the bottom, exiting
        // toward the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            storeFragment.setEnterTransition(new Slide(Gravity.BOTTOM));
            storeFragment.setExitTransition(new Slide(Gravity.TOP));
        }
        return storeFragment;
    }

    public static int toInt(String s) {
        try {
            // Null, empty or non-numeric text is logged and gives 0, so a failed parse cannot be
            // told apart from a real "0".
            return Integer.parseInt(s);
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }

    public static BitmapDescriptor getMarkerIconFromDrawable(int drawableId) {
        // The drawable is drawn at its intrinsic size. It needs a positive intrinsic width and
        // height, since createBitmap throws for a zero or negative size.
        Drawable drawable = NomNomApplication.getAppContext().getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static int getResourceId(String pVariableName, String resourceName, Context c) {
        int resourceId;
        try {
            // getIdentifier returns 0 when no such resource exists. -1 is returned only when the
            // lookup itself throws, so callers must check for both values.
            resourceId = c.getResources().getIdentifier(pVariableName, resourceName, c.getPackageName());
        } catch (Exception e) {
            Timber.e(e);
            resourceId = -1;
        }
        return resourceId;
    }

    public static boolean isStatusBarColorAllowed() {
        // Status bar coloring needs API 21 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static String formatCostAndCalories(Context context, double cost, String calories, String cdp, String calHyphen) {
        // A null or empty calHyphen falls back to "-". Example: calories "200", cdp "400" and no
        // hyphen give "200-400". A null or empty cdp leaves just "200", and null calories give "".
        String hyphen = (calHyphen == null || calHyphen.isEmpty()) ? "-" : calHyphen;
        String costNCals = calories != null ? (cdp != null && !cdp.isEmpty() ? calories + hyphen + cdp : calories) : "";
        // Example: cost 0 with "200" uses the calories template; cost 3.5 with no calories uses
        // the cost template with "3.50"; both together use the combined template. Zero cost and no
        // calories return "".
        if (cost != 0 || !costNCals.isEmpty()) {
            if (cost == 0) {
                costNCals = String.format(context.getString(R.string.productListInfoCals), costNCals);
            } else if (costNCals.isEmpty()) {
                costNCals = String.format(context.getString(R.string.productListInfoCost), FormatterMap.getStringWithMinFractionDigits(cost, 2));
            } else {
                costNCals = String.format(context.getString(R.string.productListInfoWCals), FormatterMap.getStringWithMinFractionDigits(cost, 2), costNCals);
            }
            return costNCals;
        }
        return "";

    }

    public static void openUberApp(final Store store, final Activity activity) {
        // Both values are read on the calling thread, before any background work starts.
        final String clientId     = activity.getString(R.string.uberClientId);
        final String UBER_PRODUCT = activity.getString(R.string.uberProductId);

        // Location permission is checked first. Without it an alert is shown and no background
        // work starts.
        if(UserLocation.isLocationPermissionGranted(NomNomApplication.getAppContext())) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    Location currentLocation = UserLocation.fetchCurrentLocation(NomNomApplication.getAppContext());

                    // A null location ends the work with no message and no analytics event. No
                    // completion block is given, so the caller is not told either way.
                    if(currentLocation != null) {
                        Analytics.getInstance().trackCallUber(store.getStoreId(),store.getName());
                        MapsLauncher.openUberApp(currentLocation,
                                store.getLongitude(),
                                store.getLatitude(),
                                String.format(activity.getString(R.string.uberStore), store.getName()),
                                clientId,
                                UBER_PRODUCT,
                                activity);
                    }

                }
            });

        } else {
            String uberLoginError = activity.getString(R.string.uberLocationError);
            NomNomAlertViewUtils.showAlert(activity, uberLoginError);
        }
    }

}
