package com.seltatix.NomNomCoreSDK.Service;

import android.annotation.SuppressLint;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Enums.StoreAmenity;
import com.seltatix.NomNomCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.NomNomCoreSDK.Interfaces.AbstractStoreCacheLogic;
import com.seltatix.NomNomCoreSDK.Interfaces.AbstractStoreLogic;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.LocationBounds;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.SearchedLocation;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.FileStoreRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.reactivelocation.LastKnownLocationObservable;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class StoreService implements NomNomServiceType {

    /**
     * All of these are public, static and mutable, so a change applies to every search made
     * afterwards. Radii are in miles until multiplied by metersPerMile.
     */
    public static double metersPerKm = 1000;
    public static double metersPerMile = 1609.34;
    public static double nearBySearchRadiusDeltaInMile = 10.0;
    public static double nearBySearchRadiusInMiles = 30.0;
    public static boolean StoreScheduleIsHoursOnlyFormat = false;
    public static int nearbySearchMaxResults = 10;

    private static StoreService instance;
    private static AbstractStoreCacheLogic primaryStoreCache;
    private static AbstractStoreCacheLogic secondaryStoreCache;
    private static AbstractStoreLogic storeLogic;

    private StoreRepositoryType primaryRepository;
    private StoreRepositoryType secondaryRepository;
    /**
     * Instance-level default formats, replaced as a whole by setAcceptedFormats.
     */
    private String[] acceptedFormats = new String[]{"h:mmaa", "h:mm:ssaa", "yyyyMMdd hh:mm", "H:mm", "H:mm:ss", "yyyyMMdd HH:mm"};//Default

    public enum StoreLocationProviderType {
        FileProvider("FileProvider");
        private StoreLocationProviderType(String provider) {
            this.provider = provider;
        }

        public String provider;
        /**
         * fileName lives on the shared enum constant. It must be set before configure, and the
         * same value applies to every use of FileProvider in the process.
         */
        public String fileName;
    }

    public StoreService(StoreRepositoryType primaryRepository) {
        this.primaryRepository = primaryRepository;
    }

    public StoreService(StoreRepositoryType primaryRepository, StoreRepositoryType secondaryRepository) {
        this.primaryRepository = primaryRepository;
        this.secondaryRepository = secondaryRepository;
    }

    public static void configure(StoreLocationProviderType provider, StoreLocationProviderType secondaryProvider) {
        // The first configure call wins. Later calls of any overload only log and keep the
        // existing instance.
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        // Both providers are resolved before the instance is built. A null secondaryProvider
        // yields a null secondary repository, which turns off every secondary-repository branch
        // below.
        StoreRepositoryType primary = createRepository(provider);
        StoreRepositoryType secondary = createRepository(secondaryProvider);
        instance = new StoreService(primary, secondary);
    }

    public static void configure(StoreRepositoryType primaryRepo, StoreRepositoryType secondaryRepo) {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new StoreService(primaryRepo, secondaryRepo);
    }

    /**
     * The caches are static and read on each call, so they can be set before or after configure.
     * They are shared by every StoreService instance.
     */
    public static void setStoreCache(AbstractStoreCacheLogic primary, AbstractStoreCacheLogic secondary) {
        primaryStoreCache = primary;
        secondaryStoreCache = secondary;
    }

    public static void setStoreSecondaryCache(AbstractStoreCacheLogic cache) {
        secondaryStoreCache = cache;
    }

    /**
     * storeLogic is static. While it is null, private stores are not filtered, searches use the
     * default radius deltas, and region bounds are not forced to the grown radius.
     */
    public static void setStoreLogic(AbstractStoreLogic logic) {
        storeLogic = logic;
    }

    public static void configure(StoreRepositoryType repository) {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new StoreService(repository);
    }

    public static void configure(StoreLocationProviderType provider) {
        configure(provider, null);
    }

    public static StoreRepositoryType createRepository(StoreLocationProviderType provider) {
        if (provider == null) {
            return null;
        }
        StoreRepositoryType repository = null;
        switch (provider) {
            case FileProvider:
                // Reads the fileName set on the enum constant; if none was set,
                // FileStoreRepository receives null.
                String fileName = provider.fileName;
                repository = new FileStoreRepository(fileName);
                break;
            default:
                break;
        }
        return repository;
    }

    public static StoreService sharedInstance() {
        return instance;
    }

    /**
     * Writes a store into the default Realm, replacing any row with the same storeId. The
     * recentlyOrdered and favorite flags of an existing row are carried over when at least one of
     * them is set, so insertOrUpdate does not wipe them.
     */
    public static void addPrivateStore(Store store) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmStore newStore = new RealmStore(store);
        RealmStore cachedStore = realm.where(RealmStore.class)
                .equalTo("storeId", newStore.getStoreId())
                .beginGroup()
                .equalTo("recentlyOrdered", true)
                .or()
                .equalTo("isFavorite", true)
                .endGroup().findFirst();
        // No match means there is no row with this id, or the row has both flags false. In either
        // case the new store's own flags are written.
        if (cachedStore != null) {
            newStore.setRecentlyOrdered(cachedStore.isRecentlyOrdered());
            newStore.setFavorite(cachedStore.isFavorite());
        }
        realm.insertOrUpdate(newStore);
        realm.commitTransaction();
        realm.close();
    }

    public void addFavoriteStore(Store store) throws Exception {
        primaryRepository.addFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    public Store applySecondaryStore(Store primaryStore, DataOrigin origin) throws Exception {
        Store store = primaryStore;

        // Skipped when there is no secondary repository or the store number is empty. The
        // secondary details are applied onto the passed object, which is also returned. A null
        // store number throws.
        if (secondaryRepository != null && !store.getStoreNumber().isEmpty()) {
            Store privateStore = fetchSecondaryStoreByNumber(store.getStoreNumber(), origin);
            store.applySecondaryStore(privateStore);
        }

        return store;
    }


    public List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        List<Store> sourceStores = primaryRepository.favoriteStores(dataOrigin);
        return filterPrivateStores(sourceStores);
    }


    /**
     * Fetch all supported stores.
     *
     * @return returns a {@code StoreAndRegion} with stores and region
     * @throws Exception Exception
     */
    public StoresAndRegion fetchAllStores() throws Exception {
        List<Store> stores = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmStore> queryRes = realm.where(RealmStore.class).findAll();
        // Each managed RealmStore is turned into a Store before realm.close(), because the query
        // results can no longer be read after that.
        for (RealmStore realmStore : queryRes) {
            stores.add(realmStore.store());
        }
        realm.close();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> points = new ArrayList<>();

        for (Store store : stores) {
            LatLng point = new LatLng(store.getLatitude(), store.getLongitude());
            points.add(point);
            builder.include(point);
        }

        // If no cached stores exist, nothing was included and LatLngBounds.Builder.build() throws
        // IllegalStateException. The region also covers stores that filterPrivateStores then
        // removes.
        LatLngBounds region = builder.build();
        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Fetch all supported stores that have certain amenities
     *
     * @return returns a {@code StoreAndRegion} with stores and filtered stores and region
     * @throws Exception Exception
     */
    public StoresAndRegion fetchAllStoresWithAmenities(List<StoreAmenity> amenities) throws Exception {
        List<Store> stores = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmStore> queryRes = realm.where(RealmStore.class).findAll();
        for (RealmStore realmStore : queryRes) {
            stores.add(realmStore.store());
        }
        realm.close();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> points = new ArrayList<>();

        Iterator<Store> iterator = stores.iterator();
        while (iterator.hasNext()) {
            Store store = iterator.next();
            // If this store supports all required amenities then add it to the builders
            if (store.getSupportedAmenities().containsAll(amenities)) {
                LatLng point = new LatLng(store.getLatitude(), store.getLongitude());
                points.add(point);
                builder.include(point);
            } else {
                // Remove the store otherwise
                iterator.remove();
            }
        }

        // If no store has all the amenities, no point was included and build() throws
        // IllegalStateException.
        LatLngBounds region = builder.build();
        return new StoresAndRegion(stores, region);
    }

    /**
     * Filter the given stores to have only those with the given amenities
     *
     * @return returns a {@code Stores} with filtered stores
     */
    public List<Store> filterStores(List<Store> stores, List<StoreAmenity> amenities) {
        // toList always emits exactly one list, even an empty one, so the default is only a
        // fallback. An empty amenities list keeps every store.
        List<Store> filteredStores = Observable.from(stores)
                .filter(store -> store.getSupportedAmenities().containsAll(amenities))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
        return filteredStores;
    }

    /**
     * Obtain date formats accepted for parsing strings.
     *
     * @return returns an array of String Data formats. E.g {"h:mmaa, ... etc"}
     */
    public String[] getAcceptedFormats() {
        // Returns the internal array itself, so changes a caller makes to it change the formats
        // used here.
        return acceptedFormats;
    }

    /**
     * With CachedData and a storeOrderId other than -1, the store's own value is used. Otherwise
     * the store is looked up through the secondary repository by number when one exists, or
     * through the primary by id. If that lookup yields null, 1 is returned.
     */
    public int getAdvanceOrderAheadDays(Store store, DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            //Check cache if available
            if (store.getStoreOrderId() != -1) {
                return store.getAdvanceOrderDays();
            }
        }
        //If null, download it fresh
        Store freshStore = null;
        if (secondaryRepository != null) {
            freshStore = fetchSecondaryStoreByNumber(store.getStoreNumber(), dataOrigin);
        } else {
            freshStore = fetchStoreById(store.getStoreId(), dataOrigin);
        }
        return freshStore != null ? freshStore.getAdvanceOrderDays() : 1;
    }

    public List<SearchedLocation> getAllSearchedLocations() {
        return getSimilarSearchedLocations(null);
    }

    public List<Disclaimer> getDisclaimers(Store store, DataOrigin origin) throws Exception {
        if (secondaryRepository != null) {
            return secondaryRepository.getDisclaimers(store);
        }
        return primaryRepository.getDisclaimers(store);
    }

    public List<SearchedLocation> getSimilarSearchedLocations(String matchingLocation) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RealmSearchedLocation> query = realm.where(RealmSearchedLocation.class);
        // A null name means no filter; otherwise this is a case-insensitive substring match on
        // name.
        if (matchingLocation != null) {
            query.contains("name", matchingLocation, Case.INSENSITIVE);
        }
        List<RealmSearchedLocation> searchedLocations = query.findAll();
        // Results are mapped to plain models before realm.close(), since a closed Realm's results
        // cannot be read. toList emits exactly one list, so single() does not throw when nothing
        // matches.
        List<SearchedLocation> searchedLocationsList = Observable.from(searchedLocations).map(new Func1<RealmSearchedLocation, SearchedLocation>() {
            @Override
            public SearchedLocation call(RealmSearchedLocation realmSearchedLocation) {
                return realmSearchedLocation.searchedLocation();
            }
        }).toList().toBlocking().single();
        realm.close();
        return searchedLocationsList;
    }

    /**
     * With a secondary repository, the vendorId is resolved there first (cache, then repository,
     * caching the result). The matching primary store is then found by the secondary store's
     * number, and the secondary details are applied onto it; that primary store object is
     * returned. Without a secondary repository, the primary cache and repository are used by
     * vendorId.
     */
    public Store getStore(FavoriteOrder order, DataOrigin origin) throws Exception {
        Store store = null;
        if (secondaryRepository != null) {


            if (secondaryStoreCache != null) {
                store = getSecondaryCachedStore(order.vendorId);
            }

            if (store == null) {
                store = secondaryRepository.getStore(order, origin);
                cacheSecondaryStore(store);
            }

            // The store number links the two repositories, so the secondary store must be non-null
            // here.
            Store primaryStore = getPrimaryCachedStoreByNumber(store.getStoreNumber());
            if (primaryStore == null) {
                primaryStore = primaryRepository.storeByNumber(store.getStoreNumber(), origin);
                cachePrimaryStore(primaryStore);
            }

            primaryStore.applySecondaryStore(store);

            return primaryStore;
        } else {
            store = getPrimaryCachedStore(order.vendorId);
            if (store == null) {
                store = primaryRepository.getStore(order, origin);
                cachePrimaryStore(store);
            }
            return store;
        }

    }

    /**
     * Same resolution as the FavoriteOrder overload, but for a RecentOrder.
     */
    public Store getStore(RecentOrder order, DataOrigin origin) throws Exception {
        Store store = null;
        if (secondaryRepository != null) {

            if (secondaryStoreCache != null) {
                store = getSecondaryCachedStore(order.vendorId);
            }

            if (store == null) {
                store = secondaryRepository.getStore(order, origin);
                cacheSecondaryStore(store);
            }

            Store primaryStore = getPrimaryCachedStoreByNumber(store.getStoreNumber());
            if (primaryStore == null) {
                primaryStore = primaryRepository.storeByNumber(store.getStoreNumber(), origin);
                cachePrimaryStore(primaryStore);
            }

            primaryStore.applySecondaryStore(store);

            return primaryStore;
        } else {
            store = getPrimaryCachedStore(order.vendorId);
            if (store == null) {
                store = primaryRepository.getStore(order, origin);
                cachePrimaryStore(store);
            }
            return store;
        }

    }

    /**
     * Checks the cache by number first. A repository hit is cached under both its id and its
     * number.
     */
    public Store getStoreByNumber(String storeNumber, DataOrigin origin) throws Exception {
        Store store = null;
        store = getPrimaryCachedStoreByNumber(storeNumber);
        if (store != null) {
            return store;
        }
        store = primaryRepository.storeByNumber(storeNumber, origin);
        if (primaryStoreCache != null) {
            cachePrimaryStore(store);
        }
        return store;
    }

    public Store getStoreFromSecondaryRepo(String storeNumber, DataOrigin origin) throws Exception {
        return fetchSecondaryStoreByNumber(storeNumber, origin);
    }

    public void removeFavoriteStore(Store store) throws Exception {
        primaryRepository.removeFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    public void removeFavoriteStoreForSingleOption(Store store) throws Exception {
        primaryRepository.removeFavoriteStoreForSingleOption(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    public List<Store> recentStores(DataOrigin dataOrigin) throws Exception {

        if (secondaryRepository != null) {
            // combine both
            List<Store> primaryStores = primaryRepository.recentStores(dataOrigin);
            List<Store> secondaryStores = secondaryRepository.recentStores(dataOrigin);

            // Add secondary stores to the primary store list if they are not already part of it.
            for (Store secondaryStore : secondaryStores) {
                // Duplicates are judged by Store.equals. Primary stores keep their order and
                // secondary-only stores follow them. The list returned by the primary repository
                // is extended in place.
                boolean contains = primaryStores.contains(secondaryStore);
                if (!contains) {
                    primaryStores.add(secondaryStore);
                }
            }

            return filterPrivateStores(primaryStores);
        } else {
            List<Store> stores = primaryRepository.recentStores(dataOrigin);
            return filterPrivateStores(stores);
        }
    }

    public void removePersistedUserData() throws Exception {
        primaryRepository.removePersistedUserData();
    }

    public void setAcceptedFormats(String[] acceptedFormats) {
        // A null or empty array is ignored and the current formats stay. A non-empty array is kept
        // by reference, not copied.
        if (acceptedFormats != null && acceptedFormats.length > 0)
            this.acceptedFormats = acceptedFormats;
    }

    public Store storeById(long storeId, DataOrigin origin) throws Exception {
        Store store = null;
        store = getPrimaryCachedStore(storeId);
        if (store != null) {
            return store;
        }
        store = primaryRepository.storeById(storeId, origin);
        if (primaryStoreCache != null) {
            cachePrimaryStore(store);
        }
        return store;
    }

    /**
     * Requires location services and a non-null location, because storesNearUserLocation throws
     * UserLocationUnknown otherwise. Returns the first store of that result, or null when none is
     * left.
     */
    public Store storeNearestLocation(Location location, DataOrigin origin) throws Exception {
        StoresAndRegion storesAndRegion = storesNearUserLocation(location, origin, 1);
        List<Store> stores = filterPrivateStores(storesAndRegion.stores);
        if (stores.size() > 0) {
            return stores.get(0);
        }
        return null;
    }

    public StoreSchedule storeOrderAheadSchedule(Store store, String deliveryMode, int daySchedule, DataOrigin origin) throws Exception {
        // Delivery, curbside, drive-thru and dispatch map to their own calendar types; any other
        // mode uses the business calendar. deliveryMode must not be null.
        String calendarType;
        if (deliveryMode.equals(DeliveryMode.Delivery.val)) {
            calendarType = CalendarType.Delivery.val;
        } else if (deliveryMode.equals(DeliveryMode.Curbside.val)) {
            calendarType = CalendarType.Curbside.val;
        } else if (deliveryMode.equals(DeliveryMode.DriveThru.val)) {
            calendarType = CalendarType.DriveThru.val;
        } else if (deliveryMode.equals(DeliveryMode.Dispatch.val)) {
            calendarType = CalendarType.Dispatch.val;
        } else {
            calendarType = CalendarType.Business.val;
        }
        if (secondaryRepository != null) {
            Store fullStore = fetchSecondaryStoreByNumber(store.getStoreNumber(), origin);
            // The key is built from the secondary store's order id and the day range.
            StoreSchedule[] schedules = getSecondaryScheduleFromCache(orderScheduleCacheKey(fullStore, daySchedule));
            StoreSchedule schedule = findScheduleByType(schedules, calendarType);
            if (schedule == null) {
                schedule = secondaryRepository.storeSchedule(fullStore, calendarType, daySchedule, origin);
                // A miss caches only this one schedule under the day-range key, replacing whatever
                // array was there. A later lookup for another calendar type under the same key
                // then misses and fetches again.
                cacheSecondarySchedules(orderScheduleCacheKey(fullStore, daySchedule), wrapSchedule(schedule));
            }
            return schedule;
        } else {
            StoreSchedule[] schedules = getPrimaryScheduleFromCache(orderScheduleCacheKey(store, daySchedule));
            StoreSchedule schedule = findScheduleByType(schedules, calendarType);
            if (schedule == null) {
                schedule = primaryRepository.storeSchedule(store, calendarType, daySchedule, origin);
                cachePrimarySchedules(orderScheduleCacheKey(store, daySchedule), wrapSchedule(schedule));
            }

            return schedule;
        }
    }

    public StoreSchedule[] storeOrderAheadSchedule(Store store, int daySchedule, DataOrigin origin) throws Exception {
        if (secondaryRepository != null) {
            Store fullStore = fetchSecondaryStoreByNumber(store.getStoreNumber(), origin);
            StoreSchedule[] schedules = getSecondaryScheduleFromCache(orderScheduleCacheKey(fullStore, daySchedule));
            // An empty cached array counts as a miss and is fetched again.
            if (schedules == null || schedules.length == 0) {
                schedules = secondaryRepository.storeSchedule(fullStore, daySchedule, origin);
                cacheSecondarySchedules(orderScheduleCacheKey(fullStore, daySchedule), schedules);
            }
            return schedules;
        } else {
            // In this overload the primary path has no schedule cache.
            StoreSchedule[] schedule = primaryRepository.storeSchedule(store, daySchedule, origin);
            return schedule;
        }
    }

    public StoreSchedule[] storeOrderAheadSchedule(Store store, DataOrigin origin) throws Exception {
        if (secondaryRepository != null) {
            // A storeOrderId of -1 triggers a fetch of the secondary store. Its details are
            // applied onto the caller's store object, so the advance-order days used below come
            // from it.
            if (store.getStoreOrderId() == -1) {
                Store fullStore = fetchSecondaryStoreByNumber(store.getStoreNumber(), origin);// get the full object and get the orderAheadDays from it.
                store.applySecondaryStore(fullStore);
            }
        }
        return storeOrderAheadSchedule(store, store.getAdvanceOrderDays(), origin);

    }

    public StoreSchedule storeSchedule(Store store, DataOrigin origin) throws Exception {
        // The cache key prefers the store number over the id. Only the first cached schedule is
        // returned, and a repository result is not cached here.
        StoreSchedule[] schedules = getPrimaryScheduleFromCache(storeCacheKey(store));
        if (schedules != null && schedules.length > 0) {
            return schedules[0];
        }
        return primaryRepository.storeSchedule(store, origin);
    }

    /**
     * Given a bound region, get all the stores in that region, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param searchBounds
     * @param origin
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesInRegion(LatLngBounds searchBounds, DataOrigin origin) throws Exception {
        return storesInRegion(searchBounds, origin, 1, true);
    }

    /**
     * Given a user location, get all the stores around that location, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param location
     * @param origin
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocation(Location location, DataOrigin origin) throws Exception {
        return storesNearLocation(location, origin, 1);
    }

    /**
     * Given a user location, get all the stores around that location, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param location
     * @param origin
     * @param radius
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocationByRadius(Location location, DataOrigin origin, double radius) throws Exception {
        // radius is in miles and is converted in computeSearchBounds. There is a single search
        // with no widening.
        if (location == null) {
            throw new UserLocationUnknown();
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double searchRadius = radius;

        List<Store> stores;

        // Call repository to get stores
        stores = primaryRepository.findStores(latitude, longitude, searchRadius, origin);
        sortByDistance(stores, location);

        // The limit is applied after sorting, so the kept stores are the nearest ones.
        if (stores.size() > nearbySearchMaxResults) {
            stores = Observable.from(stores).take(nearbySearchMaxResults).toList().toBlocking().first();
        }

        //applying secondary store details to list of primary stores.
        stores = applySecondaryStores(stores, origin);

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);
        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Given a locaiton place, get all the stores around that location, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param locationName
     * @param origin
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocationName(String locationName, DataOrigin origin) throws Exception {
        return storesNearLocationName(locationName, origin, 1);
    }

    /**
     * Given a user location, get all the stores around that location without applying any limit.
     *
     * @param location
     * @param origin
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocationWithoutLimit(Location location, DataOrigin origin) throws Exception {
        // Uses nearBySearchRadiusDeltaInMile (10 miles by default) as the whole radius, and asks
        // the repository for at most 100 stores.
        return storesNearLocationWithoutLimit(location, origin, nearBySearchRadiusDeltaInMile, 100);
    }

    /**
     * For Stored near user's location, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param location
     * @param origin
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearUserLocation(Location location, DataOrigin origin) throws Exception {
        return storesNearUserLocation(location, origin, 1);
    }

    /**
     * For Stored near user's location, along
     * with the new {@link LatLngBounds}. Stores will be marked recently ordered
     * or favorites if any.
     *
     * @param location
     * @param origin
     * @return
     */
    public StoresAndRegion storesNearUserLocationWithoutLimit(Location location, DataOrigin origin, int repetitions) throws Exception {
        if (!UserLocation.isLocationServiceEnabled(NomNomCore.context) || location == null)
            throw new UserLocationUnknown();

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        List<Store> stores = new ArrayList<>();

        double searchRadius = nearBySearchRadiusInMiles;

        // The radius starts at 30 miles and grows by 10 per empty attempt: 30, 40, 50 for three
        // repetitions. Zero or fewer repetitions skip the search entirely. No sorting, limit or
        // secondary details are applied.
        for (int i = 1; i <= repetitions; i++) {
            stores = primaryRepository.findStores(latitude, longitude, searchRadius, origin);
            if (!stores.isEmpty()) {
                break;
            }

            // Increase the radius in case there are no restaurants in the given radius
            searchRadius += nearBySearchRadiusDeltaInMile;
        }

        // If no store is found then create bounds around user's point
        if (stores.isEmpty()) {
            // Empty results reset the radius to its starting value, so the region is the 30-mile
            // bounds around the user rather than the widened radius.
            searchRadius = nearBySearchRadiusInMiles;
        }

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);
        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Matches the Results stores with a Realm Store object If available.
     *
     * @param strippedStores
     * @return returns a List of Stores
     */
    public List<Store> syncStoresWithCache(@NonNull List<Store> strippedStores) {
        // Stores with no Realm row of the same storeId are dropped. The returned objects come from
        // Realm, not from the argument list, and keep the argument list's order.
        List<Store> results = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (Store store : strippedStores) {
            RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", store.getStoreId()).findFirst();
            if (realmStore != null) {
                results.add(realmStore.store());
            }
        }
        realm.close();
        return results;
    }

    public void toggleFavoriteStore(Store store) throws Exception {
        // Decides from isFavorite on the passed object, not from the repository.
        if (store.isFavorite()) {
            removeFavoriteStore(store);
        } else {
            addFavoriteStore(store);
        }
    }

    public void toggleFavoriteStoreForSingleOption(Store store) throws Exception {
        // There is no favorite-state check here. Every call goes to
        // addFavoriteStoreForSingleOption and then broadcasts.
        primaryRepository.addFavoriteStoreForSingleOption(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * The output keeps the input's size and order. A store whose secondary lookup throws anything,
     * even an Error, is logged and kept with primary data only.
     */
    private List<Store> applySecondaryStores(List<Store> stores, DataOrigin origin) {
        List<Store> modifiedStores = new ArrayList<>(stores.size());
        for (Store store : stores) {
            try {
                modifiedStores.add(applySecondaryStore(store, origin));
            } catch (Throwable e) {
                Timber.e(e,"Error while applying store");
                modifiedStores.add(store);
            }
        }
        return modifiedStores;
    }

    private LatLngBounds computeSearchBounds(List<Store> stores, double latitude, double longitude, double searchRadius) {
        LatLngBounds region = null;

        // From here on searchRadius is in meters. For example, 30 miles becomes 48,280.2 m, which
        // is the value UserLocation.toBounds receives.
        searchRadius *= metersPerMile;

        // If no store is found then create bounds around user's point
        if (stores.isEmpty()) {
            // With no stores, the bounds are built around the search point, using the radius in
            // meters.
            region = UserLocation.toBounds(new LatLng(latitude, longitude), searchRadius);
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<LatLng> points = new ArrayList<>();

            for (Store store : stores) {
                LatLng point = new LatLng(store.getLatitude(), store.getLongitude());
                points.add(point);
                builder.include(point);
            }

            region = builder.build();
            double distanceCenter = SphericalUtil.computeDistanceBetween(region.getCenter(), region.northeast);
            LatLng pos = new LatLng(latitude, longitude);
            // If the stores' region is smaller than the search radius, use bounds around the search origin instead
            if (distanceCenter < searchRadius) {
                region = UserLocation.toBounds(pos, searchRadius);
            }
        }

        return region;
    }

    /**
     * The store number wins when present; otherwise a positive storeId is used.
     */
    private String storeCacheKey(Store store) {
        String key = "";
        if (store.getStoreId() > 0) {
            key += store.getStoreId();
        }
        if (store.getStoreNumber() != null && !store.getStoreNumber().isEmpty()) {
            key = store.getStoreNumber();
        }
        return key;
    }

    /**
     * The key is the order-ahead id plus today's and the end day's yyyyMMdd strings, joined by
     * underscores. Cached schedules are found again only on the same local day and for the same
     * daysOut.
     */
    private String orderScheduleCacheKey(Store store, int daysOut) {
        Date nowDate = Calendar.getInstance().getTime();
        // The 24L makes the product a long. Seven days is 604,800,000 ms; with int arithmetic any
        // daysOut above 24 would pass 2^31 - 1 ms and overflow.
        Date end = new Date(nowDate.getTime() + daysOut * 24L * 60 * 60 * 1000);
        SimpleDateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
        String dateStringStart = formatter.format(nowDate);
        String dateStringEnd = formatter.format(end);
        return buildScheduleKey(store.getStoreOrderId(), dateStringStart, dateStringEnd);
    }

    private String buildScheduleKey(long orderAheadId, String startDate, String endDate) {
        return orderAheadId + "_" + startDate + "_" + endDate;
    }

    private StoreSchedule[] getPrimaryScheduleFromCache(String orderAheadId) {
        if (primaryStoreCache != null) {
            return primaryStoreCache.getScheduleFromCache(orderAheadId);
        }
        return null;
    }

    private StoreSchedule[] getSecondaryScheduleFromCache(String orderAheadId) {
        if (secondaryStoreCache != null) {
            return secondaryStoreCache.getScheduleFromCache(orderAheadId);
        }
        return null;
    }

    private void cachePrimarySchedules(String orderAheadId, StoreSchedule[] schedules) {
        if (primaryStoreCache != null) {
            primaryStoreCache.addScheduleToCache(orderAheadId, schedules);
        }
    }

    private void cacheSecondarySchedules(String orderAheadId, StoreSchedule[] schedules) {
        if (secondaryStoreCache != null) {
            secondaryStoreCache.addScheduleToCache(orderAheadId, schedules);
        }
    }

    private Store getPrimaryCachedStore(long storeId) {
        if (primaryStoreCache != null) {
            return primaryStoreCache.getRestaurantFromCache(storeId);
        }
        return null;
    }

    private Store getPrimaryCachedStoreByNumber(String storeNumber) {
        if (primaryStoreCache != null) {
            return primaryStoreCache.getRestaurantFromCache(storeNumber);
        }
        return null;
    }

    /**
     * The store is saved under both its positive id and its non-empty number, so later lookups by
     * either key hit. The store must not be null.
     */
    private void cachePrimaryStore(Store store) {
        if (primaryStoreCache != null) {
            if (store.getStoreId() > 0) {
                primaryStoreCache.addRestaurantToCache(store.getStoreId(), store);
            }
            if (store.getStoreNumber() != null && !store.getStoreNumber().isEmpty()) {
                primaryStoreCache.addRestaurantToCache(store.getStoreNumber(), store);
            }
        }
    }

    private Store fetchStoreById(long storeId, DataOrigin dataOrigin) throws Exception {
        Store store = getPrimaryCachedStore(storeId);
        if (store == null) {
            store = primaryRepository.storeById(storeId, dataOrigin);
            cachePrimaryStore(store);
        }
        return store;
    }

    private Store getSecondaryCachedStore(long storeId) {
        if (secondaryStoreCache != null) {
            return secondaryStoreCache.getRestaurantFromCache(storeId);
        }
        return null;
    }

    private Store getSecondaryCachedStoreByNumber(String storeNumber) {
        if (secondaryStoreCache != null) {
            return secondaryStoreCache.getRestaurantFromCache(storeNumber);
        }
        return null;
    }

    private void cacheSecondaryStore(Store store) {
        if (secondaryStoreCache != null) {
            if (store.getStoreId() > 0) {
                secondaryStoreCache.addRestaurantToCache(store.getStoreId(), store);
            }
            if (store.getStoreNumber() != null && !store.getStoreNumber().isEmpty()) {
                secondaryStoreCache.addRestaurantToCache(store.getStoreNumber(), store);
            }
        }
    }

    /**
     * On a cache miss this reads secondaryRepository, so callers must have one configured.
     */
    private Store fetchSecondaryStoreByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        Store store = getSecondaryCachedStoreByNumber(storeNumber);
        if (store == null) {
            store = secondaryRepository.storeByNumber(storeNumber, dataOrigin);
            cacheSecondaryStore(store);
        }
        return store;
    }

    private StoreSchedule[] wrapSchedule(StoreSchedule schedule) {
        StoreSchedule[] schedules = new StoreSchedule[1];
        // The single slot holds whatever the repository returned, including null.
        schedules[0] = schedule;
        return schedules;
    }

    private StoreSchedule findScheduleByType(StoreSchedule[] schedules, String type) {
        if (schedules != null && schedules.length > 0) {
            for (StoreSchedule schedule : schedules) {
                // The first case-insensitive match wins. Each schedule's type must be non-null.
                if (schedule.type.equalsIgnoreCase(type)) {
                    return schedule;
                }
            }
        }
        return null;
    }

    private List<Store> filterPrivateStores(List<Store> stores) {
        // Without storeLogic, the same list is returned, not a copy.
        if (StoreService.storeLogic == null) {
            return stores;
        }
        List<Store> filteredStores = Observable.from(stores)
                .filter(store -> !StoreService.storeLogic.isPrivate(store))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
        return filteredStores;
    }

    /**
     * Save searched location to Realm.
     *
     * @param searchedLocationName   the name of the location searched
     * @param searchedLocationBounds the Location Bound of the searched location {@link LocationBounds}
     */
    private void saveSearchedLocation(String searchedLocationName, LocationBounds searchedLocationBounds) {
        // Null bounds save nothing. copyToRealmOrUpdate updates a row with the same primary key
        // instead of adding a second one.
        if (searchedLocationBounds != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(new RealmSearchedLocation(searchedLocationName, searchedLocationBounds.getLocation()));
            realm.commitTransaction();
            realm.close();
        }
    }

    private void sortByDistance(List<Store> stores, final Location location) {
        // Sorts in place; a null location leaves the order unchanged. milesToLocation is evaluated
        // for both stores on every comparison.
        if (location != null) {
            Collections.sort(stores, new Comparator<Store>() {
                @Override
                public int compare(Store o1, Store o2) {
                    return Double.compare(o1.milesToLocation(location), o2.milesToLocation(location));
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void sortByLastKnownLocation(List<Store> stores) {
        if (UserLocation.isLocationServiceEnabled(NomNomCore.context)) {
            Location location = LastKnownLocationObservable.createObservable(NomNomCore.context).toBlocking()
                    .firstOrDefault(new Location("NomNom"));
            // The "NomNom" provider marks the default Location created above. It means no last
            // known location was emitted, so the list keeps its repository order.
            if (!location.getProvider().equals("NomNom")) {
                this.sortByDistance(stores, location);
            }
        }
    }

    /**
     * Fetch stores in a particular region specified by {@link LatLngBounds},
     * calling sortByLastKnownLocation for sorting data, and increasing
     * the radius in case no store is found.
     *
     * @param searchBounds
     * @param origin
     * @param repetitions
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesInRegion(LatLngBounds searchBounds, DataOrigin origin, int repetitions) throws Exception {
        return storesInRegion(searchBounds, origin, repetitions, true);
    }

    /**
     * Fetch stores in a particular region specified by {@link LatLngBounds},
     * calling sortByLastKnownLocation for sorting data only if {@code useUserLocation}
     * is set, and increasing the radius in case no store is found.
     *
     * @param searchBounds
     * @param origin
     * @param repetitions
     * @param useUserLocation
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesInRegion(LatLngBounds searchBounds, DataOrigin origin, int repetitions, boolean useUserLocation) throws Exception {
        LatLng userLocation = searchBounds.getCenter();
        LatLng searchOrigin = searchBounds.getCenter();

        // Since UserLocation.toBounds computes the region in a square around the central point
        // we need to take the distance to northeast as the search radius.
        double searchRadius = SphericalUtil.computeDistanceBetween(searchOrigin, searchBounds.northeast) / metersPerMile;

        List<Store> stores = new ArrayList<>();
        boolean updateBounds = false;
        boolean mustRecomputeBounds = false;

        Double[] radiusDeltas = getSearchDeltas(repetitions);
        for (int i = 0; i < radiusDeltas.length; i++) {
            stores = primaryRepository.findStores(userLocation.latitude, userLocation.longitude, searchRadius, origin);
            if (!stores.isEmpty()) {
                break;
            }

            // Increase the radius in case there are no restaurants in the given radius
            searchRadius += radiusDeltas[i];
            mustRecomputeBounds = true;
        }

        if (useUserLocation) {
            // This sorts by the device's last known location, not by the region center used for
            // the search.
            this.sortByLastKnownLocation(stores);
        }

        if (storeLogic != null) {
            updateBounds = storeLogic.updateBoundToSearchRadius();
        }

        // Keep the given bounds unless the radius was increased
        LatLngBounds region = searchBounds;
        // The caller's bounds are kept in two cases: when the first attempt found stores, or when
        // every attempt came back empty and storeLogic did not ask for bounds matching the grown
        // radius.
        if (mustRecomputeBounds && (!stores.isEmpty() || updateBounds)) {
            region = computeSearchBounds(stores, userLocation.latitude, userLocation.longitude, searchRadius);
        }

        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    private Double[] getSearchDeltas(int repetitions) {
        // Zero repetitions gives an empty array, so callers skip their search loop and return no
        // stores. A negative count throws NegativeArraySizeException here, even when storeLogic is
        // set.
        Double[] radiusDeltas = new Double[repetitions];

        if (storeLogic != null) {
            // When storeLogic is set, its array replaces the allocated one, so its length, not
            // repetitions, decides how many attempts callers make.
            radiusDeltas = storeLogic.getSearchDeltaForEachAttempt();
        } else {
            for (int i = 1; i <= repetitions; i++) {
                // Deltas grow with the attempt number and add up on the radius. With repetitions 3
                // they are 10, 20 and 30, so a search starting at 30 miles tries 30, then 40, then
                // 60 miles. The last delta is added after the final attempt but is never searched.
                radiusDeltas[i - 1] = i * nearBySearchRadiusDeltaInMile;
            }
        }

        return radiusDeltas;
    }

    /**
     * Fetch stores in a particular location specified by {@link Location},
     * sorting them by distance to that location, and increasing
     * the radius in case no store is found.
     *
     * @param location
     * @param origin
     * @param repetitions
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocation(Location location, DataOrigin origin, int repetitions) throws Exception {
        // There is no location-service check here, and location must not be null.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // The search starts with the initial radius radius.
        double searchRadius = nearBySearchRadiusInMiles;

        List<Store> stores = new ArrayList<>();
        Double[] radiusDeltas = getSearchDeltas(repetitions);
        for (int i = 0; i < radiusDeltas.length; i++) {
            // Call repository to get stores
            stores = primaryRepository.findStores(latitude, longitude, searchRadius, origin);
            if (!stores.isEmpty()) {
                break;
            }

            // Increase the radius in case there are no restaurants in the given radius
            searchRadius += radiusDeltas[i];
        }

        // Sorting before the limit keeps the nearest stores.
        sortByDistance(stores, location);

        // This limit should apply after sorting
        // Now limit the size of the list of stores.
        if (stores.size() > nearbySearchMaxResults) {
            // At most nearbySearchMaxResults stores (10 by default) reach applySecondaryStores,
            // which bounds the number of secondary lookups.
            stores = Observable.from(stores).take(nearbySearchMaxResults).toList().toBlocking().first();
        }

        // If no store is found then create bounds around user's point
        if (stores.isEmpty()) {
            // Empty results reset the radius to its starting value, so the region is the default
            // 30-mile bounds around the point.
            searchRadius = nearBySearchRadiusInMiles;
        }

        //applying secondary store details to list of primary stores.
        stores = applySecondaryStores(stores, origin);

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);

        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Fetch stores in a particular location specified by a place name,
     * calling sortByLastKnownLocation for sorting data, and increasing
     * the radius in case no store is found.
     *
     * @param locationName
     * @param origin
     * @param repetitions
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocationName(String locationName, DataOrigin origin, int repetitions) throws Exception {
        LocationBounds coordinates = UserLocation.geocodeLocation(locationName);
        saveSearchedLocation(locationName, coordinates);
        // Searches the geocoded bounds with useUserLocation true, so results are sorted by the
        // device's last known location. The name is saved before the search runs.
        return storesInRegion(coordinates.getLatLngBounds(), origin, repetitions);
    }

    /**
     * Fetch stores in a particular location specified by {@link Location},
     * using a specific radius, and the given limit value.
     *
     * @param location
     * @param origin
     * @param searchRadiusDelta
     * @param limit
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearLocationWithoutLimit(Location location, DataOrigin origin, double searchRadiusDelta, int limit) throws Exception {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // The search starts with the initial radius radius.
        double searchRadius = searchRadiusDelta;

        // Call repository to get stores
        List<Store> stores = primaryRepository.findStores(latitude, longitude, searchRadius, limit, origin);

        sortByDistance(stores, location);

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);

        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Fetch stores in the current user location,
     * using up to {@code repetitions} number of retries, and with default radius increases.
     *
     * @param location
     * @param origin
     * @param repetitions
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearUserLocation(Location location, DataOrigin origin, int repetitions) throws Exception {
        // Check if we have device's location
        if (!UserLocation.isLocationServiceEnabled(NomNomCore.context) || location == null) {
            throw new UserLocationUnknown();
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        List<Store> stores = new ArrayList<>();
        Double[] radiusDeltas = getSearchDeltas(repetitions);
        double searchRadius = nearBySearchRadiusInMiles;

        // Try to find stores
        for (int i = 0; i < radiusDeltas.length; i++) {
            // Call repository to get stores
            stores = primaryRepository.findStores(latitude, longitude, searchRadius, origin);

            if (!stores.isEmpty()) {
                break;
            }

            // Increase the radius in case there are no restaurants in the given radius
            searchRadius += radiusDeltas[i];
        }

        // Now limit the size of the list of stores.
        if (stores.size() > nearbySearchMaxResults) {
            // This method never sorts by distance, so the limit keeps the first stores in
            // repository order.
            stores = Observable.from(stores).take(nearbySearchMaxResults).toList().toBlocking().first();
        }

        // If no store is found then create bounds around user's point
        if (stores.isEmpty()) {
            searchRadius = nearBySearchRadiusInMiles;
        }

        //applying secondary store details to list of primary stores.
        stores = applySecondaryStores(stores, origin);

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);

        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

    /**
     * Fetch stores in the current user location,
     * using up to {@code threshold} number of retries, and with default radius increases.
     * Each search is limited to {@code nearbySearchMaxResults} stores.
     *
     * @param location  user location
     * @param origin    origin of the request
     * @param threshold number of search attempts
     * @return
     * @throws Exception
     */
    public StoresAndRegion storesNearUserLocationWithMax(Location location, DataOrigin origin, int threshold) throws Exception {
        // Check if we have device's location
        if (!UserLocation.isLocationServiceEnabled(NomNomCore.context) || location == null) {
            throw new UserLocationUnknown();
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        List<Store> stores = new ArrayList<>();
        double searchRadius = nearBySearchRadiusInMiles;

        // Try to find stores
        for (int i = 1; i <= threshold; i++) {
            // Call repository to get stores
            stores = primaryRepository.findStores(latitude, longitude, searchRadius, nearbySearchMaxResults, origin);

            // Check if there are stores
            if (!stores.isEmpty()) {
                break;
            }

            // Increase the radius in case there are no restaurants in the given radius
            searchRadius += nearBySearchRadiusDeltaInMile;
        }

        // If no store is found then create bounds around user's point
        if (stores.isEmpty()) {
            searchRadius = nearBySearchRadiusInMiles;
        }

        LatLngBounds region = computeSearchBounds(stores, latitude, longitude, searchRadius);

        return new StoresAndRegion(filterPrivateStores(stores), region);
    }

}
