/*
 * Loads a fixed set of stores and their weekly opening hours from a JSON asset in the constructor
 * and answers store queries from memory. Each "restaurants" entry becomes a Store, plus a
 * StoreSchedule kept in a map keyed by that Store, so schedule lookups depend on Store's equals
 * and hashCode. findStores by radius, storeById, recentStores and favoriteStores filter the
 * in-memory list with RxJava Observables. Those Observables run synchronously on the calling
 * thread and collect matches into a new list. Methods that would need other data throw
 * NotImplementedException, and the favorite add and remove calls have empty bodies.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.JSONDataLoader;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Errors.InvalidRestaurant;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class FileStoreRepository implements StoreRepositoryType {

    /**
     * Both fields stay null when the asset yields no JSON; storeSchedule then throws
     * NullPointerException on the map lookup.
     */
    private ArrayList<Store> stores;
    /**
     * Values may be null when a store's "schedule" array failed to parse.
     */
    private Map<Store, StoreSchedule> storeSchedules;

    public FileStoreRepository(String storesJSONFile) {
        loadStores(storesJSONFile);
    }

    /**
     * Parses a 12-hour time with an AM/PM marker and moves its hour and minute onto today's date.
     * Seconds and milliseconds keep the current clock's values. For example, "09:30PM" yields
     * today at 21:30. Any parse failure is logged and yields null.
     */
    private Date parseTime(String time) {
        try {
            // This constructor uses the default locale, so the AM/PM text must match that locale's
            // markers.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mmaa");
            Calendar date = Calendar.getInstance();
            Calendar nowDate = Calendar.getInstance();
            date.setTime(sdf.parse(time));
            nowDate.set(Calendar.MINUTE, date.get(Calendar.MINUTE));
            nowDate.set(Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
            return nowDate.getTime();
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    private void loadStores(String storesJSONFile) {
        JSONObject storesJSON = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, storesJSONFile);
        if (storesJSON != null) {

            // Both collections are created before parsing, so a JSON error part-way through keeps
            // the stores parsed so far.
            this.stores = new ArrayList<Store>();
            this.storeSchedules = new HashMap<>();

            try {

                JSONArray restaurantArray = storesJSON.getJSONArray("restaurants");
                int count = restaurantArray.length();

                for (int i = 0; i < count; i++) {

                    JSONObject storeJSON = restaurantArray.getJSONObject(i);
                    Store store = this.parseStore(storeJSON);

                    if (store != null) {
                        this.stores.add(store);
                        // The schedule comes from the same entry; if it fails to parse, null is
                        // stored, and storeSchedule later replaces that with an empty
                        // StoreSchedule.
                        this.storeSchedules.put(store, this.parseSchedule(storeJSON));
                    }

                }

            } catch (JSONException e) {
                Timber.e(e);
            }

        }
    }

    private Store parseStore(JSONObject storeJSON) {
        try {

            Store store = new Store();
            // A non-Integer value from get raises ClassCastException, which the JSONException
            // handler below does not catch.
            int storeId = (Integer) JSONDataLoader.get(storeJSON, "storeId", 0);
            store.setStoreId(storeId);
            store.setName(storeJSON.getString("name"));
            // Every address field is required, so one missing key drops the whole store; the
            // second Address argument is always null.
            store.setAddress(new Address(storeJSON.getString("streetaddress"), null, storeJSON.getString("city"), storeJSON.getString("state"), storeJSON.getString("zip"), storeJSON.getString("country")));

            Location location = new Location("Store Location");

            store.setLatitude(storeJSON.getDouble("latitude"));
            store.setLongitude(storeJSON.getDouble("longitude"));

            store.setPhone(storeJSON.getString("phone"));
            store.setSlug(storeJSON.getString("slug"));

            // The attributes array is stored as its JSON text, not as a parsed list.
            store.setAmenities(storeJSON.getJSONArray("attributes").toString());
            // A missing or non-boolean "recentlyordered" drops the store; this flag is what
            // recentStores filters on.
            store.setRecentlyOrdered(storeJSON.getBoolean("recentlyordered"));
            return store;

        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Maps each entry's "weekday" string to its start and end times, then copies the keys "Mon"
     * through "Sun" into the seven day slots. A day that is absent or has an unparsable time stays
     * null, any other weekday spelling is ignored, and a repeated weekday keeps its last entry.
     */
    private StoreSchedule parseSchedule(JSONObject storeJSON) {
        try {
            JSONArray scheduleJSON = storeJSON.getJSONArray("schedule");
            HashMap<String, StartEndTime> schedule = new HashMap<>();

            int count = scheduleJSON.length();
            for (int i = 0; i < count; i++) {
                JSONObject daySchedule = scheduleJSON.getJSONObject(i);
                // parseTime returns null on failure, so such a day is skipped instead of stored
                // half-filled.
                Date startTime = this.parseTime(daySchedule.getString("start"));
                Date endTime = this.parseTime(daySchedule.getString("end"));
                if (startTime != null && endTime != null) {
                    schedule.put(daySchedule.getString("weekday"), new StartEndTime(startTime, endTime));
                }
            }

            StoreSchedule storeSchedule = new StoreSchedule();
            storeSchedule.setMonday(schedule.containsKey("Mon") ? schedule.get("Mon") : null);
            storeSchedule.setTuesday(schedule.containsKey("Tue") ? schedule.get("Tue") : null);
            storeSchedule.setWednesday(schedule.containsKey("Wed") ? schedule.get("Wed") : null);
            storeSchedule.setThursday(schedule.containsKey("Thu") ? schedule.get("Thu") : null);
            storeSchedule.setFriday(schedule.containsKey("Fri") ? schedule.get("Fri") : null);
            storeSchedule.setSaturday(schedule.containsKey("Sat") ? schedule.get("Sat") : null);
            storeSchedule.setSunday(schedule.containsKey("Sun") ? schedule.get("Sun") : null);
            return storeSchedule;
        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    //Interface methods
    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void addFavoriteStore(Store store) {

    }

    @Override
    public void removeFavoriteStore(Store store) {

    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removeFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Store> findStores(final double latitude, final double longitude, final double radius, final int limit, DataOrigin dataOrigin) throws Exception {
        return null;
    }

    @Override
    public List<Store> findStores(final double latitude, final double longitude, final double radius, DataOrigin dataOrigin) {

        // The provider string is only a label; the distance to each store is measured from this
        // point.
        final Location activityLocation = new Location("SearchLocation");
        activityLocation.setLatitude(latitude);
        activityLocation.setLongitude(longitude);

        final List<Store> storesToReturn = new ArrayList<Store>();
        // radius is compared with Store.milesToLocation, so it must be in that method's unit. The
        // comparison is strict, so a store exactly at the radius is excluded. Results keep asset
        // order, and dataOrigin is ignored.
        Observable.from(this.stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.milesToLocation(activityLocation) < radius;
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                storesToReturn.add(store);
            }
        });

        return storesToReturn;
    }

    @Override
    public StoreSchedule[] storeSchedule(Store store, int weeks, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) {
        // An unknown store, or one whose schedule failed to parse, yields a new empty
        // StoreSchedule rather than null.
        StoreSchedule schedule = this.storeSchedules.get(store);
        return schedule != null ? schedule : new StoreSchedule();
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String displayDate, int outlookDays, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store storeById(final long storeId, DataOrigin dataOrigin) throws InvalidRestaurant, NoSuchElementException {

        final ArrayList<Store> stores = new ArrayList<Store>();
        // When several stores share an id, take(1) keeps the earliest one in asset order.
        Observable.from(this.stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.getStoreId() == storeId;
            }
        }).take(1).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                stores.add(store);
            }
        });

        // No match throws InvalidRestaurant instead of returning null.
        if (stores.size() > 0) {
            return stores.get(0);
        }
        throw new InvalidRestaurant();

    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Returns the stores whose "recentlyordered" flag was true in the asset, in asset order, as a
     * new list on each call.
     */
    @Override
    public ArrayList<Store> recentStores(DataOrigin dataOrigin) {

        final ArrayList<Store> recentStores = new ArrayList<Store>();
        Observable.from(this.stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.isRecentlyOrdered();
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                recentStores.add(store);
            }
        });

        return recentStores;
    }

    /**
     * This class never changes the favorite flag, since addFavoriteStore and removeFavoriteStore
     * have empty bodies, so the result reflects only what each Store already holds.
     */
    @Override
    public ArrayList<Store> favoriteStores(DataOrigin dataOrigin) {

        final ArrayList<Store> favoriteStores = new ArrayList<Store>();
        Observable.from(this.stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.isFavorite();
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                favoriteStores.add(store);
            }
        });

        return favoriteStores;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getRepositoryProviderName() throws Exception {
        throw new NotImplementedException();
    }
}
