/*
 * Flattens a Store into an Android Parcel and rebuilds it, one value at a time, so read must
 * consume exactly the sequence that write produces. Both static methods pass a single
 * IdentityCollection down to the nested writers and readers for schedules, disclaimers and the
 * address. An object that has already been seen is therefore written as its id alone, and on
 * reading it comes back as the same instance. The wrapper object only holds the Store.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static pair.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a Store be passed wherever Android expects a Parcelable; getParcel returns the same object
 * that was wrapped.
 */
public class Store$$Parcelable
        implements Parcelable, ParcelWrapper<Store>
{

    private Store store;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Parcelable.Creator<Store$$Parcelable>() {
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            return new Store$$Parcelable(Store$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Store$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new Store$$Parcelable[size];
        }
    };

    public Store$$Parcelable(Store store) {
        this.store = store;
    }

    public Store getParcel() {
        return store;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Every top-level write starts a new identity map, matching the new map that CREATOR
        // creates when reading.
        write(store, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        // Returns 0 because nothing written here is a special object such as a file descriptor.
        return 0;
    }

    /**
     * The first int written is the store's identity id. If identityMap already holds this store,
     * only that id is written and read will return the earlier instance. Otherwise the id from put
     * is written, followed by every field in a fixed order.
     */
    public static void write(Store store, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(store);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(store));
            // A null map is written as -1 and an empty map as 0, so read can restore the two cases
            // differently.
            if (store.storeScheduleMap == null) {
                parcel.writeInt(-1);
            } else {
                // Layout is the count, then key and schedule pairs; for example, two schedules
                // give the count 2, key1, schedule1, key2, schedule2.
                parcel.writeInt(store.storeScheduleMap.size());
                for (Map.Entry<String, StoreSchedule> item : store.storeScheduleMap.entrySet()) {

                        parcel.writeString(item.getKey());

                            // The nested writer shares identityMap, so a schedule object that is
                            // referenced twice is written in full only once.
                            StoreSchedule$$Parcelable
                                    .write(item.getValue(), parcel, flags
                                            , identityMap);

                }
            }
            // canPickup is reached through its private field by reflection, because it has no
            // annotated accessor pair; read sets it back the same way.
            parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, Store.class, store, "canPickup").booleanValue() ? 1 : 0);
            // Booleans are written as 1 or 0, and read treats only 1 as true. From here on, every
            // value must keep the same position in read.
            parcel.writeInt(store.isSupportsPayments() ? 1 : 0);
            parcel.writeString(store.getAmenities());
            parcel.writeInt(store.isAvailable() ? 1 : 0);
            parcel.writeString(store.getStoreNumber());
            parcel.writeInt(store.isSupportsOrderAhead() ? 1 : 0);
            parcel.writeInt(store.isSupportDriveThru() ? 1 : 0);
            parcel.writeDouble(store.getDistance());
            parcel.writeDouble(store.getLatitude());
            parcel.writeInt(store.isSupportsCurbside() ? 1 : 0);
            parcel.writeInt(store.getAdvanceOrderDays());
            if (store.getDisclaimers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getDisclaimers().size());
                for (Disclaimer disclaimer : store.getDisclaimers()) {

                        Disclaimer$$Parcelable
                                .write(disclaimer, parcel, flags
                                        , identityMap);

                }
            }
            parcel.writeInt(store.isSupportsManualFire() ? 1 : 0);
            parcel.writeInt(store.isSupportsRewards() ? 1 : 0);
            if (store.getSupportedTimeModes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getSupportedTimeModes().size());
                for (String timeMode : store.getSupportedTimeModes()) {

                        parcel.writeString(timeMode);

                }
            }
            parcel.writeString(store.getSlug());
            parcel.writeDouble(store.getLongitude());
            parcel.writeInt(store.isSupportsTips() ? 1 : 0);
            parcel.writeString(store.getAvailabilityMessage());
            // The address goes through its own writer with the shared identity map, so its bytes
            // sit in the middle of the store's stream.
            Address$$Parcelable
                    .write(store.getAddress(), parcel, flags, identityMap);
            parcel.writeInt(store.getUtcOffset());
            parcel.writeDouble(store.getMinimumDeliveryOrder());
            // storeId and storeOrderId are longs, so each writeLong here must match a readLong at
            // the same position.
            parcel.writeLong(store.getStoreId());
            if (store.getLabels() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getLabels().size());
                // Keys and values alternate; read puts them back together in that same order.
                for (java.util.Map.Entry<String, String> label : store.getLabels().entrySet()) {

                        parcel.writeString(label.getKey());
                        parcel.writeString(label.getValue());

                }
            }
            parcel.writeInt(store.isRecentlyOrdered() ? 1 : 0);
            parcel.writeLong(store.getStoreOrderId());
            parcel.writeString(store.getPhone());
            parcel.writeInt(store.isSupportsAsap() ? 1 : 0);
            parcel.writeString(store.getName());
            parcel.writeString(store.getCrossStreet());
            parcel.writeString(store.getCustomerFacingMessage());
            parcel.writeInt(store.isSupportsDispatch() ? 1 : 0);
            parcel.writeInt(store.isFavorite() ? 1 : 0);
        }
    }

    /**
     * Reads the identity id first. For a known id it returns the stored instance, and throws if
     * that id is only reserved. Otherwise it reserves a key and files the empty Store under it
     * before reading anything nested, so nested readers that refer back to this store get this
     * instance instead of building a new one.
     */
    public static Store read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                // A reserved but unfilled slot means something refers to an object that is still
                // being built, so the stream cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Store) identityMap.get(id);
        }
        int key = identityMap.reserve();
        Store store = new Store();
        identityMap.put(key, store);
        int scheduleCount;
        HashMap<String, StoreSchedule> scheduleMap;
        scheduleCount = parcel.readInt();
        // A negative count restores null and 0 restores an empty map, mirroring the -1 and size
        // written by write.
        if (scheduleCount < 0) {
            scheduleMap = null;
        } else {
            scheduleMap = new HashMap<String, StoreSchedule>(MapsUtil.initialHashMapCapacity(scheduleCount));
            for (int i = 0; i < scheduleCount; i++) {
                String scheduleType;
                StoreSchedule storeSchedule;
                scheduleType = parcel.readString();

                    // Uses the same identityMap, so a schedule already read earlier in this parcel
                    // is reused, not duplicated.
                    storeSchedule = StoreSchedule$$Parcelable
                            .read(parcel, identityMap);

                scheduleMap.put(scheduleType, storeSchedule);
            }
        }
        // Assigned straight to the public field, which may leave it null when the writer saw a
        // null map.
        store.storeScheduleMap = scheduleMap;
        boolean canPickup;
        // Only 1 counts as true, matching the 1 or 0 that write stores.
        canPickup = parcel.readInt() == 1;
        org.parceler.InjectionUtil.setField(Store.class, store, "canPickup", canPickup);
        store.setSupportsPayments(parcel.readInt() == 1);
        store.setAmenities(parcel.readString());
        store.setAvailable(parcel.readInt() == 1);
        store.setStoreNumber(parcel.readString());
        store.setSupportsOrderAhead(parcel.readInt() == 1);
        store.setSupportDriveThru(parcel.readInt() == 1);
        store.setDistance(parcel.readDouble());
        store.setLatitude(parcel.readDouble());
        store.setSupportsCurbside(parcel.readInt() == 1);
        store.setAdvanceOrderDays(parcel.readInt());
        int disclaimerCount;
        ArrayList<Disclaimer> disclaimers;
        disclaimerCount = parcel.readInt();
        if (disclaimerCount < 0) {
            disclaimers = null;
        } else {
            // The list is sized to the count read, and its elements are read in the order write
            // stored them.
            disclaimers = new ArrayList<Disclaimer>(disclaimerCount);
            for (int i = 0; i < disclaimerCount; i++) {
                Disclaimer disclaimer;

                    disclaimer = Disclaimer$$Parcelable
                            .read(parcel, identityMap);

                disclaimers.add(disclaimer);
            }
        }
        store.setDisclaimers(disclaimers);
        store.setSupportsManualFire(parcel.readInt() == 1);
        store.setSupportsRewards(parcel.readInt() == 1);
        int timeModeCount;
        ArrayList<String> timeModes;
        timeModeCount = parcel.readInt();
        if (timeModeCount < 0) {
            timeModes = null;
        } else {
            timeModes = new ArrayList<String>(timeModeCount);
            for (int i = 0; i < timeModeCount; i++) {
                String timeMode;
                timeMode = parcel.readString();

                timeModes.add(timeMode);
            }
        }
        store.setSupportedTimeModes(timeModes);
        store.setSlug(parcel.readString());
        store.setLongitude(parcel.readDouble());
        store.setSupportsTips(parcel.readInt() == 1);
        store.setAvailabilityMessage(parcel.readString());
        // The address reader shares the identity map, so an address already rebuilt in this parcel
        // comes back as the same instance.
        store.setAddress(Address$$Parcelable.read(parcel, identityMap));
        store.setUtcOffset(parcel.readInt());
        store.setMinimumDeliveryOrder(parcel.readDouble());
        store.setStoreId(parcel.readLong());
        int labelCount;
        HashMap<String, String> labels;
        labelCount = parcel.readInt();
        if (labelCount < 0) {
            labels = null;
        } else {
            labels = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(labelCount));
            for (int i = 0; i < labelCount; i++) {
                String labelKey;
                labelKey = parcel.readString();

                String labelValue;
                labelValue = parcel.readString();

                labels.put(labelKey, labelValue);
            }
        }
        store.setLabels(labels);
        store.setRecentlyOrdered(parcel.readInt() == 1);
        store.setStoreOrderId(parcel.readLong());
        store.setPhone(parcel.readString());
        store.setSupportsAsap(parcel.readInt() == 1);
        store.setName(parcel.readString());
        store.setCrossStreet(parcel.readString());
        store.setCustomerFacingMessage(parcel.readString());
        store.setSupportsDispatch(parcel.readInt() == 1);
        store.setFavorite(parcel.readInt() == 1);
        // Files the finished store under the id taken from the parcel, so later references to that
        // id in the same stream resolve to it.
        identityMap.put(id, store);
        return store;
    }
}
