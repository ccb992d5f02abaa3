/*
 * Stores, favorites, recent stores, disclaimers and schedules for the "olo" provider come from
 * remote service calls combined with a local Realm table of RealmStore rows. Methods that take a
 * DataOrigin choose a path: CachedData reads Realm, and any other value calls OloRestaurantService
 * or OloFaveLocationService, with the favorite and recent branches then writing their flags back
 * to Realm. persistStores replaces the whole store table but carries over each row's recent and
 * favorite flags. saveFavoriteStores and updateRecentStores only flag rows that already exist, so
 * stores must be persisted before those flags can stick. Both flag writers broadcast StoresUpdated
 * after committing.
 */
package com.seltatix.olosdk.Repositories;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.CalendarNotFound;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.olosdk.Models.OloDisclaimer;
import com.seltatix.olosdk.Models.OloFaveLocation;
import com.seltatix.olosdk.Models.OloRestaurant;
import com.seltatix.olosdk.Models.OloRestaurantCalendar;
import com.seltatix.olosdk.Services.OloFaveLocationService;
import com.seltatix.olosdk.Services.OloRestaurantService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Apart from a per-instance map of fetched restaurants, all state lives in the shared default
 * Realm and in the remote services.
 */
public class OloRestaurantRepository implements StoreRepositoryType {

    /**
     * Filled only by getRestaurantById, keyed by restaurant id; nothing in this class removes
     * entries, so the map lives as long as the repository instance.
     */
    private Map<Long, OloRestaurant> restaurantCache = new HashMap<>();

