/*
 * Writes a BasketChoice into an Android Parcel and reads it back. The record is an identity int,
 * then, only the first time the choice is seen, basketChoiceId, quantity, cost, metric, indent,
 * the customFields list, name and optionId, in that fixed order. Nested CustomChoiceField records
 * go through that type's own write and read with the shared IdentityCollection, so repeated
 * references collapse to one instance on read. read must consume values in exactly the order write
 * emits them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketChoice$$Parcelable
    implements Parcelable, ParcelWrapper<BasketChoice>
{

    private BasketChoice basketChoice$$0;
    public static final Parcelable.Creator<BasketChoice$$Parcelable> CREATOR = new Parcelable.Creator<BasketChoice$$Parcelable>() {


        // A fresh IdentityCollection per top-level read keeps identities from separate parcels
        // apart.
        public BasketChoice$$Parcelable createFromParcel(Parcel parcel$$72) {
            return new BasketChoice$$Parcelable(read(parcel$$72, new IdentityCollection()));
        }

        public BasketChoice$$Parcelable[] newArray(int size) {
            return new BasketChoice$$Parcelable[size] ;
        }

    }
    ;

    public BasketChoice$$Parcelable(BasketChoice basketChoice$$2) {
        basketChoice$$0 = basketChoice$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$73, int flags) {
        write(basketChoice$$0, parcel$$73, flags, new IdentityCollection());
    }

    public static void write(BasketChoice basketChoice$$1, Parcel parcel$$74, int flags$$16, IdentityCollection identityCollection$$15) {
        // -1 means this choice is new to the current pass; a choice seen earlier is referenced
        // only by its identity, with no fields repeated.
        int identity$$16 = identityCollection$$15 .getKey(basketChoice$$1);
        if (identity$$16 != -1) {
            parcel$$74 .writeInt(identity$$16);
        } else {
            parcel$$74 .writeInt(identityCollection$$15 .put(basketChoice$$1));
            parcel$$74 .writeLong(basketChoice$$1 .basketChoiceId);
            parcel$$74 .writeInt(basketChoice$$1 .quantity);
            parcel$$74 .writeDouble(basketChoice$$1 .cost);
            parcel$$74 .writeInt(basketChoice$$1 .metric);
            parcel$$74 .writeInt(basketChoice$$1 .indent);
            // -1 stands for a null list and any other count for that many CustomChoiceField
            // records, so null and empty survive the round trip as different values.
            if (basketChoice$$1 .customFields == null) {
                parcel$$74 .writeInt(-1);
            } else {
                parcel$$74 .writeInt(basketChoice$$1 .customFields.size());
                Iterator<CustomChoiceField> i$$70 = basketChoice$$1 .customFields.iterator();
                while (i$$70 .hasNext()) {
                    CustomChoiceField$$Parcelable.write(i$$70 .next(), parcel$$74, flags$$16, identityCollection$$15);
                }
            }
            parcel$$74 .writeString(basketChoice$$1 .name);
            parcel$$74 .writeLong(basketChoice$$1 .optionId);
        }
    }

    public BasketChoice getParcel() {
        return basketChoice$$0;
    }

    public static BasketChoice read(Parcel parcel$$75, IdentityCollection identityCollection$$16) {
        int identity$$17 = parcel$$75 .readInt();
        if (identityCollection$$16 .containsKey(identity$$17)) {
            if (identityCollection$$16 .isReserved(identity$$17)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BasketChoice) identityCollection$$16 .get(identity$$17));
        } else {
            // Registering the new instance under a reserved key before reading its fields lets
            // nested records that point back at this choice resolve to it.
            int reservation$$8 = identityCollection$$16 .reserve();
            BasketChoice basketChoice$$5 = new BasketChoice();
            identityCollection$$16 .put(reservation$$8 , basketChoice$$5);
            basketChoice$$5 .basketChoiceId = parcel$$75 .readLong();
            basketChoice$$5 .quantity = parcel$$75 .readInt();
            basketChoice$$5 .cost = parcel$$75 .readDouble();
            basketChoice$$5 .metric = parcel$$75 .readInt();
            basketChoice$$5 .indent = parcel$$75 .readInt();
            int size$$38 = parcel$$75 .readInt();
            ArrayList<CustomChoiceField> list$$35;
            // A negative count restores null. Otherwise the ArrayList is presized to the count and
            // filled in parcel order.
            if (size$$38 < 0) {
                list$$35 = null;
            } else {
                list$$35 = new ArrayList<CustomChoiceField>(size$$38);
                for (int i$$71 = 0; i$$71 < size$$38; i$$71 += 1) {
                    CustomChoiceField item$$36;
                    item$$36 = CustomChoiceField$$Parcelable.read(parcel$$75, identityCollection$$16);
                    list$$35 .add(item$$36);
                }
            }
            basketChoice$$5 .customFields = list$$35;
            basketChoice$$5 .name = parcel$$75 .readString();
            basketChoice$$5 .optionId = parcel$$75 .readLong();
            // Stores the finished choice under the identity from the parcel, for later
            // identity-only references in this read pass.
            identityCollection$$16 .put(identity$$17, basketChoice$$5);
            return basketChoice$$5;
        }
    }

}
