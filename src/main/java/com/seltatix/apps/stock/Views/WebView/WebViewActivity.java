/*
 * Shows a web page inside the app. show packs a title and URL into extras and starts the activity;
 * onCreate reads them back, configures a WebView and loads the page. The attached client hides the
 * progress bar when a page finishes and reports load errors in an alert. It also turns every link
 * navigation into a no-op, except for one fixed address, which closes the screen.
 */
package com.seltatix.apps.stock.Views.WebView;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progessbar)
    ProgressBar progessbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setupWebView();
    }

    /**
     * The "url" and "title" keys must match the ones read in setupWebView.
     */
    public static void show(Activity activity, String title, String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("title", title);
        TransitionManager.startActivity(activity, WebViewActivity.class, extras);
    }

    private void setupWebView() {
        Bundle extras = TransitionManager.getBundle(this);
        // Without extras nothing is configured or loaded.
        if (extras != null) {
            String title = extras.getString("title");
            String url = extras.getString("url");
            setTitle(title);
            // enable javascript
            WebSettings settings = webView.getSettings();
            // Wide viewport with overview mode fits wide pages to the screen width, and the zoom
            // controls let the user enlarge them.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            // set the webview client
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progessbar.setVisibility(View.GONE);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Returning null lets the WebView fetch every resource itself.
                    return null;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from following any link, so only the first
                    // loaded page is ever shown; the one matching address also closes the
                    // activity.
                    if (url.equals("https://rewards.example/")) {
                        finish();
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    // Returning true claims every key event for the host, so the WebView does not
                    // act on them.
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Fires for each failed resource request, so a single page can raise more than
                    // one alert.
                    NomNomAlertViewUtils.showAlert(WebViewActivity.this, "Unable to load " + getTitle(), "Error");
                }

            };

            webView.setWebViewClient(webViewClient);
            webView.loadUrl(url);
        }
    }
}
