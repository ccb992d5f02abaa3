/*
 * Wraps a StoreSchedule for an Android Parcel. It writes the schedule list, label, type, seven day
 * entries and store id in a fixed sequence, and read follows the same sequence. The list and each
 * day entry go through StartEndTime$$Parcelable with the same IdentityCollection, so one identity
 * record covers the schedule and its nested entries. An object already recorded is written as its
 * id alone, and on read that id returns the instance already built.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<StoreSchedule>
{
    private StoreSchedule storeSchedule;

    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>() {
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Every unparceling begins with a new IdentityCollection, so back-references only
            // resolve within a single parcel.
            return new StoreSchedule$$Parcelable(StoreSchedule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public StoreSchedule$$Parcelable[] newArray(int size) {
            return new StoreSchedule$$Parcelable[size];
        }
    };

    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule) {
        this.storeSchedule = storeSchedule;
    }
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.storeSchedule, parcel, flags, new IdentityCollection());
    }


    public static void write(StoreSchedule storeSchedule, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this schedule is not yet recorded. A known one is written as its id
        // only.
        int identity = identityMap.getKey(storeSchedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The freshly assigned id goes first so read can register the instance before reading
            // its fields.
            parcel.writeInt(identityMap.put(storeSchedule));
            // A null list is written as size -1, so read can tell it apart from an empty list,
            // which is written as 0.
            if (storeSchedule.mSchedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(storeSchedule.mSchedule.size());
                for (StartEndTime startEndTime : storeSchedule.mSchedule) {
                    // Passing identityMap through lets the nested writer record the entries in the
                    // same collection as this schedule.
                    StartEndTime$$Parcelable.write(startEndTime, parcel, flags, identityMap);
                }
            }
            // label and type are public fields, read and written directly rather than through
            // accessors.
            parcel.writeString(storeSchedule.label);
            parcel.writeString(storeSchedule.type);
            // The days are written as Sunday, Saturday, Tuesday, Wednesday, Thursday, Friday, then
            // storeId, then Monday. This is not calendar order, and read must mirror it exactly.
            StartEndTime$$Parcelable.write(storeSchedule.getSunday(), parcel, flags, identityMap);
            StartEndTime$$Parcelable.write(storeSchedule.getSaturday(), parcel, flags, identityMap);
            StartEndTime$$Parcelable.write(storeSchedule.getTuesday(), parcel, flags, identityMap);
            StartEndTime$$Parcelable.write(storeSchedule.getWednesday(), parcel, flags, identityMap);
            StartEndTime$$Parcelable.write(storeSchedule.getThursday(), parcel, flags, identityMap);
            StartEndTime$$Parcelable.write(storeSchedule.getFriday(), parcel, flags, identityMap);
            // storeId goes as a long between Friday and Monday, so moving it on one side only
            // corrupts the Monday entry.
            parcel.writeLong(storeSchedule.getStoreId());
            StartEndTime$$Parcelable.write(storeSchedule.getMonday(), parcel, flags, identityMap);
        }
    }

    public static StoreSchedule read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreSchedule) identityMap.get(identity);
        }
        // The instance is reserved and stored before its nested entries are read, so a loop back
        // to it is detected in that branch.
        int reservedKey = identityMap.reserve();
        StoreSchedule storeSchedule = new StoreSchedule();
        identityMap.put(reservedKey, storeSchedule);
        ArrayList<StartEndTime> scheduleList = null;
        int size = parcel.readInt();
        // Any negative size, such as the -1 written for a null list, leaves scheduleList null. A
        // size of 0 gives an empty list.
        if (size >= 0) {
            scheduleList = new ArrayList<StartEndTime>(size);

            for (int i = 0; i < size; i++) {
                StartEndTime startEndTime = StartEndTime$$Parcelable.read(parcel, identityMap);
                scheduleList.add(startEndTime);
            }
        }
        // mSchedule is package-private, so it is assigned directly from this same package.
        storeSchedule.mSchedule = scheduleList;
        storeSchedule.label = parcel.readString();
        storeSchedule.type = parcel.readString();
        // The day reads follow write's order: Sunday, Saturday, Tuesday through Friday, storeId,
        // then Monday.
        storeSchedule.setSunday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setSaturday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setTuesday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setWednesday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setThursday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setFriday(StartEndTime$$Parcelable.read(parcel, identityMap));
        storeSchedule.setStoreId(parcel.readLong());
        storeSchedule.setMonday(StartEndTime$$Parcelable.read(parcel, identityMap));
        StoreSchedule result = storeSchedule;
        identityMap.put(identity, result);
        return result;
    }


    public StoreSchedule getParcel() {
        return this.storeSchedule;
    }

    public int describeContents() {
        return 0;
    }
}
