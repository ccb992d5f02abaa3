/*
 * Shows a legal list and opens the terms-and-conditions or privacy-policy web page through
 * ShowWebView, depending on which entry is tapped.
 */
package com.seltatix.apps.stock.Views.Feedback;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class LegalListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.legalTitle));

    }

    @OnClick({R.id.termsAndConditions, R.id.privacyPolicy})
    public void onClick(View view) {
        // One handler serves both views, so the tapped view's id picks the page; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.termsAndConditions:
                ShowWebView.termsAndConditionsPage(this);
                break;
            case R.id.privacyPolicy:
                ShowWebView.privacyPolicy(this);
                break;
            default:
                break;
        }
    }
}
