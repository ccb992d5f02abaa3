/*
 * Shows one store on an embedded Google map, with buttons to call the store and to get directions
 * to it. show() places this fragment in a caller's child container and passes the store in the
 * arguments as a Parcels wrapper; each use unwraps it again. onCreateView binds the views and
 * registers for store-update broadcasts. It also schedules a delayed load of a SupportMapFragment,
 * whose getMapAsync leads to onMapReady and setupMap: the camera moves, the marker is added and an
 * icon-state handler is created. Later broadcasts refresh the marker icon through that handler.
 * onDestroyView unbinds the views and unregisters the receiver.
 */
package com.seltatix.apps.stock.Views.Store.StoreDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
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
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Utils.MapsLauncher;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneDialer;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreIconStateHandler;

import org.parceler.Parcels;

public class StoreMapFragment extends BaseStoreFragment implements OnMapReadyCallback {

    /**
     * This stays null until onMapReady runs; setupMap does nothing while it is null.
     */
    private GoogleMap googleMap;
    private Marker marker;
    /**
     * This is created only once the map is ready, so broadcasts that arrive earlier are ignored by
     * the receiver's null check.
     */
    private StoreIconStateHandler iconStateHandler;
    Unbinder unbinder;

    @BindView(R.id.callButton)
    ImageButton callButton;

    BroadcastReceiver storeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isAdded check skips icon updates once the fragment is no longer attached to its
            // activity.
            if (isAdded() && iconStateHandler != null)
                iconStateHandler.updateStoreIcon(marker);
        }
    };

    private void addStoreMarker(Store store) {
        // The marker starts with the store's normal-state icon; iconStateHandler can swap it
        // later.
        BitmapDescriptor icon = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(store));
        MarkerOptions options = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(icon);
        marker = googleMap.addMarker(options);
        marker.setTitle(store.getName());
    }

    private void registerStoreReceiver() {
        // The application context is used here and again when the receiver is unregistered in
        // onDestroyView, so both calls go through the same context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeUpdateReceiver, NomNomNotificationTypes.StoresUpdated);
    }

    private Store getStore() {
        // This relies on the "store" argument put in place by show().
        return Parcels.unwrap(getArguments().getParcelable("store"));
    }

    private void loadMapFragment() {
        // The map fragment is added 500 ms later on this thread's looper; by then the fragment may
        // be gone, which is why the isAdded and isDetached checks come first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isDetached()) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    // Looking up the tag reuses a map fragment added earlier, so reusing the view
                    // does not stack a second map into the container.
                    SupportMapFragment fragment = (SupportMapFragment) fragmentManager.findFragmentByTag("storeMapFragmentContainer");
                    if (fragment == null) {
                        fragment = new SupportMapFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.storeMapFragmentContainer, fragment, "storeMapFragmentContainer");

                        Activity activity = getActivity();
                        // The commit happens only while the activity is alive.
                        // executePendingTransactions attaches the map fragment right away, before
                        // getMapAsync asks it for the map.
                        if (activity != null && !activity.isFinishing()) {
                            transaction.commitAllowingStateLoss();
                            fragmentManager.executePendingTransactions();
                        }
                    }

                    if (fragment != null) {
                        // The map arrives later through onMapReady on this fragment.
                        fragment.getMapAsync(StoreMapFragment.this);
                    }
                }
            }
        }, 500);
    }

    private void moveCameraToStore(Store store) {
        // The camera is centred on the store's coordinates at a fixed zoom of 15.5, and moveCamera
        // jumps there without animation.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(new LatLng(store.getLatitude(), store.getLongitude()))
                        .zoom(15.5f)
                        .build());

        googleMap.moveCamera(update);
    }

    private void openDirections() {
        Store store = getStore();

        if (store != null) {
            // With no store in the arguments, the directions button does nothing.
            MapsLauncher.openGoogleMapApplication(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
        }
    }

    private void createIconStateHandler(Store store) {
        // The handler gets the same marker and map, so its later updateStoreIcon calls change this
        // marker.
        iconStateHandler = new StoreIconStateHandler(store, marker, googleMap);
    }

    private void setupMap() {
        Store store = getStore();

        if (googleMap != null && store != null) {
            // Order matters here: createIconStateHandler reads the marker field, so it must run
            // after addStoreMarker has set it.
            moveCameraToStore(store);
            addStoreMarker(store);
            createIconStateHandler(store);
        }
    }

    private void updateCallButtonVisibility() {
        Store store = getStore();

        if (store == null || store.getPhone() == null || store.getPhone().isEmpty()) {
            // Both a null phone and an empty phone hide the button. GONE also frees the space the
            // button would take.
            callButton.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.VISIBLE);
        }
    }

    public static void show(BaseFragment fragment, Store store, boolean isSelectingStore) {
        // When the fragment or the store is null, the method returns without showing anything.
        if (fragment == null || store == null)
            return;

        Fragment storeMapFragment = new StoreMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        storeMapFragment.setArguments(args);
        // The new fragment replaces the content of R.id.container in the caller's child manager.
        // Adding it to the back stack lets onBackPressed pop it.
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.container, storeMapFragment)
                .addToBackStack("StoreMapFragment")
                .commitAllowingStateLoss();
    }

    void callStore() {
        Store store = getStore();

        if (store != null) {
            String phone = store.getPhone();
            // Short-circuit order means PhoneDialer.call runs only for a non-empty number. The
            // alert shows when the number is null or empty, or when call returns false, for
            // example on a device that cannot place calls.
            if (phone == null || phone.isEmpty() || !PhoneDialer.call(getActivity(), phone)) {
                NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
            }
        }
    }

    @Override
    public String getTitle() {
        Store store = getStore();
        // An empty title is returned when no store is present.
        return store != null ? store.getName() : "";
    }

    @Override
    public boolean onBackPressed() {
        // The pop goes through the parent's child manager, because show() added this fragment
        // there. Returning true marks the back press as handled.
        getParentFragment().getChildFragmentManager().popBackStackImmediate();
        return true;
    }

    @Override
    public void updateFragmentView() {
    }

    @OnClick({R.id.callButton, R.id.directionButton})
    public void onClick(View view) {
        // Both buttons share this handler, so the tapped view's id decides the action; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.callButton:
                callStore();
                break;
            case R.id.directionButton:
                openDirections();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, map loading and button visibility happen only while view is null. An
        // existing view is bound and registered again and returned.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store_map, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadMapFragment();
            registerStoreReceiver();
            updateCallButtonVisibility();
        } else {
            unbinder = ButterKnife.bind(this, view);
            registerStoreReceiver();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if the views were never bound.
        if (unbinder != null)
            unbinder.unbind();

        // The receiver is registered again on the next onCreateView, so both paths stay balanced.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storeUpdateReceiver);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map is stored before setupMap runs, because setupMap checks it for null.
        googleMap = map;
        setupMap();
    }
}
