/*
 * Shows the user's delivery addresses in a list, lets them pick or delete one, or look up a new
 * place, and then moves on to store selection. onCreate starts a background load, then builds the
 * RecyclerView around the shared addresses list; later callbacks fill that list, skipping entries
 * whose complete address matches one already present ignoring case, and notify the adapter. The
 * launch bundle's "isChangingOrder" flag and "deliveryAddress" decide which entry starts selected.
 * Whenever the selection changes, the continue button is enabled or disabled to match. A picked
 * place is geocoded off the UI thread and forwarded, partly filled, to the address search screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

import timber.log.Timber;

/**
 * The activity is its own click listener, adapter callback, contextual action mode callback and
 * Places selection listener, so every user event from this screen lands in one of its methods.
 */
public class OrderDeliveryActivity extends BaseActivity implements View.OnClickListener, DeliveryAddressAdapter.DeliveryAddressAdapterCallback, ActionMode.Callback, PlaceSelectionListener {

    public DeliveryAddressAdapter addressAdapter;
    public DeliveryAddress selectedDeliveryAddress;
    Button continueButton;
    Geocoder geocoder;
    /**
     * This exact list instance is handed to the adapter, so entries must be added or removed in
     * place and then announced with notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    List<DeliveryAddress> addresses = new ArrayList<>();
    /**
     * Both subscriptions are kept only so they can be cancelled before a new request or in
     * onDestroy.
     */
    Subscription deleteSubscription;
    Subscription loadSubscription;
    /**
     * Non-null while a contextual action mode is open, which stops a second long click from
     * starting another one.
     */
    private ActionMode actionMode;

    /**
     * The first copy wins; for example, "1 Main St" already in the list blocks a later "1 MAIN
     * ST".
     */
    private void addAddressIfAbsent(DeliveryAddress newAddress) {
        if (!isDuplicateAddress(newAddress)) {
            addresses.add(newAddress);
        }
    }

    private void addAddresses(List<DeliveryAddress> adresses) {
        for (DeliveryAddress address : adresses) {
            addAddressIfAbsent(address);
        }
    }

    /**
     * Linear scan over the list, so adding n addresses one by one costs about n squared
     * comparisons.
     */
    private boolean isDuplicateAddress(DeliveryAddress newAddress) {
        for (DeliveryAddress address : addresses) {
            if (address.getCompleteAddress().equalsIgnoreCase(newAddress.getCompleteAddress()))
                return true;
        }
        return false;
    }

    /**
     * Only applies when an existing order is being changed. If the fetched list holds the bundle
     * address (by equals), it is selected and taken out of the list. If nothing was fetched and
     * the bundle has an address, that address is selected anyway. Otherwise the selection stays as
     * it was.
     */
    private void selectInitialAddress(List<DeliveryAddress> deliveryAddresses) {
        if (isChangingOrder()) {
            DeliveryAddress address = getBundleAddress();
            if (deliveryAddresses != null && deliveryAddresses.contains(address)) {
                selectedDeliveryAddress = address;
                // Removed so the caller can place the selected address first and the fetched
                // entries after it.
                deliveryAddresses.remove(address);
            } else if ((deliveryAddresses == null || deliveryAddresses.size() == 0) && address != null) {
                selectedDeliveryAddress = address;
            }
        }
    }

