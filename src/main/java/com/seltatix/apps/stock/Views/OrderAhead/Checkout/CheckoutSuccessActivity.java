/*
 * Shows the order confirmation screen after checkout and, for delivery orders, the driver's
 * details with pull-to-refresh. A caller starts it through show(), which packs the store, order,
 * user, optional delivery address and optional delivery status into the intent extras; every
 * getter here reads them back by the same keys. onCreate inflates and binds the views, then
 * setUpView picks a layout branch from the order's delivery mode. Each branch calls showStoreInfo,
 * which sets the shared store field that the label lookups and the directions button depend on.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.MapsLauncher;
import com.seltatix.NomNomUISDK.Utils.NomNomTypefaceSpan;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import org.parceler.Parcels;

public class CheckoutSuccessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_type_text)
    TextView orderType;

    @BindView(R.id.store_name_text)
    TextView storeName;

    @BindView(R.id.store_address)
    TextView storeAddress;

    @BindView(R.id.deliveryAddress)
    TextView deliveryAddress;

    @BindView(R.id.ready_text)
    TextView readyAt;

    @BindView(R.id.deliveryPersonInfo)
    TextView deliveryPersonInfo;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.messageBoxLayout)
    CardView messageBoxLayout;

    @BindView(R.id.messageBoxDesc)
    TextView messageBoxDesc;

    /**
     * Null until showStoreInfo runs, so the directions handler must check it before use.
     */
    Store store = null;
    /**
     * Written by the background load in refreshDeliveryStatus and read back in its completion
     * block.
     */
    DeliveryStatus deliveryStatus = null;

    /**
     * Reads an extra that show() stores only when the address is non-empty, so this can return
     * null.
     */
    private String getDeliveryAddress() {
        Bundle extras = getIntent().getExtras();
        return extras.getString("deliveryAddress");
    }

    /**
     * The delivery status extra is optional, so a missing bundle or key gives null instead of
     * unwrapping nothing.
     */
    private DeliveryStatus getDeliveryStatusExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && (extras.getParcelable("deliveryStatus") != null)) {
            Parcelable recentOrderParcelable = extras.getParcelable("deliveryStatus");
            return Parcels.unwrap(recentOrderParcelable);
        }
        return null;
    }

    private RecentOrder getRecentOrder() {
        Bundle extras = getIntent().getExtras();
        Parcelable recentOrderParcelable = extras.getParcelable("orderSuccess");
        return Parcels.unwrap(recentOrderParcelable);
    }

    private Store getStore() {
        Bundle extras = getIntent().getExtras();
        Parcelable recentOrderParcelable = extras.getParcelable("store");
        return Parcels.unwrap(recentOrderParcelable);
    }

    /**
     * Uses the status handed in by the caller, with no network call; the null check on the bound
     * layout stops all UI work when views are not bound.
     */
    private void initDeliveryStatus() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        deliveryStatus = getDeliveryStatusExtra();
        swipeRefreshLayout.setRefreshing(false);
        showDeliveryInfo(deliveryStatus);
    }

    /**
     * Loads a fresh status for the current order off the UI path through AsyncLoader, then turns
     * the spinner off and redraws in the completion block. A failed load leaves the previous
     * status in the field, so the screen redraws with old data.
     */
    private void refreshDeliveryStatus() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                deliveryStatus = OrderService.sharedInstance().getDeliveryStatus(getRecentOrder());
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                swipeRefreshLayout.setRefreshing(false);
                showDeliveryInfo(deliveryStatus);
            }
        });
    }

    /**
     * Must run before any branch calls store.getLabel, because this is where the store field is
     * filled.
     */
    private void showStoreInfo() {
        store = getStore();
        storeName.setText(store.getName());
        storeAddress.setText(store.getAddress().getDescription());
        final String readyTime = getRecentOrder().readyTime;
        // The ready time is passed through NomNomUtils.getThrottledReadyTime with 10 as its third
        // argument before display.
        readyAt.setText(NomNomUtils.getThrottledReadyTime(this, readyTime, 10));
    }

    private void setUpCurbside() {
        ((TextView) findViewById(R.id.order_type_text)).setText(getString(R.string.successOrderTypeCurbside));
        showStoreInfo();
        // The non-greedy regex removes every tag-like run from the label, so "<b>Park</b> here"
        // becomes "Park here".
        messageBoxDesc.setText(store.getLabel("thanks_curbsidepickup_instructions").replaceAll("\\<.*?\\>", ""));
    }

    /**
     * Reveals the address and driver rows for delivery and dispatch orders. A null status, or a
     * driver name that is null or the literal "null", leaves the driver row visible with the text
     * the layout gave it.
     */
    private void showDeliveryInfo(DeliveryStatus deliveryStatus) {
        orderType.setText(getString(R.string.successOrderTypeDelivery));
        showStoreInfo();
        deliveryAddress.setVisibility(View.VISIBLE);
        deliveryAddress.setText(getDeliveryAddress());
        deliveryPersonInfo.setVisibility(View.VISIBLE);
        if (deliveryStatus != null) {
            if (deliveryStatus.getDriverName() != null && !deliveryStatus.getDriverName().equals("null")) {
                String deliveryText = deliveryStatus.getDriverName();
                // The phone number goes on its own line after the name, and only when present and
                // not the literal "null"; otherwise nothing is appended.
                String phoneNumberText = (deliveryStatus.getDriverPhoneNumber()
                        != null && !deliveryStatus.getDriverPhoneNumber().equals("null")) ? "\n" + NomNomUtils
                        .formatPhoneNumber(deliveryStatus.getDriverPhoneNumber()) : "";
                String newValue = deliveryText + phoneNumberText;
                Typeface boldtypeFace = FontsManager.getInstance().getFont(this, getString(
                        R.string.fontAppBold));


                Typeface regularTypeFace = FontsManager.getInstance().getFont(this, getString(
                        R.string.fontAppRegular));

                setTextWithMultipleFonts(deliveryPersonInfo, getString(
                        R.string.contactDriver), boldtypeFace, newValue, regularTypeFace, "");

            }

        }
    }

    /**
     * Joins the three strings and gives each part its own typeface by character offsets. With str1
     * of length 7 and str2 of length 12, font1 covers 0 to 7, font2 covers 7 to 19, and an empty
     * str3 gives an empty span at 19. SPAN_EXCLUSIVE_INCLUSIVE lets text typed at a span's end
     * take on that span's font.
     */
    public void setTextWithMultipleFonts(TextView textView, String str1, Typeface font1, String str2, Typeface font2, String str3) {
        int len1 = str1.length();
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(str1 + str2 + str3);
        ssBuilder.setSpan(new NomNomTypefaceSpan("", font1), 0, len1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssBuilder.setSpan(new NomNomTypefaceSpan("", font2), len1, len1 + str2.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssBuilder.setSpan(new NomNomTypefaceSpan("", font1), len1 + str2.length(),
                len1 + str2.length() + str3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssBuilder);
    }


    private void setUpDriveThru() {
        ((TextView) findViewById(R.id.order_type_text)).setText(getString(R.string.orderTypeDriveThru));
        showStoreInfo();
    }

    private void setUpPickup(User user) {
        ((TextView) findViewById(R.id.order_type_text)).setText(getString(R.string.successOrderTypePickup));
        showStoreInfo();
        // Same tag stripping as the curbside branch, applied to the pickup instructions label.
        messageBoxDesc.setText(store.getLabel("thanks_pickupinstructions").replaceAll("\\<.*?\\>", ""));
    }

    /**
     * A logged-out user falls back to the guest user passed in the bundle. Pickup turns off
     * pull-to-refresh, delivery and dispatch turn it on and hide the message box, drive-thru hides
     * the message box, and curbside keeps it for its instructions. Any other mode leaves the
     * layout as inflated.
     */
    private void setUpView() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null) {
            user = getGuestUser();
        }

        DeliveryMode deliveryMode = DeliveryMode.fromString(getRecentOrder().deliveryMode);
        if (deliveryMode == DeliveryMode.Pickup) {
            setUpPickup(user);
            swipeRefreshLayout.setEnabled(false);
        } else if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(),
                    R.color.colorPrimary));
            swipeRefreshLayout.setEnabled(true);
            messageBoxLayout.setVisibility(View.GONE);
            initDeliveryStatus();
        } else if (deliveryMode == DeliveryMode.DriveThru) {
            setUpDriveThru();
            messageBoxLayout.setVisibility(View.GONE);
        } else if (deliveryMode == DeliveryMode.Curbside) {
            setUpCurbside();
        }
    }

    /**
     * The bundle keys here must match the ones the getters read. Finishing the source activity
     * removes it, so pressing Back here does not return to it.
     */
    public static void show(Activity sourceActivity, Store store, RecentOrder order,
                            User user, String deliveryAddress, DeliveryStatus deliveryStatus) {
        Bundle b = new Bundle();
        b.putParcelable("store", Parcels.wrap(store));
        b.putParcelable("orderSuccess", Parcels.wrap(order));
        b.putParcelable("guestUser", Parcels.wrap(user));
        if (deliveryAddress != null && !deliveryAddress.isEmpty()) {
            b.putString("deliveryAddress", deliveryAddress);
        }
        if (deliveryStatus != null) {
            b.putParcelable("deliveryStatus", Parcels.wrap(deliveryStatus));
        }

        TransitionManager.startActivity(sourceActivity, CheckoutSuccessActivity.class, b);
        sourceActivity.finish();
    }

    /**
     * Reads the bundle through TransitionManager rather than getIntent, matching how show() starts
     * this screen.
     */
    protected User getGuestUser() {
        Bundle b = TransitionManager.getBundle(this);
        Parcelable userParcelable = b.getParcelable("guestUser");
        return Parcels.unwrap(userParcelable);
    }

    @OnClick({R.id.cancelBtn, R.id.getDirectionsBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.getDirectionsBtn:
                // The store is only set once a branch has run showStoreInfo, so this null check
                // guards an early click.
                if (store != null) {
                    MapsLauncher.openGoogleMapApplication(this, store.getLatitude(), store.getLongitude(), store.getName());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        // The views must be bound before setUpView, because every branch writes into the bound
        // fields.
        setUpView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the mode again from the intent, so only delivery and dispatch orders trigger a network
     * refresh.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        DeliveryMode deliveryMode = DeliveryMode.fromString(getRecentOrder().deliveryMode);
        if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
            refreshDeliveryStatus();
        }
    }


}
