/*
 * Writes a ProductMetaData into an Android Parcel and reads it back with the same identity scheme
 * as the other wrappers: first an integer key, then the fields only for an object not yet seen in
 * this pass. The ProductCategory and ProductModifier wrappers call the static write and read
 * directly with their own IdentityCollection. The CREATOR and writeToParcel start fresh
 * collections when a ProductMetaData is parcelled on its own. val is written before key, and read
 * must keep that order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","deprecation"})
public class ProductMetaData$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.ProductMetaData>
{

    private ProductMetaData productMetaData$$0;
    // Each createFromParcel call starts a new IdentityCollection, so a standalone ProductMetaData
    // never resolves against keys from another parcel.
    public final static Parcelable.Creator<ProductMetaData$$Parcelable> CREATOR = new Creator<ProductMetaData$$Parcelable>() {


        public ProductMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductMetaData$$Parcelable(ProductMetaData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductMetaData$$Parcelable[] newArray(int size) {
            return new ProductMetaData$$Parcelable[size] ;
        }

    }
    ;

    public ProductMetaData$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData$$2) {
        productMetaData$$0 = productMetaData$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.ProductMetaData getParcel() {
        return productMetaData$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(productMetaData$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(productMetaData$$1);
        // An object already written in this pass emits only its key. Its two strings are not
        // repeated.
        if (identity$$0 != (- 1)) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // The object is registered first, then its two strings follow: val and then key.
            parcel$$3 .writeInt(identityCollection$$0 .put(productMetaData$$1));
            parcel$$3 .writeString(productMetaData$$1 .val);
            parcel$$3 .writeString(productMetaData$$1 .key);
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.ProductMetaData read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$4 .readInt();
        // A key already present means this entry was read earlier from the same parcel, so that
        // instance is shared rather than rebuilt.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.ProductMetaData) identityCollection$$1 .get(identity$$1));
        }
        // The empty instance is stored under a reserved slot before its fields are filled, in the
        // same order as the other wrappers.
        int realItem$$0 = identityCollection$$1 .reserve();
        com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData$$3 = new com.seltatix.NomNomCoreSDK.Models.ProductMetaData();
        identityCollection$$1 .put(realItem$$0, productMetaData$$3);
        productMetaData$$3 .val = parcel$$4 .readString();
        productMetaData$$3 .key = parcel$$4 .readString();
        // Registering under the key from the parcel makes later references with that key return
        // this same instance.
        identityCollection$$1 .put(identity$$1, productMetaData$$3);
        return productMetaData$$3;
    }

    public int describeContents() {
        return  0;
    }

}
