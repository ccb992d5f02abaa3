/*
 * Lets the user pick a day and a 15-minute order slot for a store, then writes that choice into
 * the shared checkout state. onCreate reads the basket's existing time, loads the store's
 * order-ahead schedule in the background and fills the day spinner; each day selection rebuilds
 * the time list through populateTimes. The start button either starts a new order, moves the
 * basket to this store, or does neither, and every path then reaches confirmOrderOptions, which
 * sets the mode and the wanted time. If a delivery address was passed in, it is sent next, and
 * DeliveryAddressErrorHandler decides whether the screen finishes, returns to address editing or
 * switches to pickup. The screen closes through finishActivity with RESULT_OK and the order type.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.ItemTransferCallbackInterface;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import rx.Subscription;

import timber.log.Timber;

/**
 * Serves as its own listener: onItemSelected handles both spinners and onClick handles the start
 * button.
 */
public class OrderTimingActivity extends FragmentManagerActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Request code that both show overloads pass when launching this screen for a result.
     */
    public static final int OrderTimingResultCode = 7075;
    Store store;
    /**
     * Maps each day key to its open hours, built from storeSchedule in setUpSpinners; the day
     * spinner lists these keys, and today's key may be shown under a localized label.
     */
    Map<String, StartEndTime> timesByDay;
    StoreSchedule storeSchedule;
    @BindView(R.id.daySpinner)
    Spinner daySpinner;
    @BindView(R.id.timeSpinner)
    Spinner timeSpinner;
    @BindView(R.id.startOrderButton)
    Button startOrder;

    /**
     * Backing list of timeAdapter; a null entry at index 0 means ASAP and is added only while the
     * store is already open.
     */
    List<Date> timeOptions;
    ArrayAdapter<Date> timeAdapter;
    /**
     * Current time choice; null means ASAP, which buildTimeWanted turns into a null
     * BasketTimeWanted.
     */
    Date selectedTime = null;
    /**
     * Real map key of the first day, needed because the day spinner may show the today label
     * instead of the key.
     */
    String todayKey = "";
    /**
     * The basket's existing time and its day label, set by loadBasketTime; they are used once to
     * preselect the spinners and then cleared by populateTimes.
     */
    Date pendingTime = null;
    String pendingLabel = "";

    /**
     * Pending background loads, cancelled in onDestroy; setOrderOptions and setDeliveryAddress
     * both reuse addressSubscription.
     */
    Subscription loadSubscription;
    Subscription addressSubscription;

    /**
     * These flags stop the programmatic selections from moving accessibility focus; each one is
     * reset by the callback it suppresses. The day flag starts true to cover the setSelection call
     * at the end of setUpSpinners.
     */
    boolean ignoreDayCallback = true;
    boolean ignoreTimeCallback = false;

    /**
     * Launch-bundle accessors; the values are written by the show methods and read back through
     * TransitionManager.
     */
    protected String getOrderType() {
        return TransitionManager.getBundle(this).getString("orderType");
    }

    protected Store getStore() {
        return (Store) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("store"));
    }

    protected boolean isOnlyTimeChange() {
        return TransitionManager.getBundle(this).getBoolean("onlyTimeChange");
    }

    protected boolean isUpdatingOrder() {
        return TransitionManager.getBundle(this).getBoolean("updatingOrder");
    }

    /**
     * Returns false when the screen was started without a bundle; only the mode-based show
     * overload writes this flag.
     */
    private boolean isModal() {
        if (TransitionManager.getBundle(this) != null) {
            return TransitionManager.getBundle(this).getBoolean("isModal");
        }
        return false;
    }

    /**
     * Returns the launch order type to the caller with RESULT_OK; onBackPressed then finishes the
     * screen and plays the exit animation that matches the entry.
     */
    protected void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("orderType", getOrderType());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * A null selection (ASAP) yields null, which setOrderOptions maps to setTimeWantedToASAP.
     */
    private BasketTimeWanted buildTimeWanted() {
        return (selectedTime != null) ? new BasketTimeWanted(new DateTime(selectedTime)) : null;
    }

    /**
     * Returns null when there is no bundle or no address; a null result makes setOrderOptions
     * finish the screen without sending an address.
     */
    final DeliveryAddress getDeliveryAddress() {
        Bundle bundle = TransitionManager.getBundle(this);
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("deliveryAddress");
            if (parcelable != null) {
                return (DeliveryAddress) Parcels.unwrap(parcelable);
            }
        }
        return null;
    }

    /**
     * Sends the address in the background; DeliveryAddressErrorHandler dismisses the loading
     * dialog and handles both failure and success.
     */
    protected void setDeliveryAddress() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        addressSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService.sharedInstance().setDispatchAddress(getDeliveryAddress());
            }
        }, new DeliveryAddressErrorHandler(this, this));
    }

    /**
     * Common end of every start-button path: it marks the delivery mode as chosen, then pushes the
     * mode and the time.
     */
    private void confirmOrderOptions() {
        CheckoutService.sharedInstance().setDeliveryModeSelected(true);
        setOrderOptions(buildTimeWanted());
    }

    protected void setOrderOptions(final BasketTimeWanted timeWanted) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // Cancels any earlier address request, so its completion cannot run after this one starts.
        unsubscribeAddress();

        final Activity self = this;
        addressSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                DeliveryMode mode = DeliveryMode.fromString(getOrderType());
                // Dispatch is not set here; when an address is present, the mode is set after the
                // address succeeds, through SetDeliveryModeBlock.
                if (mode != DeliveryMode.Unknown && mode != DeliveryMode.Dispatch) {
                    CheckoutService.sharedInstance().setDeliveryMode(mode);
                    Analytics.getInstance().trackOrderTypeSelection(mode.val);
                }

                if (timeWanted != null) {
                    CheckoutService.sharedInstance().setTimeWanted(timeWanted);
                } else {
                    CheckoutService.sharedInstance().setTimeWantedToASAP();
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();

                if (ex != null) {
                    NomNomAlertViewUtils.showAlert(self, ex.getMessage());
                    Timber.e(ex);
                } else if (getDeliveryAddress() == null) {
                    finishActivity();
                } else {
                    setDeliveryAddress();
                }
            }
        });
    }

    /**
     * Parses the basket's wanted time in yyyyMMdd HH:mm format, or its earliest ready time when
     * timeWanted is null or the text "null". With no basket nothing changes. Any failure is logged
     * and leaves pendingTime null and pendingLabel empty, so the first day and first slot get
     * selected.
     */
    private void loadBasketTime() {
        try {
            final Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null) {
                final SimpleDateFormat df = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
                Date initDate;
                if (basket.timeWanted != null && !basket.timeWanted.equals("null"))
                    initDate = df.parse(basket.timeWanted);
                else
                    initDate = df.parse(basket.earliestReadyTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(initDate);
                // Seconds and milliseconds are zeroed so the parsed time can be compared with slot
                // dates.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
                String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                String date;
                // The day of month is padded to two digits, so 7 becomes 07, giving a label made
                // of the weekday, the month name and 07 in the default locale; setUpSpinners looks
                // this label up among the day options.
                int dateNum = calendar.get(Calendar.DATE);
                if (dateNum < 10)
                    date = "0" + dateNum;
                else
                    date = dateNum + "";

                pendingLabel = day + " " + month + " " + date;
                pendingTime = calendar.getTime();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private void unsubscribeLoad() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    private void unsubscribeAddress() {
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
    }

    /**
     * Rebuilds timeOptions for one day key and picks the default slot; it does nothing when the
     * schedule is not loaded or the key has no hours.
     */
    private void populateTimes(String day) {
        if (timesByDay != null) {
            StartEndTime startEndTime = timesByDay.get(day);
            if (startEndTime != null) {
                Date now = NomNomCoreUtils.getTimeInStoreTimezone(new Date(), store);
                Date startTime = startEndTime.getStartTime();
                Date endTime = startEndTime.getEndTime();
                timeOptions.clear();

                Basket basket = CheckoutService.sharedInstance().getBasket();
                // Lead time in milliseconds from the basket estimate, so 20 minutes gives
                // 1,200,000; a zero or missing estimate falls back to 15 minutes.
                int defaultLeadTime = 0;
                if (basket != null && basket.leadEstimateTimeInMins > 0)
                    defaultLeadTime = (int) (basket.leadEstimateTimeInMins * 60 * 1000);
                if (defaultLeadTime == 0)
                    defaultLeadTime = 15 * 60 * 1000;

                Date time = null;
                // Before opening, slots start at opening time plus the lead time and no ASAP entry
                // is offered; once the store is open, slots start at now plus the lead time.
                if (now.before(startTime)) {
                    time = NomNomUtils.roundMinutes(new Date(startTime.getTime() + defaultLeadTime),
                            Constants.RoundToNextInMinutes);
                } else {
                    time = NomNomUtils.roundMinutes(new Date(now.getTime() + defaultLeadTime),
                            Constants.RoundToNextInMinutes);
                    // ASAP is offered only when the first slot falls strictly before the last
                    // orderable slot, which is closing time minus 15 minutes.
                    if (time.before(new Date(endTime.getTime() - 15 * 60 * 1000)))
                        timeOptions.add(null);
                }

                // Slots step by 15 minutes up to and including closing minus 15. For example, with
                // hours 09:00 to 21:00, now 14:07 and the default lead, roundMinutes turns 14:22
                // into a slot T, and then null, T, T+15 and so on are added through 20:45.
                Date endDate = new Date(endTime.getTime() - 15 * 60 * 1000);
                while (time.before(endDate) || time.equals(endDate)) {
                    timeOptions.add(time);
                    time = new Date(time.getTime() + 15 * 60 * 1000); // add 15 minutes
                }
                // An empty list leaves selectedTime and the spinner selection unchanged.
                if (timeOptions.size() > 0) {
                    selectedTime = timeOptions.get(0);

                    // the programmatic selection below should not move accessibility focus
                    if (timeSpinner.getSelectedItemPosition() != 0) {
                        ignoreTimeCallback = true;
                    }

                    // When index 0 is ASAP, the first real slot supplies the date on which the
                    // basket's hour and minute are placed.
                    Date defaultSelection = selectedTime;
                    if (defaultSelection == null && timeOptions.size() > 1) {
                        defaultSelection = timeOptions.get(1);
                    }

                    // A basket that wants ASAP keeps ASAP where it is offered.
                    boolean basketWantsAsap = basket == null || basket.timeWanted == null || basket.timeWanted.equals("null");
                    // Restores the basket's hour and minute on the chosen day, unless ASAP is
                    // offered and the basket wants ASAP; in that case index 0 (ASAP) is kept.
                    if (pendingTime != null && defaultSelection != null && !(selectedTime == null && basketWantsAsap)) {
                        Calendar selectedDateCalendar = Calendar.getInstance();
                        selectedDateCalendar.setTime(defaultSelection);
                        Calendar suggestedTimeCalendar = Calendar.getInstance();
                        suggestedTimeCalendar.setTime(pendingTime);

                        int hour = suggestedTimeCalendar.get(Calendar.HOUR_OF_DAY);
                        int min = suggestedTimeCalendar.get(Calendar.MINUTE);
                        selectedDateCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        selectedDateCalendar.set(Calendar.MINUTE, min);
                        selectedDateCalendar.set(Calendar.SECOND, 0);
                        selectedDateCalendar.set(Calendar.MILLISECOND, 0);
                        // getPosition matches by Date equality, so a basket time that is not an
                        // exact slot, or lies outside the list, falls back to index 0.
                        int suggestedTimeIndex = timeAdapter.getPosition(selectedDateCalendar.getTime());
                        if (suggestedTimeIndex < 0)
                            suggestedTimeIndex = 0;
                        timeSpinner.setSelection(suggestedTimeIndex);

                        // Pending values are cleared in both branches, so later day changes start
                        // at the first option.
                        pendingTime = null;
                        pendingLabel = null;
                    } else {
                        timeSpinner.setSelection(0);
                        pendingTime = null;
                        pendingLabel = null;
                    }
                }
                // Refreshes the spinner, because the list was changed in place.
                timeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the order-ahead schedule in the background and keeps the schedule for the order
     * type's calendar. On success it builds the spinners; on failure it shows an alert and leaves
     * the spinners empty. A null schedule also leaves them empty.
     */
    public void loadData() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreSchedule[] xschedule = StoreService.sharedInstance().storeOrderAheadSchedule(store, DataOrigin.OriginalData);
                store.addStoreSchedules(xschedule);
                storeSchedule = store.getStoreSchedule(DeliveryMode.getCalenderType(DeliveryMode.fromString(getOrderType())).val);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();

                if (ex != null) {
                    NomNomAlertViewUtils.showAlert(null, getString(R.string.storeScheduleError));
                    Timber.e(ex);
                } else {
                    setUpSpinners();
                }
            }
        });
    }

    /**
     * Launch for a delivery address: the order type is always Dispatch and isModal is not written,
     * so the slide-from-right animations are used.
     */
    public static void show(Activity activity, Store store, DeliveryAddress address,
                            boolean updatingOrder) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("store", Parcels.wrap(store));
        bundle.putString("orderType", DeliveryMode.Dispatch.val);
        bundle.putParcelable("deliveryAddress", Parcels.wrap(address));
        bundle.putBoolean("updatingOrder", updatingOrder);
        TransitionManager.startActivityForResult(activity, OrderTimingActivity.class, bundle, OrderTimingResultCode);
        activity.overridePendingTransition(R.anim.enter_from_right, 0);
    }

    public static void show(Activity activity, Store store, DeliveryMode deliveryMode, boolean updatingOrder,
                            boolean isModal) {
        // Same as the overload below with onlyTimeChange set to false.
        show(activity, store, deliveryMode, updatingOrder, isModal, false);
    }

    public static void show(Activity activity, Store store, DeliveryMode deliveryMode, boolean updatingOrder,
                            boolean isModal, boolean onlyTimeChange) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("store", Parcels.wrap(store));
        bundle.putString("orderType", deliveryMode.val);
        bundle.putBoolean("isModal", isModal);
        bundle.putBoolean("updatingOrder", updatingOrder);
        bundle.putBoolean("onlyTimeChange", onlyTimeChange);
        TransitionManager.startActivityForResult(activity, OrderTimingActivity.class, bundle, OrderTimingResultCode);
        if (isModal) {
            activity.overridePendingTransition(R.anim.enter_from_bottom, 0);
        } else {
            activity.overridePendingTransition(R.anim.enter_from_right, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadBasketTime must run before loadData, because the spinner setup that follows the load
        // consumes pendingLabel and pendingTime.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_timing);
        ButterKnife.bind(this);

        store = getStore();
        loadBasketTime();
        setUpView();
        loadData();
        NomNomUtils.hideKeyboardForcefully(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on resume so the listeners are set and the button text reflects a basket that
        // may now exist.
        setUpView();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return isModal();
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setTitle(getString(R.string.orderTimeTitle));
        daySpinner.setOnItemSelectedListener(this);
        timeSpinner.setOnItemSelectedListener(this);

        if (CheckoutService.sharedInstance().getBasket() != null) {
            startOrder.setText(getString(R.string.orderUpdate));
        }
        startOrder.setOnClickListener(this);
    }

    /**
     * Builds the day list from the schedule, skipping today when it is closed or within 15 minutes
     * of closing. It then selects the day matching pendingLabel, or the first day, and that
     * selection triggers populateTimes.
     */
    public void setUpSpinners() {
        if (storeSchedule == null)
            return;

        timesByDay = storeSchedule.getOrderAheadSchedule(getString(R.string.storeScheduleDateFormat));

        List<String> dayOptions = new ArrayList<>();
        Date now = NomNomCoreUtils.getTimeInStoreTimezone(new Date(), store);
        int index = 0;
        // The first key in the map's iteration order is treated as today; todayKey is recorded
        // even when that day is then skipped.
        for (String key : timesByDay.keySet()) {
            String day = key;
            if (index == 0) {
                index++;
                todayKey = key;
                StartEndTime hours = timesByDay.get(key);

                Calendar startHoursCalendar = Calendar.getInstance();
                startHoursCalendar.setTime(hours.getStartTime());

                Calendar calendarNow = Calendar.getInstance();
                // If store is closed today we don't show it as an option
                if (!hours.hasHours() || now.after(new Date(hours.getEndTime().getTime() - 15 * 60 * 1000))) {
                    continue;
                }
                // The day is relabelled as today only when the opening date's day of month equals
                // the device's; the device clock here is not converted to the store timezone.
                if (calendarNow.get(Calendar.DATE) == startHoursCalendar.get(Calendar.DATE)) {
                    day = getString(R.string.orderTimeSelectorToday);
                }
            }

            dayOptions.add(day);
        }

        ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this, R.layout.nomnom_spinner_item, dayOptions);
        dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        daySpinner.setAdapter(dayAdapter);

        // populateTimes, reached through the day callback, relies on the list and adapter created
        // here; the callback may come straight from setSelection, so they are made first.
        timeOptions = new ArrayList<>();
        timeAdapter = new OrderHoursArrayAdapter(this, R.layout.nomnom_spinner_item, timeOptions);
        dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        timeSpinner.setAdapter(timeAdapter);

        // When pendingLabel matches no option, for example when it is empty or today is shown
        // under its label, the first day is selected.
        int suggestedDayIndex = dayAdapter.getPosition(pendingLabel);
        if (suggestedDayIndex < 0)
            suggestedDayIndex = 0;
        daySpinner.setSelection(suggestedDayIndex);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Day items are strings; time items are Dates, with null standing for ASAP.
        if (parent == null) {
            return;
        }
        if (parent == timeSpinner) {
            selectedTime = (Date) parent.getItemAtPosition(position);
            if (ignoreTimeCallback) {
                ignoreTimeCallback = false;
            } else {
                NomNomUtils.setFocusForAccessibility(this, parent);
            }
        } else {
            String dayOption = (String) parent.getItemAtPosition(position);
            // The today label is mapped back to its real key before its hours are looked up.
            if (dayOption.equals(getString(R.string.orderTimeSelectorToday))) {
                dayOption = todayKey;
            }
            populateTimes(dayOption);
            if (ignoreDayCallback) {
                ignoreDayCallback = false;
            } else {
                NomNomUtils.setFocusForAccessibility(this, parent);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // Three paths end in confirmOrderOptions. A time-only change goes straight there. An
        // update with a basket first moves the basket to this store and reports any items that
        // could not be moved. Otherwise a new order is started, and confirmation runs only if that
        // succeeds.
        final Basket basket = CheckoutService.sharedInstance().getBasket();

        if (isOnlyTimeChange()) {
            confirmOrderOptions();
        } else if (isUpdatingOrder() && basket != null) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            NomNomUtils.changeStore(store, this, new ItemTransferCallbackInterface() {
                @Override
                public void showItemsNotTransferredAndNotify(String[] failedItemNames) {
                    if (failedItemNames != null && failedItemNames.length > 0) {
                        String itemsName = TextUtils.join(",", failedItemNames);
                        // The message names the basket's current store and the comma-joined items
                        // that were not moved; confirmation waits for the alert's button.
                        String message = String.format(getString(R.string.storeTransferResult), basket.store.getName(), itemsName);

                        NomNomAlertViewUtils.showAlert(OrderTimingActivity.this, message, getString(R.string.storeTransferConfirmationTitle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmOrderOptions();
                            }
                        }, false);
                    } else
                        confirmOrderOptions();
                }
            });
        } else {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            OrderStarter.newOrder(OrderTimingActivity.this, store, new OrderStarter.OrderStartCallback() {
                @Override
                public void onOrderStartCallback(boolean success) {
                    LoadingDialog.dismiss();
                    if (success) {
                        confirmOrderOptions();
                    }
                }
            }, true);
        }
    }

    /**
     * Reached from the Pickup button of the address-error dialog; it sets Pickup mode in the
     * background and finishes, or shows the error and keeps the screen open.
     */
    protected void switchToPickup() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        final Activity self = this;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Pickup);
                Analytics.getInstance().trackOrderTypeSelection(DeliveryMode.Pickup.val);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();

                if (ex != null) {
                    NomNomAlertViewUtils.showAlert(self, ex.getMessage());
                } else {
                    finishActivity();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation mirrors the entry: bottom for modal launches, right otherwise.
        if (isModal()) {
            overridePendingTransition(0, R.anim.exit_to_bottom);
        } else {
            overridePendingTransition(0, R.anim.exit_to_right);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads so their completion blocks do not run for a destroyed screen.
        unsubscribeLoad();
        unsubscribeAddress();
    }
}
