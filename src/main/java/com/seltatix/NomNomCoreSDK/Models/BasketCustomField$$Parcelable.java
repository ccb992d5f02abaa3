/*
 * Writes a BasketCustomField into an Android Parcel and reads it back, going through the model's
 * getters and setters rather than its private fields. After the identity int, the record holds
 * isRequired as 1 or 0, then scope, id, label, validationRegex and value. read calls the matching
 * setters in that same order on a fresh instance, so the two sequences must stay aligned.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketCustomField$$Parcelable
    implements Parcelable, ParcelWrapper<BasketCustomField>
{

    private BasketCustomField basketCustomField$$0;
    public static final Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Parcelable.Creator<BasketCustomField$$Parcelable>() {


        public BasketCustomField$$Parcelable createFromParcel(Parcel parcel$$32) {
            return new BasketCustomField$$Parcelable(read(parcel$$32, new IdentityCollection()));
        }

        public BasketCustomField$$Parcelable[] newArray(int size) {
            return new BasketCustomField$$Parcelable[size] ;
        }

    }
    ;

    public BasketCustomField$$Parcelable(BasketCustomField basketCustomField$$2) {
        basketCustomField$$0 = basketCustomField$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$33, int flags) {
        write(basketCustomField$$0, parcel$$33, flags, new IdentityCollection());
    }

    public static void write(BasketCustomField basketCustomField$$1, Parcel parcel$$34, int flags$$8, IdentityCollection identityCollection$$7) {
        // An identity other than -1 means this field was already written in the same pass, so only
        // its number is written.
        int identity$$8 = identityCollection$$7 .getKey(basketCustomField$$1);
        if (identity$$8 != -1) {
            parcel$$34 .writeInt(identity$$8);
        } else {
            parcel$$34 .writeInt(identityCollection$$7 .put(basketCustomField$$1));
            // This order differs from the constructor's parameter order; only this sequence and
            // the one in read need to agree.
            parcel$$34 .writeInt(((basketCustomField$$1 .isRequired())?1:0));
            parcel$$34 .writeString(basketCustomField$$1 .getScope());
            parcel$$34 .writeLong(basketCustomField$$1 .getId());
            parcel$$34 .writeString(basketCustomField$$1 .getLabel());
            parcel$$34 .writeString(basketCustomField$$1 .getValidationRegex());
            parcel$$34 .writeString(basketCustomField$$1 .getValue());
        }
    }

    public BasketCustomField getParcel() {
        return basketCustomField$$0;
    }

    public static BasketCustomField read(Parcel parcel$$35, IdentityCollection identityCollection$$8) {
        int identity$$9 = parcel$$35 .readInt();
        // A known identity returns the instance built earlier in this pass, unless it is still
        // reserved, which is reported as an instance loop.
        if (identityCollection$$8 .containsKey(identity$$9)) {
            if (identityCollection$$8 .isReserved(identity$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BasketCustomField) identityCollection$$8 .get(identity$$9));
        } else {
            int reservation$$3 = identityCollection$$8 .reserve();
            // Needs BasketCustomField's no-arg constructor; the fields are filled through the
            // setters afterwards.
            BasketCustomField basketCustomField$$5 = new BasketCustomField();
            identityCollection$$8 .put(reservation$$3 , basketCustomField$$5);
            basketCustomField$$5 .setRequired((parcel$$35 .readInt()==1));
            basketCustomField$$5 .setScope(parcel$$35 .readString());
            basketCustomField$$5 .setId(parcel$$35 .readLong());
            basketCustomField$$5 .setLabel(parcel$$35 .readString());
            basketCustomField$$5 .setValidationRegex(parcel$$35 .readString());
            basketCustomField$$5 .setValue(parcel$$35 .readString());
            // Registers the completed field again under the identity read from the parcel.
            identityCollection$$8 .put(identity$$9, basketCustomField$$5);
            return basketCustomField$$5;
        }
    }

}
