/*
 * Checked exception that carries a numeric error code and an optional sub-code. Before the message
 * reaches Exception, a JSON error body is reduced to plain lines. formatMessage checks whether the
 * text parses as a JSON object, a JSON array or something else. Object values and array items
 * become newline-separated lines, and any parse failure falls back to the raw text.
 */
package com.seltatix.PunchhSDK.Utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

public class PunchhException extends Exception {

    /**
     * Named code value; nothing in this class compares against it.
     */
    public static final int FBDeviceLimitError = 1;
    /**
     * subErrorCode stays 0 when the two-argument constructor is used.
     */
    public int errorCode, subErrorCode;

    public PunchhException(String message, int errorCode) {
        super(formatMessage(message));
        this.errorCode = errorCode;
    }

    public PunchhException(String message, int errorCode, int subErrorCode) {
        super(formatMessage(message));
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }

    /**
     * For example, {"email":["is taken"],"name":"bad"} becomes "is taken\nbad", with key order
     * following JSONObject iteration. ["a","b"] becomes "a\nb", and plain text such as
     * Unauthorized is returned unchanged.
     */
    private static String formatMessage(String str) {
        try {

            JSONTokener jsonTokener = new JSONTokener(str);
            Object o = jsonTokener.nextValue();

            String msg = "";

            if (o instanceof JSONObject) {
                JSONObject jObj = new JSONObject(str);
                msg = flattenJsonObject(jObj);

            } else if (o instanceof JSONArray) {
                JSONArray jArr = new JSONArray(str);

                for (int i = 0; i < jArr.length(); i++) {
                    msg += jArr.getString(i) + '\n';
                }
            } else {
                return str;
            }

            if (!msg.isEmpty()) {
                // Drops the one trailing newline that was added after the last line.
                return (String) msg.subSequence(0, msg.length() - 1);
            } else {
                // An empty result, as from {} or [], returns an empty message rather than the raw
                // text.
                return msg;
            }

        } catch (Exception e) {
            Timber.e(e);
        }

        return str;
    }

    private static String flattenJsonObject(JSONObject jObj) throws JSONException {
        Iterator<String> iterator = jObj.keys();
        String msg = "";

        while (iterator.hasNext()) {
            String key = iterator.next();
            Object obj = jObj.get(key);

            if (obj instanceof JSONArray) {
                JSONArray jArr = (JSONArray) obj;

                for (int i = 0; i < jArr.length(); i++) {
                    msg += jArr.getString(i) + '\n';
                }

            } else {
                // Values that are not arrays, nested objects included, are added through toString,
                // so a nested object appears as its JSON text.
                msg += obj.toString() + '\n';
            }
        }
        return msg;
    }
}
