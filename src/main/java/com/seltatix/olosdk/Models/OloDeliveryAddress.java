/*
 * Represents a delivery address and converts among three forms: the core SDK's DeliveryAddress,
 * JSON, and explicit field values. The JSON constructor reads the same seven keys that toJSON
 * writes. toDeliveryAddress and the DeliveryAddress constructor form the matching pair for the
 * core model. Every field is copied as is, with no validation.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDeliveryAddress {
    public long id;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    public OloDeliveryAddress(long newId, String newBuilding, String newStreet, String newCity, String newZip, String newPhone, String newSpecialInstr)
    {
        id = newId;
        building = newBuilding;
        streetAddress = newStreet;
        city = newCity;
        zipCode = newZip;
        phoneNumber = newPhone;
        specialInstructions = newSpecialInstr;
    }

    /**
     * The seven fields are passed by position, in the same order the explicit-value constructor
     * takes them.
     */
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(
                id,
                building,
                streetAddress,
                city,
                zipCode,
                phoneNumber,
                specialInstructions
        );
    }

    /**
     * id is always written, so an address built without one goes out as 0. Null string fields are
     * dropped by org.json, and the JSON constructor then fails on the missing key.
     */
    public JSONObject toJSON() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("building", building);
        jsonObject.put("streetaddress", streetAddress);
        jsonObject.put("city", city);
        jsonObject.put("zipcode", zipCode);
        jsonObject.put("phonenumber", phoneNumber);
        jsonObject.put("specialinstructions", specialInstructions);
        return jsonObject;
    }

    /**
     * Values are copied through the core model's getters, so a null deliveryAddress throws
     * NullPointerException.
     */
    public OloDeliveryAddress(DeliveryAddress deliveryAddress)
    {
        id = deliveryAddress.getId();
        building = deliveryAddress.getBuilding();
        streetAddress = deliveryAddress.getStreetAddress();
        city = deliveryAddress.getCity();
        zipCode = deliveryAddress.getZipCode();
        phoneNumber = deliveryAddress.getPhoneNumber();
        specialInstructions = deliveryAddress.getSpecialInstructions();
    }

    /**
     * Every key is required; a missing one throws JSONException.
     */
    public OloDeliveryAddress(JSONObject jsonObject) throws JSONException{
        id = jsonObject.getLong("id");
        building = jsonObject.getString("building");
        streetAddress = jsonObject.getString("streetaddress");
        city = jsonObject.getString("city");
        zipCode = jsonObject.getString("zipcode");
        phoneNumber = jsonObject.getString("phonenumber");
        specialInstructions = jsonObject.getString("specialinstructions");
    }
}
