/*
 * Flattens a RecentOrder into a Parcel and rebuilds it. The order holds scalar totals, strings, a
 * nested Store and DeliveryAddress, and four lists: fees, custom fields, ordered products and
 * unavailable products. Nested objects go through their own wrappers' static write/read methods,
 * all sharing one IdentityCollection. For example, an OrderProduct present in two lists is encoded
 * once and restored as one instance. read consumes values in exactly the order write emits them,
 * so any field that is added or moved must change both methods together.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentOrder$$Parcelable implements Parcelable, ParcelWrapper<RecentOrder> {
    private RecentOrder recentOrder;

    /**
     * Android calls createFromParcel with a fresh IdentityCollection, so keys in one parcel never
     * refer into another.
     */
    public static final Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrder$$Parcelable>() {
        @Override
        public RecentOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new RecentOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RecentOrder$$Parcelable[] newArray(int size) {
            return new RecentOrder$$Parcelable[size];
        }
    };

    public RecentOrder$$Parcelable(RecentOrder order) {
        this.recentOrder = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentOrder, parcel, flags, new IdentityCollection());
    }

    public static void write(RecentOrder order, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // The result is -1 for an order not yet written in this pass. Otherwise only its key is
        // emitted, and the reader resolves it from objects it has already read.
        int identity = identityCollection.getKey(order);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(order));
            // Lists carry a count prefix: -1 marks a null list and 0 an empty one, so read can
            // restore the difference. Example: an order with two fees writes 2 and then each fee's
            // data.
            if (order.fees == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.fees.size());
                for (Fee fee : order.fees) {
                    Fee$$Parcelable.write(fee, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(order.oloId);
            parcel.writeString(order.vendorReference);
            parcel.writeString(order.orderId);
            if (order.customFields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.customFields.size());
                for (BasketCustomField basketCustomField : order.customFields) {
                    BasketCustomField$$Parcelable.write(basketCustomField, parcel, flags, identityCollection);
                }
            }
            if (order.orderProducts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.orderProducts.size());
                for (OrderProduct orderProduct : order.orderProducts) {
                    OrderProduct$$Parcelable.write(orderProduct, parcel, flags, identityCollection);
                }
            }
            // Money amounts are written as raw doubles, with no rounding.
            parcel.writeDouble(order.taxes);
            parcel.writeDouble(order.discount);
            parcel.writeLong(order.vendorId);
            // Store and DeliveryAddress are written inline by their own wrappers, which emit only
            // a back-reference key when the same instance was already written.
            Store$$Parcelable.write(order.store, parcel, flags, identityCollection);
            parcel.writeString(order.vendorName);
            parcel.writeDouble(order.customerHandOffCharge);
            parcel.writeDouble(order.total);
            parcel.writeString(order.readyTime);
            if (order.unavailableOrderProducts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.unavailableOrderProducts.size());
                for (OrderProduct unavailableOrderProduct : order.unavailableOrderProducts) {
                    OrderProduct$$Parcelable.write(unavailableOrderProduct, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(order.orderRef);
            // isEditable is encoded as 1 or 0 and decoded by comparing with 1.
            parcel.writeInt(order.isEditable ? 1 : 0);
            parcel.writeString(order.deliveryMode);
            DeliveryAddress$$Parcelable.write(order.deliveryAddress, parcel, flags, identityCollection);
            parcel.writeDouble(order.subtotal);
            parcel.writeDouble(order.tip);
            parcel.writeString(order.timeMode);
            parcel.writeString(order.timePlaced);
            parcel.writeString(order.status);
        }
    }

    public static RecentOrder read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecentOrder) identityCollection.get(key);
        } else {
            // The order is registered under a reserved key before any nested reads. A nested
            // object that points at an entry still reserved makes read throw instead of recursing.
            // The key from the stream is bound only after every field is filled.
            int key2 = identityCollection.reserve();
            RecentOrder order = new RecentOrder();
            identityCollection.put(key2, order);
            int feeCount = parcel.readInt();
            ArrayList<Fee> fees;
            // Any negative count restores null, and a count of 0 gives an empty ArrayList,
            // matching what write saw.
            if (feeCount < 0) {
                fees = null;
            } else {
                // Capacity is preset from the count. Elements are read one at a time because each
                // may be a full record or a back-reference key.
                fees = new ArrayList<>(feeCount);
                for (int i = 0; i < feeCount; i++) {
                    fees.add(Fee$$Parcelable.read(parcel, identityCollection));
                }
            }
            order.fees = fees;
            order.oloId = parcel.readString();
            order.vendorReference = parcel.readString();
            order.orderId = parcel.readString();
            int customFieldCount = parcel.readInt();
            ArrayList<BasketCustomField> customFields;
            if (customFieldCount < 0) {
                customFields = null;
            } else {
                customFields = new ArrayList<>(customFieldCount);
                for (int i = 0; i < customFieldCount; i++) {
                    customFields.add(BasketCustomField$$Parcelable.read(parcel, identityCollection));
                }
            }
            order.customFields = customFields;
            int orderProductCount = parcel.readInt();
            ArrayList<OrderProduct> orderProducts;
            if (orderProductCount < 0) {
                orderProducts = null;
            } else {
                orderProducts = new ArrayList<>(orderProductCount);
                for (int i = 0; i < orderProductCount; i++) {
                    orderProducts.add(OrderProduct$$Parcelable.read(parcel, identityCollection));
                }
            }
            order.orderProducts = orderProducts;
            // These scalar reads must follow write's sequence: taxes, discount, vendorId, then the
            // nested store.
            order.taxes = parcel.readDouble();
            order.discount = parcel.readDouble();
            order.vendorId = parcel.readLong();
            order.store = Store$$Parcelable.read(parcel, identityCollection);
            order.vendorName = parcel.readString();
            order.customerHandOffCharge = parcel.readDouble();
            order.total = parcel.readDouble();
            order.readyTime = parcel.readString();
            // unavailableOrderProducts follows readyTime in the stream, mirroring write. It reuses
            // OrderProduct's reader, so products shared with orderProducts come back as the same
            // objects.
            int unavailableCount = parcel.readInt();
            ArrayList<OrderProduct> unavailableOrderProducts;
            if (unavailableCount < 0) {
                unavailableOrderProducts = null;
            } else {
                unavailableOrderProducts = new ArrayList<>(unavailableCount);
                for (int i = 0; i < unavailableCount; i++) {
                    unavailableOrderProducts.add(OrderProduct$$Parcelable.read(parcel, identityCollection));
                }
            }
            order.unavailableOrderProducts = unavailableOrderProducts;
            order.orderRef = parcel.readString();
            order.isEditable = parcel.readInt() == 1;
            order.deliveryMode = parcel.readString();
            order.deliveryAddress = DeliveryAddress$$Parcelable.read(parcel, identityCollection);
            order.subtotal = parcel.readDouble();
            order.tip = parcel.readDouble();
            order.timeMode = parcel.readString();
            order.timePlaced = parcel.readString();
            order.status = parcel.readString();
            // The stream key is bound last, so any later back-reference within this parcel returns
            // this fully populated order.
            identityCollection.put(key, order);
            return order;
        }
    }

    @Override
    public RecentOrder getParcel() {
        return recentOrder;
    }
}
