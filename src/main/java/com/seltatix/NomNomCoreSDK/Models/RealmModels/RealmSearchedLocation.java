/*
 * Stores a named searched location in Realm, together with its latitude and longitude, and
 * converts it into a plain SearchedLocation. The constructor takes the coordinates from an Android
 * Location. searchedLocation copies the three values back out through the public setters of
 * SearchedLocation.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Models.SearchedLocation;

import io.realm.RealmObject;
import io.realm.RealmSearchedLocationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class RealmSearchedLocation extends RealmObject implements RealmSearchedLocationRealmProxyInterface {
    /**
     * The name is the primary key, so it alone identifies a stored location.
     */
    @PrimaryKey
    private String name;

    /**
     * Doubles start at 0.0, so an object from the no-argument constructor reads as 0,0 until its
     * coordinates are set.
     */
    private double longitude;

    private double latitude;

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Builds a new SearchedLocation on each call. For example, a stored name with latitude 48.1
     * and longitude 11.5 gives a SearchedLocation with those same three values.
     */
    public SearchedLocation searchedLocation() {
        SearchedLocation location = new SearchedLocation();
        location.setName(getName());
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }

    //region Initializers

    public RealmSearchedLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * location must not be null. Only its latitude and longitude are copied, not its altitude,
     * accuracy or time.
     */
    public RealmSearchedLocation(String name, Location location) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Unlike the other models here, this constructor goes through the public setters, which
        // simply forward to the realmSet$ accessors.
        setName(name);
        setLongitude(location.getLongitude());
        setLatitude(location.getLatitude());
    }

    //endregion

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
