/*
 * Shows the detail screen for one store that arrives wrapped in the fragment arguments. The screen
 * includes a status view, one opening-status row per supported schedule, a collapsible weekly
 * hours list, a call row, a static map with a marker, an order or favorite button and a favorite
 * menu action. onViewCreated binds the views, then bindStoreData fills every section and schedules
 * the map load. The map callback later adds the marker and the icon handler in that order. Every
 * method re-reads the store from the arguments instead of keeping a copy, and the hours toggle
 * state lives in hoursExpanded.
 */
package com.seltatix.apps.stock.Views.Store.StoreDetail;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.MapsLauncher;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneDialer;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.FavoriteStore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Store.StoreIconStateHandler;
import com.seltatix.apps.stock.Views.Store.StoreView;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Acts as its own map-ready callback, which is passed to getMapAsync. It is also the map click
 * listener, which is handed to the icon state handler once the map exists.
 */
public class StoreDetailFragment extends BaseStoreFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Tapping this view opens directions in an external maps app through
     * storeDetailContainerClicked.
     */
    @BindView(R.id.storeDetailContainer)
    StoreView storeView;

    /**
     * Toggle label for the hours list: it reads moreHours when collapsed, is cleared to empty when
     * expanded, and its end arrow drawable flips in clicked().
     */
    @BindView(R.id.hoursDetails)
            NomNomTextView hourDetails;


    /**
     * Filled with header and day rows by showHours, and emptied and hidden again by hideHours.
     */
    @BindView(R.id.hoursContainer)
            LinearLayout hoursContainer;


    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.mapFragmentContainer)
    FrameLayout mapFragmentContainer;

    @BindView(R.id.amenitiesText)
           TextView amenitiesText;

    @BindView(R.id.amenitiesContainer)
           LinearLayout amenitiesContainer;

    @BindView(R.id.startNewOrder)
            Button startNewOrder;

    /**
     * Receives one row per schedule from addOpeningStatusRow; it is filled once, during
     * bindStoreData.
     */
    @BindView(R.id.opensInScheduleContainer)
    LinearLayout openingStatusContainer;


    @BindView(R.id.openAndCaretLayout)
    View openAndCaretLayout;


    @BindView(R.id.callContainer)
    View callContainer;


    @BindView(R.id.storePhoneNumber)
             TextView storePhoneNumber;

    @BindView(R.id.storeScheduleContainer)
    View storeScheduleContainer;

    /**
     * Its visibility doubles as a flag: while it is visible, clicked() neither expands nor
     * collapses the hours.
     */
    @BindView(R.id.timeNotAvailableMessage)
            TextView timeNotAvailableMessage;

    /**
     * Created in addStoreMarker, then handed to the icon state handler, which redraws its icon on
     * favorite changes.
     */
    Marker storeMarker;


    /**
     * Stays null until onMapReady, so every map helper is a no-op before then.
     */
    private GoogleMap googleMap;
    Unbinder unbinder;
    /**
     * Created in onCreateOptionsMenu and reassigned when the item is tapped; updateFavoriteIcon
     * does nothing while it is null.
     */
    private MenuItem favoriteMenuItem;

    /**
     * Built only after the map and marker exist, so refreshStoreIcon skips it until then.
     */
    private StoreIconStateHandler iconStateHandler;

    /**
     * Starts false, matching the collapsed state that bindStoreData sets up through hideHours.
     */
    boolean hoursExpanded=false;


    /**
     * Places the marker at the store's latitude and longitude using the store's normal icon and
     * the store name as title. It must run before setUpIconStateHandler, which takes storeMarker.
     */
    private void addStoreMarker() {
        Store store = getStoreFromArguments();
        if (googleMap != null && store != null) {
            BitmapDescriptor markerIcon = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(store));
            MarkerOptions options = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(markerIcon);
            storeMarker = googleMap.addMarker(options);
            storeMarker.setTitle(store.getName());
        }
    }
    /**
     * A non-empty schedule label replaces the passed heading. For example, a label "Lunch" gives
     * "Lunch" followed by the delHours string, while an empty or null label keeps the heading. The
     * row is inflated unattached and then added explicitly, so each call appends exactly one
     * header.
     */
    private void addHoursSectionHeader(String label,String heading) {
        if(!TextUtils.isEmpty(label)){
            heading = label + getString(R.string.delHours);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_store_timings_section_header, hoursContainer, false);
        TextView type = view.findViewById(R.id.scheduleType);
        type.setText(heading);
        type.setTextIsSelectable(true);
        type.setContentDescription(heading);
        hoursContainer.addView(view);
    }
    /**
     * Appends one row per non-empty name from getDayNames, each showing the full day name and that
     * day's start-end time. A null schedule adds nothing at all.
     */
    private void addDayTimings(StoreSchedule schedule) {
        if (schedule != null) {
            for (String day : NomNomCoreUtils.getDayNames())
                if (!day.isEmpty()) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_store_timings, hoursContainer, false);
                    TextView dayTextView = view.findViewById(R.id.day);
                    TextView timingsTextView = view.findViewById(R.id.storeTime);

                    dayTextView.setTextIsSelectable(true);
                    timingsTextView.setTextIsSelectable(true);

                    StartEndTime startEndTime;
                    // Six short names map to their getters, and every other non-empty name falls
                    // to the final branch, so a "Sun" entry reads getSunday().
                    if (day.equals("Mon")) {
                        startEndTime = schedule.getMonday();
                    } else if (day.equals("Tue")) {
                        startEndTime = schedule.getTuesday();
                    } else if (day.equals("Wed")) {
                        startEndTime = schedule.getWednesday();
                    } else if (day.equals("Thu")) {
                        startEndTime = schedule.getThursday();
                    } else if (day.equals("Fri")) {
                        startEndTime = schedule.getFriday();
                    } else if (day.equals("Sat")) {
                        startEndTime = schedule.getSaturday();
                    } else {
                        startEndTime = schedule.getSunday();
                    }
                    String formattedDay = NomNomCoreUtils.getFullWeekDayNameFromShortName(day);
                    dayTextView.setText(formattedDay);
                    dayTextView.setContentDescription(formattedDay);

                    // A null entry for the day means no hours, so the literal "Closed." is shown
                    // for both text and accessibility.
                    if (startEndTime != null) {
                    // Formats both ends with the Time formatting type and joins them as "start -
                    // end".
                    String formattedTiming =  FormatterMap.getFormattedDate(startEndTime.getStartTime(), FormatterMap.FormattingType.Time) + " - " + FormatterMap.getFormattedDate(startEndTime.getEndTime(), FormatterMap.FormattingType.Time);
                    timingsTextView.setText(formattedTiming);
                    timingsTextView.setContentDescription(formattedTiming);
                    }else {
                        timingsTextView.setText("Closed.");
                        timingsTextView.setContentDescription("Closed.");

                    }
                    // Highlights today's row by comparing the full day name, ignoring case, with
                    // the schedule's current day name.
                    if (formattedDay.equalsIgnoreCase(schedule.getCurrentDayName())) {
                        dayTextView.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.primary));
                        timingsTextView.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.primary));
                    }
                    hoursContainer.addView(view);
                }
        }
    }

    /**
     * Unwraps the Parcels wrapper stored under "store" by show(); every caller runs this again
     * instead of caching the result.
     */
    private Store getStoreFromArguments() {
        return (Store) Parcels.unwrap(getArguments().getParcelable("store"));
    }

    private void loadMapFragment()
    {
        /*
        This postDelayed is done so that the map loading is done last,
        after the rest of the view has been set up
         */
        Handler handler = new Handler();
        // The existing comment's reasoning applies here: a 100 ms delay lets the rest of the view
        // finish setting up first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left within the delay: the fragment has no host for its child fragments.
                if (!isAdded()) return;
                FragmentManager fm = getChildFragmentManager();
                // Looks up the child by tag so that a map fragment already attached to this
                // fragment is reused rather than added twice.
                SupportMapFragment mapFragment = (SupportMapFragment)fm.findFragmentByTag("mapFragment");
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");
                    Activity activity = getActivity();
                    // The add is committed only while the host activity is alive.
                    // executePendingTransactions runs it immediately so the map fragment is
                    // attached before getMapAsync is called.
                    if (activity != null && !activity.isFinishing()) {
                        ft.commitAllowingStateLoss();
                        fm.executePendingTransactions();
                    }
                }
                // The map arrives asynchronously in onMapReady on this fragment.
                mapFragment.getMapAsync(StoreDetailFragment.this);
            }
        },100);
    }

    /**
     * Centers the camera on the store at zoom 15.5 and turns off all gestures, so the map stays
     * fixed; taps reach onMapClick instead.
     */
    private void moveCameraToStore() {
        Store store = getStoreFromArguments();
        if (googleMap != null && store != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(store.getLatitude(), store.getLongitude())).zoom(15.5f).build());
            googleMap.moveCamera(update);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    //Scroll to the bottom of the scroll view
    private void scrollToBottom() {
        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
        int padding = scrollView.getPaddingBottom();
        int scrollViewPosition = scrollView.getScrollY();
        int scrollViewHeight = scrollView.getHeight();

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        });

    }

    /**
     * Needs both the map and storeMarker, so it only works after addStoreMarker in setUpMap. It
     * registers this fragment as the handler's map click listener.
     */
    private void setUpIconStateHandler() {
        Store store = getStoreFromArguments();
        if (store != null && googleMap != null) {
            iconStateHandler = new StoreIconStateHandler(store, storeMarker, googleMap);
            iconStateHandler.setMapClickListener(this);
        }
    }

    /**
     * Convenience overload that uses DeliveryMode.Unknown and turns off favorite selection.
     */
    public static void show(FragmentManager manager, Store store, boolean isSelectingStore) {
        StoreDetailFragment.show(manager,store, DeliveryMode.Unknown,isSelectingStore,false);
    }
    /**
     * A null store returns before any transaction is started. Otherwise the store, the delivery
     * mode value and both selection flags are stored as arguments, and this fragment replaces
     * R.id.container on the back stack.
     */
    public static void show(FragmentManager manager, Store store, DeliveryMode deliveryMode, boolean isSelectingStore, boolean isSelectingFavorite) {
        if (store == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new StoreDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putString("orderType", deliveryMode.val);
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putBoolean("IsSelectingFavoriteKey", isSelectingFavorite);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the replace run even after the activity saved its state, at
        // the cost of the transaction possibly being dropped on restore.
        transaction.replace(R.id.container, fragment).addToBackStack("StoreAlternativeDetailFragment").commitAllowingStateLoss();
    }

    /**
     * The checks run in order. Favorite selection wins and only relabels the button, so it stays
     * visible even for stores without order-ahead. Otherwise a store without order-ahead hides the
     * button. Otherwise, when selecting a store with an existing basket, the label becomes
     * orderUpdate; in all other cases the layout's own label stays.
     */
    private void updateStartOrderButton(Store store) {
        startNewOrder.setActivated(true);
        if (isSelectingFavorite()) {
            startNewOrder.setText(getString(R.string.storeSetFavorite));
            return;
        }
        if (!NomNomUtils.isSupportingOrderAhead(store)) {
            startNewOrder.setVisibility(View.GONE);
            return;
        }
        if (isSelectingStore() && CheckoutService.sharedInstance().getBasket() != null) {
            startNewOrder.setText(R.string.orderUpdate);
        }
    }



    /**
     * Clears and hides both amenity views; bindStoreData calls this for every store.
     */
    private void hideAmenities(Store store)
    {
        amenitiesContainer.removeAllViews();
        amenitiesText.setVisibility(View.GONE);
        amenitiesContainer.setVisibility(View.GONE);
    }

    /**
     * The order is required: the camera first, then the marker, then the icon handler that takes
     * that marker.
     */
    private void setUpMap()
    {
        moveCameraToStore();
        addStoreMarker();
        setUpIconStateHandler();
    }




    /**
     * Collapses the hours list. Removing the rows lets the next showHours rebuild them without
     * duplicates. It also hides the unavailable message and resets the label and accessibility
     * text to their collapsed form.
     */
    private void hideHours(Store store)
    {
        hoursContainer.removeAllViews();
        hoursContainer.setVisibility(View.GONE);
        timeNotAvailableMessage.setVisibility(View.GONE);

        hourDetails.setText(getString(R.string.moreHours));
        hourDetails.setContentDescription(getString(R.string.adaOpenViewAllTimings));
    }
    private void updateStoreView(Store store)
    {
        // Reads the user location shared statically by StoreHomeFragment, so distance shown in the
        // store view depends on that fragment having set it.
        Location location = StoreHomeFragment.userLocation;
        storeView.update(store, location);
    }


    /**
     * Adds a status row for each calendar type whose schedule exists and whose mode the store
     * supports; business hours also require canPickup(). The status layout is hidden and the
     * unavailable message shown only when all four schedules are missing, whatever the support
     * flags. Any exception is logged, and rows added before it remain.
     */
    private void showOpeningStatuses(Store store) {
        try {
            StoreSchedule storeBusinessSchedule = store.getStoreSchedule(CalendarType.Business.val);
            if (storeBusinessSchedule != null && store.canPickup()) {
                addOpeningStatusRow(storeBusinessSchedule, getString(R.string.title_business_hours));
            }
            StoreSchedule storeCurbsideSchedule = store.getStoreSchedule(CalendarType.Curbside.val);
            if (storeCurbsideSchedule != null && store.isSupportsCurbside()) {
                addOpeningStatusRow(storeCurbsideSchedule, getString(R.string.title_curbside_hours));
            }
            StoreSchedule storeDispatchSchedule = store.getStoreSchedule(CalendarType.Dispatch.val);
            if (storeDispatchSchedule != null && store.isSupportsDispatch()) {
                addOpeningStatusRow(storeDispatchSchedule, getString(R.string.title_dispatch_hours));
            }
            StoreSchedule storeDriveThroughSchedule = store.getStoreSchedule(CalendarType.DriveThru.val);
            if (storeDriveThroughSchedule != null && store.isSupportDriveThru()) {
                addOpeningStatusRow(storeDriveThroughSchedule, getString(R.string.title_drivethru_hours));
            }
            if (storeBusinessSchedule == null && storeCurbsideSchedule == null && storeDispatchSchedule == null && storeDriveThroughSchedule == null) {
                openAndCaretLayout.setVisibility(View.GONE);
                timeNotAvailableMessage.setVisibility(View.VISIBLE);
            } else {
                timeNotAvailableMessage.setVisibility(View.GONE);
                openAndCaretLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Hides the call row for a missing store, or for a phone that is null, empty or fails
     * isValidPhoneNumber.
     */
    private void showPhoneNumber(Store store)
    {
        // Check if phone number is valid
        if (store == null
            || store.getPhone() == null
            || store.getPhone().isEmpty()
            || !NomNomUtils.isValidPhoneNumber(store.getPhone())) {
            callContainer.setVisibility(View.GONE);
            return;
        }

        /* if phone number is valid, format phone number */
        callContainer.setVisibility(View.VISIBLE);
        // If the formatter returns null or empty, the raw phone string is shown instead.
        String storePhone = NomNomUtils.formatPhoneNumber(store.getPhone());
        if (storePhone == null || storePhone.isEmpty()) {
            storePhone = store.getPhone();
        }
        storePhoneNumber.setText(storePhone);
    }
    /**
     * Builds the expanded hours list with a header and seven day rows per schedule, using the same
     * existence and support conditions as showOpeningStatuses. When none of the four typed
     * schedules exist, it falls back to the Unknown calendar without a header. Exceptions are
     * logged and leave the list partly built.
     */
    private void showHours(Store store) {
        try {
            hourDetails.setText("");
            hoursContainer.setVisibility(View.VISIBLE);

            StoreSchedule storeBusinessSchedule = store.getStoreSchedule(CalendarType.Business.val);
            if (storeBusinessSchedule != null && store.canPickup()) {
                addHoursSectionHeader(storeBusinessSchedule.label,getString(R.string.title_business_hours));
                addDayTimings(storeBusinessSchedule);
            }

            StoreSchedule storeCurbsideSchedule = store.getStoreSchedule(CalendarType.Curbside.val);
            if (storeCurbsideSchedule != null && store.isSupportsCurbside()) {
                addHoursSectionHeader(storeCurbsideSchedule.label,getString(R.string.title_curbside_hours));
                addDayTimings(storeCurbsideSchedule);
            }

            StoreSchedule storeDispatchSchedule = store.getStoreSchedule(CalendarType.Dispatch.val);
            if (storeDispatchSchedule != null && store.isSupportsDispatch()) {
                addHoursSectionHeader(storeDispatchSchedule.label,getString(R.string.title_dispatch_hours));
                addDayTimings(storeDispatchSchedule);
            }

            StoreSchedule storeDriveThroughSchedule = store.getStoreSchedule(CalendarType.DriveThru.val);
            if (storeDriveThroughSchedule != null && store.isSupportDriveThru()) {
                addHoursSectionHeader(storeDriveThroughSchedule.label,getString(R.string.title_drivethru_hours));
                addDayTimings(storeDriveThroughSchedule);
            }

            if (storeBusinessSchedule == null && storeCurbsideSchedule == null && storeDispatchSchedule == null && storeDriveThroughSchedule == null) {
                StoreSchedule storeUnKnown = store.getStoreSchedule(CalendarType.Unknown.val);
               if(storeUnKnown!=null){
                   addDayTimings(storeUnKnown);
               }else {
                   hoursContainer.setVisibility(View.GONE);
                   timeNotAvailableMessage.setVisibility(View.VISIBLE);
               }
            }
        }
        catch (Exception e) {
            Timber.e(e);
        }

    }
    /**
     * Runs once per view creation, in this order: button state, store view, collapsed hours,
     * delayed map load, amenities, status rows, then the phone row. Statuses come after hideHours,
     * because hideHours hides the unavailable message that showOpeningStatuses may show again.
     */
    private void bindStoreData() {


        Store store = getStoreFromArguments();
        updateStartOrderButton(store);
        storeView.setStore(store);
        storeView.showStoreName(Boolean.FALSE);
        storeView.setCaretColor(R.color.primary);
        storeView.setClickable(true);
        storeView.setFocusable(true);
        updateStoreView(store);
        hideHours(store);
        loadMapFragment();

        // Amenities (feature)
        hideAmenities(store);

        showOpeningStatuses(store);

        showPhoneNumber(store);

    }

     /**
      * The title is the schedule label plus the delHours string when a label exists, and the
      * passed title otherwise. The open-timings text is computed with the localized "today"
      * initials and hidden when it is empty.
      */
     private void addOpeningStatusRow(StoreSchedule storeSchedule , String title) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_opening_status, openingStatusContainer, false);
        TextView closedNowTextView = view.findViewById(R.id.closedNow);
        TextView opensInTextView = view.findViewById(R.id.opensIn);

        closedNowTextView.setTextIsSelectable(true);
        opensInTextView.setTextIsSelectable(true);

        view.findViewById(R.id.opensIn);
         //Set Schedule label
         if (!TextUtils.isEmpty(storeSchedule.label)) {
             closedNowTextView.setText(storeSchedule.label + getString(R.string.delHours));
         }else{
             closedNowTextView.setText(title);
         }
        String openTimings = storeSchedule.getImmediateStoreOpenTimingsAlternative(getString(R.string.today_initials_for_schedule));
        if (!openTimings.isEmpty()) {
            opensInTextView.setVisibility(View.VISIBLE);
            opensInTextView.setText(openTimings);
        }
        else {
            opensInTextView.setVisibility(View.GONE);
        }

        openingStatusContainer.addView(view);
    }

    /**
     * Only marks a store as favorite. An existing favorite just shows an alert, and a null store
     * or a signed-out user gets the sign-in alert. The service call runs through AsyncLoader while
     * the loading dialog is shown. On completion the dialog is dismissed, then either the icons
     * refresh or the error is shown.
     */
    private void toggleFavorite() {
        final Store store = getStoreFromArguments();
        if (store != null && UserService.sharedInstance().isUserAuthenticated()) {
            if (!store.isFavorite()) {
                LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        StoreService.sharedInstance().toggleFavoriteStoreForSingleOption(store);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        if (exception == null) {
                            updateFavoriteIcon();
                        } else {
                            NomNomUtils.showErrorAlert(getActivity(), exception);
                        }
                    }
                });
            } else {
                NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeAlreadyFav));
            }
        }
        else {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeErrorLogInForFavorite));
        }
    }

    /**
     * Chooses the filled or outline icon from the store's favorite flag. The content description
     * is set only on API 26 and above, where MenuItem.setContentDescription exists. The map marker
     * icon is refreshed as well.
     */
    private void updateFavoriteIcon() {
        Store store = getStoreFromArguments();
        if (favoriteMenuItem != null && store != null) {
            if (store.isFavorite()) {
                favoriteMenuItem.setIcon(R.drawable.fave_location_filled);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    favoriteMenuItem.setContentDescription(getString(R.string.adaStoreIsFavorite));
                }
            } else {
                favoriteMenuItem.setIcon(R.drawable.fave_location);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    favoriteMenuItem.setContentDescription(getString(R.string.adaMarkStoreFavorite));
                }
            }
            refreshStoreIcon();
        }
    }

    /**
     * Does nothing until the map is ready and the handler exists.
     */
    private void refreshStoreIcon()
    {
        if (iconStateHandler != null) {
            iconStateHandler.updateStoreIcon(storeMarker);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never bound, so unbinding is guarded.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Logs the get-directions event before handing the store's coordinates and name to the
     * external maps launcher.
     */
    @OnClick(R.id.storeDetailContainer)
    public void storeDetailContainerClicked() {
        Store store = getStoreFromArguments();
        if (store != null) {
            Analytics.getInstance().trackGetDirections(store.getStoreId(), store.getName());
            MapsLauncher.openGoogleMapApplication(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
        }
    }

    /**
     * Records the store in selectedStore first. In the favorite flow inside
     * SelectFavoriteStoreActivity, it returns the store as the activity result instead of
     * continuing to storeSelected().
     */
    @OnClick(R.id.startNewOrder)
    void startNewOrderPressed() {
        selectedStore = getStoreFromArguments();
        if (isSelectingFavorite() && getActivity() instanceof SelectFavoriteStoreActivity) {
            setSelectedFavoriteFromSignUp();
            return;
        }
        storeSelected();
    }

    /**
     * Opens the full StoreMapFragment with this fragment as parent, but only while the host
     * activity exists and is not finishing.
     */
    @Override
    public void onMapClick(LatLng latLng)
    {
        Store store = getStoreFromArguments();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            StoreMapFragment.show(this, store, isSelectingStore());
        }
    }

    /**
     * Keeps the map before setUpMap, since every map helper checks googleMap for null.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setUpMap();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The favorite item is added with only a title and no id, so it is matched by its title
        // string.
        if (item.getTitle().equals(getString(R.string.searchMenuFavorite))) {
            if (isSelectingFavorite()&&getActivity() instanceof SelectFavoriteStoreActivity) {
                setSelectedFavoriteFromSignUp();
            } else {
                // Stores the tapped item so that updateFavoriteIcon changes the icon that is
                // actually shown.
                favoriteMenuItem = item;
                toggleFavorite();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * In the favorite flow inside SelectFavoriteStoreActivity, no favorite item is added.
     * Otherwise the menu is cleared so that the favorite action is its only item, always shown,
     * with its icon matched to the store's current state.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isSelectingFavorite() && getActivity() instanceof SelectFavoriteStoreActivity) {
            return;
        }
        menu.clear();
        favoriteMenuItem = menu.add(R.string.searchMenuFavorite);
        favoriteMenuItem.setIcon(R.drawable.fave_location).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        updateFavoriteIcon();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Views are bound before bindStoreData, which writes to them. The options menu is requested
     * last, so onCreateOptionsMenu finds favorite state already available.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        unbinder = ButterKnife.bind(this, view);
        bindStoreData();
        setHasOptionsMenu(true);
    }

    /**
     * Falls back to the generic stores title when no store can be unwrapped.
     */
    @Override
    public String getTitle()
    {
        Store store = getStoreFromArguments();
        return store != null ? store.getName() : getString(R.string.storesTitle);
    }
    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected int isToolBarVisible() {
        return View.VISIBLE;
    }

    /**
     * Returns the wrapped store to the caller under the key read from a string resource, with
     * FavoriteStoreSelectedResultCode, and then finishes the host activity.
     */
    protected void setSelectedFavoriteFromSignUp() {
        Activity activity = getActivity();
        Intent returnIntent = new Intent();
        Bundle settings = new Bundle();
        settings.putParcelable(getString(R.string.favoriteStoreSlectedResultKey),Parcels.wrap(getStoreFromArguments()));
        returnIntent.putExtras(settings);
        activity.setResult(Constants.FavoriteStoreSelectedResultCode, returnIntent);
        activity.finish();
    }
    @OnClick(R.id.callContainer)
    public void callContainerClicked() {
        callStore();
    }
    /**
     * A null or empty phone shows the invalid-number alert without dialing. Otherwise the call is
     * logged, and the same alert appears when PhoneDialer.call returns false.
     */
    void callStore()
    {
        Store store = getStoreFromArguments();
        if (store != null) {
            String phone = store.getPhone();
            if (phone == null || phone.isEmpty()) {
                NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
            }
            else {
                Analytics.getInstance().trackCallStore(store.getStoreId(), store.getName());
                if (!PhoneDialer.call(getActivity(), phone)) {
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
                }
            }
        }
    }

    /**
     * Three cases are possible. Collapsed with hours available expands the list; expanded with
     * hours available collapses it; with the unavailable message visible, nothing toggles. Every
     * tap still scrolls to the bottom so the changed section comes into view.
     */
    @OnClick(R.id.storeScheduleContainer)
    public void clicked()
    {
        boolean isTimeNotAvailable = timeNotAvailableMessage.getVisibility() == View.VISIBLE;
        if(!hoursExpanded && !isTimeNotAvailable) {
            showHours(getStoreFromArguments());
            hoursExpanded = true;
            hourDetails.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_up,0);
            hourDetails.setContentDescription(getString(R.string.adaCloseViewAllTimings));
        }
        else if(!isTimeNotAvailable)
        {
            hideHours(getStoreFromArguments());
            hoursExpanded = false;
            hourDetails.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_down,0);
            hourDetails.setContentDescription(getString(R.string.adaOpenViewAllTimings));
        }
        scrollToBottom();
    }
}
