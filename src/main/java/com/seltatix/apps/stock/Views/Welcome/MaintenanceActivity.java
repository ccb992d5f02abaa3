/*
 * Shows a maintenance screen with a sorry message and a button that hands a fixed address to
 * ShowWebView. The toolbar shows the logo instead of a title or a navigation icon.
 */
package com.seltatix.apps.stock.Views.Welcome;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class MaintenanceActivity extends BaseActivity {

    @BindView(R.id.sorryMessage)
    TextView sorryMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);
        setUpView();
    }

    private void setUpView() {
        // Removing the navigation icon leaves no back arrow on this screen.
        toolbar.setNavigationIcon(null);
        setTitle("");

        setLogoVisibility(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick(R.id.goToWebsiteButton)
    void goToWebsitePressed() {
        ShowWebView.show(this, "https://brand.example");
    }
}
