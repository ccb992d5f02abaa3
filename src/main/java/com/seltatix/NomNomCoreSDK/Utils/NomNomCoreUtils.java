/*
 * Gathers stateless helpers used across the SDK: text formatting for product names, calories and
 * labels, time-zone shifts between device and store, error text, JSON-to-map conversion, and
 * OkHttp setup that forces TLS 1.2 on API levels 16 to 21. The only shared state is the
 * precompiled non-ASCII pattern and the two public format strings. The product-name helpers share
 * splitOnPipe and treat a name as group|product.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.io.IOException;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class NomNomCoreUtils {
    /**
     * Regex form of the pipe character, escaped so String.split treats it literally.
     */
    public static String PipeSeparator = "\\|";
    /**
     * SimpleDateFormat pattern: four-digit year, month and day with no separators, a space, then
     * 24-hour hours and minutes.
     */
    public static final String ServerTimeFormat = "yyyyMMdd HH:mm";
    /**
     * Matches any single character above code point 0x7F.
     */
    private static final Pattern nonAsciiPattern = Pattern.compile("[^\\x00-\\x7f]");

    //region private functions
    private static String[] splitOnPipe(String stringToSplit) {
        // A null or pipe-free string yields an empty array rather than a one-element one; split
        // also drops trailing empty parts, so Drinks| gives one element.
        String[] result = new String[0];
        if (stringToSplit != null && stringToSplit.contains("|"))
            result = stringToSplit.split("\\|");

        return result;
    }
    //endregion

    //region public functions
    public static double calculateTipAmount(double subTotal, double tipPercentage) {
        // The percentage is on a 0 to 100 scale: subtotal 20.00 and 15 give 3.0 before
        // FormatterMap is asked for at most two fraction digits.
        return FormatterMap.getDoubleWithMaxFractionDigits(subTotal * tipPercentage / 100.0, 2);
    }
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        return enableTls12OnPreLollipop(client, true);
    }
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client, boolean allowCleartextTraffic) {
        // Only API levels 16 through 21 are changed; on any other level the builder comes back
        // untouched.
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore)null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // The default trust store must yield exactly one X509TrustManager, since OkHttp
                // needs it alongside the custom socket factory; anything else lands in the catch
                // below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                } else {
                    X509TrustManager trustManager = (X509TrustManager)trustManagers[0];
                    sc.init((KeyManager[])null, new TrustManager[]{trustManager}, (SecureRandom)null);
                    client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), trustManager);
                    // List order sets preference: modern cipher suites limited to TLS 1.2 first,
                    // then the compatible set, then plain HTTP when cleartext is allowed.
                    ConnectionSpec cs = (new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)).tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2}).build();
                    List<ConnectionSpec> specs = new ArrayList<>();
                    specs.add(cs);
                    specs.add(ConnectionSpec.COMPATIBLE_TLS);
                    if (allowCleartextTraffic) {
                        specs.add(ConnectionSpec.CLEARTEXT);
                    }

                    client.connectionSpecs(specs);
                }
            } catch (Exception e) {
                // Failures are only logged, so the caller still gets its builder back, possibly
                // without TLS 1.2 forced.
                Timber.e(e, "Error while setting TLS 1.2");
            }
        }

        return client;
    }
    public static String formatTime(String pattern, long timestamp) {
        // Locale.US keeps digits and month names in English whatever the device language; the
        // device's default time zone is used.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(new Date(timestamp));
    }
    public static String getErrorMessage(Exception ex) {
        String message = "";
        // UnknownHostException is itself an IOException, so any I/O failure gets the network
        // message.
        if(ex != null && (ex instanceof UnknownHostException || ex instanceof IOException)) {
            message = "Please check your network connection and try again.";
        } else if (ex != null) {
            message = ex.getMessage();
        }

        // Covers a null exception and exceptions whose message is null or empty.
        if(message == null || message.isEmpty())
            message = "Some error occurred while performing your request.";

        return message;
    }
    public static String getFullWeekDayNameFromShortName(final String shortName) {
        // Returns the first day, starting from Monday, whose name contains shortName, so Thu gives
        // Thursday; matching is case-sensitive, and when nothing matches first throws
        // NoSuchElementException.
        return Observable
                .from(new String[] {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"})
                .toBlocking()
                .first(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return s.contains(shortName);
                    }
                });
    }
    public static String getHumanReadableString(String inputString) {
        // Splits before an uppercase letter that follows a non-uppercase one, and before an
        // uppercase letter followed by a lowercase one, never at the start: orderStatusURL gives
        // order Status URL, and URLParser gives URL Parser.
        String regex_findUpperCase = "(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])";
        String[] stringArray = inputString.split(regex_findUpperCase);

        String newString = "";
        for (String s: stringArray) {
            newString = newString + s + " ";
        }
        newString = newString.trim();
        return newString;
    }
    public static String getProductGroupName(String productName) {
        String[] firstRemovableString = splitOnPipe(productName);

        int counterForPipeMatches = firstRemovableString.length;
        // Only a name with exactly two pipe-separated parts has a group: Drinks|Cola gives Drinks,
        // while Cola or A|B|C give an empty string.
        String nameForProductGroup =  (counterForPipeMatches == 2) ? firstRemovableString[0] : "";
        return nameForProductGroup;
    }
    public static String getProductName(String productName) {
        String[] secondRemovableString = splitOnPipe(productName);

        int counterForPipeMatches = secondRemovableString.length;
        // Mirrors getProductGroupName: Drinks|Cola gives Cola, and any other shape returns the
        // input unchanged.
        String nameForProduct = (counterForPipeMatches == 2) ? secondRemovableString[1] : productName;
        return nameForProduct;
    }
    public static long getRandomLong() {
        double random = new Random().nextDouble();
        // nextDouble lies in [0,1), so after truncation the result ranges from 0 to 123456788.
        return (long)(random * 123456789L);
    }
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new android.graphics.Point();
        // Fills size with the default display's width and height in pixels.
        display.getSize(size);
        return size;
    }
    public static Date getTimeInLocalTimezone(Date storeDate, Store store) {
        Calendar calendar = Calendar.getInstance();
        final long milisecondsInAnHour = 3600000L;
        // The host offset is taken in whole hours for the current moment, so a +5:30 zone counts
        // as 5 and the DST state at storeDate itself plays no part.
        int host_offset = (calendar.get(Calendar.ZONE_OFFSET) +
                calendar.get(Calendar.DST_OFFSET))/(int)milisecondsInAnHour;
        // store.getUtcOffset is subtracted from an hour count: with the device at -5 and the store
        // at -8 the diff is 3, so 9:00 store time becomes 12:00 local.
        final int timeZoneDiff = host_offset - store.getUtcOffset();

        Date timeInTimeZone = new Date(storeDate.getTime() + timeZoneDiff * milisecondsInAnHour);
        return timeInTimeZone;
    }
    public static Date getTimeInStoreTimezone(Date localDate, Store store) {
        Calendar calendar = Calendar.getInstance();
        int host_offset = (calendar.get(Calendar.ZONE_OFFSET) +
                calendar.get(Calendar.DST_OFFSET))/(int)3600000L;
        // Inverse of getTimeInLocalTimezone: with the device at -5 and the store at -8 the diff is
        // -3, so 12:00 local becomes 9:00 store time.
        final int timeZoneDiff = store.getUtcOffset() - host_offset;
        final long milisecondsInAnHour = 3600000L;

        Date timeInTimeZone = new Date(localDate.getTime() + timeZoneDiff * milisecondsInAnHour);
        return timeInTimeZone;
    }
    public static boolean isEmptyString(String stringToCheckIfNull) {
        return stringToCheckIfNull == null || stringToCheckIfNull.isEmpty();
    }
    public static String joinCalories(final String start, final String end, final String separator) {
        return joinCalories(start, end, separator, "%1$s Cal");
    }
    public static String joinCalories(final String start, final String end, final String separator, final String pattern) {
        String result = "";

        // The literal text null counts as missing, and every hyphen is stripped from each value
        // before joining.
        if (start != null && !start.equals("null") && !start.isEmpty())
            result = start.replace("-", "");

        if (end != null && !end.equals("null") && !end.isEmpty()){
            if (!result.isEmpty())
                result = result + (separator == null ? "-" : separator) + end.replace("-", "");
            else
                result = end.replace("-", "");
        }

        // With the default pattern and a null separator, start 100 and end 200 give 100-200 Cal,
        // end 200 alone gives 200 Cal, and neither gives an empty string.
        if (!result.isEmpty())
            result = String.format(pattern, result);

        return result;
    }
    public static String removeNonASCIICharacters(String inputString) {
        // Non-ASCII characters are removed rather than replaced, e.g. Café becomes Caf.
        return nonAsciiPattern.matcher(inputString).replaceAll("");
    }
    public static String[] getDayNames() {
        // Sunday-first three-letter names; each one finds its full name through
        // getFullWeekDayNameFromShortName.
        return new String[] { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
    }
    public static String toCamelCase(final String init) {
        if (init == null || init.isEmpty())
            return "";

        final StringBuffer ret = new StringBuffer();

        // Only the first letter of each word is raised and the rest left as is, so chicken BBQ
        // wrap gives Chicken BBQ Wrap; runs of inner spaces are kept, and leading or trailing ones
        // are trimmed.
        String[] words = init.split(" ");
        for (String word : words) {
            char[] wordArray = word.trim().toCharArray();
            // consecutive spaces produce empty words
            if (wordArray.length > 0)
                wordArray[0] = Character.toUpperCase(wordArray[0]);
            ret.append(new String(wordArray));
            ret.append(" ");
        }

        return ret.toString().trim();
    }
    public static Map<String, String> toHashMap(String json) {
        Map<String, String> map = new HashMap<>();

        if (json != null) {
            try {
                // Only top-level keys are copied, and getString turns numbers, booleans and nested
                // objects into their text form; a null json or text that does not parse leaves the
                // map empty, with parse errors logged.
                JSONObject jObject = new JSONObject(json);
                Iterator<?> keys = jObject.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = jObject.getString(key);
                    map.put(key, value);
                }
            } catch (JSONException e) {
                Timber.e(e);
            }
        }

        return map;
    }
    //endregion
}
