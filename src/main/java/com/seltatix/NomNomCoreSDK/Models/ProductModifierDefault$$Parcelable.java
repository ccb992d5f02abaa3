/*
 * Carries a ProductModifierDefault through a Parcel as val, modifierToAffect and modifierName, in
 * that order, using the model's getters and setters rather than its private fields. The static
 * write/read pair takes an IdentityCollection from the caller, so a repeated reference is written
 * only once, as a key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierDefault$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierDefault> {
    private ProductModifierDefault productModifierDefault;

    /**
     * createFromParcel begins a new identity scope, so references are deduplicated only within one
     * top-level parcel.
     */
    public static final Parcelable.Creator<ProductModifierDefault$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierDefault$$Parcelable>() {
        @Override
        public ProductModifierDefault$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifierDefault$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierDefault$$Parcelable[] newArray(int size) {
            return new ProductModifierDefault$$Parcelable[size];
        }
    };

    public ProductModifierDefault$$Parcelable(ProductModifierDefault modifierDefault) {
        this.productModifierDefault = modifierDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierDefault, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierDefault modifierDefault, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A known instance is written as its key alone, and the reader resolves that key from its
        // own collection.
        int identity = identityCollection.getKey(modifierDefault);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes first, then the fields. read calls the setters in the same order (int,
            // then two strings), and changing one side without the other shifts every later value
            // in the parcel.
            parcel.writeInt(identityCollection.put(modifierDefault));
            parcel.writeInt(modifierDefault.getVal());
            parcel.writeString(modifierDefault.getModifierToAffect());
            parcel.writeString(modifierDefault.getModifierName());
        }
    }

    public static ProductModifierDefault read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // This entry was reserved but never completed, meaning its setters are still running
            // higher up the read, so it cannot be handed out.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierDefault) identityCollection.get(key);
        } else {
            // The object sits under a reserved key while its setters run. Afterwards it is also
            // bound to the key that was read from the parcel.
            int key2 = identityCollection.reserve();
            ProductModifierDefault modifierDefault = new ProductModifierDefault();
            identityCollection.put(key2, modifierDefault);
            modifierDefault.setVal(parcel.readInt());
            modifierDefault.setModifierToAffect(parcel.readString());
            modifierDefault.setModifierName(parcel.readString());
            identityCollection.put(key, modifierDefault);
            return modifierDefault;
        }
    }

    @Override
    public ProductModifierDefault getParcel() {
        return productModifierDefault;
    }
}
