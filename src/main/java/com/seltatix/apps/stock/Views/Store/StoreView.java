/*
 * Custom RelativeLayout row that shows one store's name, address, distance from a given location
 * and handoff hours for a delivery mode. Child views are looked up in onFinishInflate, so the view
 * has to be inflated from a layout before update runs. The flag setters only store values:
 * showStoreDetails is read in onFinishInflate, and the name and address flags are read on the next
 * update. All update overloads lead to the five-argument version, which fills the text, hides the
 * tags, sets the distance and calls updateOrderType.
 */
package com.seltatix.apps.stock.Views.Store;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class StoreView extends RelativeLayout {
    public ImageView arrow;
    ImageView orderingTagView;
    ImageView paymentTagView;
    LinearLayout orderTypeLayout,distanceLayout;
    protected TextView storeName, storeAddress, distance, milesLabel, orderType, orderHours;
    protected Store store;
    public AppCompatRadioButton radioSelection;
    /**
     * Read only in onFinishInflate, so a change made after inflation does not alter tag visibility
     * there.
     */
    boolean showStoreDetails = true;
    boolean storeNameVisible = true;
    boolean addressSingleLine = false;

    public boolean getShowStoreDetails() {
        return showStoreDetails;
    }
    public Store getStore() {
        return store;
    }

    /**
     * Takes effect on the next update call, which then builds the address from its parts.
     */
    public void isAddressSingleLine(boolean isSingleLine){
        addressSingleLine = isSingleLine;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        storeName = (TextView) findViewById(R.id.storeName);
        storeAddress = (TextView) findViewById(R.id.storeAddress);
        distance = (TextView) findViewById(R.id.distance);
        orderingTagView = (ImageView) findViewById(R.id.orderingTag);
        paymentTagView = (ImageView) findViewById(R.id.paymentTag);
        milesLabel = (TextView) findViewById(R.id.milesLabel);
        orderType = (TextView) findViewById(R.id.orderType);
        orderHours = (TextView) findViewById(R.id.orderHours);
        orderTypeLayout = (LinearLayout) findViewById(R.id.orderTypeLayout);
        distanceLayout = (LinearLayout) findViewById(R.id.distanceContainer);
        arrow = (ImageView) findViewById(R.id.arrow);
        radioSelection = (AppCompatRadioButton) findViewById(R.id.radioSelection);

        if (!showStoreDetails) {
            paymentTagView.setVisibility(GONE);
            orderingTagView.setVisibility(GONE);
        }
    }

    public void setCaretColor(int resource)
    {
        arrow.setColorFilter(ContextCompat.getColor(getContext(),resource));
    }

    public void setShowStoreDetails(boolean showStoreDetails) {
        this.showStoreDetails = showStoreDetails;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void showStoreName(Boolean visible) {
        storeNameVisible = visible;
    }

    public StoreView(Context context) {
        super(context);
    }

    public StoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes a null store type and DeliveryMode.Unknown, so the order type row is hidden and the
     * radio button is left unchanged.
     */
    public void update(Store store, Location fromLocation) {
        this.update(store, fromLocation, null, DeliveryMode.Unknown);
    }

    // Fallback schedule lookup by calendar type for curbside and pickup
    private StoreSchedule scheduleForMode(String mode) {
        // Used only when the store has no schedule keyed by the mode's own value. Curbside falls
        // back to the curbside calendar and pickup to the business calendar. Any other mode
        // returns null, which leads to the no-hours text.
        if (mode.equals(DeliveryMode.Curbside.val)) {
            return store.getStoreSchedule(CalendarType.Curbside.val);
        } else if (mode.equals(DeliveryMode.Pickup.val)) {
            return store.getStoreSchedule(CalendarType.Business.val);
        }

        return null;
    }


    protected void updateOrderType(DeliveryMode mode) {
        // Unknown hides the whole row without asking NomNomUtils for a description.
        if (mode.equals(DeliveryMode.Unknown)) {
            orderTypeLayout.setVisibility(GONE);
        } else {
            String orderTypeStr = NomNomUtils.getOrderDescription(store, mode);

            // An empty description also hides the row, even for a known mode.
            if (!orderTypeStr.isEmpty()) {
                orderTypeLayout.setVisibility(VISIBLE);

                //See if this store supports the delivery mode
                boolean deliveryModeSupported = NomNomUtils.storeSupportsDeliveryMode(store, mode);

                if (deliveryModeSupported) {
                    String hours = getContext().getString(R.string.handoffHours);
                    orderType.setText(orderTypeStr + hours);

                    // First tries a schedule stored under the mode value, then the calendar-type
                    // fallback.
                    StoreSchedule schedule = store.getStoreSchedule(mode.val);
                    if (schedule == null) {
                        schedule = scheduleForMode(mode.val);
                    }

                    // A schedule that exists but has no hours is treated like a missing one.
                    if (schedule != null && schedule.hasSchedule()) {
                        orderHours.setText(schedule.getImmediateStoreOpenTimingsAlternative());
                    } else {
                        orderHours.setText(getContext().getString(R.string.storeNoHours));
                    }

                } else {
                    // The not-supported string is a format pattern that takes the order
                    // description as its argument. The hours are cleared so that text from an
                    // earlier update does not remain.
                    String no = getContext().getString(R.string.storeOrderTypeNotSupported);
                    orderType.setText(String.format(no, orderTypeStr));
                    orderHours.setText("");
                }
            } else {
                orderTypeLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Hides both tags on every update; subclasses can override this to show them.
     */
    protected void updateTags() {
        orderingTagView.setVisibility(GONE);
        paymentTagView.setVisibility(GONE);
    }

    public void update(Store store, Location fromLocation, Constants.StoreType storeType, DeliveryMode mode) {
        update(store, fromLocation, storeType, mode, false);
    }

    public void update(Store store, Location fromLocation, Constants.StoreType storeType, DeliveryMode mode, boolean showRadioButton) {
        // Stores the new store first, because updateOrderType and getStore read this field.
        this.store = store;
        if (storeNameVisible) {
            storeName.setVisibility(VISIBLE);
            storeName.setText(store.getName());
        }else
            storeName.setVisibility(GONE);

        if (addressSingleLine){
            storeAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.dateTextColor));
            Address address = store.getAddress();
            // Builds "street, city, state zip" from the store address, for example "1 Main St,
            // Springfield, IL 62701".
            String addressline = address.getStreet() + ", " + address.getCity() + ", " + address.getState() + " " + address.getZip();
            storeAddress.setText(addressline);
        }else
            storeAddress.setText(store.getAddress().getDescription());

        updateTags();
        double distanceVal = store.milesToLocation(fromLocation);

        // A distance of zero or less hides the distance container and clears its text.
        if(distanceVal > 0) {
            distanceLayout.setVisibility(VISIBLE);
            distance.setText(FormatterMap.getStringWithMinFractionDigits(distanceVal, 2));
        }
        else {
            distanceLayout.setVisibility(GONE);
            distance.setText("");
        }

        updateOrderType(mode);
        // When false, visibility is not touched, so the arrow and radio button keep whatever state
        // the layout or an earlier call left.
        if(showRadioButton)
        {
            arrow.setVisibility(INVISIBLE);
            radioSelection.setVisibility(VISIBLE);
        }
    }
}
