/*
 * Turns a CreditCard into Android Parcel data and back, so a card can travel inside Intents or
 * Bundles. The wrapper holds one card: writeToParcel passes it to the static write, and
 * CREATOR.createFromParcel calls the static read and wraps the result. write and read walk the
 * card's properties in the same fixed order. They share an IdentityCollection that gives each
 * instance an integer key, so an instance already seen in the same pass is sent, or rebuilt, as a
 * single key instead of a full copy.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCard$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.CreditCard> {

    public static final Parcelable.Creator<CreditCard$$Parcelable> CREATOR = new Parcelable.Creator<CreditCard$$Parcelable>() {
        public CreditCard$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new IdentityCollection, so keys only have meaning within
            // one parcel.
            return new CreditCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreditCard$$Parcelable[] newArray(int size) {
            return new CreditCard$$Parcelable[size];
        }
    };
    private CreditCard creditCard;

    public CreditCard$$Parcelable(com.seltatix.NomNomCoreSDK.Models.CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public com.seltatix.NomNomCoreSDK.Models.CreditCard getParcel() {
        return this.creditCard;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write also starts with an empty IdentityCollection, matching the fresh
        // one CREATOR uses on the read side.
        write(this.creditCard, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.CreditCard creditCard, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this pass. Any other value means
        // only that key is sent, and read resolves it to the earlier instance.
        int identity = identityMap.getKey(creditCard);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes first, then every property. The order below must match read
            // exactly, because a Parcel carries no field names and a shifted value would land in
            // the wrong setter.
            parcel.writeInt(identityMap.put(creditCard));
            parcel.writeString(creditCard.getZip());
            parcel.writeString(creditCard.getLastName());
            parcel.writeString(creditCard.getCvv());
            parcel.writeDouble(creditCard.getAmount());
            parcel.writeInt(creditCard.getExpirymonth());
            parcel.writeString(creditCard.getAddress2());
            parcel.writeString(creditCard.getCity());
            parcel.writeString(creditCard.getAddress1());
            parcel.writeString(creditCard.getCardType());
            parcel.writeString(creditCard.getDescription());
            parcel.writeString(creditCard.getCardSuffix());
            parcel.writeLong(creditCard.getAccountId());
            parcel.writeString(creditCard.getFirstName());
            // Booleans travel as ints: true is written as 1 and false as 0, and read turns only 1
            // back into true.
            parcel.writeInt(creditCard.getSaveOnFile() ? 1 : 0);
            parcel.writeInt(creditCard.isDefault() ? 1 : 0);
            parcel.writeInt(creditCard.isSelected() ? 1 : 0);
            parcel.writeInt(creditCard.getExpiryyear());
            parcel.writeDouble(creditCard.getTip());
            parcel.writeString(creditCard.getExpiration());
            parcel.writeString(creditCard.getState());
            parcel.writeString(creditCard.getCardnumber());
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.CreditCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is either a finished card, which is returned as that same
        // instance, or a key still reserved. A reserved key means the card is still being built,
        // and a reference back to it cannot be resolved.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (CreditCard) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // A key is reserved and the blank card is stored under it before any property is read.
        int key = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.CreditCard creditCard = new com.seltatix.NomNomCoreSDK.Models.CreditCard();
        identityMap.put(key, creditCard);
        creditCard.setZip(parcel.readString());
        creditCard.setLastName(parcel.readString());
        creditCard.setCvv(parcel.readString());
        creditCard.setAmount(parcel.readDouble());
        creditCard.setExpirymonth(parcel.readInt());
        creditCard.setAddress2(parcel.readString());
        creditCard.setCity(parcel.readString());
        creditCard.setAddress1(parcel.readString());
        creditCard.setCardType(parcel.readString());
        creditCard.setDescription(parcel.readString());
        creditCard.setCardSuffix(parcel.readString());
        creditCard.setAccountId(parcel.readLong());
        creditCard.setFirstName(parcel.readString());
        creditCard.setSaveOnFile(parcel.readInt() == 1);
        creditCard.setDefault(parcel.readInt() == 1);
        creditCard.setSelected(parcel.readInt() == 1);
        creditCard.setExpiryyear(parcel.readInt());
        creditCard.setTip(parcel.readDouble());
        creditCard.setExpiration(parcel.readString());
        creditCard.setState(parcel.readString());
        creditCard.setCardnumber(parcel.readString());
        // The card is also stored under the key read from the parcel, which is the key later
        // key-only entries from write resolve to.
        identityMap.put(identity, creditCard);
        return creditCard;
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
