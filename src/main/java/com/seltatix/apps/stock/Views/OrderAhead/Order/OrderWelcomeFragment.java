/*
 * Shows the order welcome screen. Once location permission is granted, it fetches the device
 * location in the background, looks up the nearest store and, if that store supports ordering
 * ahead, starts a new order with it. OrderWelcomePermissions calls requestLocation when permission
 * is held or granted, and onLocationPermissionDenied otherwise. A successful location load then
 * triggers loadNearestStore. Both loads are held as subscriptions, so a new load or onDestroyView
 * cancels the old one. The location button and progress bar show which stage the flow is in, and
 * the store button hands off to the parent's OnSelectStoreListener.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomLocationServices;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;

@RuntimePermissions
public class OrderWelcomeFragment extends BaseDashboardFragment {
    /**
     * The parent fragment implements this, and onSelectStore is called when the store button is
     * tapped.
     */
    public interface OnSelectStoreListener {
        void onSelectStore();
    }

    /**
     * The location load writes this field and findNearestStore reads it; being static, it is
     * shared by all instances.
     */
    public static Location userLocation;
    Unbinder unbinder;
    OnSelectStoreListener listener;
    Subscription storeSubscription;
    Subscription locationSubscription;
    /**
     * Every nearest-store lookup receives this value, and nothing in this fragment changes it from
     * CachedData.
     */
    DataOrigin dataOrigin = DataOrigin.CachedData;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.locationButton)
    Button locationButton;
    @BindView(R.id.storeButton)
    Button storeButton;
    @BindView(R.id.progressBar)
    ProgressBar spinner;

    /**
     * Builds a Location from userLocation and asks StoreService for the nearest store. With no
     * location yet, both coordinates stay 0, so the lookup is made for latitude 0, longitude 0.
     * Exceptions from the service propagate into the caller's load block.
     */
    private Store findNearestStore() throws Exception {
        double longitude = 0;
        double latitude = 0;
        if (userLocation != null) {
            latitude = userLocation.getLatitude();
            longitude = userLocation.getLongitude();
        }
        Location location = new Location("Location");
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        Store store = StoreService.sharedInstance().storeNearestLocation(location, dataOrigin);
        return store;
    }

    private void startNewOrder(Store store) {
        // The loading dialog stays up until OrderStarter calls back, and it is dismissed whether
        // or not the start succeeded.
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        final Activity activity = getActivity();
        // The four basket texts are resolved here, on the calling thread, and passed to
        // OrderStarter together with the false flag.
        OrderStarter.newOrder(getActivity(), store, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
                LoadingDialog.dismiss();
            }
        }, false, activity.getString(R.string.basketOrderAlreadyWarningText), activity.getString(R.string.basketStartNewOrderTitle),
                activity.getString(R.string.basketStartNewOrderText), activity.getString(R.string.basketDontDeleteOrderText));
    }

    private void loadNearestStore() {
        // Cancelling first keeps at most one store lookup running.
        cancelStoreLoad();
        storeSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final Store store = findNearestStore();
                // The found store is checked and used on the UI thread, because starting an order
                // shows a dialog.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // isAdded covers the fragment having left its activity during the lookup.
                        // A null store, or one without order-ahead support, is ignored without
                        // feedback.
                        boolean isValidStore = OrderWelcomeFragment.this.isAdded() && store != null && store.isSupportsOrderAhead();
                        if (isValidStore) {
                            startNewOrder(store);
                        }

                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // The final completion hides the progress bar whether or not e is set.
                spinner.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void cancelLoads() {
        cancelLocationLoad();
        cancelStoreLoad();
    }

    private void cancelStoreLoad() {
        if (storeSubscription != null && !storeSubscription.isUnsubscribed())
            storeSubscription.unsubscribe();
    }

    private void cancelLocationLoad() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
            locationSubscription.unsubscribe();
    }

    @NeedsPermission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    void requestLocation() {
        // Replaces the location button with the progress bar while the location is fetched.
        locationButton.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.VISIBLE);
        cancelLocationLoad();
         locationSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                 // The fetched location is stored before the completion block starts the store
                 // lookup, so findNearestStore sees it.
                 OrderWelcomeFragment.userLocation = UserLocation.fetchCurrentLocation(NomNomApplication.getAppContext());
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // On failure the button returns so the user can open location settings. On success
                // the spinner stays visible until loadNearestStore's completion hides it.
                if (e != null) {
                    locationButton.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.INVISIBLE);
                } else {
                    loadNearestStore();
                }
            }
        });
    }

    @OnPermissionDenied({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    void onLocationPermissionDenied() {
        locationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitle() {
        return getString(R.string.order);
    }

    // parent fragment must implement OnSelectStoreListener
    public void onAttachToParentFragment(BaseFragment fragment) {
        // A failed cast is rethrown as a ClassCastException naming the fragment, so a wrong parent
        // fails at view creation rather than at the first store tap.
        try {
            listener = (OnSelectStoreListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnStartOrderListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Any items already in the menu are cleared before the base class handles it.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is kept across calls, so inflation, binding, listener wiring and the permission
        // request happen only on the first call. Later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_welcome, container, false);
            unbinder = ButterKnife.bind(this, view);
            spinner.setIndeterminate(true);
            locationButton.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
            // The parent is cast to BaseFragment, and onAttachToParentFragment then requires it to
            // implement OnSelectStoreListener.
            BaseFragment parentFragment = (BaseFragment) getParentFragment();
            onAttachToParentFragment(parentFragment);
            // Starts the permission flow, which calls requestLocation at once when both
            // permissions are already held.
            OrderWelcomePermissions.requestLocationPermission(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Loads are cancelled before unbinding because their completion blocks touch
        // locationButton and spinner.
        cancelLoads();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can call requestLocation or one of the denial
        // handlers.
        OrderWelcomePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.locationButton)
    void startLocationClicked() {
        NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
    }

    @OnClick(R.id.storeButton)
    void startStoreClicked() {
        // listener is only set in onCreateView, so this depends on the view having been created
        // inside a suitable parent.
        listener.onSelectStore();
    }

    @OnNeverAskAgain({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    void onLocationPermissionNeverAskAgain() {
        //location button is already enabled
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }
}
