/*
 * Hosts the pickup and delivery checkout choices as two tabs and closes itself when the shared
 * basket is gone or empty. It is started for a result through show, answers RESULT_OK through
 * finishActivity, and listens for basket-store-change notifications from creation until
 * destruction. The tab pager opens on delivery when the basket's delivery mode is delivery or
 * dispatch.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;

public class CheckoutTypeActivity extends FragmentManagerActivity {

    /**
     * Request code that show passes to startActivityForResult; callers match the returned result
     * against it.
     */
    public static final int RequestCodeCheckoutType = 7072;

    Basket basket;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Closes the screen when a basket-store change leaves either no basket or a basket without
     * products.
     */
    BroadcastReceiver basketChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0)
                finish();
        }
    };

    public static void show(Activity currentActivity) {
        // A request to start from a missing or finishing activity is ignored.
        if (currentActivity == null || currentActivity.isFinishing())
            return;
        TransitionManager.startActivityForResult(currentActivity, CheckoutTypeActivity.class, null, RequestCodeCheckoutType);
    }

    protected void finishActivity() {
        // The result is set before leaving so the caller receives RESULT_OK.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    public Basket getBasket() {
        // Caches the first non-null shared basket; once it is cached, a later replacement in
        // CheckoutService is not picked up.
        if (basket == null) {
            basket = CheckoutService.sharedInstance().getBasket();
        }
        return basket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_type);
        ButterKnife.bind(this);
        setUpView();
        registerReceiver();
        // Must follow ButterKnife.bind, because setUpViewPager uses the bound tab layout and
        // pager.
        setUpViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same application context as registration, so the receiver is removed from the
        // place it was added.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpView();
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setTitle(getString(R.string.orderTypeHeader));
        updateView();
    }

    public void updateView() {
        if (getBasket() == null) {
            // Without a basket there is nothing to check out, so the screen closes; this runs on
            // create and on every resume.
            finish();
        }
    }

    private void setUpViewPager() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
            return;
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new CheckoutTypeViewerPager(getSupportFragmentManager(), this,basket));
        tabLayout.setupWithViewPager(viewPager);
        DeliveryMode deliveryMode = DeliveryMode.fromString(basket.deliveryMode);
        // Page 1 is the delivery tab in CheckoutTypeViewerPager's order; any other mode stays on
        // pickup at page 0.
        if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
            viewPager.setCurrentItem(1);
        }
    }

    private void registerReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketChangeReceiver, NomNomNotificationTypes.BasketStoreChanged);
    }
}
