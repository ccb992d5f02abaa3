/*
 * Shows a static help layout on paying and earning, with the check-in title and a cross button for
 * going back; show opens it from another activity.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

/**
 * @description: PayAndEarnHelpActivity shows the help screen regarding the usage of pay and earn feature.
 */
public class PayAndEarnHelpActivity extends BaseActivity {

    public static void show(Activity activity) {
        // A null or finishing caller starts nothing.
        if (activity != null && !activity.isFinishing()) {
            TransitionManager.startActivity(activity, PayAndEarnHelpActivity.class);
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding layout
        setContentView(R.layout.activity_pay_and_earn_help);
        setTitle(getString(R.string.checkInTitle));
    }
}
