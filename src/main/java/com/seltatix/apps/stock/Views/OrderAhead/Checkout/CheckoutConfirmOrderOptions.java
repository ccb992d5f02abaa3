/*
 * Shows a confirmation screen for the current basket, with its store name, street, order type,
 * ready time and distance, before checkout continues. The basket is always read from the shared
 * CheckoutService; refreshOrderSummary redraws from it on creation and whenever a registered
 * basket notification arrives. The basket receiver is registered on the application context in
 * onCreate and removed in onDestroy, and a submitted, deleted or emptied basket closes the screen.
 * The change buttons route to store, timing or order type screens, and the continue button marks
 * the delivery mode as chosen and moves on to checkout.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.MapsLauncher;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.OrderDeliveryActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

import rx.Subscription;

public class CheckoutConfirmOrderOptions extends FragmentManagerActivity implements View.OnClickListener {

    Subscription subscription;

    @BindView(R.id.checkoutButton)
    Button continueButton;

    @BindView(R.id.orderStoreChange)
    NomNomTextView orderStoreChange;

    @BindView(R.id.orderStoreChangeLayout)
    RelativeLayout orderStoreChangeLayout;

    @BindView(R.id.orderTimingChange)
    NomNomTextView orderTimingChange;

    @BindView(R.id.orderTimingChangeLayout)
    RelativeLayout orderTimingChangeLayout;

    @BindView(R.id.orderChangeDeliveryMode)
    NomNomTextView orderTypeChange;

    @BindView(R.id.orderChangeDeliveryModeLayout)
    RelativeLayout orderChangeDeliveryModeLayout;

    @BindView(R.id.orderTiming)
    NomNomTextView orderTimingText;

    @BindView(R.id.orderStore)
    NomNomTextView orderStoreText;

    @BindView(R.id.orderStoreDescription)
    NomNomTextView orderStoreDescriptionText;

    @BindView(R.id.orderDeliveryMode)
    NomNomTextView orderDeliveryModeText;

    @BindView(R.id.orderAddSpecialInstructions)
    NomNomTextView orderAddSpecialInstructions;

    @BindView(R.id.storeDistance)
    NomNomTextView storeDistance;

    @BindView(R.id.deliveryContainer)
    RelativeLayout deliveryContainer;

    @BindView(R.id.specialInstructionDivider)
    View specialInstructionDivider;

    @BindView(R.id.specialInstructionContainer)
    LinearLayout specialInstuctionsContainer;

    @BindView(R.id.orderTypeEditLayout)
    LinearLayout orderTypeEditLayout;

    Location currentLocation;

    /**
     * Does nothing for a null or finishing activity, and starts the screen with no extras.
     */
    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            TransitionManager.startActivity(activity, CheckoutConfirmOrderOptions.class, null);
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return false;
    }

    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Submitted and deleted baskets close the screen. A store change closes it only when
            // the basket is gone or empty; otherwise child fragments are cleared and the summary
            // redrawn. Any other registered action, which among the four registered types is
            // BasketUpdated, just redraws.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val)) {
                CheckoutConfirmOrderOptions.this.finish();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)) {
                CheckoutConfirmOrderOptions.this.finish();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                if (basket == null || basket.getTotalProductsCount() == 0) {
                    CheckoutConfirmOrderOptions.this.finish();
                } else {
                    CheckoutConfirmOrderOptions.this.clearAllChildren();
                    refreshOrderSummary();
                }
            } else {
                refreshOrderSummary();
            }
        }
    };
    /**
     * Returns Unknown when there is no basket, so callers comparing against Delivery or Dispatch
     * take the non-delivery path.
     */
    private DeliveryMode getDeliveryMode() {
        Basket basket = getBasket();

        if (basket != null) {
            return DeliveryMode.fromString(basket.deliveryMode);
        }

        return DeliveryMode.Unknown;
    }



    private void loadStoreDistance(Store store) {
        // Underlined because tapping the distance opens map directions through
        // openDirectionsToStore.
        storeDistance.setPaintFlags(storeDistance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs in the background block and writes the shared field that the completion
                // block reads next.
                currentLocation = UserLocation.fetchCurrentLocation(CheckoutConfirmOrderOptions.this);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                if (e == null) {
                    double milesAway = store.milesToLocation(currentLocation);
                    // The distance shows only for a successful fetch and a positive distance,
                    // formatted with a minimum of 2 fraction digits and followed by the miles
                    // text. A zero result or any exception hides and clears it.
                    if (milesAway > 0) {
                        storeDistance.setVisibility(View.VISIBLE);
                        storeDistance.setText(FormatterMap.getStringWithMinFractionDigits(milesAway, 2) + getString(R.string.milesAwayText));
                    } else {
                        storeDistance.setVisibility(View.GONE);
                        storeDistance.setText("");
                    }
                } else {
                    storeDistance.setVisibility(View.GONE);
                    storeDistance.setText("");
                }
            }
        });
    }

    private void refreshOrderSummary() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // Without a basket or store the views keep whatever they showed before.
        if (basket == null || basket.store == null)
            return;

        // The special instructions and delivery views are hidden on every refresh, and the order
        // type edit row is always shown.
        specialInstuctionsContainer.setVisibility(View.GONE);
        specialInstructionDivider.setVisibility(View.GONE);
        orderTypeEditLayout.setVisibility(View.VISIBLE);
        String orderType = NomNomUtils.getOrderDescription(basket.store, getDeliveryMode());
        // An empty order description falls back to the pickup label.
        if (orderType.isEmpty())
            orderType = getString(R.string.checkoutOrderTypePickup);

        deliveryContainer.setVisibility(View.GONE);
        orderStoreText.setText(basket.store.getName());
        orderStoreDescriptionText.setText(basket.store.getAddress().getStreet());
        orderDeliveryModeText.setText(orderType);
        // A missing time, or the literal text "null", shows the ASAP label instead of a formatted
        // ready time.
        if (basket.timeWanted != null && !basket.timeWanted.equals("null"))
            orderTimingText.setText(NomNomUtils.getFormattedReadyTime(this, basket.timeWanted));
        else
            orderTimingText.setText(getString(R.string.basketOrderASAP));

        loadStoreDistance(basket.store);
    }

    private Basket getBasket() {
        return CheckoutService.sharedInstance().getBasket();
    }

    private void registerReceiver() {
        // The same receiver is registered once per basket notification type, all on the
        // application context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    @OnClick(R.id.storeDistance)
    public void openDirectionsToStore() {
        Store store;
        Basket basket = getBasket();
        // Only tracks and opens directions when the basket has a store; the map is launched with
        // the store's coordinates and name.
        if (basket != null && null != (store = basket.store)) {
            Analytics.getInstance().trackGetDirections(store.getStoreId(), store.getName());
            MapsLauncher.openGoogleMapApplication(this, store.getLatitude(), store.getLongitude(), store.getName());
        }
    }

    void onChangeStoreClicked() {
        if(CheckoutService.sharedInstance().getBasket()!= null) {
            // Delivery and dispatch orders go to the delivery screen flagged as changing an
            // existing order, while other modes show the store fragment for the current mode
            // inside this activity.
            if(getDeliveryMode() == DeliveryMode.Delivery
                    || getDeliveryMode() == DeliveryMode.Dispatch){
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangingOrder",true);
                TransitionManager.startActivity(CheckoutConfirmOrderOptions.this, OrderDeliveryActivity.class, bundle);
            }
            else {
                addFragment(NomNomUtils.getCurrentStoreFragment(getDeliveryMode()), "storeHomeFragmentFromOrder");
            }
        }
    }

    void onChangeTimingClicked() {
        Basket basket = getBasket();
        // Without a basket the timing screen is not opened, since it needs the basket's store.
        if (basket == null)
            return;

        OrderTimingActivity.show(this, basket.store, getDeliveryMode(), false, true, true);
    }

    void onChangeTypeClicked() {
        OrderChangeTypeActivity.show(this);
    }

    @Override
    public void onClick(View view) {
        // The delivery mode is marked as selected before proceeding, so the checkout step sees it
        // as already chosen.
        if (view.equals(continueButton)) {
            CheckoutService.sharedInstance().setDeliveryModeSelected(true);
            NomNomUtils.proceedToCheckout(this, null);
        }else if (view.equals(orderStoreChange) || view.equals(orderStoreChangeLayout)) {
            onChangeStoreClicked();
        } else if (view.equals(orderTimingChange) || view.equals(orderTimingChangeLayout)) {
            onChangeTimingClicked();
        } else if (view.equals(orderTypeChange) || view.equals(orderChangeDeliveryModeLayout)) {
            onChangeTypeClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_confirm_options);
        // Binding must come before setUpView, which uses the bound views; the receiver is
        // registered after the first refresh.
        ButterKnife.bind(this);
        setUpView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        unSubscribeDataLoader();
        super.onDestroy();
        // The receiver is registered on the application context, which outlives this activity, so
        // it must be removed here or it would keep reacting with a finished activity.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setUpView() {

        continueButton.setOnClickListener(this);
        orderStoreChange.setOnClickListener(this);
        orderTimingChange.setOnClickListener(this);
        orderTypeChange.setOnClickListener(this);
        setTitle(getString(R.string.checkoutConfirmOrderTitle));
        // Draws the first summary from the current basket.
        refreshOrderSummary();
    }

    protected void unSubscribeDataLoader() {
        // Unsubscribes only when a subscription exists and is still active.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
