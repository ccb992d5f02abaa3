/*
 * Runs a three-page onboarding pager (welcome, notifications, location), then hands off to either
 * the signed-in flow or the welcome screen. onCreate binds the views, wires the ViewPager and its
 * indicator, fills the page list, sets the buttons for the first page and registers for a
 * session-created broadcast that closes the activity. The Back and Next buttons move between pages
 * and log each move. Each page fragment's own button calls buttonClickedAtIndex, which leads to
 * the notification settings alert or to the location permission flow. Two preference flags make
 * the first alert or permission request differ from later ones, and skipOnBoarding is stored when
 * onboarding ends.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomLocationServices;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * Marks the class for PermissionsDispatcher, which calls onLocationAccessGranted once location
 * access is granted and onLocationAccessNeverAskAgain when the user has blocked the prompt.
 */
@RuntimePermissions
public class OnBoardingActivity extends BaseActivity {

    /**
     * Each page's val matches its pager position, because populatePages adds the pages in this
     * order; getItem turns a position back into a page.
     */
    public enum PAGE {
        WELCOME(0), NOTIFICATION(1), LOCATION(2);
        public int val;

        PAGE(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }

        /**
         * Linear search over the three values. A position with no match, such as -1 or 3, returns
         * null, and onClick returns early in that case.
         */
        public static PAGE getItem(int index) {
            for (PAGE page : PAGE.values()) {
                if (page.val == index) {
                    return page;
                }
            }
            return null;
        }
    }

