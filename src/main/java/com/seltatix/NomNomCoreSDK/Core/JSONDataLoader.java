/*
 * Reads JSON from the app's asset files and fetches values from parsed objects, logging failures
 * through Timber instead of throwing. Callers get null from a failed load and the supplied default
 * from a failed lookup.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JSONDataLoader {

    /**
     * A missing key makes JSONObject.get throw; the exception is logged and defaultObject is
     * returned.
     */
    public static Object get(JSONObject jsonObject, String key, Object defaultObject) {
        Object out = defaultObject;
        try {
            out = jsonObject.get(key);
        } catch (JSONException e) {
            Timber.e(e);
        }

        return out;
    }
    public  static JSONObject loadJSONFromAsset(Context ctx,String fileName) {
        String json = null;
        try {
            InputStream is =ctx.getAssets().open(fileName);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            // Copies the stream in 8 KB chunks until read returns -1, then decodes the whole
            // buffer as UTF-8.
            byte[] buffer = new byte[8192];

            int n;
            while ((n = is.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }

            is.close();

            json = new String(bytes.toByteArray(), "UTF-8");

            // Missing files, IO errors and malformed JSON all land in the catch, and the method
            // returns null.
            return new JSONObject(json);

        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

}
