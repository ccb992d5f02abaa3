/*
 * Moves a StoreValueCardDesign through an Android Parcel. writeToParcel and the CREATOR each open
 * a fresh IdentityCollection. The static write and read exchange an id followed by the four design
 * fields in one fixed order. A design already seen in that collection is sent as its id alone and
 * read back as the same object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign>
{

    private com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign storeValueCardDesign$$0;

    public StoreValueCardDesign$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign design) {
        storeValueCardDesign$$0 = design;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable.write(storeValueCardDesign$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign design, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this design has not yet been written into this parcel; any other key causes
        // only that id to be written.
        int id = collection.getKey(design);
        if (id != -1) {
            parcel .writeInt(id);
        } else {
            // The fields go in the order cardType, name, designId, backgroundImageUrl. Read
            // consumes them in the same order, so both sides must change together.
            parcel .writeInt(collection.put(design));
            parcel .writeString(design .getCardType());
            parcel .writeString(design .getName());
            parcel .writeLong(design .getDesignId());
            parcel .writeString(design .getBackgroundImageUrl());
        }
    }

    public com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign getParcel() {
        return storeValueCardDesign$$0;
    }

    /**
     * Reads the id. A design already built is returned as it is, while one that is still only
     * reserved means a self-referencing object, and read throws.
     */
    public static com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign read(Parcel parcel, IdentityCollection collection) {
        int id = parcel .readInt();
        if (collection .containsKey(id)) {
            if (collection .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign) collection .get(id));
        }
        com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign design = null;
        // The empty design is stored under a reserved key before its fields are set, and stored
        // again under the parcel id once it is complete.
        int reservedId = collection .reserve();
        design = new com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign();
        collection .put(reservedId, design);
        design .setCardType(parcel .readString());
        design .setName(parcel .readString());
        design .setDesignId(parcel .readLong());
        design .setBackgroundImageUrl(parcel .readString());
        collection .put(id, design);
        return design;
    }

    public final static Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable>() {


        // Each top-level read starts its own IdentityCollection.
        public com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign$$Parcelable[size];
        }

    }
    ;
}
