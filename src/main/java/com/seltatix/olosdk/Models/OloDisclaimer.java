/*
 * Parses a disclaimer's code, text and name, plus an optional images array collected into a map
 * from group name to URL.
 */
package com.seltatix.olosdk.Models;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloDisclaimer {
    public String code;
    public String disclaimer;
    public String name;
    public Map<String, String> images;

    public OloDisclaimer(JSONObject jsonObject) throws JSONException {
        code = jsonObject.getString("code");
        disclaimer = jsonObject.getString("disclaimer");
        name = jsonObject.getString("name");

        // The map is created before the check, so it is empty rather than null when images is
        // missing. A repeated groupname keeps only the last URL.
        images = new HashMap<String, String>();

        if (!jsonObject.isNull("images")) {
            JSONArray array = jsonObject.getJSONArray("images");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject image = array.getJSONObject(i);

                String groupName = image.getString("groupname");
                String url = image.getString("url");
                images.put(groupName, url);
            }
        }
    }
}
