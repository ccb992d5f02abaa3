/*
 * Shows the parent search fragment's result stores as map markers, with a detail card for the
 * tapped store and a button that searches the visible area. onViewCreated posts a task that
 * attaches or reuses a child SupportMapFragment and requests the map, and onMapReady stores it and
 * draws the first results. Later broadcasts redraw the map, except search-started, which only
 * hides the card. Marker taps arrive through StoreIconStateHandler and fill the card, and a map
 * tap clears the selection. googleMap is null until the map is ready, and every redraw path checks
 * for it.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.ImageLoader;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Store.StoreIconStateHandler;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.HashMap;
import java.util.List;

public class StoreMapSearchFragment extends BaseStoreFragment implements OnMapReadyCallback, StoreIconStateHandler.MarkerClickListener, GoogleMap.OnMapClickListener {
    @BindView(R.id.searchThisArea)
    Button searchThisArea;
    /**
     * Created in setUpStoreDetailView only when a parent fragment exists.
     */
    StoreItemViewHolder storeDetailViewHolder;

    private GoogleMap googleMap;
    private StoreIconStateHandler markerStateHandler;
    /**
     * Kept so that each redraw can refresh the card of the store still selected; a map tap clears
     * it.
     */
    private Store selectedStore;
    /**
     * The handler and refreshRunnable are kept together so that a pending map setup can be
     * cancelled by a later setup or by onDestroy.
     */
    private Handler handler;
    private Runnable refreshRunnable;

    /**
     * The search-started action only hides the card. Every other registered action (StoresUpdated,
     * search complete) redraws the markers and camera.
     */
    BroadcastReceiver storeSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) {
                return;
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastStoreSearchStarted))) {
                setStoreDetailViewVisible(false);
            } else {
                refreshMapStores();
            }
        }
    };

    /**
     * Clears every marker before drawing, then adds one marker per store with its normal icon.
     * Stores are keyed by their "lat_lng" text; a store at 40.5, -3.2 gets the key "40.5_-3.2",
     * and two stores at the same spot share a key, so the later one wins. A null list only clears
     * the map and keeps the previous marker handler.
     */
    private void addStoreMarkers(List<Store> storeList) {
        googleMap.clear();
        if (storeList != null) {
            HashMap<String, Store> markerStoreMap = new HashMap<>();

            for (Store store : storeList) {
                int markerIconID = StoreIconStateHandler.getNormalIconId(store);
                BitmapDescriptor markerIcon = NomNomUtils.getMarkerIconFromDrawable(markerIconID);
                MarkerOptions options = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(markerIcon);
                Marker marker = googleMap.addMarker(options);
                marker.setTitle(store.getName());
                markerStoreMap.put((store.getLatitude() + "_" + store.getLongitude()), store);
            }
            setUpMarkerHandler(markerStoreMap);
        }
    }

    private void registerStoreReceivers() {
        if (getActivity() != null) {
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeSearchReceiver, NomNomNotificationTypes.StoresUpdated);
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeSearchReceiver, getString(R.string.broadcastStoreSearchComplete));
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeSearchReceiver, getString(R.string.broadcastStoreSearchStarted));
        }
    }

    /**
     * Cancels any earlier pending task, then posts with zero delay so the work runs on a later
     * pass of the message loop. The child map fragment is found by tag, so a restored one is
     * reused instead of duplicated. A new one is committed only while the activity is alive, and
     * pending transactions run straight away so it is attached before getMapAsync.
     */
    private void setUpMapFragment() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                final FragmentManager fm = getChildFragmentManager();
                String mapFragmentTag = "StoreMapSearchFragment";
                SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentByTag(mapFragmentTag);
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    final FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(R.id.storeMapFragmentContainer, mapFragment, mapFragmentTag);
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        transaction.commitAllowingStateLoss();
                        fm.executePendingTransactions();
                    }
                }
                if (mapFragment != null) {
                    mapFragment.getMapAsync(StoreMapSearchFragment.this);
                }
            }
        };
        handler.postDelayed(refreshRunnable, 0);
    }

    /**
     * Latitude, longitude and zoom are float values stored in dimension resources and read through
     * one reused TypedValue.
     */
    private void moveCameraToDefault() {
        Activity activity = getActivity();
        if (activity != null) {
            TypedValue outValue = new TypedValue();
            activity.getResources().getValue(R.dimen.defaultMapLatitude, outValue, true);
            float latitude = outValue.getFloat();
            activity.getResources().getValue(R.dimen.defaultMapLongitude, outValue, true);
            float longitude = outValue.getFloat();
            activity.getResources().getValue(R.dimen.defaultMapZoom, outValue, true);
            float zoom = outValue.getFloat();

            LatLng cameraTarget = new LatLng(latitude, longitude);
            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(cameraTarget, zoom);
            googleMap.moveCamera(camera);
        }
    }

    /**
     * Fits the bounds into the full screen width and the screen height less 112dp, with no
     * padding. On a 1080x1920 screen where 112dp is 336px, the bounds fill 1080x1584.
     */
    private void moveCameraToBounds(LatLngBounds visibleRegion) {
        FragmentActivity activity = getActivity();
        if (visibleRegion != null && activity != null) {
            Point screenSize = NomNomCoreUtils.getScreenSize(activity);
            CameraUpdate camera = CameraUpdateFactory.newLatLngBounds(visibleRegion, screenSize.x, screenSize.y - NomNomUIUtils.dpToPx(112), 0);
            googleMap.moveCamera(camera);
        }
    }

    /**
     * Runs only once the map is ready and a parent exists. The user's favourite-locations string
     * is compared whole against each store id as text, so with "42" only store 42 is marked
     * favourite and every other result is unmarked. Flags are left untouched when no user is
     * logged in or the string is empty. The camera goes to the parent's region if one is set, and
     * to the default view otherwise; then the markers are redrawn and the card refreshed.
     */
    private void refreshMapStores() {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment != null && googleMap != null) {
            List<Store> searchedStores = searchFragment.getSearchedStoresList();
            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
            if (loggedInUser != null) {
                String favoriteStoreID = loggedInUser.getFavouriteLocations();
                if (!TextUtils.isEmpty(favoriteStoreID) && searchedStores != null) {
                    for (Store store : searchedStores) {
                        store.setFavorite(favoriteStoreID.equals(store.getStoreId() + ""));
                    }
                }
            }
            LatLngBounds visibleRegion = searchFragment.getRegion();
            if (visibleRegion != null) {
                moveCameraToBounds(visibleRegion);
            } else {
                moveCameraToDefault();
            }
            addStoreMarkers(searchedStores);
            UiSettings settings = googleMap.getUiSettings();
            settings.setMapToolbarEnabled(false);
            updateStoreDetail();
        }
    }

    /**
     * Updates the card's content for the still-selected store but leaves its visibility alone.
     */
    private void updateStoreDetail() {
        if (selectedStore != null && storeDetailViewHolder != null) {
            storeDetailViewHolder.invalidate(selectedStore, StoreHomeFragment.userLocation);
        }
    }

    /**
     * A new handler is built over the current map and markers on every redraw, and this fragment
     * receives its marker and map clicks.
     */
    private void setUpMarkerHandler(HashMap<String, Store> markerDict) {
        markerStateHandler = new StoreIconStateHandler(markerDict, googleMap);
        markerStateHandler.setMarkerClickListener(this);
        markerStateHandler.setMapClickListener(this);
    }

    /**
     * The card's holder is tied to the parent fragment, and the card stays hidden until a marker
     * is selected.
     */
    private void setUpStoreDetailView() {
        final BaseStoreFragment storeFragment = (BaseStoreFragment) getParentFragment();
        if (storeFragment != null) {
            View storeDetailView = view.findViewById(R.id.storeDetail);
            storeDetailViewHolder = new StoreItemViewHolder(storeFragment, getActivity(), storeDetailView, Constants.StoreType.Search);
            storeDetailView.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments use the same keys and value forms as the list fragment's factory.
     */
    public static StoreMapSearchFragment getInstance(boolean isSelectingStore, DeliveryMode orderType) {
        StoreMapSearchFragment fragment = new StoreMapSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.val);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, but binding runs on every call so the button field
        // and click listener point at the current view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store_map_search, container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Removing the pending setup task keeps it from touching the child fragment manager after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storeSearchReceiver);
    }

    /**
     * Clearing selectedStore stops later redraws from refreshing a card the user dismissed.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        selectedStore = null;
        setStoreDetailViewVisible(false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        refreshMapStores();
    }

    /**
     * The store is remembered for later redraws, and the card is filled with the current shared
     * user location before it is shown.
     */
    @Override
    public void onMarkerSelected(Store selectedStore) {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        StoreMapSearchFragment.this.selectedStore = selectedStore;
        Location userLocation = StoreHomeFragment.userLocation;
        storeDetailViewHolder.invalidate(selectedStore, userLocation);
        setStoreDetailViewVisible(true);
    }

    /**
     * The map setup is only posted here and runs after this method returns. Receivers are
     * registered and the card holder built before any marker tap can arrive, and the superclass
     * call comes last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setUpMapFragment();
        registerStoreReceivers();
        setUpStoreDetailView();
        ImageView bg = view.findViewById(R.id.background);
        ImageLoader.loadTexture(bg);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The card is hidden first, and the search runs only when the map is ready, using the bounds
     * currently visible on screen.
     */
    @OnClick(R.id.searchThisArea)
    void searchThisAreaClicked() {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        setStoreDetailViewVisible(false);
        if (googleMap != null && searchFragment != null) {
            LatLngBounds visibleRegion = googleMap.getProjection().getVisibleRegion().latLngBounds;
            searchFragment.findStoresNearRegion(visibleRegion);
        }
    }

    /**
     * Looks the card up on each call, so the fragment's view must already be inflated.
     */
    public void setStoreDetailViewVisible(boolean visible) {
        View storeDetailView = view.findViewById(R.id.storeDetail);
        if (visible) {
            storeDetailView.setVisibility(View.VISIBLE);
        } else {
            storeDetailView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int isToolBarVisible() {
        return View.GONE;
    }
}
