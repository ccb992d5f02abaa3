package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EmailLauncher {

    /**
     * Opens an e-mail app with a message to recipient, subject and body filled in, for the user to
     * send. Only e-mail apps answer the mailto: address.
     */
    public static void sendEmail(Activity activity, String recipient, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "There is no e-mail application installed on your device.", Toast.LENGTH_SHORT).show();
        }
    }
}
