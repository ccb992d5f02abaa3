/*
 * Converts a LoyaltyTransaction to and from an Android Parcel so the Parceler library can pass it
 * through the ParcelWrapper interface. writeToParcel and the CREATOR each start with a new
 * IdentityCollection. They hand it to the static write and read, which pass the same collection to
 * the nested redemption, tip-details and card writers and readers. Within one parcel, an instance
 * met twice is written once and then referenced by its integer id. read must take values in
 * exactly the order write emits them: date, title, store number, value, amount, redemption,
 * description, tip details, type, refresh flag, card.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyTransaction$$Parcelable
        implements Parcelable, ParcelWrapper<LoyaltyTransaction> {

  /**
   * The wrapped transaction; the constructor sets it and getParcel returns it.
   */
  private LoyaltyTransaction loyaltyTransaction$$0;

  public LoyaltyTransaction$$Parcelable(LoyaltyTransaction loyaltyTransaction$$2) {
    loyaltyTransaction$$0 = loyaltyTransaction$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    LoyaltyTransaction$$Parcelable.write(loyaltyTransaction$$0, parcel$$2, flags,
        new IdentityCollection());
  }

  public static void write(LoyaltyTransaction loyaltyTransaction$$1, Parcel parcel$$3, int
      flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written to this parcel; any other value is its
    // earlier id, and only that id is written, so the reader can return the instance it already
    // built.
    int identity$$0 = identityMap$$0.getKey(loyaltyTransaction$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // put assigns a new id and returns it. The id goes out first so read can tell a full record
      // from a back-reference, and the fields follow it.
      parcel$$3.writeInt(identityMap$$0.put(loyaltyTransaction$$1));
            parcel$$3.writeSerializable(loyaltyTransaction$$1.getDate());
            parcel$$3.writeString(loyaltyTransaction$$1.getEventTitle());
            parcel$$3.writeString(loyaltyTransaction$$1.getStoreNumber());
            parcel$$3.writeString(loyaltyTransaction$$1.getEventValue());
            parcel$$3.writeDouble(loyaltyTransaction$$1.getEventAmount());
            // The shared identity map is passed down, so a redemption, tip-details or card object
            // already written elsewhere in this parcel becomes just its id.
            LoyaltyRedemption$$Parcelable.write(loyaltyTransaction$$1.getLoyaltyRedemption(), parcel$$3, flags$$0, identityMap$$0);
            parcel$$3.writeString(loyaltyTransaction$$1.getDescription());
            TipDetails$$Parcelable.write(loyaltyTransaction$$1.getTipDetails(), parcel$$3, flags$$0, identityMap$$0);
            parcel$$3.writeString(loyaltyTransaction$$1.getEventType());
            // The flag travels as an int, 1 for true and 0 for false, and read treats only 1 as
            // true.
            parcel$$3.writeInt(loyaltyTransaction$$1.isPendingRefresh() ? 1 : 0);
            StoreValueCard$$Parcelable.write(loyaltyTransaction$$1.getCard(), parcel$$3, flags$$0, identityMap$$0);
    }
  }

  public static LoyaltyTransaction read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known id means a back-reference. If that id is still only reserved, its object is still
    // being built, so the code reports an instance loop instead of returning a half-filled object.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoyaltyTransaction) identityMap$$1.get(identity$$1);
    }
    // A slot is reserved and the empty transaction is stored in it before any field is read, so
    // nested readers have a slot for this instance while its fields are filled.
    int key$$1 = identityMap$$1.reserve();
    LoyaltyTransaction loyaltyTransaction$$3 = new LoyaltyTransaction();
        identityMap$$1.put(key$$1, loyaltyTransaction$$3);
    loyaltyTransaction$$3.setDate((java.util.Date) parcel$$4.readSerializable());
    loyaltyTransaction$$3.setEventTitle(parcel$$4.readString());
    loyaltyTransaction$$3.setStoreNumber(parcel$$4.readString());
    loyaltyTransaction$$3.setEventValue(parcel$$4.readString());
    loyaltyTransaction$$3.setEventAmount(parcel$$4.readDouble());
    loyaltyTransaction$$3.setLoyaltyRedemption(LoyaltyRedemption$$Parcelable.read(parcel$$4, identityMap$$1));
    loyaltyTransaction$$3.setDescription(parcel$$4.readString());
    loyaltyTransaction$$3.setTipDetails(TipDetails$$Parcelable.read(parcel$$4, identityMap$$1));
    loyaltyTransaction$$3.setEventType(parcel$$4.readString());
    loyaltyTransaction$$3.setPendingRefresh(parcel$$4.readInt() == 1);
    loyaltyTransaction$$3.setCard(StoreValueCard$$Parcelable.read(parcel$$4, identityMap$$1));
    // Registering under the id read from the stream lets later back-references that carry that id
    // resolve to this same object.
    identityMap$$1.put(identity$$1, loyaltyTransaction$$3);
    return loyaltyTransaction$$3;
  }

  @Override
  public LoyaltyTransaction getParcel() {
    return loyaltyTransaction$$0;
  }

  public static final Parcelable.Creator<LoyaltyTransaction$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTransaction$$Parcelable>() {
    public LoyaltyTransaction$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each unparcel begins with an empty identity map, so ids never carry over from one parcel
      // to another.
      return new LoyaltyTransaction$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public LoyaltyTransaction$$Parcelable[] newArray(int size) {
      return new LoyaltyTransaction$$Parcelable[size];
    }
  };
}
