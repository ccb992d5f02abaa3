/*
 * Declares getter and setter pairs for every persisted field of a store record. Most are scalars:
 * ids and storeOrderId as long, coordinates and minimum delivery order as double, capability and
 * state flags as boolean, utcOffset as int and text as String. Two fields link to other models:
 * address holds one RealmAddress, and labels holds a list of RealmStringGroup. Copy and insert
 * helpers read and write through these methods, which keeps them independent of the concrete model
 * class.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup;

public interface RealmStoreRealmProxyInterface {
    /**
     * storeOrderId and storeId are separate long fields, and the interface states no relation
     * between them.
     */
    public long realmGet$storeOrderId();
    public void realmSet$storeOrderId(long value);
    /**
     * A link to a single RealmAddress object rather than address fields stored on this record.
     */
    public RealmAddress realmGet$address();
    public void realmSet$address(RealmAddress value);
    public boolean realmGet$canPickup();
    public void realmSet$canPickup(boolean value);
    public String realmGet$crossStreet();
    public void realmSet$crossStreet(String value);
    public String realmGet$customerFacingMessage();
    public void realmSet$customerFacingMessage(String value);
    public double realmGet$minimumDeliveryOrder();
    public void realmSet$minimumDeliveryOrder(double value);
    public boolean realmGet$recentlyOrdered();
    public void realmSet$recentlyOrdered(boolean value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public long realmGet$storeId();
    public void realmSet$storeId(long value);
    public String realmGet$storeNumber();
    public void realmSet$storeNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public boolean realmGet$isAvailable();
    public void realmSet$isAvailable(boolean value);
    public String realmGet$availabilityMessage();
    public void realmSet$availabilityMessage(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * A to-many link; the list holds RealmStringGroup objects, which are stored as their own
     * objects and referenced from here.
     */
    public RealmList<RealmStringGroup> realmGet$labels();
    public void realmSet$labels(RealmList<RealmStringGroup> value);
    /**
     * The supports flags are independent booleans, each defaulting to false as a Java primitive.
     */
    public boolean realmGet$supportsCurbside();
    public void realmSet$supportsCurbside(boolean value);
    public boolean realmGet$supportsDispatch();
    public void realmSet$supportsDispatch(boolean value);
    public boolean realmGet$supportsManualFire();
    public void realmSet$supportsManualFire(boolean value);
    public boolean realmGet$supportsOrderAhead();
    public void realmSet$supportsOrderAhead(boolean value);
    public boolean realmGet$supportsPayments();
    public void realmSet$supportsPayments(boolean value);
    public boolean realmGet$supportsRewards();
    public void realmSet$supportsRewards(boolean value);
    public boolean realmGet$supportsTips();
    public void realmSet$supportsTips(boolean value);
    public int realmGet$utcOffset();
    public void realmSet$utcOffset(int value);
    /**
     * Amenities are held in one String field rather than as a list.
     */
    public String realmGet$amenities();
    public void realmSet$amenities(String value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
}
