/*
 * Writes a RichMessageCta's five strings to a Parcel and reads them back. It works standalone,
 * through writeToParcel and CREATOR, each of which builds its own IdentityCollection, or nested
 * inside RichMessage$$Parcelable, which passes its own collection so a cta that appears twice in
 * one message is written once and restored as one object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RichMessageCta: its five strings in field order, read back in the same
 * order.
 */
public class RichMessageCta$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageCta> {

    /**
     * The wrapped cta; getParcel returns this instance as it is.
     */
    private RichMessageCta cta$$0;

    public RichMessageCta$$Parcelable(RichMessageCta cta) {
        cta$$0 = cta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cta$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written to this parcel is written as its key alone, so shared references
     * come back as one object.
     */
    public static void write(RichMessageCta cta, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this cta has not been written yet in the current pass.
        int identity = identityMap.getKey(cta);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key precedes the fields, so read can tell a full record from a
            // back-reference.
            parcel.writeInt(identityMap.put(cta));
            // Android's writeString and readString keep null, so a cta built without a survey id
            // comes back with userSurveyId still null.
            parcel.writeString(cta.type);
            parcel.writeString(cta.link);
            parcel.writeString(cta.label);
            parcel.writeString(cta.ctaType);
            parcel.writeString(cta.userSurveyId);
        }
    }

    public static RichMessageCta read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key means a back-reference to a cta that is still being read, which read
        // cannot resolve and so reports.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RichMessageCta) identityMap.get(identity);
        }
        // The reserved slot marks the cta as in progress before its strings are read.
        int reservation = identityMap.reserve();
        RichMessageCta cta = new RichMessageCta();
        // The instance is registered before its fields are read, so back-references resolve to it.
        identityMap.put(reservation, cta);
        cta.type = parcel.readString();
        cta.link = parcel.readString();
        cta.label = parcel.readString();
        cta.ctaType = parcel.readString();
        cta.userSurveyId = parcel.readString();
        // Registering under the parcel's key lets a later back-reference resolve to this same cta.
        identityMap.put(identity, cta);
        return cta;
    }

    @Override
    public RichMessageCta getParcel() {
        return cta$$0;
    }

    public static final Parcelable.Creator<RichMessageCta$$Parcelable> CREATOR
        = new Parcelable.Creator<RichMessageCta$$Parcelable>() {
        @Override
        public RichMessageCta$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection makes this read independent of any other parcel.
            return new RichMessageCta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RichMessageCta$$Parcelable[] newArray(int size) {
            return new RichMessageCta$$Parcelable[size];
        }
    };
}
