/*
 * Shows a screen for typing a check-in code by hand: onCreate inflates the layout, binds views
 * through ButterKnife and sets the title from a string resource, and pressing the done button
 * closes the screen.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class EnterCodeManuallyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code_manually);
        ButterKnife.bind(this);
        setTitle(getString(R.string.checkInEarnEnterManually));
    }

    @OnClick(R.id.doneBtn)
    public void onViewClicked() {
        finish();
    }
}
