package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import timber.log.Timber;

public class PhoneDialer {

    /**
     * Opens the dialer with phoneNumber filled in; the user places the call. Returns false, and
     * opens nothing, when the number holds no digit or no app can dial.
     */
    public static boolean call(Activity activity, String phoneNumber) {
        if (activity == null || phoneNumber == null || !phoneNumber.matches(".*\\d.*")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber.trim())));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Timber.w("No app to dial %s", phoneNumber);
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the messaging app with a text to phoneNumber, body filled in, for the user to send.
     */
    public static void message(Activity activity, String phoneNumber, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber)));
        intent.putExtra("sms_body", body);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "There is no messaging application installed on your device.", Toast.LENGTH_SHORT).show();
        }
    }
}
