/*
 * Flattens a RichMessage into an Android Parcel and rebuilds it, handing the hero content and each
 * cta to their own wrappers. Those calls pass on the same IdentityCollection, so within one parcel
 * an object met a second time is written only as its key. writeToParcel and CREATOR each start a
 * fresh collection, while the static write and read let an outer wrapper nest a message inside its
 * own collection. Nullable parts are preceded by a marker or count, with -1 standing for null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RichMessage, which RichMessageDetailActivity receives through Parcels.wrap.
 * read must take the fields in the order write emits them.
 */
public class RichMessage$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessage> {

    /**
     * The wrapped message itself; getParcel returns this same instance, and writeToParcel
     * serializes it only when Android asks.
     */
    private RichMessage richMessage$$0;

    public RichMessage$$Parcelable(RichMessage richMessage) {
        richMessage$$0 = richMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(richMessage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written to this parcel is written as its key alone, so shared references
     * come back as one object.
     */
    public static void write(RichMessage richMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass, which selects the
        // full-record branch.
        int identity = identityMap.getKey(richMessage);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key, and that key is written first, so read can tell a new
            // record from a back-reference before any field.
            parcel.writeInt(identityMap.put(richMessage));
            parcel.writeString(richMessage.messageId);
            if (richMessage.heroContent == null) {
                // -1 means no hero; 1 means a nested hero record follows. read only checks for -1,
                // so any other marker value would also be read as present.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                RichMessageHeroContent$$Parcelable.write(richMessage.heroContent, parcel, flags, identityMap);
            }
            parcel.writeString(richMessage.title);
            parcel.writeString(richMessage.subtitle);
            parcel.writeString(richMessage.body);
            // -1 marks a null list, so null and empty lists survive separately.
            if (richMessage.ctas == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(richMessage.ctas.size());
                for (RichMessageCta cta : richMessage.ctas) {
                    RichMessageCta$$Parcelable.write(cta, parcel, flags, identityMap);
                }
            }
            // Dates go through Java serialization; a null date is read back as null.
            parcel.writeSerializable(richMessage.launchTime);
            parcel.writeSerializable(richMessage.takeDownTime);
            parcel.writeSerializable(richMessage.createdAt);
            parcel.writeSerializable(richMessage.deletedAt);
            parcel.writeInt(richMessage.rank);
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(richMessage.dismissable ? 1 : 0);
            if (richMessage.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(richMessage.tags.size());
                for (String tag : richMessage.tags) {
                    parcel.writeString(tag);
                }
            }
            // readAt comes last, and read must take it last too, or every later value shifts.
            parcel.writeSerializable(richMessage.readAt);
        }
    }

    public static RichMessage read(Parcel parcel, IdentityCollection identityMap) {
        // A key already in the map is either finished, giving back the shared instance, or still
        // reserved, meaning the parcel points back into an object that is only half built.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RichMessage) identityMap.get(identity);
        }
        // reserve takes a slot before any field is read, so nested reads that register their own
        // objects do not take this message's slot.
        int reservation = identityMap.reserve();
        RichMessage richMessage = new RichMessage();
        // The instance is registered before its fields are read, so back-references resolve to it.
        identityMap.put(reservation, richMessage);
        richMessage.messageId = parcel.readString();
        if (parcel.readInt() != -1) {
            richMessage.heroContent = RichMessageHeroContent$$Parcelable.read(parcel, identityMap);
        }
        richMessage.title = parcel.readString();
        richMessage.subtitle = parcel.readString();
        richMessage.body = parcel.readString();
        int ctaCount = parcel.readInt();
        // A count of -1 leaves ctas null, 0 gives an empty list, and 2, for example, reads two cta
        // records in turn into a list sized for them.
        if (ctaCount >= 0) {
            richMessage.ctas = new ArrayList<RichMessageCta>(ctaCount);
            for (int i = 0; i < ctaCount; i++) {
                richMessage.ctas.add(RichMessageCta$$Parcelable.read(parcel, identityMap));
            }
        }
        richMessage.launchTime = (Date) parcel.readSerializable();
        richMessage.takeDownTime = (Date) parcel.readSerializable();
        richMessage.createdAt = (Date) parcel.readSerializable();
        richMessage.deletedAt = (Date) parcel.readSerializable();
        richMessage.rank = parcel.readInt();
        richMessage.dismissable = parcel.readInt() == 1;
        int tagCount = parcel.readInt();
        // Same -1/count scheme as the ctas, so a null tag list stays null and an empty one stays
        // empty.
        if (tagCount >= 0) {
            richMessage.tags = new ArrayList<String>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                richMessage.tags.add(parcel.readString());
            }
        }
        richMessage.readAt = (Date) parcel.readSerializable();
        // Storing the message under the key read from the parcel lets a later back-reference to
        // that key return this instance.
        identityMap.put(identity, richMessage);
        return richMessage;
    }

    @Override
    public RichMessage getParcel() {
        return richMessage$$0;
    }

    public static final Parcelable.Creator<RichMessage$$Parcelable> CREATOR
        = new Parcelable.Creator<RichMessage$$Parcelable>() {
        @Override
        public RichMessage$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per parcel means keys written by an earlier parcel never match
            // here.
            return new RichMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RichMessage$$Parcelable[] newArray(int size) {
            return new RichMessage$$Parcelable[size];
        }
    };
}
