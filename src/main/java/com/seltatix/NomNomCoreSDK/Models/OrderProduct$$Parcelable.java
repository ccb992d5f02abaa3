/*
 * Wraps an OrderProduct so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection so each instance is written once and later references go out as a bare id.
 * write emits the id, then quantity, special instructions, the choices list, total cost and name.
 * The choices list is a size, or -1 for null, followed by each OrderChoice written through
 * OrderChoice$$Parcelable with the same identity map. read must consume exactly that order.
 * CREATOR rebuilds a wrapper from a parcel, and getParcel hands back the wrapped object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderProduct$$Parcelable
    implements Parcelable, ParcelWrapper<OrderProduct>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private OrderProduct orderProduct$$0;
    /**
     * Android uses this to recreate the wrapper; each top-level read starts with an empty
     * IdentityCollection, so ids only have meaning within one parcel.
     */
    public final static Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Creator<OrderProduct$$Parcelable>() {


        public OrderProduct$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new OrderProduct$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OrderProduct$$Parcelable[] newArray(int size) {
            return new OrderProduct$$Parcelable[size] ;
        }

    }
    ;

    public OrderProduct$$Parcelable(OrderProduct orderProduct$$2) {
        orderProduct$$0 = orderProduct$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new identity map per top-level write matches the new map that createFromParcel uses on
        // the reading side.
        write(orderProduct$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrderProduct orderProduct$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this parcel; otherwise only its id is
        // written, and read resolves it back to the same object.
        int identity$$0 = identityMap$$0 .getKey(orderProduct$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the new id, which goes out ahead of the fields because read takes that
            // int first to decide between a back-reference and a full object.
            parcel$$1 .writeInt(identityMap$$0 .put(orderProduct$$1));
            parcel$$1 .writeInt(orderProduct$$1.quantity);
            parcel$$1 .writeString(orderProduct$$1.specialInstructions);
            // Null is written as -1 so read can tell it apart from an empty list, which is written
            // as size 0.
            if (orderProduct$$1.choices == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(orderProduct$$1.choices.size());
                for (OrderChoice choices$$1 : orderProduct$$1.choices) {
                    OrderChoice$$Parcelable.write(choices$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeDouble(orderProduct$$1.totalCost);
            // The name goes out through getName, which passes the raw field through
            // NomNomCoreUtils.getProductName, and read stores it with setName, so after a round
            // trip the field holds the getName result.
            parcel$$1 .writeString(orderProduct$$1.getName());
        }
    }

    public OrderProduct getParcel() {
        return orderProduct$$0;
    }

    /**
     * Mirrors write step for step; any field added or reordered there must be changed here in the
     * same position.
     */
    public static OrderProduct read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an object whose fields are still being read, so reaching it
            // again means a reference loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderProduct) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered before its fields are read, so nested OrderChoice
            // reads that share this identity map can look it up.
            int reservation$$0 = identityMap$$1 .reserve();
            OrderProduct orderProduct$$3 = new OrderProduct();
            identityMap$$1 .put(reservation$$0, orderProduct$$3);
            orderProduct$$3.quantity = parcel$$3 .readInt();
            orderProduct$$3.specialInstructions = parcel$$3 .readString();
            int size$$0 = parcel$$3 .readInt();
            ArrayList<OrderChoice> list$$0;
            // A negative size is the -1 that write uses for a null list.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<OrderChoice>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0 ++) {
                    list$$0 .add(OrderChoice$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            orderProduct$$3.choices = list$$0;
            orderProduct$$3.totalCost = parcel$$3 .readDouble();
            orderProduct$$3 .setName(parcel$$3 .readString());
            // Recording the object under the id read from the stream lets later back-references in
            // the same parcel return this same instance.
            identityMap$$1 .put(identity$$1, orderProduct$$3);
            return orderProduct$$3;
        }
    }

}
