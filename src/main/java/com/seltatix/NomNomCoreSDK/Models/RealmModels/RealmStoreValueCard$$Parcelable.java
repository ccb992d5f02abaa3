/*
 * Writes a RealmStoreValueCard into an Android Parcel and rebuilds it, wrapping the card so it can
 * be passed as a Parcelable. CREATOR and writeToParcel each start a fresh IdentityCollection and
 * then call the static read and write. Those two methods emit and consume the card's values in one
 * fixed sequence. The nested auto-reload object goes through RealmAutoReload$$Parcelable with the
 * same collection, so identity tracking spans the whole object graph. Any field added to the card
 * must be written and read at the same position in both methods.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStoreValueCard>
{

    /**
     * The wrapped card, which getParcel hands back unchanged and writeToParcel serializes.
     */
    private RealmStoreValueCard realmStoreValueCard;
    public final static Parcelable.Creator<RealmStoreValueCard$$Parcelable> CREATOR = new Creator<RealmStoreValueCard$$Parcelable>() {


        public RealmStoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own empty IdentityCollection, so shared instances
            // are only recognised within a single parcel.
            return new RealmStoreValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RealmStoreValueCard$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCard$$Parcelable[size] ;
        }

    }
    ;

    public RealmStoreValueCard$$Parcelable(RealmStoreValueCard card) {
        realmStoreValueCard = card;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public RealmStoreValueCard getParcel() {
        return realmStoreValueCard;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(realmStoreValueCard, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmStoreValueCard card, Parcel parcel, int flags, IdentityCollection collection) {
        // getKey gives -1 for a card not yet written in this pass. A card seen earlier is written
        // as its key alone, so a card reachable twice is stored once.
        int key = collection .getKey(card);
        if (key != (-1)) {
            parcel .writeInt(key);
        } else {
            key = collection .put(card);
            parcel .writeInt(key);
            // From here each value must line up with read's sequence exactly. A swapped or missing
            // line shifts every later read onto the wrong data.
            parcel .writeString(card.getCardPin());
            parcel .writeString(card.getCardName());
            RealmAutoReload$$Parcelable.write(card.getAutoReload(), parcel, flags, collection);
            parcel .writeLong(card.getBalanceTimeStamp());
            parcel .writeSerializable(card.getCreatedAt());
            parcel .writeLong(card.getAccountId());
            parcel .writeDouble(card.getBalance());
            parcel .writeString(card.getCardId());
            parcel .writeString(card.getImage());
            parcel .writeString(card.getDesign());
            parcel .writeLong(card.getDesignId());
            parcel .writeString(card.getCardNumber());
            // preferred goes out as 1 or 0, and read treats exactly 1 as true.
            parcel .writeInt(card.isPreferred() ? 1 : 0);
            parcel .writeString(card.getStatus());
            parcel .writeSerializable(card.getUpdatedAt());
        }
    }

    public static RealmStoreValueCard read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means this card was already rebuilt earlier in the same parcel, so that
        // instance is returned rather than a second copy.
        if (collection .containsKey(identity)) {
            // A key that is still only reserved means the card is referenced while it is still
            // being built, which read cannot resolve, so it stops with an exception.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RealmStoreValueCard) collection .get(identity));
        } else {
            RealmStoreValueCard card;
            // The empty card is registered under a reserved key before its fields are read, so the
            // collection already holds it while the nested auto-reload is read.
            int reservedKey = collection .reserve();
            card = new RealmStoreValueCard();
            collection .put(reservedKey, card);
            card.setCardPin(parcel .readString());
            card.setCardName(parcel .readString());
            card.setAutoReload(RealmAutoReload$$Parcelable.read(parcel, collection));
            card.setBalanceTimeStamp(parcel .readLong());
            card.setCreatedAt((Date) parcel .readSerializable());
            card.setAccountId(parcel .readLong());
            card.setBalance(parcel .readDouble());
            card.setCardId(parcel .readString());
            card.setImage(parcel .readString());
            card.setDesign(parcel .readString());
            card.setDesignId(parcel .readLong());
            card.setCardNumber(parcel .readString());
            card.setPreferred(parcel .readInt() == 1);
            card.setStatus(parcel .readString());
            card.setUpdatedAt((Date) parcel .readSerializable());
            // The filled card is stored under the identity read from the stream, so a later bare
            // reference to that key resolves to this same object.
            collection .put(identity, card);
            return card;
        }
    }

}
