/*
 * Stores a start and end Date pair in Realm and copies it to and from the plain StartEndTime
 * model, both in the constructor that takes a StartEndTime and in startEndTime. Both Date
 * references are passed along as they are and may be null. Nothing checks that the start comes
 * before the end.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StartEndTime;

import io.realm.RealmObject;
import io.realm.RealmStartEndTimeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmStartEndTime extends RealmObject implements RealmStartEndTimeRealmProxyInterface {

    private Date startTime;

    private Date endTime;

    public Date getEndTime() {
        return realmGet$endTime();
    }

    public Date getStartTime() {
        return realmGet$startTime();
    }

    public void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    public void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    /**
     * Returns a new StartEndTime on each call, filled through its setters from this object's
     * getters.
     */
    public StartEndTime startEndTime() {
        StartEndTime startEndTime = new StartEndTime();
        startEndTime.setStartTime(getStartTime());
        startEndTime.setEndTime(getEndTime());
        return startEndTime;
    }

    // region INITIALIZERS

    public RealmStartEndTime() {
        // Injects the Realm object context when this instance is a proxy, before any accessor is
        // used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * startEndTime must not be null, because its dates are read through its getters without a
     * check.
     */
    public RealmStartEndTime(StartEndTime startEndTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$startTime(startEndTime.getStartTime());
        realmSet$endTime(startEndTime.getEndTime());
    }

    // endregion

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }
}
