/*
 * Declares a long store id plus one RealmStartEndTime link for each weekday, Monday through
 * Sunday. A schedule therefore references seven separate start and end time objects, each stored
 * by the RealmStartEndTime proxy.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime;

public interface RealmStoreScheduleRealmProxyInterface {
    public long realmGet$storeId();
    public void realmSet$storeId(long value);
    /**
     * Each day is a reference to its own RealmStartEndTime object; being an object type, it can be
     * null.
     */
    public RealmStartEndTime realmGet$monday();
    public void realmSet$monday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$tuesday();
    public void realmSet$tuesday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$wednesday();
    public void realmSet$wednesday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$thursday();
    public void realmSet$thursday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$friday();
    public void realmSet$friday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$saturday();
    public void realmSet$saturday(RealmStartEndTime value);
    public RealmStartEndTime realmGet$sunday();
    public void realmSet$sunday(RealmStartEndTime value);
}
