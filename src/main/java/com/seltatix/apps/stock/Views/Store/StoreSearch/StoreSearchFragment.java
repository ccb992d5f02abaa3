/*
 * Runs the store search screen: a place-autocomplete box, plus a list child fragment and a map
 * child fragment stacked in one container and toggled by two buttons. There are three search
 * paths: nearby from the device location, a picked place's viewport, or a region passed to
 * findStoresNearRegion. Each path cancels the running search subscription, queries StoreService
 * off the UI thread and passes the result through handleSearchResults into searchedStores and
 * searchBounds. These are exposed through getters, and a "StoreSearchComplete" broadcast follows
 * success. Location permission goes through StoreSearchPermissions, which calls back into the
 * three permission methods here.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Errors.LocationNotFound;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoresAndRegion;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomLocationServices;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;

import timber.log.Timber;

@RuntimePermissions
public class StoreSearchFragment extends BaseStoreFragment {


    /**
     * List child fragment; it stays null until onCreateView calls setUpStoreListSearchFragment,
     * and showMapOrList dereferences its view.
     */
    protected BaseStoreFragment storeListMapSearchFragment;

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Records which path last wrote searchedStores. Each search sets it at the start of its
     * background block, so it changes even when that search then fails.
     */
    public enum SearchType {
        NearBy,
        LocationName,
        Region
    }
    AutocompleteSupportFragment autocompleteFragment;

    @BindView(R.id.listView)
    ImageButton listView;

    @BindView(R.id.mapView)
    ImageButton mapView;

    /**
     * Map child fragment, added to searchContainer after the list child, so it sits above it in
     * the FrameLayout.
     */
    StoreMapSearchFragment mapSearchFragment;

    @BindView(R.id.searchContainer)
    FrameLayout searchContainer;

    /**
     * Separate handles for the location fetch and the store query, so either can be cancelled
     * alone. Each is cancelled before being replaced and again in onDestroy.
     */
    Subscription locationSearchSubscription;
    Subscription searchSubscription;

    /**
     * Bounds from the last search that reached handleSearchResults; null before the first one.
     */
    LatLngBounds searchBounds;

    /**
     * The same list instance is cleared and refilled on every search, so a reference returned by
     * getSearchedStoresList sees later results. It is written from the background thread.
     */
    List<Store> searchedStores = new ArrayList<>();
    SearchType searchType = SearchType.NearBy;
    Unbinder unbinder;
    @BindView(R.id.backButton)
    ImageButton backButton;


    /**
     * Nearby search. It shows no loading dialog itself; its completion only dismisses the one
     * shown by the caller, such as onLocationPermissionGranted. An exception skips the broadcast,
     * and the completion shows an error alert.
     */
    private void startSearch() {
        // Cancelling first stops a slower earlier search from overwriting searchedStores after
        // this one.
        cancelSearch();
        searchSubscription = AsyncLoader.load(
            new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    searchType = SearchType.NearBy;
                    searchNearUserLocation();
                    sendSearchCompleteBroadcast();
                }
            },
            new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e != null) {
                        NomNomUtils.showErrorAlert(getActivity(), e);
                    }
                }
            });
    }

    /**
     * With no stored location, this posts a GPS error alert to the UI thread and returns normally
     * rather than throwing. startSearch then still broadcasts completion, with searchedStores left
     * as it was.
     */
    private void searchNearUserLocation() throws Exception {
        if (StoreHomeFragment.userLocation == null) {
            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                  NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
                }
            });
            return;
        }

        // The stored coordinates are copied into an android Location, because the store service
        // takes a Location.
        Location location = new Location("Location");
        location.setLongitude(StoreHomeFragment.userLocation.getLongitude());
        location.setLatitude(StoreHomeFragment.userLocation.getLatitude());
        StoresAndRegion storesAndRegion = StoreService.sharedInstance().storesNearUserLocation(location, DataOrigin.OriginalData, 3);
        handleSearchResults(storesAndRegion);
    }

    private void sendSearchCompleteBroadcast() {
        NomNomNotificationManager.sendBroadcast(getActivity(), "StoreSearchComplete");
    }

    /**
     * Searches the picked place's viewport, which setUpPlaceAutocomplete requests as a place
     * field.
     */
    private void searchPlace(final Place place){
            cancelSearch();
            LoadingDialog.show(getActivity(), String.format(getString(R.string.storeSearchingNearLocation), place.getName()));
            searchSubscription = AsyncLoader.load(
                    new AsyncLoader.SyncBlock() {
                        @Override
                        public void run() throws Exception {
                            searchType = SearchType.LocationName;
                            StoresAndRegion storesAndRegion = StoreService.sharedInstance().storesInRegion(place.getViewport(), DataOrigin.OriginalData, 3, false);
                            // The analytics count is the raw result size, taken before
                            // handleSearchResults filters and caps it.
                            String context = isSelectingStore() ? "menu" : "store";
                            Analytics.getInstance().trackStoreSearch(context, place.getName(), storesAndRegion.stores.size());
                            handleSearchResults(storesAndRegion);
                        }
                    },
                    new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            // Error cases: LocationNotFound shows an alert but still broadcasts
                            // completion, while any other exception shows the error and suppresses
                            // the broadcast.
                            LoadingDialog.dismiss();
                            boolean hasError = false;
                            if (e != null) {
                                if (e instanceof LocationNotFound) {
                                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.unable_to_find_location));
                                } else {
                                    NomNomUtils.showErrorAlert(getActivity(), e);
                                    hasError = true;
                                }
                            }

                            if (!hasError){
                                sendSearchCompleteBroadcast();
                            }
                        }
                    });
    }

    /**
     * true shows the map child and the mapView button, false shows the list child and the listView
     * button, so the visible button is always the one that switches back. It does nothing while
     * the buttons are unbound, before bind or after unbind.
     */
    private void showMapOrList(boolean isMapListButtonClicked){
        if (mapView == null || listView == null) {
            return;
        }

        if (isMapListButtonClicked) {
            mapView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            storeListMapSearchFragment.getView().setVisibility(View.GONE);
            mapSearchFragment.getView().setVisibility(View.VISIBLE);
        } else{
            mapView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            mapSearchFragment.getView().setVisibility(View.GONE);
            storeListMapSearchFragment.getView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Initialises Places once per process with the maps key, then reuses an autocomplete child
     * found by tag. Because onCreateView calls this every time, the tag lookup keeps repeated
     * calls from adding duplicates.
     */
    private void setUpPlaceAutocomplete(){
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getString(R.string.google_maps_key));
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        autocompleteFragment = (AutocompleteSupportFragment) fragmentManager.findFragmentByTag("place_autocomplete_fragment");
        
        if (autocompleteFragment == null) {
            autocompleteFragment = new AutocompleteSupportFragment();
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.place_autocomplete_fragment, autocompleteFragment, "place_autocomplete_fragment")
                    .commitAllowingStateLoss();
        }

        // Wait briefly when the autocomplete fragment has no view yet before configuring it.
        long delay = autocompleteFragment.getView() == null ? 100L : 0;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached during the delay, so state is rechecked before
                // touching the child.
                if (!isValidFragmentState()) return;
                
                // VIEWPORT must stay in this list, because searchPlace passes place.getViewport()
                // to the store query.
                autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.VIEWPORT));
                autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
                    @Override
                    public void onError(@NonNull Status status) {
                        Timber.i("An error occurred: " + status);
                        NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.unable_to_find_location));
                    }

                    @Override
                    public void onPlaceSelected(@NonNull final Place place) {
                        // The search is posted to the UI thread and state is checked again, since
                        // selection can arrive after the fragment has left.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isValidFragmentState()) return;
                                
                                searchPlace(place);
                            }
                        });

                    }
                });

                autocompleteFragment.setHint(getString(R.string.storeSearchHint));
            }
        },delay);
    }

    /**
     * Registered against the application context under the BackButtonPressed string, and
     * unregistered in onDestroy.
     */
    private void registerBackButtonReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), backButtonReceiver,getString(R.string.BackButtonPressed) );
    }
    // Registered for back-button broadcasts; nothing is done on receipt.
    BroadcastReceiver backButtonReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * executePendingTransactions runs the add at once, so the child's getView() is ready when
     * showMapOrList runs.
     */
    private void setUpMapSearchFragment() {
        mapSearchFragment = StoreMapSearchFragment.getInstance(isSelectingStore(), getOrderType());
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().add(R.id.searchContainer, mapSearchFragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The mode is stored by its val string, so mode must be non-null.
     */
    public static StoreSearchFragment getInstance(boolean isStoreSelectionRequired, DeliveryMode mode) {
        StoreSearchFragment storeSearchFragment = new StoreSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isStoreSelectionRequired);
        args.putString("orderType", mode.val);
        storeSearchFragment.setArguments(args);
        return storeSearchFragment;
    }

    private void cancelSearch() {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) searchSubscription.unsubscribe();
    }

    private void cancelLocationSearch() {
        if (locationSearchSubscription != null && !locationSearchSubscription.isUnsubscribed()) locationSearchSubscription.unsubscribe();
    }

    /**
     * Filters the raw stores for the order type, then keeps at most Constants.MaxNearByStores. For
     * example, with a cap of 10, 14 filtered stores leave the first 10 and 4 leave all 4. addAll
     * copies the subList view into searchedStores, so the result does not depend on filteredStores
     * afterwards.
     */
    private void handleSearchResults(StoresAndRegion results) throws Exception {
        List<Store> stores = results.stores;
        List<Store> filteredStores = NomNomUtils.filterAndGetHoursForStores(stores, getOrderType());
        searchBounds = results.bounds;
        searchedStores.clear();
        List<Store> storesArray = filteredStores.subList(0, Math.min(filteredStores.size(), Constants.MaxNearByStores));
        searchedStores.addAll(storesArray);
    }

    /**
     * Only dismisses any loading dialog left open; no search runs.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionNeverAskAgain() {
        LoadingDialog.dismiss();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
       LoadingDialog.dismiss();
    }

    /**
     * Runs both after a grant and directly when the permission is already held. If the location
     * fetch fails, its completion dismisses the dialog shown here; otherwise the completion of
     * startSearch does. With location services off, only the settings screen is opened.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionGranted() {
        if (UserLocation.isLocationServiceEnabled(getActivity())) {
            LoadingDialog.show(getActivity(), getString(R.string.storeSearchingNearby));
            cancelLocationSearch();
            locationSearchSubscription = AsyncLoader.load(
                new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // The fetched location goes into StoreHomeFragment's static field, which
                        // other code shares. startSearch is called from inside this background
                        // block, and its own completion dismisses the dialog shown above.
                        StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(NomNomApplication.getAppContext());
                        startSearch();
                    }
                },
                new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        if (e != null) {
                            LoadingDialog.dismiss();
                            NomNomUtils.showErrorAlert(getActivity(), e);
                        }
                    }
                });

        } else {
            NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
        }
    }

    /**
     * The activity can be null if a click lands after detach.
     */
    @OnClick(R.id.backButton)
    void backButtonPressed() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    protected int isSearchVisible() {
        return View.VISIBLE;
    }

    @Override
    protected int isToolBarVisible() {
        return View.GONE;
    }

    /**
     * Hiding descendants removes the whole search container, including both children, from the
     * accessibility tree.
     */
    @Override
    public void enableAccessibility(boolean enable) {
        if(enable) {
            this.searchContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        else{
            this.searchContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Public region search. The dialog shown here is dismissed by the completion. An empty result
     * shows a "none found" alert but still broadcasts completion, while an error shows the error
     * and does not broadcast.
     */
    public void findStoresNearRegion(final LatLngBounds bounds) {
        cancelSearch();
        LoadingDialog.show(getActivity(), getString(R.string.storeSearching));
        searchSubscription = AsyncLoader.load(
                new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        searchType = SearchType.Region;
                        StoresAndRegion results = StoreService.sharedInstance().storesInRegion(bounds, DataOrigin.OriginalData, 3);
                        handleSearchResults(results);
                    }
                },
                new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        if (e != null) {
                            NomNomUtils.showErrorAlert(getActivity(), e);
                        } else {
                            if (searchedStores.isEmpty()) {
                                NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeSearchingNoneFound));
                            }
                            sendSearchCompleteBroadcast();
                        }

                    }
                });
    }

    public LatLngBounds getRegion() {
        return searchBounds;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public List<Store> getSearchedStoresList() {
        return searchedStores;
    }

    /**
     * Used before touching the activity or child fragments from delayed or asynchronous callbacks.
     */
    public boolean isValidFragmentState(){
        return getActivity() != null && isAdded() && !isDetached();
    }

    @OnClick(R.id.listView)
    public void listViewClicked() {
       // Passing true shows the map child and hides the list child.
       showMapOrList(true);
    }

    @OnClick(R.id.mapView)
    public void mapViewClicked() {
        // Passing false shows the list child and hides the map child.
        showMapOrList(false);
    }

    @OnClick(R.id.directionButton)
    void myLocationButtonClicked() {
        // Closes the map child's store detail before a new search replaces the results.
        mapSearchFragment.setStoreDetailViewVisible(false);
        // Within the popup limit, this goes through the permission path, which fetches a fresh
        // location and shows a dialog. Past the limit, it searches at once from the last stored
        // location, with no loading dialog.
        if (Constants.kShowLocationPopUpCount <= Constants.kNumberOfTimesShowLocationPopUp) {
            StoreSearchPermissions.requestLocationPermission(this);
        } else {
            startSearch();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clears menu items added by other fragments or the host, so this screen shows none.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // view is cached on the fragment, so on later calls binding, child setup, receiver
       // registration and the first permission request are skipped. The permission request on
       // first creation starts the initial nearby search when location is already granted.
       if(view == null) {
           view = inflater.inflate(R.layout.activity_store_search, container, false);
           unbinder = ButterKnife.bind(this, view);
           setHasOptionsMenu(true);     
           setUpStoreListSearchFragment();
           setUpMapSearchFragment();
           registerBackButtonReceiver();
           StoreSearchPermissions.requestLocationPermission(this);
       }

       // Runs on every view creation, so the autocomplete listener and hint are reapplied.
       setUpPlaceAutocomplete();
        
       return view;
    }

    /**
     * Both subscriptions are cancelled so no completion runs against a destroyed fragment.
     * unbinder is null if onCreateView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSearch();
        cancelLocationSearch();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), backButtonReceiver);

        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routed to the helper, which matches request code 2 and calls one of the three permission
        // methods.
        StoreSearchPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touch exploration, such as a screen reader, forces the list view, which is easier to
        // navigate than the map.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if(accessibilityManager.isTouchExplorationEnabled()){
           showMapOrList(false);
        }
    }
    
    public void setUpStoreListSearchFragment() {
        // Added before the map child, so the map child ends up on top in the shared container.
        storeListMapSearchFragment = StoreListMapSearchFragment.getInstance(isSelectingStore(), getOrderType());
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().add(R.id.searchContainer, storeListMapSearchFragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
