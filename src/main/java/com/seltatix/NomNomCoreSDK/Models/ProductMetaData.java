/*
 * A key/value metadata pair, built from two strings or from a JSON object. It is compared field by
 * field with null-safe equality, and hashCode uses the same two fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ProductMetaData implements Serializable {

    public String key;

    public String val;

    public ProductMetaData() {

    }

    public ProductMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    /**
     * The JSON name "value" maps to val. getString throws JSONException when either "key" or
     * "value" is missing.
     */
    public ProductMetaData(JSONObject json) throws JSONException {
        this.key = json.getString("key");
        this.val = json.getString("value");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductMetaData that = (ProductMetaData) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return val != null ? val.equals(that.val) : that.val == null;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with the usual 31 multiplier, and a null field hashes to 0. Any
        // two objects that equals treats as equal therefore get the same hash.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductMetaData ( " +
                key + ", " +
                val + " )";
    }

}