    private void loadAddresses() {
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                List<DeliveryAddress> fetchedAddresses = UserService.sharedInstance().getDeliveryAddresses();
                // A null response becomes an empty list so the guest address can still be appended
                // below.
                final List<DeliveryAddress> deliveryAddresses = fetchedAddresses != null ? fetchedAddresses : new ArrayList<DeliveryAddress>();
                // The list and adapter are only touched in this UI-thread block, never on the
                // background thread.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        if (Constants.guestDeliveryAddress != null)
                            deliveryAddresses.add(Constants.guestDeliveryAddress);
                        selectInitialAddress(deliveryAddresses);
                        // The selection is added before the fetched addresses, so it shows at the
                        // top; for example, bundle address B with fetched [A, B] gives B removed
                        // by selectInitialAddress, then the list [B, A].
                        DeliveryAddress address = OrderDeliveryActivity.this.selectedDeliveryAddress;
                        if (address != null) {
                            addAddressIfAbsent(address);
                            updateButtonState();
                        }
                        if (deliveryAddresses != null && deliveryAddresses.size() > 0)
                            addAddresses(deliveryAddresses);
                        addressAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            // Acts only when the load failed and nothing is listed yet. It then shows the guest
            // address and the bundle address, and selects the latter whether or not an order is
            // being changed.
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    if (addresses != null && addressAdapter != null)
                        if (addresses.size() == 0) {
                            if (Constants.guestDeliveryAddress != null)
                                addAddressIfAbsent(Constants.guestDeliveryAddress);
                            DeliveryAddress address = getBundleAddress();
                            if (address != null) {
                                addAddressIfAbsent(address);
                                selectedDeliveryAddress = address;
                                updateButtonState();
                            }
                            addressAdapter.notifyDataSetChanged();
                            LoadingDialog.dismiss();
                        }
                }
            }
        });
    }

    private DeliveryAddress getBundleAddress() {
        Bundle bundle = TransitionManager.getBundle(this);
        DeliveryAddress address = Parcels.unwrap(bundle.getParcelable("deliveryAddress"));
        return address;
    }

    private boolean isChangingOrder() {
        Bundle bundle = TransitionManager.getBundle(this);
        // Bundle.getBoolean returns false when the key is absent, so a plain launch counts as a
        // new order.
        return bundle.getBoolean("isChangingOrder");
    }

    private void updateButtonState() {
        if (selectedDeliveryAddress != null) {
            setContinueButtonEnabled(true);
        } else {
            setContinueButtonEnabled(false);
        }
    }

    private void refreshView() {
        addressAdapter.notifyDataSetChanged();
        updateButtonState();
    }

    /**
     * Activated state follows enabled for styling. The content description spells out the disabled
     * state for accessibility by wrapping the button text in the adaDisabledButton format string.
     */
    private void setContinueButtonEnabled(boolean enabled) {
        continueButton.setActivated(enabled);
        continueButton.setEnabled(enabled);
        continueButton.setClickable(enabled);
        if (enabled) {
            continueButton.setContentDescription(continueButton.getText().toString());
        } else {
            continueButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), continueButton.getText().toString()));
        }
    }

    private void setUpPlacesAutocomplete() {
        // Places is initialised once per process; later launches reuse that client.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        }
        geocoder = new Geocoder(this);
        AutocompleteSupportFragment autoCompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // If the layout has no autocomplete fragment, searching is simply unavailable and no
        // listener is registered.
        if (autoCompleteFragment != null) {
            // ADDRESS must be among these fields because onPlaceSelected geocodes
            // place.getAddress().
            autoCompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.VIEWPORT, Place.Field.ADDRESS_COMPONENTS));
            autoCompleteFragment.setOnPlaceSelectedListener(this);
            autoCompleteFragment.setHint(getString(R.string.deliveryFindAddress));
        }
    }

    private void cancelDeleteRequest() {
        if (deleteSubscription != null) {
            if (!deleteSubscription.isUnsubscribed()) {
                deleteSubscription.unsubscribe();
            }
        }
    }

    private void cancelLoadRequest() {
        if (loadSubscription != null) {
            if (!loadSubscription.isUnsubscribed()) {
                loadSubscription.unsubscribe();
            }
        }
    }

    private void setUpRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addressAdapter = new DeliveryAddressAdapter(this, this, addresses);
        recyclerView.setAdapter(addressAdapter);
        continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);
    }

    /**
     * Only the upper bound is checked; positions come from the adapter through
     * onRecyclerDeleteClick.
     */
    public void deleteAddress(final int position) {
        if (position >= addresses.size())
            return;

        final DeliveryAddress address = addresses.get(position);
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // Cancelling first keeps one delete in flight; an older request's completion block will
        // not run.
        cancelDeleteRequest();
        deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().deleteDeliveryAddress(address);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null) {
                    Timber.e(exception);
                } else {
                    // Removing by object, not index, still removes the right entry if the list
                    // shifted while the request ran. On failure the entry stays and the error is
                    // only logged.
                    addresses.remove(address);
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // Finishing the mode calls onDestroyActionMode, which takes the adapter out of
                // action mode.
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        NomNomUtils.hideKeyboardForcefully(this);

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {


        // Continue does nothing until an address is selected.
        if (v.getId() == continueButton.getId()) {
            if (selectedDeliveryAddress != null) {
                if (isChangingOrder()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deliveryAddress", Parcels.wrap(selectedDeliveryAddress));
                    // The boolean tells the store screen whether an existing order is being
                    // changed.
                    DeliverSelectStoreActivity.show(this, selectedDeliveryAddress, true);
                } else {
                    DeliverSelectStoreActivity.show(this, selectedDeliveryAddress, false);
                }

                // Finishing removes this screen from the back stack, so back from the store screen
                // skips it.
                finish();
            }
        } else {
            // Any other click opens the address search screen, passing on the bundle this screen
            // was launched with.
            Bundle bundle = TransitionManager.getBundle(this);
            TransitionManager.startActivity(this, SearchDeliveryAddressActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery);
        // The load starts before the adapter exists. The error path checks addressAdapter for
        // null, while the success path relies on its UI callback running after onCreate has set
        // it.
        loadAddresses();
        setTitle(getString(R.string.delivery_address));
        setUpRecyclerView();
        setUpPlacesAutocomplete();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);

        mode.setTitle(getString(R.string.deliveryAddressActionMode));
        // onDestroyActionMode sets this flag back to false.
        addressAdapter.setIsActionMode(true);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both requests stops their callbacks from touching the list and views after
        // destruction.
        cancelDeleteRequest();
        cancelLoadRequest();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (actionMode != null) {
            // Clearing the field lets the next long click open a new action mode.
            actionMode = null;
        }
        addressAdapter.setIsActionMode(false);
    }

    @Override
    public void onError(@NonNull Status status) {
        // Dismissed here in case a loading dialog is still showing when the lookup fails.
        LoadingDialog.dismiss();
        Timber.i("An error occurred: " + status);
        NomNomAlertViewUtils.showAlert(this, getString(R.string.unable_to_find_location));
    }

    @Override
    public void onPlaceSelected(@NonNull final Place place) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                DeliveryAddress searchedAddress = new DeliveryAddress();
                // Asks for up to five matches for the formatted address, but only the first is
                // used.
                List<Address> placeAddress = geocoder.getFromLocationName(place.getAddress(), 5);
                LoadingDialog.dismiss();
                // With no matches the user stays on this screen and sees no alert.
                if (placeAddress.size() > 0) {
                    Address address = placeAddress.get(0);
                    String streetAddress = "";

                    // The street is built as "number name", for example "221" and "Baker Street"
                    // give "221 Baker Street"; with only a name there is no leading space.
                    if (address.getSubThoroughfare() != null) {
                        streetAddress += address.getSubThoroughfare();
                    }
                    if (address.getThoroughfare() != null) {
                        String name = address.getThoroughfare();
                        streetAddress += streetAddress.isEmpty() ? name : " " + name;
                    }
                    // Fall back to the premises when no street is known
                    if (streetAddress.isEmpty() && address.getPremises() != null) {
                        streetAddress = address.getPremises();
                    }

                    searchedAddress.setStreetAddress(streetAddress);
                    // Zip code and city stay unset when the geocoder has no value for them.
                    if (address.getPostalCode() != null) {
                        searchedAddress.setZipCode(address.getPostalCode());
                    }
                    if (address.getLocality() != null) {
                        searchedAddress.setCity(address.getLocality());
                    }

                    // The search screen opens prefilled with the geocoded parts, and this screen
                    // finishes.
                    SearchDeliveryAddressActivity.show(OrderDeliveryActivity.this, searchedAddress, false);
                    finish();
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                // Geocoder failures are logged, reported to Crashlytics and shown to the user as
                // an alert.
                if (exception != null) {
                    Timber.e(exception);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    NomNomAlertViewUtils.showAlert(OrderDeliveryActivity.this, getString(R.string.unable_to_find_location));
                }
            }
        });
    }

    @Override
    public void onRecyclerClick(View view, int position) {

    }

    @Override
    public void onRecyclerDeleteClick(View view, int position) {
        deleteAddress(position);
    }

    @Override
    public void onRecyclerLongClick(View view, int position) {
        if (actionMode == null) {
            actionMode = startActionMode(this);
        }
    }

    /**
     * Refreshes both the list and the button, so a null selection also disables continue.
     */
    public void setSelectedDeliveryAddress(DeliveryAddress selectedDeliveryAddress) {
        this.selectedDeliveryAddress = selectedDeliveryAddress;
        refreshView();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu needs no update.
        return false;
    }
}