    /**
     * Created in setupViewPager, so it stays null until onCreate reaches that step;
     * onLocationAccessGranted checks for this.
     */
    OnBoardingViewPagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.parentContainer)
    RelativeLayout parentContainer;

    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.btn_Left)
    Button btnLeft;

    @BindView(R.id.btn_Right)
    Button btnRight;

    /**
     * Handed to the adapter in setupViewPager while still empty, then filled by populatePages,
     * which notifies the adapter afterwards.
     */
    List<OnBoardingViewPagerModel> pages = new ArrayList<>();


    /**
     * Closes onboarding when a session is created elsewhere. It is registered in onCreate on the
     * application context and unregistered in onDestroy.
     */
    BroadcastReceiver sessionCreatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Checks if location permission and location services are both enabled.
     */
    private boolean isLocationReady() {
        // Both checks are needed: permission can be granted while device location is switched off,
        // and that still counts as not ready.
        Context appContext = NomNomApplication.getAppContext();
        return UserLocation.isLocationPermissionGranted(appContext)
                && UserLocation.isLocationEnabled(appContext);
    }

    /**
     * Handles location button click based on current location state.
     * If location is ready, advances to next page; otherwise shows location alert.
     */
    private void handleLocationButton() {
        // This is the location page's own button; the Done button on the same page does not check
        // location.
        if (isLocationReady()) {
            advanceToNextPage();
        } else {
            showLocationAlert();
        }
    }

    /**
     * Requests location permission via LocationPermissionHelper wrapper.
     */
    private void requestLocationPermission() {
        LocationPermissionHelper.requestLocationPermission(this);
    }

    /**
     * Advances to next onboarding page and tracks analytics.
     */
    private void advanceToNextPage() {
        // The position is read before moving, so analytics logs the page being entered. For
        // example, a move from 1 to 2 logs 2.
        int currentIndex = viewpager.getCurrentItem();
        int nextIndex = currentIndex + 1;
        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
        Analytics.getInstance().trackOnBoardingPage(nextIndex);
    }

    private void showNotificationAlert() {
        // The first tap shows a first-time message. Every later tap shows a titled second message.
        // Both versions offer app settings or dismiss.
        boolean alertShown = NomNomSharedPreferenceHandler.getBoolean("PrefNotificationAlertShown", false);
        if (!alertShown) {
            // Stored before the dialog is shown, so the first-time text appears only once,
            // whichever button closes it.
            NomNomSharedPreferenceHandler.put("PrefNotificationAlertShown", true);
            String appName = getString(R.string.app_name);
            // The app name fills the placeholder in the first-time message.
            String message = String.format(getString(R.string.allowPushNotificationMessage), appName);
            NomNomAlertViewUtils.showAlert(this, message, null, getString(R.string.firstAlertPositiveBtn), (dialog, which) -> {
                openAppSettings();
            }, getString(R.string.firstAlertNegativeBtn), (dialog, which) -> {
                dialog.dismiss();
            }, false);
        } else {
            String message = getString(R.string.pushNotificationSecondAlertMessage);
            String title = getString(R.string.pushNotificationSecondAlertTitle);
            NomNomAlertViewUtils.showAlert(this, message, title, getString(R.string.secondAlertPositiveBtn), (dialog, which) -> {
                openAppSettings();
            }, getString(R.string.secondAlertNegativeBtn), (dialog, which) -> {
                dialog.dismiss();
            }, false);
        }
    }

    private void showLocationAlert() {
        // The first attempt asks the system for permission directly. From then on, even after a
        // denial, the user gets an alert that points to app settings instead.
        boolean alertShown = NomNomSharedPreferenceHandler.getBoolean("PrefLocationAlertShown", false);
        if (!alertShown) {
            // Set before the request, so later taps go to the settings alert even if the first
            // request is interrupted.
            NomNomSharedPreferenceHandler.put("PrefLocationAlertShown", true);
            requestLocationPermission();
        } else {
            String message = getString(R.string.locationPermissionSecondAlertText);
            String title = getString(R.string.locationEnableTitle);
            NomNomAlertViewUtils.showAlert(this, message, title, getString(R.string.secondAlertPositiveBtn), (dialog, which) -> {
                openAppSettings();
            }, getString(R.string.secondAlertNegativeBtn), (dialog, which) -> {
                dialog.dismiss();
            }, false);
        }
    }

    private void registerSessionReceiver() {
        // Uses the application context and the BRSessionCreated action string; onDestroy
        // unregisters with the same context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionCreatedReceiver, getString(R.string.BRSessionCreated));
    }

    /**
     * Configures the ViewPager and CirclePageIndicator for onboarding navigation.
     * Sets up the adapter and page change listener to handle page transitions.
     */
    private void setupViewPager() {
        // Makes the indicator jump to the selected page instead of sliding along with the scroll.
        circlePageIndicator.setSnap(true);
        pagerAdapter = new OnBoardingViewPagerAdapter(getSupportFragmentManager(), pages);
        viewpager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the indicator reads the pager's adapter to get its
        // page count.
        circlePageIndicator.setViewPager(viewpager);

        // Only page selection is handled. Swipes and button taps both pass through onPageSelected,
        // so the buttons stay in step with the page on screen.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateButtons(PAGE.getItem(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Populates the onboarding pages with content specific to each step.
     * Creates welcome, notification, and location pages with appropriate text, images, and buttons.
     */
    private void populatePages() {
        // Cleared first, so a repeat call does not add a second set of three pages.
        pages.clear();
        // The welcome page has a null button text, which the fragment treats as no button.
        pages.add(new OnBoardingViewPagerModel(PAGE.WELCOME.getValue(),
                getString(R.string.onBoardingWelcomeTitle),
                getString(R.string.onBoardingWelcomeDescription),
                R.drawable.onboarding_1a_icon,
                null));
        pages.add(new OnBoardingViewPagerModel(PAGE.NOTIFICATION.getValue(),
                getString(R.string.onBoardingNotificationTitle),
                getString(R.string.onBoardingNotificationDescription),
                R.drawable.onboarding_1b_icon,
                getString(R.string.onBoardingNotificationButtonText)));
        pages.add(new OnBoardingViewPagerModel(PAGE.LOCATION.getValue(),
                getString(R.string.onBoardingLocationTitle),
                getString(R.string.onBoardingLocationDescription),
                R.drawable.onboarding_1c_icon,
                getString(R.string.onBoardingLocationButtonText)));
        // Tells the pager that the list now holds three pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Updates navigation button visibility and text based on current onboarding page.
     * Controls back/next button states and labels for each onboarding step.
     */
    private void updateButtons(OnBoardingActivity.PAGE page) {
        // Only the right button's label and the left button's visibility change. INVISIBLE keeps
        // the left button's space on the welcome page, so the layout does not shift.
        switch (page) {
            case WELCOME:
                btnLeft.setVisibility(View.INVISIBLE);
                btnRight.setText(getString(R.string.confirmationNext));
                break;
            case NOTIFICATION:
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setText(getString(R.string.confirmationNext));
                break;
            case LOCATION:
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setText(getString(R.string.confirmationDone));
                break;
        }
    }

    /**
     * Shows the force logout error alert if the activity was started with the isForceLogout extra.
     */
    private void showForceLogoutIfNeeded() {
        // Defaults to false, so a normal start shows no alert.
        boolean isForceLogout = getIntent().getBooleanExtra("isForceLogout", false);
        if (isForceLogout) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.forceLogoutError));
        }
    }

    private void openAppSettings() {
        // Builds a package: URI that opens this app's details screen in system settings.
        String packageName = getComponentName().getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        // NEW_TASK opens settings in a task of its own, and EXCLUDE_FROM_RECENTS keeps that task
        // out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // A device without that settings screen throws ActivityNotFoundException. It is only
        // logged, so the tap then does nothing.
        try {
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }

    }

    /**
     * Completes the onboarding process and navigates to appropriate main screen.
     * Marks onboarding as completed, tracks analytics, and routes based on authentication status.
     */
    private void finishOnBoarding() {
        // Logged before routing, on both branches.
        Analytics.getInstance().trackOnBoardingEnd();
        if (UserService.sharedInstance().isUserAuthenticated()) {
            // Signed-in users continue through FacebookManager.loadUserData with no transition
            // animation. Others are sent to the welcome screen with a fade.
            FacebookManager.loadUserData(this, false);
            overridePendingTransition(0, 0);
        } else {
            TransitionManager.startActivity(this, WelcomeActivity.class);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Stored on both paths before finish(), whichever screen comes next.
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);
        finish();
    }

    /**
     * Called by PermissionsDispatcher when location permission is granted.
     * Refreshes UI and advances to next page if location services are enabled.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationAccessGranted() {
        // pagerAdapter is only created in setupViewPager, so it is checked for null here.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (!isLocationReady()) {
            // Permission alone is not enough. If device location is off, the user is sent to the
            // settings screen and the pager stays on this page.
            NomNomLocationServices.openSettingsScreenWithMessage(this);
        } else {
            // Permission granted and location enabled: advance to next page
            advanceToNextPage();
        }
    }

    /**
     * Called by PermissionsDispatcher when user selects "Never ask again" for location.
     * Redirects to app settings for manual permission granting.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationAccessNeverAskAgain() {
        NomNomLocationServices.openSettingsScreenWithMessage(this);
    }

    /**
     * Entry point for each page fragment's own button. The welcome page falls to default and does
     * nothing.
     */
    public void buttonClickedAtIndex(OnBoardingActivity.PAGE pageIndex) {
        switch (pageIndex) {
            case NOTIFICATION:
                showNotificationAlert();
                break;
            case LOCATION:
                handleLocationButton();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_Left, R.id.btn_Right})
    public void onClick(View view) {
        // Acts on the page currently shown. A position outside the enum gives null and the click
        // is ignored.
        PAGE page = PAGE.getItem(viewpager.getCurrentItem());
        if (page == null) return;
        switch (page) {
            case WELCOME:
                switch (view.getId()) {
                    case R.id.btn_Right:
                        // Each move logs the target index before scrolling. For example, Next on
                        // position 0 logs 1 and then scrolls to 1.
                        Analytics.getInstance().trackOnBoardingPage(viewpager.getCurrentItem() + 1);
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                        break;
                    default:
                        break;
                }
                break;
            case NOTIFICATION:
                switch (view.getId()) {
                    case R.id.btn_Left:
                        // Back on the notification page returns to the welcome page at index 0.
                        Analytics.getInstance().trackOnBoardingPage(viewpager.getCurrentItem() - 1);
                        viewpager.setCurrentItem(viewpager.getCurrentItem() - 1, true);
                        break;
                    case R.id.btn_Right:
                        Analytics.getInstance().trackOnBoardingPage(viewpager.getCurrentItem() + 1);
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                        break;
                    default:
                        break;
                }
                break;
            case LOCATION:
                switch (view.getId()) {
                    case R.id.btn_Left:
                        Analytics.getInstance().trackOnBoardingPage(viewpager.getCurrentItem() - 1);
                        viewpager.setCurrentItem(viewpager.getCurrentItem() - 1, true);
                        break;
                    case R.id.btn_Right:
                        // Done on the last page ends onboarding whether or not location was
                        // enabled.
                        finishOnBoarding();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Binding must come before setupViewPager and updateButtons, because both use the bound
        // views.
        ButterKnife.bind(this);
        setStatusBarTranslucent();
        // The adapter and indicator are set up before populatePages, which notifies that adapter.
        setupViewPager();
        populatePages();
        // ViewPager does not fire onPageSelected for the first page, so the welcome button state
        // is set directly here.
        updateButtons(PAGE.WELCOME);
        registerSessionReceiver();
        showForceLogoutIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerSessionReceiver and uses the same application context and receiver.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), sessionCreatedReceiver);
    }

    /**
     * Handles permission request results for location permissions.
     * Delegates to LocationPermissionHelper for processing the permission response.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