    /**
     * The remote favorite is created first, so if that call throws, neither the Store object nor
     * the Realm row is changed.
     */
    @Override
    public void addFavoriteStore(Store store) throws Exception {
        OloFaveLocationService.createFaveLocation(store.getStoreId(), UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        store.setFavorite(true);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Rows are matched by store number; when no cached row exists, only the remote favorite
        // and the in-memory Store are updated.
        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
        if (realmStore != null) {
            realmStore.setFavorite(true);
        }

        realm.commitTransaction();
        realm.close();

    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * For CachedData, an unauthenticated user gets an empty list without Realm being opened; any
     * other origin fetches the user's favorites remotely and rewrites the local favorite flags.
     */
    @Override
    public List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            List<Store> cachedFavoriteStores = new ArrayList<>();
            if (UserService.sharedInstance().isUserAuthenticated()) {
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<RealmStore> query = realm.where(RealmStore.class).equalTo("isFavorite", true);
                // toBlocking().single() collects the mapped list synchronously, so every
                // RealmStore is converted to a Store before realm.close() runs below.
                cachedFavoriteStores = Observable.from(query.findAll())
                        .map(new Func1<RealmStore, Store>() {
                            @Override
                            public Store call(RealmStore realmStore) {
                                return realmStore.store();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();
                realm.close();
            }
            return cachedFavoriteStores;
        } else {
            // The user token is looked up under the provider name returned by
            // getRepositoryProviderName.
            OloFaveLocation[] faveLocations = OloFaveLocationService.getFaveLocationsForUser(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
            ArrayList<Store> stores = new ArrayList<>();
            for (OloFaveLocation loc : faveLocations) {
                // Goes through the in-memory cache, so a vendor already fetched by this instance
                // is not requested again.
                OloRestaurant OloRestaurant = getRestaurantById(loc.vendorId);
                Store store = OloRestaurant.toStore();
                store.setFavorite(true);
                stores.add(store);
            }
            // Clears every previous favorite flag, flags the rows matching these stores and
            // broadcasts StoresUpdated.
            saveFavoriteStores(stores);
            return stores;
        }
    }

    @Override
    public List<Store> findStores(double lat, double lng, double milesRadius, DataOrigin dataOrigin) throws Exception {
        // Delegates with a default limit of 100 stores.
        return findStores(lat, lng, milesRadius, 100, dataOrigin);
    }

    @Override
    public List<Disclaimer> getDisclaimers(final Store store) throws Exception {
        // Disclaimers are requested by the store's order id rather than its store id; an empty
        // service list yields an empty result.
        List<OloDisclaimer> OloDisclaimerList = OloRestaurantService.getRestaurantDisclaimer(store.getStoreOrderId());
        final ArrayList<Disclaimer> disclaimers = new ArrayList<>();

        Observable.from(OloDisclaimerList).forEach(new Action1<OloDisclaimer>() {
            @Override
            public void call(OloDisclaimer OloDisclaimer) {
                // Copies code, text, images and name field for field into the core model.
                Disclaimer disclaimer = new Disclaimer(
                        OloDisclaimer.code,
                        OloDisclaimer.disclaimer,
                        OloDisclaimer.images,
                        OloDisclaimer.name
                );
                disclaimers.add(disclaimer);
            }
        });
        return disclaimers;
    }

    /**
     * Cache-first lookup: a hit returns the stored restaurant, and a miss calls the service and
     * stores the result under the same id. If the service throws, nothing is cached and the
     * exception propagates.
     */
    public OloRestaurant getRestaurantById(long id) throws Exception {
        OloRestaurant olo = restaurantCache.get(id);

        if (olo == null) {
            olo = OloRestaurantService.getRestaurantById(id);

            // cache the OloRestaurant, so we don't have to fetch again
            restaurantCache.put(id, olo);
        }
        return olo;
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        // The data origin is ignored; the restaurant always comes from the cache or the service.
        OloRestaurant OloRestaurant = getRestaurantById(favoriteOrder.vendorId);
        return OloRestaurant.toStore();
    }

    @Override
    public List<Store> recentStores(DataOrigin dataOrigin) throws Exception {
        //favorites need to be compared to recents to figure out if a store is a favorite too
        final List<Store> favorites = favoriteStores(DataOrigin.CachedData);
        // Favorites are always read from the local cache, even when recent stores are fetched
        // remotely.
        if (dataOrigin == DataOrigin.CachedData) {
            List<Store> localRecentStores = new ArrayList<>();
            if (UserService.sharedInstance().isUserAuthenticated()) {
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<RealmStore> query = realm.where(RealmStore.class).equalTo("recentlyOrdered", true);
                localRecentStores = Observable.from(query.findAll())
                        .map(new Func1<RealmStore, Store>() {
                            @Override
                            public Store call(RealmStore realmStore) {
                                Store store = realmStore.store();
                                // Favorite status is matched by store name, not id, so any recent
                                // store whose name equals a favorite's name is flagged.
                                for (Store favStore : favorites) {
                                    if (store.getName().equals(favStore.getName())) {
                                        store.setFavorite(true);
                                        break;
                                    }
                                }
                                return store;
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();
                realm.close();
            }
            return localRecentStores;
        } else {
            // A new order repository is created for each call; its recent orders supply the
            // stores.
            final List<RecentOrder> recentOrders = createOrderRepository().recentOrders(dataOrigin);
            final List<Store> recentStores = new ArrayList<>();
            Observable.from(recentOrders).forEach(new Action1<RecentOrder>() {
                @Override
                public void call(RecentOrder recentOrder) {
                    Store store = recentOrder.store;
                    // Orders without a store are skipped, and List.contains (Store.equals) drops
                    // repeats, so a store ordered three times appears once, in the order of its
                    // first order.
                    if (store == null || recentStores.contains(store)) {
                        return;
                    }
                    for (Store favStore : favorites) {
                        if (store.getName().equals(favStore.getName())) {
                            store.setFavorite(true);
                            break;
                        }
                    }
                    recentStores.add(store);

                }
            });
            // Resets every recent flag in Realm, flags the rows matching these stores and
            // broadcasts StoresUpdated.
            updateRecentStores(recentStores);
            return recentStores;
        }
    }

    /**
     * Mirrors addFavoriteStore: the remote delete runs first, and a throw there leaves local state
     * untouched.
     */
    @Override
    public void removeFavoriteStore(Store store) throws Exception {
        OloFaveLocationService.deleteFaveLocation(store.getStoreId(), UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        store.setFavorite(false);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
        if (realmStore != null) {
            realmStore.setFavorite(false);
        }

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removeFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Passing empty lists clears every recent and favorite flag while keeping the store rows;
        // each call broadcasts, so two StoresUpdated notifications go out.
        updateRecentStores(new ArrayList<Store>());
        saveFavoriteStores(new ArrayList<Store>());
    }

    @Override
    public Store storeById(long storeId, DataOrigin dataOrigin) throws Exception {
        // The data origin is ignored; the lookup goes through the id cache.
        OloRestaurant olo = getRestaurantById(storeId);
        return olo.toStore();
    }

    @Override
    public Store storeByNumber(String storeNumberRef, DataOrigin dataOrigin) throws Exception {
        // Lookups by reference bypass the id cache and call the service every time.
        OloRestaurant olo = OloRestaurantService.getRestaurantByRef(storeNumberRef);
        return olo.toStore();
    }

    private OloOrderRepository createOrderRepository() {
        return new OloOrderRepository();
    }

    /**
     * Returns every cached row regardless of its favorite or recent flags, converted while Realm
     * is still open.
     */
    private List<Store> loadStoresFromDatabase() throws Exception {
        List<Store> stores;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RealmStore> query = realm.where(RealmStore.class);
        stores = Observable.from(query.findAll())
                .map(new Func1<RealmStore, Store>() {
                    @Override
                    public Store call(RealmStore realmStore) {
                        return realmStore.store();
                    }
                })
                .toList()
                .toBlocking()
                .single();
        realm.close();
        return stores;
    }

    @Override
    public StoreSchedule storeSchedule(final Store store, final String calendarType, int daysAhead,  DataOrigin dataMustOriginateFrom) throws Exception {
        // The window runs from now to daysAhead whole days later; the 24L makes the product a
        // long, so daysAhead 30 gives 2,592,000,000 ms, which would overflow an int.
        Date now = Calendar.getInstance().getTime();
        Date daysFromNow = new Date(now.getTime() + (daysAhead * 24L * 60 * 60 * 1000L));
        StoreSchedule schedule = null;
        try {
            // Both ends of the window are sent as yyyyMMdd strings, so only the calendar days
            // matter to the service.
            SimpleDateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            OloRestaurantCalendar[] calendars = OloRestaurantService.getRestaurantCalendarById(store.getStoreOrderId(), formatter.format(now), formatter.format(daysFromNow));

            // A one-element array lets the anonymous subscriber assign a result that the enclosing
            // method can read afterwards.
            final StoreSchedule[] schedules = new StoreSchedule[1];

            // The Observable runs synchronously over the array, so when several calendars have the
            // requested type, the last one wins.
            Observable.from(calendars)
                    .filter(new Func1<OloRestaurantCalendar, Boolean>() {
                        @Override
                        public Boolean call(OloRestaurantCalendar OloRestaurantCalendar) {
                            return OloRestaurantCalendar.type.equals(calendarType);
                        }
                    })
                    .subscribe(new Action1<OloRestaurantCalendar>() {
                        @Override
                        public void call(OloRestaurantCalendar OloRestaurantCalendar) {
                            schedules[0] = OloRestaurantCalendar.toStoreSchedule(store.getStoreOrderId());
                        }
                    });

            schedule = schedules[0];

        } catch (Exception e) {
            // Logged and rethrown, so the caller still receives the original exception.
            Timber.e(e);
            throw e;
        }
        // If no calendar has the requested type, CalendarNotFound is thrown instead of returning
        // null.
        if(schedule == null) {
            throw new CalendarNotFound();
        }
        return schedule;
    }

    @Override
    public List<Store> findStores(final double lat, final double lng, final double milesRadius, int limit, DataOrigin dataOrigin) throws Exception {
        // The cached path filters, sorts and truncates local rows by distance; the remote path
        // leaves ordering and limiting to the service.
        if (dataOrigin == DataOrigin.CachedData) {
            // A Location is built only so that Store.milesToLocation can measure distances from
            // the search point.
            final Location location = new Location("Search Location");
            location.setLatitude(lat);
            location.setLongitude(lng);
            List<Store> searchStores = loadStoresFromDatabase();
            Iterator<Store> it = searchStores.iterator();
            while (it.hasNext()) {
                Store store = it.next();
                // Stores exactly at the radius are kept; only those strictly farther away are
                // removed through the iterator.
                if (store.milesToLocation(location) > milesRadius) {
                    it.remove();
                }
            }

            // Sorted nearest first, so truncating to the limit keeps the closest stores.
            Collections.sort(searchStores, new Comparator<Store>() {
                @Override
                public int compare(Store store1, Store store2) {
                    return Double.compare(store1.milesToLocation(location), store2.milesToLocation(location));
                }
            });
            if (searchStores.size() > limit) {
                // subList returns a view backed by searchStores, with the first limit entries.
                return searchStores.subList(0, limit);
            }
            return searchStores;
        } else {
            // Coordinates and radius are narrowed to float for the service call.
            OloRestaurant[] olos = OloRestaurantService.getRestaurantsNear((float) lat, (float) lng, (float) milesRadius, limit);
            final ArrayList<Store> searchStores = new ArrayList<>();
            // Remote results are flagged as favorites by name against the cached favorites; this
            // branch does not write to Realm.
            final List<Store> favorites = favoriteStores(DataOrigin.CachedData);
            Observable.from(olos).forEach(new Action1<OloRestaurant>() {
                @Override
                public void call(OloRestaurant OloRestaurant) {
                    Store store = OloRestaurant.toStore();
                    for (Store favStore : favorites) {
                        if (store.getName().equals(favStore.getName())) {
                            store.setFavorite(true);
                            break;
                        }
                    }
                    searchStores.add(store);
                }
            });
            return searchStores;
        }
    }

    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        // The store is resolved through the id cache using the order's vendor id; the data origin
        // is ignored.
        long vendorId = recentOrder.vendorId;
        OloRestaurant restaurant = getRestaurantById(vendorId);

        return restaurant.toStore();
    }

    @Override
    public StoreSchedule[] storeSchedule(final Store store, int daysAhead, DataOrigin dataMustOriginateFrom) throws Exception {
        Date now = Calendar.getInstance().getTime();
        final CalendarType[] calendarTypes = CalendarType.values();

        // Same window arithmetic as the single-type overload: daysAhead 6 ends 518,400,000 ms
        // after now.
        Date daysFromNow = new Date(now.getTime() + (daysAhead * 24L * 60 * 60 * 1000l));

        try {
            SimpleDateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            OloRestaurantCalendar[] calendars = OloRestaurantService.getRestaurantCalendarById(store.getStoreId(), formatter.format(now), formatter.format(daysFromNow));

            final StoreSchedule[] schedules = new StoreSchedule[calendarTypes.length];

            for (int i = 0; i < calendarTypes.length; i++) {
                // The loop index is copied into a final local so the anonymous classes can capture
                // it.
                final int index = i;

                // For each calendar type all calendars are scanned again; as above, the last match
                // of a type fills its slot.
                Observable.from(calendars)
                        .filter(new Func1<OloRestaurantCalendar, Boolean>() {

                            @Override
                            public Boolean call(OloRestaurantCalendar OloRestaurantCalendar) {
                                return OloRestaurantCalendar.type.equals(calendarTypes[index].val);
                            }
                        })
                        .subscribe(new Action1<OloRestaurantCalendar>() {
                            @Override
                            public void call(OloRestaurantCalendar OloRestaurantCalendar) {
                                schedules[index] = OloRestaurantCalendar.toStoreSchedule(store.getStoreOrderId());
                            }
                        });
            }

            return schedules;
        } catch (Exception e) {
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataMustOriginateFrom) throws Exception {
        // Defaults to the Business calendar over a six-day window.
        return storeSchedule(store, CalendarType.Business.val, 6, dataMustOriginateFrom);
    }

    /**
     * Persist stores to the database
     *
     * @param OloRestaurants to be saved
     */
    public static void persistStores(OloRestaurant OloRestaurants[]) throws Exception {
        // A null array leaves the database unchanged.
        if (OloRestaurants != null) {

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            List<RealmStore> realmStores = new ArrayList<>();
            List<RealmStore> favoriteStores = new ArrayList<>();

            for (OloRestaurant OloRestaurant : OloRestaurants) {
                Store store = OloRestaurant.toStore();
                RealmStore realmStore = new RealmStore(store);

                // The existing row is found by store id before the table is cleared, so its recent
                // and favorite flags carry over to the new row.
                RealmStore matchingCachedStore = realm.where(RealmStore.class).equalTo("storeId", realmStore.getStoreId()).findFirst();
                if (matchingCachedStore != null) {
                    realmStore.setRecentlyOrdered(matchingCachedStore.isRecentlyOrdered());
                    realmStore.setFavorite(matchingCachedStore.isFavorite());
                }
                realmStores.add(realmStore);
            }

            // All old rows are deleted and the new ones written within one transaction, so stores
            // missing from the array disappear from the cache.
            realm.where(RealmStore.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(realmStores);
            realm.copyToRealmOrUpdate(favoriteStores);

            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Persist list of favorite stores to database
     *
     * @param stores
     */
    private void saveFavoriteStores(ArrayList<Store> stores) {
        // Every favorite flag is first cleared, then set again for each passed store that has a
        // cached row with the same store number; stores with no row are ignored.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        //clear previously saved stores
        RealmResults<RealmStore> previouslySavedFavoriteStores = realm.where(RealmStore.class).equalTo("isFavorite", true).findAll();
        for (RealmStore realmStore : previouslySavedFavoriteStores) {
            realmStore.setFavorite(false);
        }

        //updated passed in stores
        for (Store store : stores) {
            RealmStore matchingCachedStore = realm.where(RealmStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
            if (matchingCachedStore != null) {
                matchingCachedStore.setFavorite(true);
            }
        }

        realm.commitTransaction();
        realm.close();
        // The broadcast comes after the commit, so listeners reading Realm see the new flags.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);

    }

    /**
     * Persist list of recently ordered stores to database
     *
     * @param stores
     */
    public static void updateRecentStores(List<Store> stores) {

        // Same pattern as saveFavoriteStores for the recentlyOrdered flag: clear all, then set
        // those matched by store number.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        //clear previously saved stores
        RealmResults<RealmStore> previouslySavedRecentStores = realm.where(RealmStore.class).equalTo("recentlyOrdered", true).findAll();
        for (RealmStore realmStore : previouslySavedRecentStores) {
            realmStore.setRecentlyOrdered(false);
        }

        //updated passed in stores
        for (Store store : stores) {
            RealmStore matchingCachedStore = realm.where(RealmStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
            if (matchingCachedStore != null) {
                matchingCachedStore.setRecentlyOrdered(true);
            }
        }

        realm.commitTransaction();
        realm.close();
        // Sent after the commit, so receivers reading Realm see the updated recent flags.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);

    }
    /**
     * This name is the key under which UserService stores and returns the user token for this
     * provider.
     */
    @Override
    public String getRepositoryProviderName()
    {
        return "olo";
    }
}
