/*
 * Holds store id lists from two fraud endpoints, plus an optional message, in a lazily created
 * singleton. loadAVSStores and loadFraudStores each GET their endpoint, parse the reply as a JSON
 * object, and append the ids in its "stores" array to the matching list. The getters return those
 * lists themselves, so callers see ids added by later loads. Neither load clears its list first,
 * so loading twice appends the same ids again.
 */
package com.seltatix.apps.stock.Service;

import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FraudService {
    private static FraudService instance;
    private List<Long> fraudProtectionStoreIds = new ArrayList<>();
    private List<Long> avsStoreIds = new ArrayList<>();
    private String fraudProtectionMessage;

    /**
     * Reads "stores" as a JSONArray and appends each entry as a long; JSONObject.get throws when
     * the key is missing, and an entry that cannot be read as a long also throws.
     */
    private void parseAvsStores(JSONObject jsonObject) throws Exception {
        JSONArray storesJSONArray = (JSONArray) jsonObject.get("stores");
        if (storesJSONArray != null && storesJSONArray.length() > 0) {
            for (int i = 0; i < storesJSONArray.length(); ++i) {
                avsStoreIds.add(storesJSONArray.getLong(i));
            }
        }
    }

    private void parseFraudStores(JSONObject jsonObject) throws Exception {
        JSONArray storesJSONArray = (JSONArray) jsonObject.get("stores");
        if (storesJSONArray != null && storesJSONArray.length() > 0) {
            for (int i = 0; i < storesJSONArray.length(); ++i) {
                fraudProtectionStoreIds.add(storesJSONArray.getLong(i));
            }
        }
        // Keeps the message from the most recent reply that had one; a reply without it leaves the
        // earlier value, and the field stays null until a message arrives.
        if (jsonObject.has("message")) {
            this.fraudProtectionMessage = jsonObject.getString("message");
        }
    }

    /**
     * Not synchronized: the instance is created on the first call and shared afterwards.
     */
    public static FraudService sharedInstance() {
        if (instance == null) {
            instance = new FraudService();
        }
        return instance;
    }

    public List<Long> getAVSStoreIds() {
        return avsStoreIds;
    }

    public String getFraudProtectionMessage() {
        return fraudProtectionMessage;
    }

    public List<Long> getFraudProtectionStoreIds() {
        return fraudProtectionStoreIds;
    }

    public void loadAVSStores() throws Exception {
        String jsonResponse = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.fraud_avs);
        JSONObject response = new JSONObject(jsonResponse);
        parseAvsStores(response);
    }

    public void loadFraudStores() throws Exception {
        String jsonResponse = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.fraud_stores);
        JSONObject response = new JSONObject(jsonResponse);
        parseFraudStores(response);
    }
}
