/*
 * Base for the app's screens. When a subclass calls setContentView, it applies optional
 * full-screen layout flags, installs the view with id toolbar as the support action bar and colors
 * the status bar. The title, navigation icon and visibility helpers all work through the toolbar
 * field and do nothing while it is null, so they only take effect after setContentView. Back
 * presses and the toolbar's home button both end in navigateUp. Subclasses adjust behavior by
 * overriding isFullScreen, showCrossButtonForBackNavigation and showToolbarChevron.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null until setUpToolBar runs, and it stays null for layouts that have no view with id
     * toolbar.
     */
    protected Toolbar toolbar;
    /**
     * True only between onResume and onPause; read through isActivityActive.
     */
    private boolean resumed;

    private void applyFullScreenFlags() {
        if (isFullScreen()) {
            Window w = getWindow();

            // Lets the content lay out behind the status bar with stable insets. This replaces any
            // visibility flags already on the decor view.
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    public void enableBackButton(boolean value) {
        ActionBar actionBar = getSupportActionBar();
        // Null when no support action bar has been set, which is the case before setUpToolBar or
        // for layouts without a toolbar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(value);
            actionBar.setDisplayShowHomeEnabled(value);
        }
    }

    public boolean isActivityActive() {
        return resumed;
    }

    protected void navigateUp() {
        // Null when the manifest declares no parent for this activity; in that case the activity
        // just finishes.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            //clear the activities above the parent and reuse it
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(upIntent);
        }
        // Runs whether or not a parent was started, and before finish.
        NomNomUIUtils.hideSoftKeyboard(this);
        finish();
    }

    protected boolean showCrossButtonForBackNavigation() {
        return false;
    }

    public void setCrossButtonIfRequired() {
        // Replaces the default up arrow that enableBackButton shows, so it must run after it, as
        // setUpToolBar does.
        if (showCrossButtonForBackNavigation()) {
            setNavigationIcon(R.drawable.cancel_btn,getString(R.string.adaCloseBtn));
        }
    }

    @Override
    public void onBackPressed() {
        // The back key therefore behaves like toolbar up: a declared parent is restarted, and this
        // activity always finishes.
        navigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every SDK level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home is the action bar's up button that setUpToolBar enables.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so checks made during the pause already see the activity
        // as inactive.
        this.resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only after super.onResume has completed.
        this.resumed = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Order matters here. The flags go on the decor of the new content, the toolbar is looked
        // up in the inflated layout, and the status bar color comes last. A setTitle call made
        // before this has no effect, because toolbar is still null.
        super.setContentView(layoutResID);
        applyFullScreenFlags();
        setUpToolBar();
        setStatusBarColor(R.color.primary);
    }

    public void setLogoVisibility(boolean isVisible) {
        View logoContainer = findViewById(R.id.logoContainer);
        View titleContainer = findViewById(R.id.titleContainer);
        // The logo and title containers are shown one at a time. With false, as setUpToolBar
        // passes, the title shows and the logo is gone.
        if (logoContainer != null) {
            logoContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (titleContainer != null) {
            titleContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    public void setNavigationIcon(@DrawableRes int resourceId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resourceId);
        }
    }

    public void setStatusBarColor(@ColorRes int colorId) {
        // NomNomUtils decides this gate; when it refuses, the window is left untouched.
        if (NomNomUtils.isStatusBarColorAllowed()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Translucent status has to be cleared for the window's own status bar color to be
            // drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, colorId));
            }
        }
    }
    public void setStatusBarIconsToDark() {
        View decor = getWindow().getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Replaces all system UI flags with just the light-status-bar flag, which makes the
            // icons dark. Below API 23 every flag is cleared instead, including the full-screen
            // ones set by applyFullScreenFlags.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(0);

        }

    }

    public void setStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setTitle(String title, String secondaryTitle, int primaryTextColor, int secondaryTextColor) {
        // Does nothing without a toolbar or a primary title. The colors arrive as resource ids and
        // are resolved here through ContextCompat.
        if (toolbar != null && title != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title);
            if (titleTextView != null) {
                // The title is set as HTML, and its accessibility label is built from the
                // adaHeaderName format string.
                TextViewUtils.setHtml(titleTextView,title);
                titleTextView.setContentDescription(String.format(getString(R.string.adaHeaderName), title));
                titleTextView.setTextColor(ContextCompat.getColor(this,primaryTextColor));
            }

            TextView secondaryTitleTextView = toolbar.findViewById(R.id.secondaryTitle);
            ImageView chevronDownImageView = toolbar.findViewById(R.id.chevronDown);
            // The secondary line needs both views in the toolbar layout. A null secondary title
            // hides both; otherwise the chevron follows showToolbarChevron and is tinted with the
            // primary text color.
            if (secondaryTitleTextView != null && chevronDownImageView != null) {
                if (secondaryTitle != null) {
                    TextViewUtils.setHtml(secondaryTitleTextView, secondaryTitle);
                    secondaryTitleTextView.setTextColor(ContextCompat.getColor(this,secondaryTextColor));
                    secondaryTitleTextView.setVisibility(View.VISIBLE);

                    if(showToolbarChevron()){
                        chevronDownImageView.setVisibility(View.VISIBLE);
                        chevronDownImageView.setColorFilter(ContextCompat.getColor(this,primaryTextColor));
                    }
                    else{
                        chevronDownImageView.setVisibility(View.GONE);
                    }
                } else {
                    secondaryTitleTextView.setVisibility(View.GONE);
                    chevronDownImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setTitleListener(View.OnClickListener listener) {
        if (toolbar != null) {
            View titleContainer = toolbar.findViewById(R.id.titleContainer);
            if (titleContainer != null){
                titleContainer.setOnClickListener(listener);
            }
        }
    }

    protected void setToolbarColor(int colorId) {
        if (toolbar != null)
            toolbar.setBackgroundColor(ContextCompat.getColor(this,colorId));
    }

    public void setToolbarVisibility(int visibility) {
        View toolbarContainer = findViewById(R.id.toolbarContainer);
        if (toolbarContainer != null)
            toolbarContainer.setVisibility(visibility);
    }

    protected void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Must come before enableBackButton, which works through getSupportActionBar.
            setSupportActionBar(toolbar);
            enableBackButton(true); //setting back button as default
            setCrossButtonIfRequired();
            setToolbarVisibility(View.VISIBLE);
            setLogoVisibility(false);
        }

    }

    protected void setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons are only available from API 23, so older levels keep the
            // primary color instead of white.
            setStatusBarColor(R.color.white);
            setStatusBarIconsToDark();
        } else {
            setStatusBarColor(R.color.primary);
        }

    }

    /**
     * Returns a color resource id, not a color value; setTitle resolves it.
     */
    public int getToolBarTitleColor(){
        return R.color.toolbarTitle;
    }
    private int getSecondaryTitleColor(){
        return R.color.toolbarTitle;
    }

    public  boolean showToolbarChevron(){return  true;}

    public void setNavigationIcon(@DrawableRes int resourceId, String iconContentDescription) {
        if (toolbar != null) {
            // The toolbar's first child gets the description only when it is an ImageButton; the
            // icon is set either way.
            View toolbarImageBtn = toolbar.getChildAt(0);
            if (toolbarImageBtn != null && toolbarImageBtn instanceof ImageButton) {
                toolbarImageBtn.setContentDescription(iconContentDescription);
            }
            toolbar.setNavigationIcon(resourceId);
        }
    }

    public void setTitle(String title) {
        // Passing null as the secondary title hides the secondary line and the chevron.
        setTitle(title, null,getToolBarTitleColor(), getSecondaryTitleColor());
    }

    public void setTitle(String title, String secondaryTitle) {
        setTitle(title, secondaryTitle,getToolBarTitleColor(), getSecondaryTitleColor());
    }
    public void setTitle(String title, String secondaryTitle,boolean needSecondaryChevron) {
        setTitle(title, secondaryTitle,getToolBarTitleColor(), getSecondaryTitleColor());
        // Runs after the shared setTitle, which may have shown the chevron, and hides it again. It
        // is skipped under the same null conditions that make setTitle do nothing.
        if (!needSecondaryChevron && toolbar != null && title != null) {
            ImageView chevronDownImageView = toolbar.findViewById(R.id.chevronDown);
            if (chevronDownImageView != null) {
                chevronDownImageView.setVisibility(View.GONE);
            }
        }
    }

}
