/*
 * Wraps an Address for Android Parcel transport through the Parceler runtime. writeToParcel starts
 * a fresh IdentityCollection and calls write, which emits an identity int followed by six strings;
 * CREATOR calls read with its own fresh IdentityCollection, which consumes the same sequence and
 * rebuilds the Address through its no-argument constructor and setters. The identity map lets an
 * instance met twice in one pass be written once and then referenced by id. Parcel values are
 * positional, so write and read must keep the same field order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

/**
 * The wrapped instance, set by the constructor and returned unchanged by getParcel.
 */
private Address address;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                    // A new IdentityCollection per top-level write scopes identity ids to this one
                    // parcel.
                    write(address, parcel, flags, new IdentityCollection());
                }

        /**
         * An instance already in identityMap is written as its id alone; otherwise put assigns and
         * writes a new id, then zip, country, city, street, street2 and state follow in the order
         * read expects.
         */
        public static void write(Address address, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
                    int identity = identityMap.getKey(address);
            if (identity != -1) {
                parcel.writeInt(identity);
            } else {
                parcel.writeInt(identityMap.put(address));
                parcel.writeString(address.getZip());
                    parcel.writeString(address.getCountry());
                    parcel.writeString(address.getCity());
                    parcel.writeString(address.getStreet());
                    parcel.writeString(address.getStreet2());
                    parcel.writeString(address.getState());
                }
        }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public Address getParcel() {
                    return address;
                }

                /**
                 * Android rebuilds the wrapper through this static CREATOR; each createFromParcel
                 * starts an empty identity map, matching the fresh map used on write.
                 */
                public static final Parcelable.Creator<Address$$Parcelable> CREATOR 
                    = new Parcelable.Creator<Address$$Parcelable>() {
                @Override
                public Address$$Parcelable createFromParcel(Parcel parcel) {
                    return new Address$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public Address$$Parcelable[] newArray(int size) {
                    return new Address$$Parcelable[size];
                }
            };

        /**
         * Reads the identity first; a known id returns the stored instance, but a still-reserved
         * id means an instance loop, so deserialisation stops with ParcelerRuntimeException.
         */
        public static Address read(Parcel parcel, IdentityCollection identityMap) {
            int identity = parcel.readInt();
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity))
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                return (Address) identityMap.get(identity);
            }
            // Stores the new instance in a reserved slot before its fields are read, then under
            // the parcel's identity so later references to that id resolve to it.
            final int reserve = identityMap.reserve();
            Address address = new com.seltatix.NomNomCoreSDK.Models.Address();
            identityMap.put(reserve, address);
            // Setter order mirrors write exactly: zip, country, city, street, street2, state.
            address.setZip((java.lang.String) parcel.readString());
                    address.setCountry((java.lang.String) parcel.readString());
                    address.setCity((java.lang.String) parcel.readString());
                    address.setStreet((java.lang.String) parcel.readString());
                    address.setStreet2((java.lang.String) parcel.readString());
                    address.setState((java.lang.String) parcel.readString());
            identityMap.put(identity, address);
            return address;
        }
        }
