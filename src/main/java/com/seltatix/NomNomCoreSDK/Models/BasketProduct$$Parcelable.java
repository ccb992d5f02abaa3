/*
 * Wraps a BasketProduct for Android parceling through the Parceler runtime. writeToParcel hands
 * the wrapped product to the static write, and CREATOR rebuilds one through the static read; each
 * starts a fresh IdentityCollection. write and read walk the same fields in the same order, and
 * they call BasketChoice$$Parcelable for each entry of the choices list. The one collection is
 * shared down the whole walk, so an instance met twice is stored once and then referenced by key.
 * Changing the field order in either method without the other misaligns every later read.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketProduct$$Parcelable implements Parcelable, ParcelWrapper<BasketProduct> {
    public static final Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Parcelable.Creator<BasketProduct$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public BasketProduct$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level read keeps keys scoped to this one parcel.
            return new BasketProduct$$Parcelable(BasketProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public BasketProduct$$Parcelable[] newArray(int i) {
            return new BasketProduct$$Parcelable[i];
        }
    };
    /**
     * The wrapped product, returned unchanged by getParcel.
     */
    private BasketProduct basketProduct$$0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BasketProduct$$Parcelable(BasketProduct basketProduct) {
        this.basketProduct$$0 = basketProduct;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.basketProduct$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BasketProduct basketProduct, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this collection. Otherwise only the
        // existing key is written and the fields are skipped, so a product reached a second time
        // costs one int.
        int key = identityCollection.getKey(basketProduct);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key from put is written first so read can register the instance under it before
        // reading its nested choices.
        parcel.writeInt(identityCollection.put(basketProduct));
        parcel.writeLong(basketProduct.basketProductId);
        parcel.writeDouble(basketProduct.baseCost);
        parcel.writeInt(basketProduct.quantity);
        parcel.writeLong(basketProduct.productId);
        parcel.writeString(basketProduct.specialInstructions);
        parcel.writeString(basketProduct.recipientName);
        // -1 marks a null list and differs from 0, so null choices read back as null and an empty
        // list reads back as an empty ArrayList.
        if (basketProduct.choices == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(basketProduct.choices.size());
            Iterator<BasketChoice> it = basketProduct.choices.iterator();
            while (it.hasNext()) {
                BasketChoice$$Parcelable.write(it.next(), parcel, i, identityCollection);
            }
        }
        parcel.writeDouble(basketProduct.totalCost);
        // name is private, so it goes through getName here and through setName in read.
        parcel.writeString(basketProduct.getName());
    }

    public static BasketProduct read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList arrayList;
        int readInt = parcel.readInt();
        // A known key that is no longer reserved returns the instance already built, keeping
        // shared references shared. A key that is still reserved means that instance is being
        // built further up this same read, so the method throws.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (BasketProduct) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new product is registered under a reserved key before its fields are read, so nested
        // reads see it as in progress.
        int reserve = identityCollection.reserve();
        BasketProduct basketProduct = new BasketProduct();
        identityCollection.put(reserve, basketProduct);
        basketProduct.basketProductId = parcel.readLong();
        basketProduct.baseCost = parcel.readDouble();
        basketProduct.quantity = parcel.readInt();
        basketProduct.productId = parcel.readLong();
        basketProduct.specialInstructions = parcel.readString();
        basketProduct.recipientName = parcel.readString();
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            arrayList = null;
        } else {
            // Pre-sized by the count read from the parcel; each element is read with the same
            // collection.
            arrayList = new ArrayList(readInt2);
            for (int i = 0; i < readInt2; i++) {
                arrayList.add(BasketChoice$$Parcelable.read(parcel, identityCollection));
            }
        }
        basketProduct.choices = arrayList;
        basketProduct.totalCost = parcel.readDouble();
        basketProduct.setName(parcel.readString());
        // Registers the finished product under the key read from the parcel, so later occurrences
        // of that key resolve to this object.
        identityCollection.put(readInt, basketProduct);
        return basketProduct;
    }

    @Override // org.parceler.ParcelWrapper
    public BasketProduct getParcel() {
        return this.basketProduct$$0;
    }
}
