/*
 * Wraps a ProductModifierAvailability so Android can pass it through a Parcel, flattening its two
 * flags and three strings in a fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Other wrappers can call those two
 * methods with a shared collection, so an object written twice is sent once and read back as the
 * same instance. read must consume exactly the sequence that write produces.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierAvailability$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierAvailability> {
    private ProductModifierAvailability productModifierAvailability;

    /**
     * Android looks up this static field by name when it recreates the wrapper, and each call
     * reads the model from the parcel's current position.
     */
    public static final Parcelable.Creator<ProductModifierAvailability$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierAvailability$$Parcelable>() {
        @Override
        public ProductModifierAvailability$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifierAvailability$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierAvailability$$Parcelable[] newArray(int size) {
            return new ProductModifierAvailability$$Parcelable[size];
        }
    };

    public ProductModifierAvailability$$Parcelable(ProductModifierAvailability availability) {
        this.productModifierAvailability = availability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierAvailability, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierAvailability availability, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written in the current pass. Any other
        // key means it has, so only that key goes into the parcel and the reader resolves it from
        // what it has already built.
        int identity = identityCollection.getKey(availability);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The newly assigned key comes first so read can register the object. The fields after
            // it must keep read's order, and booleans travel as 1 or 0.
            parcel.writeInt(identityCollection.put(availability));
            parcel.writeInt(availability.always ? 1 : 0);
            parcel.writeString(availability.endDate);
            parcel.writeInt(availability.now ? 1 : 0);
            parcel.writeString(availability.description);
            parcel.writeString(availability.startDate);
        }
    }

    public static ProductModifierAvailability read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A key that exists but is still reserved belongs to an object whose fields are being
            // read right now. Returning it would hand back a half-built instance, so reading stops
            // with an exception instead.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierAvailability) identityCollection.get(key);
        } else {
            // The empty instance is registered under a reserved key before its fields are read.
            // Once it is complete, it is registered again under the key taken from the stream.
            int key2 = identityCollection.reserve();
            ProductModifierAvailability availability = new ProductModifierAvailability();
            identityCollection.put(key2, availability);
            // Any int other than 1 becomes false, which matches the 1/0 encoding in write.
            availability.always = parcel.readInt() == 1;
            availability.endDate = parcel.readString();
            availability.now = parcel.readInt() == 1;
            availability.description = parcel.readString();
            availability.startDate = parcel.readString();
            identityCollection.put(key, availability);
            return availability;
        }
    }

    @Override
    public ProductModifierAvailability getParcel() {
        return productModifierAvailability;
    }
}
