/*
 * Reads product option groups and whole restaurant menus through the shared OloService. None of
 * these calls takes an access token; each passes only the numeric id as a trailing argument.
 * Option, nested-option and modifier replies share one parser over "optiongroups". The menu reply
 * is wrapped whole.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Models.OloMenu;
import com.seltatix.olosdk.Models.OloOptionGroup;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloMenuService {
    private static OloService service = OloService.sharedInstance();

    /**
     * Uses getJSONArray, so a reply without "optiongroups" throws JSONException. An empty array
     * yields a zero-length result.
     */
    private static OloOptionGroup[] parseOptionGroups(JSONObject response) throws JSONException {
        JSONArray jsonOptionGroups = response.getJSONArray("optiongroups");
        OloOptionGroup[] optionGroups = new OloOptionGroup[jsonOptionGroups.length()];
        for (int i = 0; i < jsonOptionGroups.length(); i++) {
            JSONObject jsonOptionGroup = jsonOptionGroups.getJSONObject(i);
            optionGroups[i] = new OloOptionGroup(jsonOptionGroup);
        }
        return optionGroups;
    }

    public static OloOptionGroup[] getNestedOptionsForOption(int optionID) throws IOException, JSONException, NomNomException {
        // Option ids are int here, while getModifiersForProduct takes a long product id.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.product_nested_options, optionID);
        return parseOptionGroups(response);
    }

    public static OloOptionGroup[] getOptionsForProduct(int productID) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.product_options, productID);
        return parseOptionGroups(response);
    }

    public static OloOptionGroup[] getModifiersForProduct(long productID) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.product_modifiers, productID);
        return parseOptionGroups(response);
    }

    public static OloMenu getMenuForRestaurant(long restaurantId) throws IOException, JSONException, NomNomException {
        // The entire reply becomes the menu model, with no array lookup.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.restaurants_menu, restaurantId);
        OloMenu menu = new OloMenu(response);
        return menu;
    }
}
