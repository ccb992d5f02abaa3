/*
 * Flattens a StoreValueCard into an Android Parcel and rebuilds it, wrapping the card so it can
 * travel as a Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection. The
 * static write and read then walk the card field by field, and they pass the nested AutoReload and
 * CreditCard to their own wrappers with that same collection, so an object met twice is sent once
 * in full and afterwards as an id. Read must consume values in exactly the order write produced
 * them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.StoreValueCard>
{

    /**
     * The card given to the constructor or rebuilt by the CREATOR, and handed back by getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.StoreValueCard storeValueCard$$0;

    public StoreValueCard$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCard card) {
        storeValueCard$$0 = card;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable.write(storeValueCard$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record. getKey returns -1 for a card not yet in the
     * collection; any other key means the card was already written into this parcel, so only that
     * id goes out.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.StoreValueCard card, Parcel parcel, int flags, IdentityCollection collection) {
        int id = collection.getKey(card);
        if (id != -1) {
            parcel .writeInt(id);
        } else {
            // put assigns the id that the reader sees first. The fields follow in a fixed order
            // that read consumes one to one, so adding, removing or reordering a line here needs
            // the same change in read.
            parcel .writeInt(collection.put(card));
            parcel .writeString(card .getImage());
            parcel .writeString(card .getCardPin());
            parcel .writeDouble(((double) card .getAmount()));
            parcel .writeString(card .getCardName());
            com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable.write(card .getAutoReload(), parcel , flags, collection);
            parcel .writeLong(card .getAccountId());
            parcel .writeSerializable(card .getCreatedAt());
            parcel .writeDouble(((double) card .getBalance()));
            parcel .writeSerializable(card .getBalanceDate());
            parcel .writeString(card .getCardId());
            parcel .writeString(card .getDesign());
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel .writeInt(card .isSelected()?1:0);
            parcel .writeLong(card .getDesignId());
            parcel .writeDouble(((double) card .getTip()));
            com.seltatix.NomNomCoreSDK.Models.CreditCard$$Parcelable.write(card .getCreditCard(), parcel , flags, collection);
            parcel .writeString(card .getCardNumber());
            parcel .writeInt(card .isPreferred()?1:0);
            // The status is written by its enum constant name, such as Active, not by its value
            // string; a null status is written as a null string.
            parcel .writeString(card .getStatus() == null?((String) null):card .getStatus().name());
            parcel .writeSerializable(card .getUpdatedAt());
        }
    }

    public com.seltatix.NomNomCoreSDK.Models.StoreValueCard getParcel() {
        return storeValueCard$$0;
    }

    /**
     * Reads the id first. A known, finished id returns the instance already built. A known id that
     * is still reserved means the card is referenced from inside its own data, which cannot be
     * resolved here, so it throws.
     */
    public static com.seltatix.NomNomCoreSDK.Models.StoreValueCard read(Parcel parcel, IdentityCollection collection) {
        int id = parcel .readInt();
        if (collection .containsKey(id)) {
            if (collection .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.StoreValueCard) collection .get(id));
        }
        com.seltatix.NomNomCoreSDK.Models.StoreValueCard card = null;
        // The empty card is registered before any field is read, so nested AutoReload or
        // CreditCard data that points back at it gets this same object.
        int reservedId = collection .reserve();
        card = new com.seltatix.NomNomCoreSDK.Models.StoreValueCard();
        collection .put(reservedId, card);
        card .setImage(parcel .readString());
        card .setCardPin(parcel .readString());
        card .setAmount(parcel .readDouble());
        card .setCardName(parcel .readString());
        card .setAutoReload(com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable.read(parcel, collection));
        card .setAccountId(parcel .readLong());
        card .setCreatedAt(((Date) parcel .readSerializable()));
        card .setBalance(parcel .readDouble());
        card .setBalanceDate(((Date) parcel .readSerializable()));
        card .setCardId(parcel .readString());
        card .setDesign(parcel .readString());
        card .setSelected(parcel .readInt() == 1);
        card .setDesignId(parcel .readLong());
        card .setTip(parcel .readDouble());
        card .setCreditCard(com.seltatix.NomNomCoreSDK.Models.CreditCard$$Parcelable.read(parcel, collection));
        card .setCardNumber(parcel .readString());
        card .setPreferred(parcel .readInt() == 1);
        com.seltatix.NomNomCoreSDK.Models.StoreValueCard.StoreValueCardStatus status = null;
        String name = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no constant, for
        // example after a constant is renamed between write and read.
        status =(name == null)?null:Enum.valueOf(com.seltatix.NomNomCoreSDK.Models.StoreValueCard.StoreValueCardStatus.class, name);
        card .setStatus(status);
        card .setUpdatedAt(((Date) parcel .readSerializable()));
        // Registers the finished card under the id read from the parcel, so later references to
        // that id return it.
        collection .put(id, card);
        return card;
    }

    /**
     * Builds one wrapper for each top-level parcel, each with its own IdentityCollection, so ids
     * never carry over from one parcel to another.
     */
    public final static Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable>() {


        public com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Android uses this to size arrays of wrappers; the entries start null.
        public com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable[size];
        }

    }
    ;
}
