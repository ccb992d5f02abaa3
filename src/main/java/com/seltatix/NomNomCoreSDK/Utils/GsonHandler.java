package com.seltatix.NomNomCoreSDK.Utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson the SDKs parse and write JSON with. Fields without a SerializedName map to
 * snake_case keys (messageId to message_id); dates are written with the device's offset, as
 * 2016-04-12T13:55:32-07:00, and read from that form or any other ISO 8601 form
 * (2016-04-12T20:55:32Z, 2016-04-12). Null fields are left out of what it writes.
 */
public class GsonHandler {

    public static final String DateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private static Gson instance;

    // Shared instance
    public static synchronized Gson sharedInstance() {
        if (instance == null) {
            instance = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .setDateFormat(DateFormat)
                    .create();
        }
        return instance;
    }
}
