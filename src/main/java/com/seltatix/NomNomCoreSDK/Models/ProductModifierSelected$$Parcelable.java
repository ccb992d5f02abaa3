/*
 * Moves a ProductModifierSelected through a Parcel as its quantity followed by its nested
 * ProductModifier. ProductModifier's own wrapper writes and reads that nested object using the
 * same IdentityCollection. Sharing the collection means a ProductModifier reached twice in one
 * parcel is encoded once and comes back as a single instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierSelected$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierSelected> {
    private ProductModifierSelected productModifierSelected;

    public static final Parcelable.Creator<ProductModifierSelected$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierSelected$$Parcelable>() {
        @Override
        public ProductModifierSelected$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifierSelected$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new ProductModifierSelected$$Parcelable[size];
        }
    };

    public ProductModifierSelected$$Parcelable(ProductModifierSelected selected) {
        this.productModifierSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection here starts key numbering afresh for this top-level write.
        write(productModifierSelected, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierSelected selected, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(selected);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes before the fields so read can register this object before it descends
            // into productModifier.
            parcel.writeInt(identityCollection.put(selected));
            parcel.writeInt(selected.quantity);
            // The nested write appends either a back-reference key or the modifier's full data, so
            // the space it takes in the parcel varies.
            ProductModifier$$Parcelable.write(selected.productModifier, parcel, flags, identityCollection);
        }
    }

    public static ProductModifierSelected read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierSelected) identityCollection.get(key);
        } else {
            // The selection is registered before productModifier is read. If a nested read meets
            // an entry that is still reserved, it throws the exception above instead of recursing.
            int key2 = identityCollection.reserve();
            ProductModifierSelected selected = new ProductModifierSelected();
            identityCollection.put(key2, selected);
            selected.quantity = parcel.readInt();
            // quantity has to be read before productModifier because write put it first.
            selected.productModifier = ProductModifier$$Parcelable.read(parcel, identityCollection);
            identityCollection.put(key, selected);
            return selected;
        }
    }

    @Override
    public ProductModifierSelected getParcel() {
        return productModifierSelected;
    }
}
