/*
 * Keeps Punchh locations in the default Realm database and answers store lookups from that local
 * copy. persistStores replaces the stored set of stores from a location list and carries over each
 * store's favorite and recently-ordered flags; updateLocalFavoriteStores and updateRecentStores
 * set those flags from user data and check-ins. Favorite changes first write the comma-separated
 * id list on the logged-in user through UserService, then mirror the flag into Realm. Each method
 * opens its own Realm instance and closes it before returning, and several query methods only
 * throw NotImplementedException.
 */
package com.seltatix.PunchhSDK.Repositories;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreCheckIn;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Models.PunchhLocation;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PunchhStoreRepository implements StoreRepositoryType, PunchhRepositoryType {

    /**
     * Converts the managed RealmStore to a Store before closing the Realm, because a managed Realm
     * object cannot be read once its Realm is closed; returns null when no row has this storeId.
     */
    private Store loadStoreById(long storeId) {
        Realm r = Realm.getDefaultInstance();
        RealmStore rStore = r.where(RealmStore.class).equalTo("storeId", storeId).findFirst();
        Store newStore = rStore != null ? rStore.store() : null;
        r.close();
        return newStore;
    }

    /**
     * Same lookup as loadStoreById but keyed on storeNumber; the first match is returned, or null.
     */
    private Store loadStoreByNumber(String storeNumber) {
        Realm r = Realm.getDefaultInstance();
        RealmStore rStore = r.where(RealmStore.class).equalTo("storeNumber", storeNumber).findFirst();
        Store newStore = rStore != null ? rStore.store() : null;
        r.close();
        return newStore;
    }

    private List<Store> loadAllStores() throws Exception {
        Realm r = Realm.getDefaultInstance();
        // The whole mapping runs and blocks to a list while the Realm is still open; an empty
        // table yields an empty list.
        List<Store> stores = Observable.from(r.where(RealmStore.class).findAll()).map(new Func1<RealmStore, Store>() {
            @Override
            public Store call(RealmStore realmStore) {
                return realmStore.store();
            }
        }).toList().toBlocking().single();
        r.close();
        return stores;
    }

    /**
     * Also sets the flag on the caller's Store object. copyToRealmOrUpdate replaces the row with
     * the same primary key using every field built from the passed store, not just the favorite
     * flag.
     */
    private void saveFavoriteFlag(Store store, boolean isFavorite) {
        store.setFavorite(isFavorite);
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        r.copyToRealmOrUpdate(new RealmStore(store));
        r.commitTransaction();
        r.close();
    }

    private void saveSingleOptionFavoriteFlag(Store store, boolean isFavorite) {
        store.setFavorite(isFavorite);
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();

        // Clears the flag on every stored row inside the same transaction, so at most this one
        // store is a favorite after the commit.
        RealmResults<RealmStore> singleOptionLocations = r.where(RealmStore.class).findAll();
        for (RealmStore myRealmStore : singleOptionLocations) {
            myRealmStore.setFavorite(false);
        }
        r.copyToRealmOrUpdate(singleOptionLocations);
        // Written after the clearing pass so the chosen store's flag is not overwritten by it.
        r.copyToRealmOrUpdate(new RealmStore(store));
        r.commitTransaction();
        r.close();
    }

    /**
     * Callers check isUserAuthenticated first, so a logged-in user is expected here.
     */
    private void updateUserFavouriteLocations(String newFavouriteLocations) throws Exception {
        User user = UserService.sharedInstance().getLoggedInUser();
        user.setFavouriteLocations(newFavouriteLocations);
        UserService.sharedInstance().updateUser(user);
    }

    /**
     * A null list leaves Realm untouched; otherwise stores and schedules are rebuilt in one
     * transaction.
     */
    public static void persistStores(List<PunchhLocation> punchhLocations) {
        if (punchhLocations != null) {
            Realm r = Realm.getDefaultInstance();
            r.beginTransaction();
            List<RealmStore> realmStoreList = new ArrayList<>();
            List<RealmStoreSchedule> realmStoreScheduleList = new ArrayList<>();
            for (PunchhLocation punchhLocation : punchhLocations) {
                Store store = punchhLocation.toStore();
                RealmStore realmStore = new RealmStore(store);

                // Looks up the existing row only when it has a flag set, so a rebuilt store keeps
                // favorite and recently-ordered state; this must run before the delete below.
                RealmStore searchedRealmStore = r.where(RealmStore.class).equalTo("storeId", realmStore.getStoreId()).beginGroup()
                        .equalTo("recentlyOrdered", true).or().equalTo("isFavorite", true).endGroup().findFirst();
                if (searchedRealmStore != null) {
                    realmStore.setRecentlyOrdered(searchedRealmStore.isRecentlyOrdered());
                    realmStore.setFavorite(searchedRealmStore.isFavorite());
                }
                realmStoreList.add(realmStore);
                // A schedule row is added only when the location has timings; stores without them
                // get no schedule row.
                if (punchhLocation.getStoreTimings() != null) {
                    StoreSchedule storeSchedule = punchhLocation.getStoreSchedule();
                    //we need a realm store schedule model to be persisted in Realm
                    RealmStoreSchedule realmStoreSchedule = new RealmStoreSchedule(storeSchedule);
                    realmStoreScheduleList.add(realmStoreSchedule);
                }
            }

            // Every store row is deleted before the new list is written, so stores missing from
            // the input disappear; schedule rows are only upserted and are not cleared.
            r.where(RealmStore.class).findAll().deleteAllFromRealm();
            r.copyToRealmOrUpdate(realmStoreList);
            r.copyToRealmOrUpdate(realmStoreScheduleList);
            r.commitTransaction();
            r.close();
        }
    }

    /**
     * Sets each stored row's favorite flag from the user's id list, e.g. "12,40" marks stores 12
     * and 40 and unmarks all others. A null or empty list leaves every flag as it is.
     */
    public static void updateLocalFavoriteStores(User user) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        String userFavoriteLocations = user.getFavouriteLocations();
        if (userFavoriteLocations != null && !userFavoriteLocations.isEmpty()) {
            RealmResults<RealmStore> realmStores = r.where(RealmStore.class).findAll();
            for (RealmStore realmStore : realmStores) {
                // Exact string match on the id, so store 4 does not match the entry "40".
                boolean foundMatch = Arrays.asList(userFavoriteLocations.split(",")).contains(realmStore.getStoreId()+"");
                realmStore.setFavorite(foundMatch);
            }
        }

        r.commitTransaction();
        r.close();
    }

    /**
     * Only ever sets the flag to true; check-ins for stores not in Realm are skipped. The
     * broadcast is sent after the commit so listeners read the updated rows.
     */
    public static void updateRecentStores(List<StoreCheckIn> checkIns) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        for (StoreCheckIn checkIn : checkIns) {
            RealmStore rStore = r.where(RealmStore.class).equalTo("storeId", checkIn.getStoreId()).findFirst();
            if (rStore != null)
                rStore.setRecentlyOrdered(true);
        }
        r.commitTransaction();
        r.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * Always reports true.
     */
    public boolean hasPreferredCard() {
        return true;
    }

    /**
     * Prepends the id if absent, e.g. "12,40" plus store 7 gives "7,12,40"; a duplicate leaves the
     * string unchanged but it is still written. The user update runs first, so if it throws, the
     * Realm flag is not changed.
     */
    @Override
    public void addFavoriteStore(Store store) throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            User user = UserService.sharedInstance().getLoggedInUser();
            String favLocationsString = user.getFavouriteLocations();
            if (favLocationsString == null)
                favLocationsString = "";
            String favStoreId = store.getStoreId() + "";
            if (favLocationsString.isEmpty())
                favLocationsString = favStoreId;
            else if (!Arrays.asList(favLocationsString.split(",")).contains(favStoreId))
                favLocationsString = favStoreId + "," + favLocationsString;
            updateUserFavouriteLocations(favLocationsString);
            saveFavoriteFlag(store, true);
        } else {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Replaces the user's whole list with this one id and clears every other local favorite flag.
     */
    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            updateUserFavouriteLocations(store.getStoreId() + "");
            saveSingleOptionFavoriteFlag(store, true);
        } else {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Returns an empty list when no user is authenticated; origin is not used.
     */
    @Override
    public List<Store> favoriteStores(DataOrigin origin) throws Exception {
        List<Store> favoriteStores = new ArrayList<>();
        if (UserService.sharedInstance().isUserAuthenticated()) {
            Realm r = Realm.getDefaultInstance();
            favoriteStores = Observable.from(r.where(RealmStore.class).equalTo("isFavorite", true).findAll()).map(new Func1<RealmStore, Store>() {
                @Override
                public Store call(RealmStore realmStore) {
                    return realmStore.store();
                }
            }).toList().toBlocking().single();
            r.close();
        }
        return favoriteStores;
    }

    @Override
    public List<Store> findStores(double latitude, double longitude, double withinMiles, int limit, DataOrigin origin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Loads every stored store, sets each one's distance in miles from the point, drops those
     * farther than withinMiles (a store at exactly withinMiles stays) and returns the rest nearest
     * first. The Location provider string is only a label, and origin is not used.
     */
    @Override
    public List<Store> findStores(double latitude, double longitude, double withinMiles, DataOrigin origin) throws Exception {
        Location centerPoint = new Location("Search Location");
        centerPoint.setLatitude(latitude);
        centerPoint.setLongitude(longitude);
        List<Store> stores = loadAllStores();
        double distTo;
        for (Iterator<Store> iterator = stores.iterator(); iterator.hasNext(); ) {
            Store store = iterator.next();
            distTo = store.milesToLocation(centerPoint);
            store.setDistance(distTo);
            if (distTo > withinMiles)
                iterator.remove();
        }

        // toSortedList emits one list, so the empty default is returned only if nothing is
        // emitted.
        return Observable.from(stores).toSortedList(new Func2<Store, Store, Integer>() {
            @Override
            public Integer call(Store store, Store store2) {
                return Double.compare(store.getDistance(), store2.getDistance());
            }
        }).toBlocking().firstOrDefault(new ArrayList<Store>());
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreSchedule[] storeSchedule(Store stores, int dowMask, DataOrigin origin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreSchedule storeSchedule(Store stores, String date, int dowMask, DataOrigin origin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * The favorite order's vendorId is used as the store id.
     */
    @Override
    public Store getStore(FavoriteOrder id, DataOrigin origin) throws Exception {
        return storeById(id.vendorId, origin);
    }

    /**
     * Returns an empty list when no user is authenticated; otherwise every row flagged recently
     * ordered.
     */
    @Override
    public List<Store> recentStores(DataOrigin origin) throws Exception {
        List<Store> recentStores = new ArrayList<>();
        if (UserService.sharedInstance().isUserAuthenticated()) {
            Realm r = Realm.getDefaultInstance();
            recentStores = Observable.from(r.where(RealmStore.class).equalTo("recentlyOrdered", true).findAll()).map(new Func1<RealmStore, Store>() {
                @Override
                public Store call(RealmStore realmStore) {
                    return realmStore.store();
                }
            }).toList().toBlocking().single();
            r.close();
        }
        return recentStores;
    }

    /**
     * Does nothing when the id is not found in the list; throws UserNotAuthenticated when no user
     * is logged in.
     */
    @Override
    public void removeFavoriteStore(Store store) throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            User user = UserService.sharedInstance().getLoggedInUser();
            String favLocationsString = user.getFavouriteLocations();
            if(favLocationsString == null)
                favLocationsString = "";

            String storeIdString = store.getStoreId() + "";
            // This is a substring check, so "4" passes for "40", but the loop below removes only
            // entries equal to the id. Example: removing 12 from "7,12,40" gives "7,40"; removing
            // 4 leaves "7,12,40" unchanged while store 4 is still saved as not favorite.
            if (favLocationsString.contains(storeIdString)) {
                String[] favLocationsArray = favLocationsString.split(",");
                String finalFavLocations = "";
                for(int i=0; i < favLocationsArray.length;i++){
                    String favoriteLocation = favLocationsArray[i];
                    if (!favoriteLocation.equals(storeIdString)) {
                        if (finalFavLocations.isEmpty())
                            finalFavLocations = favoriteLocation;
                        else
                            finalFavLocations += "," + favoriteLocation;
                    }
                }
                updateUserFavouriteLocations(finalFavLocations);
                saveFavoriteFlag(store, false);
            }
        } else {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Empties the user's list and clears the favorite flag on every stored row, including this
     * store.
     */
    @Override
    public void removeFavoriteStoreForSingleOption(Store store) throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            updateUserFavouriteLocations("");
            saveSingleOptionFavoriteFlag(store, false);
        } else {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Resets only the per-user flags; store rows and schedules stay in Realm.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        RealmResults<RealmStore> realmStores = r.where(RealmStore.class).findAll();
        for (RealmStore realmStore : realmStores) {
            realmStore.setRecentlyOrdered(false);
            realmStore.setFavorite(false);
        }
        r.commitTransaction();
        r.close();
    }

    /**
     * origin is not used; the result comes from Realm only and is null when not found.
     */
    @Override
    public Store storeById(long storeId, DataOrigin origin) throws Exception {
        return loadStoreById(storeId);
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin origin) throws Exception {
        return loadStoreByNumber(storeNumber);
    }

    /**
     * Returns null when no schedule row exists for the store, which is the case for locations
     * saved without timings.
     */
    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception {
        long storeId = store.getStoreId();
        Realm r = Realm.getDefaultInstance();
        StoreSchedule storeSchedule = null;
        RealmStoreSchedule realmStoreSchedule = r.where(RealmStoreSchedule.class).equalTo("storeId", storeId).findFirst();
        if (realmStoreSchedule != null)
            storeSchedule = realmStoreSchedule.storeSchedule();
        r.close();
        return storeSchedule;
    }

    /**
     * Fixed name identifying this repository's provider.
     */
    @Override
    public String getRepositoryProviderName() {
        return "punchh";
    }

    /**
     * The recent order's vendorReference is used as the store number, not the store id.
     */
    @Override
    public Store getStore(RecentOrder order, DataOrigin origin) throws Exception {
        return storeByNumber(order.vendorReference, origin);
    }
}
