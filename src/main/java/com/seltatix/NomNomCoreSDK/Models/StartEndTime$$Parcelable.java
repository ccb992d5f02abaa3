/*
 * Carries a StartEndTime across an Android Parcel, including the chain of days linked through
 * prevDay and nextDay. write and read mirror each other: every object gets an integer key in an
 * IdentityCollection the first time it is seen, and any later reference to it writes only that
 * key. This stops days that point back at each other from recursing forever, and it rebuilds the
 * same shared instances on the other side. The order of fields written must match the order read:
 * key, previous day, start, end, next day.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StartEndTime$$Parcelable implements Parcelable, ParcelWrapper<StartEndTime>
{

    private StartEndTime startEndTime;

    public StartEndTime$$Parcelable(StartEndTime time)
    {
        this.startEndTime = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh IdentityCollection per top-level write starts the keys over for each parcel.
        write(startEndTime, parcel, flags, new IdentityCollection());
    }

    public static void write(StartEndTime time, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // -1 means this object has not been written yet in this parcel, so its full contents
        // follow; otherwise only its key is written.
        int key = identityCollection.getKey(time);
        if (key == -1)
        {
            key = identityCollection.put(time);
            parcel.writeInt(key);
            // For days A and B linked both ways, A is written with key 0, then B with key 1, and
            // B's prevDay (A) writes only 0.
            write(time.getPrevDay(), parcel, flags, identityCollection);
            parcel.writeSerializable(time.getStartTime());
            parcel.writeSerializable(time.getEndTime());
            write(time.getNexDay(), parcel, flags, identityCollection);
        } else
        {
            parcel.writeInt(key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime;
    }

    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>()
    {

        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StartEndTime$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size)
        {
            return new StartEndTime$$Parcelable[size];
        }

    };

    public static StartEndTime read(Parcel parcel, IdentityCollection identityCollection)
    {
        int key = parcel.readInt();
        // A key seen before resolves to the instance already built, which restores shared
        // references.
        if (identityCollection.containsKey(key))
        {
            if (identityCollection.isReserved(key))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StartEndTime) identityCollection.get(key);
        }
        // The new object is stored under a reserved slot before its neighbours are read, so a
        // neighbour linking back to it gets this same instance.
        int reserved = identityCollection.reserve();
        StartEndTime time = new StartEndTime();
        identityCollection.put(reserved, time);
        time.setPrevDay(read(parcel, identityCollection));
        time.setStartTime((java.util.Date) parcel.readSerializable());
        time.setEndTime((java.util.Date) parcel.readSerializable());
        time.setNextDay(read(parcel, identityCollection));
        // Registers the instance under the key read from the parcel, so later references to that
        // key resolve to it.
        identityCollection.put(key, time);
        return time;
    }

}
