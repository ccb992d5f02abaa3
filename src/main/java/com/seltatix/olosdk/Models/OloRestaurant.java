/*
 * Parses one restaurant JSON record into fields, and toStore builds the core Store from a subset
 * of them. Most keys are required, and get* throws JSONException when one is missing.
 * supportsdrivethru and supportsmanualfire default to false, and canpickup defaults to true.
 * customfields, labels and customerfacingmessage stay null when missing or JSON null. storeName,
 * the URLs, distance, coupon, card-type, OloPass and customFields values are read but not passed
 * to Store.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurant {
  public long restaurantId;
  public String name;
  public String storeName;
  public String telephone;
  public String streetAddress;
  public String crossStreet;
  public String city;
  public String state;
  public String zip;
  public double latitude;
  public double longitude;
  public String url;
  public String mobileUrl;
  public double distance;
  public String extref;
  public boolean advanceOnly;
  public int advanceOrderDays;
  public int utcOffset;
  public boolean supportsCoupons;
  public String supportedCardTypes;
  public boolean supportsTips;
  public boolean supportsDispatch;
  public boolean supportsCurbside;
  public boolean supportsDriveThru;
  public boolean supportsOnlineOrdering;
  public boolean supportsManualFire;
  public boolean hasOloPass;
  public boolean isAvailable;
  public boolean canPickup;
  public String availabilityMessage;
  private String customerFacingMessage;
  public double minimumDeliveryOrder;
  public HashMap<String, String> labels;
  public OloRestaurantCustomField[] customFields;

  /**
   * Leaves every field at its default, so canPickup is false here, unlike the JSON path, which
   * defaults it to true.
   */
  public OloRestaurant() throws JSONException {}

  public OloRestaurant(JSONObject object) throws JSONException {
    restaurantId = object.getLong("id");
    name = object.getString("name");
    storeName = object.getString("storename");
    telephone = object.getString("telephone");
    streetAddress = object.getString("streetaddress");
    crossStreet = object.getString("crossstreet");
    city = object.getString("city");
    state = object.getString("state");
    zip = object.getString("zip");
    latitude = object.getDouble("latitude");
    longitude = object.getDouble("longitude");
    url = object.getString("url");
    mobileUrl = object.getString("mobileurl");
    distance = object.getDouble("distance");
    extref = object.getString("extref");
    advanceOnly = object.getBoolean("advanceonly");
    advanceOrderDays = object.getInt("advanceorderdays");
    utcOffset = object.getInt("utcoffset");
    supportsCoupons = object.getBoolean("supportscoupons");
    supportedCardTypes = object.getString("supportedcardtypes");
    // The JSON key is the singular "supportstip".
    supportsTips = object.getBoolean("supportstip");
    supportsDispatch = object.getBoolean("supportsdispatch");
    supportsCurbside = object.getBoolean("supportscurbside");
    if (object.has("supportsdrivethru")) {
      supportsDriveThru = object.getBoolean("supportsdrivethru");
    }
    supportsOnlineOrdering = object.getBoolean("supportsonlineordering");
    if (object.has("supportsmanualfire")) {
      supportsManualFire = object.getBoolean("supportsmanualfire");
    }
    hasOloPass = object.getBoolean("hasolopass");
    isAvailable = object.getBoolean("isavailable");
    // optBoolean returns true when the key is missing or its value is not a boolean.
    canPickup = object.optBoolean("canpickup", true);
    availabilityMessage = object.getString("availabilitymessage");
    minimumDeliveryOrder = object.getDouble("minimumdeliveryorder");
    if (!object.isNull("customfields")) {
      JSONArray customFieldsJSONArray = object.getJSONArray("customfields");
      customFields = new OloRestaurantCustomField[customFieldsJSONArray.length()];
      for (int i = 0; i < customFieldsJSONArray.length(); ++i) {
        customFields[i] = new OloRestaurantCustomField(customFieldsJSONArray.getJSONObject(i));
      }
    }

    // labels stays null without this key, and toStore passes that null to setLabels; a repeated
    // key keeps the last value.
    if (!object.isNull("labels")) {
      final JSONArray labels = object.getJSONArray("labels");
      this.labels = new HashMap<>();
      for (int i = 0; i < labels.length(); i++) {
        final JSONObject labelObj = labels.getJSONObject(i);
        this.labels.put(labelObj.getString("key"), labelObj.getString("value"));
      }
    }

    if (!object.isNull("customerfacingmessage")) {
      customerFacingMessage = object.getString("customerfacingmessage");
    }
  }

  /**
   * restaurantId fills both storeId and storeOrderId, extref becomes the store number, and
   * recentlyOrdered is always false.
   */
  public Store toStore() {
    Store store = new Store();
    store.setCrossStreet(crossStreet);

    store.setStoreId(restaurantId);
    store.setStoreOrderId(restaurantId);
    store.setName(name);
    store.setCustomerFacingMessage(customerFacingMessage);
    // Only streetAddress, city, state and zip go into the Address; its other two arguments are
    // passed as null.
    store.setAddress(new Address(streetAddress, null, city, state, zip, null));
    store.setLatitude(latitude);
    store.setLongitude(longitude);
    store.setPhone(telephone);
    store.setStoreNumber(extref);

    store.setSupportsTips(supportsTips);
    store.setSupportsDispatch(supportsDispatch);
    store.setSupportsCurbside(supportsCurbside);
    store.setSupportDriveThru(supportsDriveThru);
    // The online-ordering flag is what sets the Store's order-ahead support.
    store.setSupportsOrderAhead(supportsOnlineOrdering);
    store.setSupportsManualFire(supportsManualFire);

    store.setCanPickup(canPickup);
    store.setAdvanceOrderDays(advanceOrderDays);
    store.setAvailable(isAvailable);
    store.setAvailabilityMessage(availabilityMessage);
    store.setLabels(labels);
    store.setRecentlyOrdered(false);
    store.setUtcOffset(utcOffset);
    store.setMinimumDeliveryOrder(minimumDeliveryOrder);
    return store;
  }
}
