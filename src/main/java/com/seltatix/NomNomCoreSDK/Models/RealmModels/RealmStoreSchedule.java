/*
 * Stores a store's weekly schedule as a Realm object keyed by storeId, with one optional
 * RealmStartEndTime per weekday. storeSchedule() builds a StoreSchedule by calling startEndTime()
 * on each day. The StoreSchedule constructor goes the other way by wrapping each day in a new
 * RealmStartEndTime. In both directions a null day stays null rather than being filled in, so a
 * missing day on one side is a missing day on the other.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStoreSchedule extends RealmObject {

    /**
     * Realm primary key, unique per stored schedule; it is 0 when setStoreId is never called.
     */
    @PrimaryKey
    private long storeId;

    /**
     * Each day links to a separate RealmStartEndTime object and may be null.
     */
    private RealmStartEndTime monday;
    private RealmStartEndTime tuesday;
    private RealmStartEndTime wednesday;
    private RealmStartEndTime thursday;
    private RealmStartEndTime friday;
    private RealmStartEndTime saturday;
    private RealmStartEndTime sunday;

    public RealmStartEndTime getFriday() {
        return friday;
    }

    public RealmStartEndTime getMonday() {
        return monday;
    }

    public RealmStartEndTime getSaturday() {
        return saturday;
    }

    public long getStoreId() {
        return storeId;
    }

    public RealmStartEndTime getSunday() {
        return sunday;
    }

    public RealmStartEndTime getThursday() {
        return thursday;
    }

    public RealmStartEndTime getTuesday() {
        return tuesday;
    }

    public RealmStartEndTime getWednesday() {
        return wednesday;
    }

    public void setFriday(RealmStartEndTime friday) {
        this.friday = friday;
    }

    public void setMonday(RealmStartEndTime monday) {
        this.monday = monday;
    }

    public void setSaturday(RealmStartEndTime saturday) {
        this.saturday = saturday;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSunday(RealmStartEndTime sunday) {
        this.sunday = sunday;
    }

    public void setThursday(RealmStartEndTime thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(RealmStartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(RealmStartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * Realm needs a public no-argument constructor; every day starts null and storeId starts at 0.
     */
    public RealmStoreSchedule() {
        super();
    }

    public StoreSchedule storeSchedule() {
        StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(getStoreId());
        // The null check guards the call to startEndTime(). Without it, a day with no entry would
        // throw NullPointerException instead of mapping to null, and the same holds for the six
        // lines below.
        storeSchedule.setMonday(getMonday() != null ? getMonday().startEndTime() : null);
        storeSchedule.setTuesday(getTuesday() != null ? getTuesday().startEndTime() : null);
        storeSchedule.setWednesday(getWednesday() != null ? getWednesday().startEndTime() : null);
        storeSchedule.setThursday(getThursday() != null ? getThursday().startEndTime() : null);
        storeSchedule.setFriday(getFriday() != null ? getFriday().startEndTime() : null);
        storeSchedule.setSaturday(getSaturday() != null ? getSaturday().startEndTime() : null);
        storeSchedule.setSunday(getSunday() != null ? getSunday().startEndTime() : null);
        return storeSchedule;
    }

    /**
     * Each present day gets a fresh RealmStartEndTime built with new, so the result is an
     * unmanaged object until it is saved to Realm. A null storeSchedule throws
     * NullPointerException at the first getter.
     */
    public RealmStoreSchedule(StoreSchedule storeSchedule) {
        super();
        setStoreId(storeSchedule.getStoreId());
        setMonday(storeSchedule.getMonday() != null ? new RealmStartEndTime(storeSchedule.getMonday()) : null);
        setTuesday(storeSchedule.getTuesday() != null ? new RealmStartEndTime(storeSchedule.getTuesday()) : null);
        setWednesday(storeSchedule.getWednesday() != null ? new RealmStartEndTime(storeSchedule.getWednesday()) : null);
        setThursday(storeSchedule.getThursday() != null ? new RealmStartEndTime(storeSchedule.getThursday()) : null);
        setFriday(storeSchedule.getFriday() != null ? new RealmStartEndTime(storeSchedule.getFriday()) : null);
        setSaturday(storeSchedule.getSaturday() != null ? new RealmStartEndTime(storeSchedule.getSaturday()) : null);
        setSunday(storeSchedule.getSunday() != null ? new RealmStartEndTime(storeSchedule.getSunday()) : null);
    }
}
