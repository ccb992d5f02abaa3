package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface StoreRepositoryType extends NomNomRepositoryType {
    /**
     * Method to get Store by its Id.
     *
     * @param storeId id to search store
     * @param origin  the method used to retrieve store
     * @return Store object
     * @throws Exception exception thrown from server
     */
    Store storeById(long storeId, DataOrigin origin) throws Exception;

    /**
     * Method to get Store by number
     *
     * @param storeNumber store number
     * @param origin      the method used to retrieve store
     * @return instance of store
     * @throws Exception exception thrown from server
     */
    Store storeByNumber(String storeNumber, DataOrigin origin) throws Exception;

    /**
     * Method to find a store by its distance to the given parameters
     *
     * @param latitude  coordinate
     * @param longitude coordinate
     * @param radius    search radius
     * @param origin    the method used to retrieve store
     * @return List of available stores
     * @throws Exception exception thrown from server
     */
    List<Store> findStores(double latitude, double longitude, double radius, DataOrigin origin) throws Exception;

    /**
     * Method to find a store by its distance to the given parameters
     *
     * @param latitude  coordinate
     * @param longitude coordinate
     * @param radius    search radius
     * @param limit     maximum number of stores
     * @param origin    the method used to retrieve store
     * @return List of available stores
     * @throws Exception exception thrown from server
     */
    List<Store> findStores(double latitude, double longitude, double radius, int limit, DataOrigin origin) throws Exception;

    /**
     * Method to return favorite stores
     *
     * @param origin the method used to retrieve store
     * @return List of favorite stores
     * @throws Exception exception thrown from server
     */
    List<Store> favoriteStores(DataOrigin origin) throws Exception;

    /**
     * Method that marks the specified store as a user favorite
     *
     * @param store store to add to favorites
     * @throws Exception exception thrown from server
     */
    void addFavoriteStore(Store store) throws Exception;

    /**
     * Method that remove the user favorite store
     *
     * @param store store to remove from favorites
     * @throws Exception exception thrown from server
     */
    void removeFavoriteStore(Store store) throws Exception;

    /**
     * Method that remove the user favorite store and overwrites list with only current store
     *
     * @param store store to remove from favorites
     * @throws Exception exception thrown from server
     */
    void removeFavoriteStoreForSingleOption(Store store) throws Exception;

    /**
     * Method that marks the specified store as a single user favorite, and removes others
     *
     * @param store store to add to favorites
     * @throws Exception exception thrown from server
     */
    void addFavoriteStoreForSingleOption(Store store) throws Exception;

    /**
     * Method that gets the store relative to an existing favorite order
     *
     * @param order  favorite order used to retreive the store
     * @param origin the method used to retrieve store
     * @return Store corresponding to the favorite order
     * @throws Exception exception thrown from server
     */
    Store getStore(FavoriteOrder order, DataOrigin origin) throws Exception;

    /**
     * Method that gets the store relative to an existing recent order
     *
     * @param recentOrder recent order used to retreive the store
     * @param origin      the method used to retrieve store
     * @return Store corresponding to the recent order
     * @throws Exception exception thrown from server
     */
    Store getStore(RecentOrder recentOrder, DataOrigin origin) throws Exception;

    /**
     * Method to return recents stores
     *
     * @param origin the method used to retrieve store
     * @return List of recent stores
     * @throws Exception exception thrown from server
     */
    List<Store> recentStores(DataOrigin origin) throws Exception;

    /**
     * Method to return disclaimers from a store
     *
     * @param store store to get disclaimers from
     * @return list of disclaimers
     * @throws Exception exception thrown from server
     */
    List<Disclaimer> getDisclaimers(Store store) throws Exception;

    /**
     * Method to return store schedules.
     *
     * @param store  to get schedule of
     * @param origin the method used to retrieve store
     * @return store schedule
     * @throws Exception exception thrown from server
     */
    StoreSchedule storeSchedule(Store store, DataOrigin origin) throws Exception;

    /**
     * Method to return store schedules.
     *
     * @param store     to get schedule of
     * @param startDate yyyy-MM-dd
     * @param days      period on days
     * @param origin    the method used to retrieve store
     * @return store schedule
     * @throws Exception exception thrown from server
     */
    StoreSchedule storeSchedule(Store store, String startDate, int days, DataOrigin origin) throws Exception;

    /**
     * Method to return store schedules.
     *
     * @param store  to get schedule of
     * @param days   period on days
     * @param origin the method used to retrieve store
     * @return list of schedules
     * @throws Exception exception thrown from server
     */
    StoreSchedule[] storeSchedule(Store store, int days, DataOrigin origin) throws Exception;

}
