/*
 * Holds one past order as public fields (identifiers, vendor and store, products, fees, custom
 * fields and money totals) with plain getters. Helpers summarise the products for display and
 * check custom fields for a given scope. equals and hashCode use only orderId and ignore every
 * other field, so two copies of an order with different status or totals compare equal.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

@Parcel
public class RecentOrder {
    /**
     * The Parcelable wrapper reads and writes these fields directly, so renaming or retyping one
     * must be matched there. The parcel layout follows the wrapper's order, not this declaration
     * order.
     */
    public List<Fee> fees;
    public String oloId;
    public String vendorReference;
    public String orderId;
    public List<BasketCustomField> customFields;
    public List<OrderProduct> orderProducts;
    public double taxes;
    public double discount;
    public long vendorId;
    public Store store;
    public String vendorName;
    public double customerHandOffCharge;
    public double total;
    public String readyTime;
    public List<OrderProduct> unavailableOrderProducts;
    public String orderRef;
    public boolean isEditable;
    public String deliveryMode;
    public DeliveryAddress deliveryAddress;
    public double subtotal;
    public double tip;
    public String timeMode;
    public String timePlaced;
    public String status;

    public RecentOrder() {}

    public List<BasketCustomField> getCustomFields() {
        return customFields;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public double getDiscount() {
        return discount;
    }

    public String getOloId() {
        return oloId;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public String getOrderRef() {
        return orderRef;
    }

    /**
     * Lists at most three product names, one per line. With more than three products, the third
     * line is replaced by a count of the products not named. For 5 products the result is the
     * first two names and "3 more items...", since 5 - 3 + 1 = 3. An empty product list returns
     * "".
     */
    public String getProductsDescription() {
        int numItems = orderProducts.size() > 3 ? 3 : orderProducts.size();
        String[] items = new String[numItems];
        // take(3) yields the same first numItems products the array was sized for, so indexing up
        // to numItems stays in range.
        List<OrderProduct> orderProducts = Observable.from(this.orderProducts).take(3)
                                                        .toList().toBlocking().firstOrDefault(new ArrayList<>());
        for (int i = 0 ; i < numItems ; ++i) {
            items[i] = orderProducts.get(i).getName();
        }

        if (this.orderProducts.size() > 3) {
            items[numItems - 1] = (this.orderProducts.size() - 3 + 1) + " more items...";
        }
        return TextUtils.join("\n", items);
    }

    public String getReadyTime() {
        return readyTime;
    }

    public String getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxes() {
        return taxes;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public List<OrderProduct> getUnavailableOrderProducts() {
        return unavailableOrderProducts;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    /**
     * Returns true as soon as any field in the given scope is required, whether or not it already
     * has a value. Scope matching is exact and case-sensitive.
     */
    public boolean needCustomFields(String scope) {
        for(BasketCustomField customField: customFields) {
            if (customField.isRequired() && customField.getScope().equals(scope)){
                return true;
            }
        }
        return false;
    }

    /**
     * Like needCustomFields, but true only for a required field in the scope whose value is null
     * or empty. A value made only of spaces therefore counts as filled.
     */
    public boolean isRequiredCustomFieldEmpty(String scope) {
        for(BasketCustomField customField: customFields) {
            if (customField.isRequired() && customField.getScope().equals(scope) && TextUtils.isEmpty(customField.getValue())){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RecentOrder) {
            return this.orderId.equals(((RecentOrder) o).orderId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only orderId. A null orderId hashes to 0.
        return orderId != null ? orderId.hashCode() : 0;
    }
}
