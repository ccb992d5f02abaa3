/*
 * Converts a MigrationUser to and from an Android Parcel for Parceler, through its public fields
 * rather than accessors. The static write and read share an IdentityCollection, and that
 * collection is also passed to the writer and reader of each UserRelation in the list. A relation
 * object referenced twice in one parcel is therefore sent once. read must take values in exactly
 * write's order: birthday, names, zip code, favourite location, address, phone, push flag,
 * relation list, email flag, email, anniversary.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable
    implements Parcelable, ParcelWrapper<MigrationUser> {

  /**
   * The wrapped user; the constructor sets it and getParcel returns it.
   */
  private MigrationUser migrationUser$$0;

  public MigrationUser$$Parcelable(MigrationUser migrationUser$$2) {
    migrationUser$$0 = migrationUser$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    MigrationUser$$Parcelable.write(migrationUser$$0, parcel$$2, flags,
        new IdentityCollection());
  }

  public static void write(MigrationUser migrationUser$$1, Parcel parcel$$3, int flags$$0,
      IdentityCollection identityMap$$0) {
    // -1 means this user has not yet been written to this parcel; any other value is an earlier
    // id, and that id alone is written.
    int identity$$0 = identityMap$$0.getKey(migrationUser$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // The new id goes out ahead of the fields so the reader can tell a full record from a
      // back-reference.
      parcel$$3.writeInt(identityMap$$0.put(migrationUser$$1));
            parcel$$3.writeString(migrationUser$$1.birthday);
            parcel$$3.writeString(migrationUser$$1.firstName);
            parcel$$3.writeString(migrationUser$$1.lastName);
            parcel$$3.writeString(migrationUser$$1.zipCode);
            parcel$$3.writeString(migrationUser$$1.favouriteLocation);
            parcel$$3.writeString(migrationUser$$1.address);
            parcel$$3.writeString(migrationUser$$1.phone);
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$3.writeInt(migrationUser$$1.pushNotificationSubscription ? 1 : 0);
            // A null list is written as size -1 so the reader can tell it apart from an empty
            // list, which is written as 0 with no elements. A list of two relations writes 2 and
            // then two relation records.
            if (migrationUser$$1.userRelations == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(migrationUser$$1.userRelations.size());
                for (UserRelation userRelation$$1 : migrationUser$$1.userRelations) {
                    UserRelation$$Parcelable.write(userRelation$$1, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            parcel$$3.writeInt(migrationUser$$1.emailSubscription ? 1 : 0);
            parcel$$3.writeString(migrationUser$$1.email);
            parcel$$3.writeString(migrationUser$$1.anniversary);
    }
  }

  public static MigrationUser read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known id returns the user already built. An id that is still only reserved means an
    // instance loop, and the code throws.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MigrationUser) identityMap$$1.get(identity$$1);
    }
    // The empty user is reserved and stored before its fields are read, so relation readers have a
    // slot for it while it is filled.
    int key$$1 = identityMap$$1.reserve();
    MigrationUser migrationUser$$3 = new MigrationUser();
        identityMap$$1.put(key$$1, migrationUser$$3);
    migrationUser$$3.birthday = parcel$$4.readString();
    migrationUser$$3.firstName = parcel$$4.readString();
    migrationUser$$3.lastName = parcel$$4.readString();
    migrationUser$$3.zipCode = parcel$$4.readString();
    migrationUser$$3.favouriteLocation = parcel$$4.readString();
    migrationUser$$3.address = parcel$$4.readString();
    migrationUser$$3.phone = parcel$$4.readString();
    migrationUser$$3.pushNotificationSubscription = parcel$$4.readInt() == 1;
    // The size restores the list's shape: -1 gives null, 0 gives an empty list, and 2 reads
    // exactly two relations in order.
    int size$$0 = parcel$$4.readInt();
    java.util.ArrayList<UserRelation> list$$0;
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<UserRelation>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        list$$0.add(UserRelation$$Parcelable.read(parcel$$4, identityMap$$1));
      }
    }
    migrationUser$$3.userRelations = list$$0;
    migrationUser$$3.emailSubscription = parcel$$4.readInt() == 1;
    migrationUser$$3.email = parcel$$4.readString();
    migrationUser$$3.anniversary = parcel$$4.readString();
    // Registering under the stream's id lets later back-references with that id return this
    // object.
    identityMap$$1.put(identity$$1, migrationUser$$3);
    return migrationUser$$3;
  }

  @Override
  public MigrationUser getParcel() {
    return migrationUser$$0;
  }

  public static final Parcelable.Creator<MigrationUser$$Parcelable> CREATOR = new Parcelable.Creator<MigrationUser$$Parcelable>() {
    public MigrationUser$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Every unparcel uses a new identity map, so ids are valid only within one parcel.
      return new MigrationUser$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public MigrationUser$$Parcelable[] newArray(int size) {
      return new MigrationUser$$Parcelable[size];
    }
  };
}
