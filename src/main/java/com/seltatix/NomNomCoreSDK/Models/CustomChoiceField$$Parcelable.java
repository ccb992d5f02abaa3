/*
 * Copies a CustomChoiceField to and from an Android Parcel through its value and fieldId fields,
 * which are read and written directly instead of through accessors. writeToParcel and CREATOR each
 * start an empty IdentityCollection and call the static write or read. Both agree on sending an
 * identity key first, then value, then fieldId. A field added to the class must be added to both
 * methods at the same position.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomChoiceField$$Parcelable implements Parcelable, ParcelWrapper<CustomChoiceField> {
    public static final Creator<CustomChoiceField$$Parcelable> CREATOR = new Creator<CustomChoiceField$$Parcelable>() {
        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomChoiceField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CustomChoiceField$$Parcelable[] newArray(int size) {
            return new CustomChoiceField$$Parcelable[size];
        }
    };
    private CustomChoiceField customChoiceField;

    public CustomChoiceField$$Parcelable(CustomChoiceField customChoiceField) {
        this.customChoiceField = customChoiceField;
    }

    public CustomChoiceField getParcel() {
        return this.customChoiceField;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.customChoiceField, parcel, flags, new IdentityCollection());
    }

    public static void write(CustomChoiceField customChoiceField, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in the same pass, so only
        // the key is sent.
        int identity = identityMap.getKey(customChoiceField);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(customChoiceField));
            parcel.writeString(customChoiceField.value);
            parcel.writeLong(customChoiceField.fieldId);
        }
    }

    public static CustomChoiceField read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance already built. A key that is still reserved means a
        // loop, which ends in ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (CustomChoiceField) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int key = identityMap.reserve();
        CustomChoiceField customChoiceField = new CustomChoiceField();
        identityMap.put(key, customChoiceField);
        // The reads mirror write's order: the string value first, then the long fieldId.
        customChoiceField.value = parcel.readString();
        customChoiceField.fieldId = parcel.readLong();
        identityMap.put(identity, customChoiceField);
        return customChoiceField;
    }

    public int describeContents() {
        return 0;
    }
}
