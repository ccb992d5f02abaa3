/*
 * Opens web pages in whatever app handles an ACTION_VIEW intent. The feedback, shop, reward terms
 * and about pages use fixed string resources. The privacy and terms pages first try the URL in the
 * cached metadata and fall back to a string resource. Every failure, whether reading the metadata
 * or starting the activity, is logged with Timber and never reaches the caller.
 */
package com.seltatix.apps.stock.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.R;

import timber.log.Timber;

public class ShowWebView {
    /**
     * Reads only the cached metadata, with no fetch. A null or empty URL there falls back to the
     * bundled resource. Any exception is logged and an empty string is returned, which show()
     * still tries to open.
     */
    private static String getPrivacyPolicyUrl(Activity activity) {
        try {
            String privacyUrl = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getPrivacyUrl();
            if (TextUtils.isEmpty(privacyUrl)) {
                privacyUrl = activity.getString(R.string.urlPrivacyPolicy);
            }

            return privacyUrl;

        } catch (Exception ex) {
            Timber.e(ex);
            return "";
        }
    }

    /**
     * Same lookup as getPrivacyPolicyUrl, but for the terms URL and its own resource fallback.
     */
    private static String getTermsAndConditionsUrl2(Activity activity) {
        try {
            String termsUrl = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData)
                    .getTermsAndConditionsUrl();
            if (TextUtils.isEmpty(termsUrl)) {
                termsUrl = activity.getString(R.string.urlTermsAndConditions);
            }

            return termsUrl;

        } catch (Exception ex) {
            Timber.e(ex);
            return "";
        }
    }

    public static void openFeedbackForm(Activity activity) {
        show(activity, activity.getString(R.string.smgFeedbackUrl));
    }

    public static void openOnlineShop(Activity activity) {
        show(activity, activity.getString(R.string.urlOnlineShop));
    }

    public static void privacyPolicy(Activity activity) {
        show(activity, getPrivacyPolicyUrl(activity));
    }

    public static void rewardProgramTermsAndConditionsPage(Activity activity) {
        show(activity, activity.getString(R.string.urlRewardProgramTAndC));
    }

    /**
     * If no installed app can handle the URI, startActivity throws ActivityNotFoundException. That
     * is caught and logged here, so callers get no error signal.
     */
    public static void show(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void showAboutUsPage(Activity activity) {
        show(activity, activity.getString(R.string.aboutUsPageUrl));
    }

    public static void termsAndConditionsPage(Activity activity) {
        show(activity, getTermsAndConditionsUrl2(activity));
    }

}
