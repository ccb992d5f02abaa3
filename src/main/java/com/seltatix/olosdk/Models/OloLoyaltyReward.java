/*
 * Parses a loyalty reward from JSON and converts it to the core LoyaltyReward. The JSON holds
 * required text and count fields, optional ids and flags, and lists of item and category ids. The
 * conversion uses only part of what is parsed: membership id, type, value, applied, items,
 * categories and the offline flag stay on this object and are not passed on.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyReward {
    public long membershipId;
    public String reference;
    public String externalReference;
    public String description;
    public String finePrint;
    public String imageUrl;
    public String label;
    public String type;
    public int value;
    public int quantityAvailable;
    public long rewardId;
    public boolean applied;
    public List<Integer> items;
    public List<Integer> categories;
    public boolean availableonline;
    public boolean availableoffline;

    public OloLoyaltyReward(JSONObject jsonObject) throws JSONException {
        membershipId = jsonObject.getLong("membershipid");
        reference = jsonObject.getString("reference");

        // has checks only for presence, so externalReference stays null when the key is missing.
        if (jsonObject.has("externalreference")) {
            externalReference = jsonObject.getString("externalreference");
        }

        description = jsonObject.getString("description");
        finePrint = jsonObject.getString("fineprint");
        imageUrl = jsonObject.getString("imageurl");
        label = jsonObject.getString("label");
        type = jsonObject.getString("type");
        value = jsonObject.getInt("value");
        quantityAvailable = jsonObject.getInt("quantityavailable");

        // rewardId stays 0 when the key is missing or explicitly null.
        if (!jsonObject.isNull("rewardid")) {
            rewardId = jsonObject.getLong("rewardid");
        }

        applied = jsonObject.getBoolean("applied");

        // Both id lists are created up front, so each is empty rather than null when its array is
        // missing or null.
        items = new ArrayList<Integer>();
        if (!jsonObject.isNull("items")) {
            JSONArray array = jsonObject.getJSONArray("items");
            for (int i = 0; i < array.length(); ++i)
                items.add(array.getInt(i));
        }

        categories = new ArrayList<Integer>();
        if (!jsonObject.isNull("categories")) {
            JSONArray array = jsonObject.getJSONArray("categories");
            for (int i = 0; i < array.length(); ++i)
                categories.add(array.getInt(i));
        }

        // Both availability flags default to false when their keys are absent.
        if (jsonObject.has("availableonline")) {
            availableonline = jsonObject.getBoolean("availableonline");
        }

        if (jsonObject.has("availableoffline")) {
            availableoffline = jsonObject.getBoolean("availableoffline");
        }
    }

    /**
     * label becomes the name, and finePrint, not description, becomes the description. The
     * campaign type is always Other. The properties string depends on availableonline alone: true
     * gives .OnlyOrder and false gives .None, whatever availableoffline holds.
     */
    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.setRewardId(rewardId);
        reward.setName(label);

        reward.setDescription(finePrint);
        reward.setImageUrl(imageUrl);
        reward.setReference(reference);
        reward.setExternalReference(externalReference);
        reward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.Other);
        reward.setQuantityAvailable(quantityAvailable);
        reward.setRewardProperties(availableonline ? ".OnlyOrder" : ".None");
        return reward;
    }
}
