package com.seltatix.apps.stock.Views.More.ContactUs;

import android.os.Bundle;
import android.view.View;

import com.seltatix.NomNomUISDK.Utils.EmailLauncher;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneDialer;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

/**
 * Offers the two ways to reach the brand: an e-mail to its support address, written in the user's
 * e-mail app, and a call to its support line, placed from the dialer.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(getString(R.string.contactUsTitle));
        findViewById(R.id.contactUsEmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailLauncher.sendEmail(ContactUsActivity.this, getString(R.string.contactUsEmailAddress), getString(R.string.contactUsTitle), "");
            }
        });
        findViewById(R.id.contactUsCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PhoneDialer.call(ContactUsActivity.this, getString(R.string.contactUsPhoneNumber))) {
                    NomNomAlertViewUtils.showAlert(ContactUsActivity.this, getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
                }
            }
        });
    }
}
