/*
 * Declares a cache contract for store schedules keyed by store id, and for Store objects keyed
 * either by a restaurant id string or a long user id.
 */
package com.seltatix.NomNomCoreSDK.Interfaces;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

public abstract class AbstractStoreCacheLogic{
    /**
     * The String and long overloads below keep two separate lookups for the same Store type.
     */
    public abstract void addScheduleToCache(String storeId, StoreSchedule[] storeSchedule);
    public abstract void addRestaurantToCache(String restaurantId, Store restaurant);
    public abstract void addRestaurantToCache(long userId, Store restaurant);
    public abstract StoreSchedule[] getScheduleFromCache(String storeId);
    public abstract Store getRestaurantFromCache(String restaurantId);
    public abstract Store getRestaurantFromCache(long userId);
}
