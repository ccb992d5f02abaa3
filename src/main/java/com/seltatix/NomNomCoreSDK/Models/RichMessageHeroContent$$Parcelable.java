/*
 * Writes a RichMessageHeroContent's four strings to a Parcel and reads them back, either
 * standalone with a fresh IdentityCollection from writeToParcel or CREATOR, or nested inside
 * RichMessage$$Parcelable, which shares its collection so one hero object referenced twice is
 * written once. write reads the hero's fields directly, so a caller with no hero must skip it, as
 * RichMessage$$Parcelable does by writing -1 instead.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RichMessageHeroContent: its four strings in field order, read back in
 * the same order.
 */
public class RichMessageHeroContent$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageHeroContent> {

    /**
     * The wrapped hero content; getParcel returns this same object.
     */
    private RichMessageHeroContent heroContent$$0;

    public RichMessageHeroContent$$Parcelable(RichMessageHeroContent heroContent) {
        heroContent$$0 = heroContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(heroContent$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written to this parcel is written as its key alone, so shared references
     * come back as one object.
     */
    public static void write(RichMessageHeroContent heroContent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this hero has not been written yet in the current pass.
        int identity = identityMap.getKey(heroContent);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Writing the new key ahead of the fields lets read recognize a full record rather
            // than a back-reference.
            parcel.writeInt(identityMap.put(heroContent));
            parcel.writeString(heroContent.type);
            parcel.writeString(heroContent.url);
            parcel.writeString(heroContent.altText);
            // initialFrame may be null, as for heroes built from a promotion, and writeString
            // carries that null through.
            parcel.writeString(heroContent.initialFrame);
        }
    }

    public static RichMessageHeroContent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is already known returns the stored hero, unless it is only reserved, which
        // means the parcel refers back into an object that is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RichMessageHeroContent) identityMap.get(identity);
        }
        // Reserving a slot first keeps this hero's place while its fields are read.
        int reservation = identityMap.reserve();
        RichMessageHeroContent heroContent = new RichMessageHeroContent();
        // The instance is registered before its fields are read, so back-references resolve to it.
        identityMap.put(reservation, heroContent);
        heroContent.type = parcel.readString();
        heroContent.url = parcel.readString();
        heroContent.altText = parcel.readString();
        heroContent.initialFrame = parcel.readString();
        // Registering under the parcel's own key lets later references in the same read return
        // this object.
        identityMap.put(identity, heroContent);
        return heroContent;
    }

    @Override
    public RichMessageHeroContent getParcel() {
        return heroContent$$0;
    }

    public static final Parcelable.Creator<RichMessageHeroContent$$Parcelable> CREATOR
        = new Parcelable.Creator<RichMessageHeroContent$$Parcelable>() {
        @Override
        public RichMessageHeroContent$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone read uses its own collection, so keys are never shared across
            // parcels.
            return new RichMessageHeroContent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RichMessageHeroContent$$Parcelable[] newArray(int size) {
            return new RichMessageHeroContent$$Parcelable[size];
        }
    };
}
