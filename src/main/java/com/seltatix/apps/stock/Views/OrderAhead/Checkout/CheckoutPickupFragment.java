/*
 * Lets the user confirm a pickup order: it shows the basket's store and a time selector, and on
 * save sends the chosen time and the pickup delivery mode to the shared checkout service on a
 * background task. The view is kept in the base fragment's view field, so views are bound,
 * receivers registered and the basket drawn only on the first onCreateView. A basket-updated
 * broadcast clears the host activity's child fragments and redraws from the current basket.
 * Success finishes the hosting checkout-type activity, and failure shows an error alert.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderWelcomeFragment;
import com.seltatix.apps.stock.Views.Store.StoreView;

public class CheckoutPickupFragment extends BaseFragment implements  View.OnClickListener {

    @BindView(R.id.storeDetail)
    StoreView storeView;

    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.timeSelectorView)
    CheckoutTimeSelectorView timeSelectorView;

    /**
     * Registered for both card and basket notifications, but only a basket-updated action is
     * handled; any other action is ignored.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent,
                    NomNomNotificationTypes.BasketUpdated.val)) {
                ((FragmentManagerActivity) getActivity()).clearAllChildren();
                refreshBasket();
            }
        }
    };

    /**
     * Uses the application context, so the registration is not tied to the view and lasts until
     * onDestroy removes it.
     */
    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver,
                NomNomNotificationTypes.CardsUpdated);

        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver,
                NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Reads the basket from the shared checkout service each time. With no basket it returns early
     * and leaves the views as they were; if no basket was ever drawn, the click listeners stay
     * unset and taps on save or the store do nothing.
     */
    private void refreshBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }
        // Passes the static user location kept by the welcome screen along with the basket's
        // store.
        storeView.update(basket.store, OrderWelcomeFragment.userLocation);
        storeView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setActivated(true);
        timeSelectorView.update(basket);
    }

    public static CheckoutPickupFragment getInstance() {
        return new CheckoutPickupFragment();
    }

    @Override
    public void updateFragmentView() {
    }
    @Override
    public void onClick(View v) {
        if (v.equals(saveButton)) {
            // The basket is read again at tap time, so a basket cleared since the view was drawn
            // stops the save before any request starts.
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null) {
                return;
            }

            if (v.equals(saveButton)) {
                // Selector state is copied into final locals on the UI thread before the
                // background block runs, so the block never touches views.
                final boolean isAsap = this.timeSelectorView.isASAP();
                final BasketTimeWanted timeWanted = this.timeSelectorView.getBasketTimeWanted();

                LoadingDialog.show(getActivity(), "Updating your order...");
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // ASAP takes precedence, and the selected time is ignored when the
                        // selector reports it. The time is set before the delivery mode, and
                        // analytics runs only if both calls succeed: any exception skips the rest
                        // of the block and reaches the completion block as error.
                        if (isAsap) {
                            CheckoutService.sharedInstance().setTimeWantedToASAP();
                        } else {
                            CheckoutService.sharedInstance().setTimeWanted(timeWanted);
                        }
                        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Pickup);
                        Analytics.getInstance().trackOrderTypeSelection(DeliveryMode.Pickup.val);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // The dialog is dismissed in every case; if the fragment was detached
                        // while the request ran, nothing else happens.
                        LoadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (error != null) {
                            // Success casts the host to CheckoutTypeActivity, so this fragment
                            // must be hosted there.
                            NomNomUtils.showErrorAlert(getActivity(), error);
                        } else {
                            ((CheckoutTypeActivity) getActivity()).finishActivity();
                        }
                    }
                });
            }
        } else if (v.equals(storeView)) {
            startStoreClicked();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because view is reused, returning to this fragment does not register the receiver again
        // or rebind views.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_checkout_pickup, container, false);
            ButterKnife.bind(this, view);
            registerReceivers();
            refreshBasket();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, matching the single registration
        // made with the kept view.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(),
                basketReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Pushes the current store's fragment under a fixed tag; the host must be a
     * FragmentManagerActivity.
     */
    void startStoreClicked() {
        ((FragmentManagerActivity) getActivity()).addFragment(NomNomUtils.getCurrentStoreFragment(), "storeHomeFragmentFromOrder");
    }

    private void releaseViews() {

    }
}
