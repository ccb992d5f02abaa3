/*
 * Hosts the app's main screen: a tab host whose tabs (rewards, order, pay, stores) are driven by a
 * bottom navigation bar and a side drawer, all keyed by the mutable numeric values of
 * NavigationBarItem. onCreate reads the order-ahead settings from cached metadata, sets those
 * values, and only then builds the drawer and tabs, so tab tags, bottom-bar positions and drawer
 * identifiers all agree. Tab switches from the bottom bar, the drawer, incoming intents and deep
 * links all go through handleBottomNavigationClick or the show*Fragment methods. A broadcast
 * receiver keeps the order and rewards badges current and clears child fragments when a basket is
 * submitted or deleted. If the activity is not active, that clearing and any order refresh are
 * deferred to onResumeFragments through pending flags.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.nhaarman.supertooltips.ToolTipView;
import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BadgeManager;
import com.seltatix.apps.stock.Managers.BrainTreeManager;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.Managers.DeepLinkManager;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.BottomNavigation.NomNomBottomNavigation;
import com.seltatix.apps.stock.Views.CheckIn.CheckInHomeFragment;
import com.seltatix.apps.stock.Views.CheckIn.GuestCheckinFragment;
import com.seltatix.apps.stock.Views.Feedback.LegalListActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.stock.Views.GiftCards.TransferCard.SendGiftCardActivity;
import com.seltatix.apps.stock.Views.Inbox.InboxActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.More.ContactUs.ContactUsActivity;
import com.seltatix.apps.stock.Views.More.Faqs.FaqsSelectTopicActivity;
import com.seltatix.apps.stock.Views.More.ManageBirthdayClubActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderHomeFragment;
import com.seltatix.apps.stock.Views.Profile.AccountSettingsActivity;
import com.seltatix.apps.stock.Views.Profile.ManageAddressesActivity;
import com.seltatix.apps.stock.Views.Profile.TransactionHistoryActivity;
import com.seltatix.apps.stock.Views.Rewards.GuestRewardsFragment;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Also acts as the listener for bottom-bar tab selection, drawer item clicks, drawer
 * navigation-icon clicks and account header profile changes; each callback ends up in the tab and
 * fragment methods below.
 */
public class DashboardActivity extends BaseActivity implements
        AHBottomNavigation.OnTabSelectedListener,
        Drawer.OnDrawerItemClickListener,
        Drawer.OnDrawerNavigationListener,
        AccountHeader.OnAccountHeaderListener {

    // region types
    public enum NavigationBarItem {

        /**
         * Each constant's val serves three roles at once: the tab tag in the tab host (as a
         * string, e.g. "0"), the bottom-bar position, and the drawer item identifier. Rewards,
         * Order and Store are reassigned at startup by configureNavigationItems, so the numbers
         * written here are only starting values for those three.
         */
        Rewards(0),
        Pay(3),
        Store(2),
        Order(1),
        AboutUs(4),
        Faqs(5),
        ShopOnline(10),
        Facebook(11),
        Twitter(12),
        Instagram(13),
        EditProfile(14),
        ManageCards(15),
        Notification(16),
        ResetPassword(17),
        TransactionHistory(18),
        LogOut(19),
        GiftCard(20),
        Feedback(21),
        SignUpLogin(22),
        ManageAddresses(23),
        BirthdayClub(24),
        Inbox(25),
        ContactUs(26),
        Legal(27);

        /**
         * Left mutable so the tab values can change when ordering is disabled. Because enum
         * constants are shared, any change here is seen by every instance of this activity until
         * it is set again.
         */
        public int val;

        NavigationBarItem(int val) {
            this.val = val;
        }

        /**
         * Linear search over all constants; returns the first with a matching val, or null when
         * none matches. Example: with ordering enabled, position 2 returns Store; with ordering
         * disabled Store is 1 and Order is 2000, so position 1 returns Store and no position
         * returns Order.
         */
        public static NavigationBarItem getItem(int val) {
            for (NavigationBarItem item : NavigationBarItem.values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }

    }
    // endregion

    // Properties
    //region properties
    private FragmentTabHost tabHost;
    /**
     * Stays null unless assigned elsewhere; refreshAccountHeader checks for null before using it.
     */
    AccountHeader accountHeader;
    /**
     * Built in setupDrawer; the show*Fragment methods call it without a null check, so they need
     * setupDrawer to have run first.
     */
    private Drawer drawer;
    /**
     * Guards removeAllChildFragments against running again while a clear is already in progress.
     */
    private boolean isRemovingChildFragments;
    private FacebookManager facebookManager;
    /**
     * Set only by loadOrderAheadMetaData when the launch state is "disabled" (any case). It
     * decides whether the order tab and its bottom-bar item exist and which vals
     * configureNavigationItems assigns.
     */
    boolean orderDisabled = false;
    /**
     * Set by the broadcast receiver when a basket is submitted or deleted while the activity is
     * not active; consumed once in onResumeFragments.
     */
    boolean pendingChildFragmentRemoval = false;
    /**
     * Set by onActivityResult for request code 7075 when the activity is not active; consumed once
     * in onResumeFragments, which then switches to the order tab.
     */
    boolean pendingOrderRefresh = false;
    // endregion

    //UI Elements
    //region ui

    @BindView(R.id.bottomNavigation)
    NomNomBottomNavigation bottomNavigation;
    /**
     * Stored in a field, unlike the other bottom-bar items, so it can be reached after setupTabs
     * has run.
     */
    AHBottomNavigationItem rewardsNavItem;
    /**
     * Removed and cleared the first time the pay tab is shown.
     */
    ToolTipView toolTip;
//endregion

    //Default Init
    //region defaults

    private void addDrawerMenuItems(DrawerBuilder drawerBuilder) {
        // One divider instance is reused between every group of items.
        final DividerDrawerItem divider = new DividerDrawerItem();
        final PrimaryDrawerItem editProfileDrawerItem = createDrawerItem(getString(R.string.profileAccountMoreTitle), NavigationBarItem.EditProfile);
        final PrimaryDrawerItem manageCardsDrawerItem = createDrawerItem(getString(R.string.giftCardManageTitle), NavigationBarItem.ManageCards);
        final PrimaryDrawerItem manageAddressesDrawerItem = createDrawerItem(getString(R.string.manageAddresses), NavigationBarItem.ManageAddresses);
        final PrimaryDrawerItem manageBirthdayDrawerItem = createDrawerItem(getString(R.string.birthdayClubTitle), NavigationBarItem.BirthdayClub);
        final PrimaryDrawerItem inboxItem = createDrawerItem("Inbox", NavigationBarItem.Inbox);
        final PrimaryDrawerItem giftCardDrawerItem = createDrawerItem(getString(R.string.giftCardSendTitle), NavigationBarItem.GiftCard);
        final PrimaryDrawerItem transactionHistoryDrawerItem = createDrawerItem(getString(R.string.transactionHistoryTitle), NavigationBarItem.TransactionHistory);
        final PrimaryDrawerItem aboutItem = createDrawerItem(getString(R.string.aboutUsTitle), NavigationBarItem.AboutUs);
        final PrimaryDrawerItem contactUsItem = createDrawerItem(getString(R.string.contactUsTitle), NavigationBarItem.ContactUs);
        final PrimaryDrawerItem faqsItem = createDrawerItem(getString(R.string.faqsDashboardTitle), NavigationBarItem.Faqs);
        final PrimaryDrawerItem legalItem = createDrawerItem(getString(R.string.legalTitle), NavigationBarItem.Legal);
        final PrimaryDrawerItem feedbackItem = createDrawerItem(getString(R.string.feedbackTitle), NavigationBarItem.Feedback);
        final PrimaryDrawerItem shopItem = createDrawerItem(getString(R.string.shopOnlineTitle), NavigationBarItem.ShopOnline);
        final PrimaryDrawerItem loginItem = createDrawerItem(getString(R.string.signUpLogin), NavigationBarItem.SignUpLogin);
        final SocialViewItem socialViewItem = new SocialViewItem(this);

        final VersionNameItem versionNameItem = new VersionNameItem(this);

        final SectionHeaderItem accountHeaderItem = new SectionHeaderItem(getString(R.string.account));
        final SectionHeaderItem otherHeaderItem = new SectionHeaderItem(getString(R.string.other));


        // Signed-in users get the account entries (profile, addresses, birthday club); guests get
        // only the sign-up or login entry. The "other" section added after this is common to both.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            drawerBuilder
                    .addDrawerItems(
                            accountHeaderItem,
                            editProfileDrawerItem,
                            divider,
                            manageAddressesDrawerItem,
                            divider,
                            manageBirthdayDrawerItem,
                            divider

                    );
        } else {
            drawerBuilder
                    .addDrawerItems(
                            accountHeaderItem,
                            loginItem,
                            divider
                    );
        }


        drawerBuilder
                .addDrawerItems(
                        otherHeaderItem,
                        aboutItem,
                        divider,
                        faqsItem,
                        divider
                )
                .addDrawerItems(
                        feedbackItem,
                        divider
                )
                .addDrawerItems(
                        legalItem,
                        divider
                )
                .addDrawerItems(
                        socialViewItem,
                        versionNameItem);
    }

    /**
     * Runs on a background thread and walks the news items from original data. For the first item
     * whose user survey id is non-empty, it fetches the survey URL and posts a web view to the UI
     * thread, then stops. If no item has a survey id, nothing is shown.
     */
    private void showSurveyIfAvailable() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                for (NewsItem newsItem : NewsService.sharedInstance().availableNews(DataOrigin.OriginalData)) {
                    final String userSurveyId = newsItem.getUserSurveyId();
                    // Both null and empty ids are skipped, so only a real id triggers the network
                    // lookup for the URL.
                    if (userSurveyId != null && !userSurveyId.isEmpty()) {
                        final String surveyUrl = UserService.sharedInstance().getSurveyUrl(userSurveyId);
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception except) {
                                ShowWebView.show(DashboardActivity.this, surveyUrl);
                            }
                        });
                        // Stops after the first survey so at most one web view is opened per call.
                        break;
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // Dismisses the shared loading dialog whether or not anything was found. An
                // exception from the news or survey lookup is shown as an error alert.
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(DashboardActivity.this, e);
                }
            }
        });
    }

    /**
     * Resumes an order in progress. When the signed-in user carries a non-empty basket id, it
     * switches to the order tab. If a basket is also available from the checkout service, it opens
     * it on top. Guests and users with no basket id are left on the default tab.
     */
    private void restoreOpenBasket() {
        final User currentUser = UserService.sharedInstance().getLoggedInUser();
        if (currentUser != null && currentUser.getBasketId() != null &&
                !currentUser.getBasketId().isEmpty()) {
            handleBottomNavigationClick(NavigationBarItem.Order);
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null) {
                BasketActivity.show(this, basket);
            }
        }
    }

    /**
     * Runs after a 50 ms delay on the main thread, so it takes effect after a tab switch made just
     * before it, as in showStoreFragmentForcefully. It clears the current tab's child fragments,
     * then asks the store fragment, found by its tab tag, to fetch stores again. If that fragment
     * is not attached yet, no fetch happens.
     */
    private void refreshStores() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                removeAllChildFragments();
                StoreHomeFragment storeFragment = (StoreHomeFragment) getSupportFragmentManager().findFragmentByTag("" + NavigationBarItem.Store.val);
                if (storeFragment != null) {
                    storeFragment.fetchStores();
                }
            }
        };
        handler.postDelayed(r, 50);
    }

    /**
     * Picks a string resource by screen density. Example: density 3.0 or more uses
     * backgroundImage3, 2.625 uses backgroundImage2, and 1.5 falls back to the default name.
     */
    private String getBackgroundImageName(Context context) {
        String orderThumbImageName = getString(R.string.backgroudImageDefault);
        float metricDensity = context.getResources().getDisplayMetrics().density;
        if (metricDensity >= 3) {
            orderThumbImageName = getString(R.string.backgroundImage3);
        } else if (metricDensity >= 2) {
            orderThumbImageName = getString(R.string.backgroundImage2);
        }
        return orderThumbImageName;
    }

    /**
     * Reads the misc1 JSON from cached metadata and looks for an "orderAhead" object. Only a
     * "launchState" of "disabled" (any case) changes orderDisabled. It must run before
     * configureNavigationItems and setupTabs, which both read that flag.
     */
    private void loadOrderAheadMetaData() {
        try {
            String misc1Json = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getMisc1();
            JSONObject miscBrandJson = new JSONObject(misc1Json);
            JSONObject metaOrderObj = miscBrandJson.getJSONObject("orderAhead");
            if (metaOrderObj != null) {
                boolean keyPresent = metaOrderObj.has("launchState");
                // True when the order tab background URL object is present; it is read only for a
                // "beta" launch state.
                boolean launchState = metaOrderObj.has("orderTabBackgroundUrl");
                if (keyPresent) {
                    String launchStateEntry = metaOrderObj.getString("launchState");
                    // A launch state such as "enabled" or any other value leaves orderDisabled at
                    // its default of false.
                    if (launchStateEntry.equalsIgnoreCase("disabled")) {
                        orderDisabled = true;
                    } else if (launchStateEntry.equalsIgnoreCase("beta")) {
                        if (launchState) {
                            JSONObject backgroundUrlObj = metaOrderObj.getJSONObject("orderTabBackgroundUrl");
                            String backgroundImageName = backgroundUrlObj.getString(getBackgroundImageName(this));
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure resets the flag, so unreadable metadata leaves the order tab shown. That
            // includes a missing "orderAhead" key, which makes getJSONObject throw.
            orderDisabled = false;
            Timber.e(exception);
        }
    }

    /**
     * Every drawer entry carries its NavigationBarItem twice. The tag lets onItemClick dispatch by
     * constant. The identifier, equal to val at the time of the call, is what setSelection and
     * updateBadge look up later. Items are not selectable, so clicking one never leaves it
     * highlighted.
     */
    private PrimaryDrawerItem createDrawerItem(String name, NavigationBarItem navigationItem) {
        final CustomPrimaryDrawerItem drawerItem = new CustomPrimaryDrawerItem();
        drawerItem.withName(name);
        drawerItem.withSelectedIconColorRes(R.color.colorPrimary);
        drawerItem.withTextColorRes(R.color.colorLightDark);
        drawerItem.withIconColorRes(R.color.colorPrimary);
        drawerItem.withIconTintingEnabled(true);
        drawerItem.withTypeface(FontsManager.getInstance().getFont(this, getResources().getString(R.string.fontAppRegular)));
        drawerItem.withSelectable(false);
        drawerItem.withTag(navigationItem);
        drawerItem.withIdentifier(navigationItem.val);
        return drawerItem;
    }

    private void configureDrawer(DrawerBuilder drawerBuilder, Bundle savedInstanceState) {

    }

    /**
     * Builds the drawer profile for the signed-in user, or returns null when no user is logged in.
     * It also installs a Picasso-backed image loader for every drawer image, replacing any loader
     * set by an earlier call.
     */
    private IProfile buildProfileItem() {
        final User user = UserService.sharedInstance().getLoggedInUser();

        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Picasso.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx, String tag) {
                // Placeholder depends on the image's tag: the library's own profile placeholder, a
                // 56 dp primary-colored square for the account header, and a red square for
                // "customUrlItem". Any other tag falls back to the library default.
                if (DrawerImageLoader.Tags.PROFILE.name().equals(tag)) {
                    return DrawerUIUtils.getPlaceHolder(ctx);
                } else if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name().equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.primary)
                            .sizeDp(56);
                } else if ("customUrlItem".equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.md_red_500)
                            .sizeDp(56);
                }

                return super.placeholder(ctx, tag);
            }
        });

        if (user != null) {

            final String userEmail = user.communicationEmail();
            final String faceBookImageUrl = user.getFacebookImageUrl();
            final IProfile profileItem;
            // Without a Facebook image, the profile shows name and email in the primary color.
            // With one, that URL becomes the profile icon. Both variants use identifier 100.
            if (faceBookImageUrl.isEmpty()) {
                profileItem = new ProfileDrawerItem()
                        .withName(user.getFirstName() + " " + user.getLastName())
                        .withTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .withSelectedColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .withDisabledTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .withEmail(userEmail)
                        .withIdentifier(100);
            } else {
                profileItem = new ProfileDrawerItem()
                        .withName(user.getFirstName() + " " + user.getLastName())
                        .withEmail(userEmail)
                        .withIcon(user.getFacebookImageUrl())
                        .withIdentifier(100);
            }

            return profileItem;
        }
        return null;
    }
    //endregion

    //General Methods
    //region general functions
    public void setUpToolTip() {
    }

    /**
     * Compares the tab host's current tag with the item's val as a string. Example: Order with val
     * 1 is current when the tag is "1". A null item or no current tab counts as not current.
     */
    private boolean isTabCurrent(NavigationBarItem item) {
        String curentTabTag = tabHost.getCurrentTabTag();
        if (item == null || curentTabTag == null)
            return false;
        return curentTabTag.equals("" + item.val);
    }

    /**
     * Waits 1000 ms before looking up the order fragment by its tab tag, which gives the tab
     * switch made just before time to attach it. If the fragment is still not found, the product
     * id is not applied.
     */
    private void setOrderProductId(final String id) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                OrderHomeFragment orderHomeFragment = (OrderHomeFragment) getSupportFragmentManager().findFragmentByTag("" + NavigationBarItem.Order.val);
                if (orderHomeFragment != null) {
                    orderHomeFragment.setProductId(id);
                }
            }
        };
        handler.postDelayed(r, 1000);
    }

    private void showDefaultFragment() {
        showHomeFragment();
    }

    /**
     * The tab host loads tab fragments into the container view; clearAllTabs lets this run on a
     * host that already has tabs. Each tab tag is the item's val, which is why
     * configureNavigationItems must run first.
     */
    private void setupTabs() {
        // tab host setup
        this.tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.container);
        this.tabHost.clearAllTabs();
        tabHost.setClickable(true);
        tabHost.setFocusable(true);


        // tab creation
        final TabHost.TabSpec rewardTabSpec = tabHost.newTabSpec("" + NavigationBarItem.Rewards.val)
                .setIndicator(getString(R.string.rewards));
        final TabHost.TabSpec payTabSpec = tabHost.newTabSpec("" + NavigationBarItem.Pay.val)
                .setIndicator(getString(R.string.pay));
        final TabHost.TabSpec storeTabSpec = tabHost.newTabSpec("" + NavigationBarItem.Store.val)
                .setIndicator(getString(R.string.storesTitle));
        final TabHost.TabSpec orderTabSpec = tabHost.newTabSpec("" + NavigationBarItem.Order.val)
                .setIndicator(getString(R.string.order));
        // nav item creation
        rewardsNavItem = new AHBottomNavigationItem(getString(R.string.rewards),
                R.drawable.dashboard_rewards);

        // Bottom-bar items are added in the order rewards, order, stores. Their positions are
        // therefore 0, 1, 2, or 0, 1 without the order item, which matches the vals that
        // configureNavigationItems assigns.
        final AHBottomNavigationItem orderNavItem = new AHBottomNavigationItem(getString(R.string.order),
                R.drawable.dashboard_order);

        final AHBottomNavigationItem storesNavItem = new AHBottomNavigationItem(getString(R.string.storesTitle),
                R.drawable.dashboard_stores);

        // nav item customization
        bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.white));
        bottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.notifyBackground));
        bottomNavigation.setColored(false);
        // Routes taps on the bottom bar to onTabSelected, which maps the position back to an item
        // through getItem.
        bottomNavigation.setOnTabSelectedListener(this);

        bottomNavigation.setForceTint(true);
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.white));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.bottomBarInactiveColor));
        bottomNavigation.setFocusable(true);
        bottomNavigation.setClickable(true);
        bottomNavigation.setSelectedBackgroundVisible(true);

        // Signed-in users get the member rewards and check-in fragments; guests get the guest
        // variants under the same tags. The pay tab exists in the tab host in both cases but has
        // no bottom-bar item, so it is reachable only through showPayFragment.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            tabHost.addTab(rewardTabSpec, RewardsHomeFragment.class, null);
            if (!orderDisabled) {
                tabHost.addTab(orderTabSpec, OrderHomeFragment.class, null);
            }
            tabHost.addTab(payTabSpec, CheckInHomeFragment.class, null);
            tabHost.addTab(storeTabSpec, StoreHomeFragment.class, null);
            bottomNavigation.addItem(rewardsNavItem);
            if (!orderDisabled) {
                bottomNavigation.addItem(orderNavItem);
            }

            bottomNavigation.addItem(storesNavItem);
        } else {
            tabHost.addTab(rewardTabSpec, GuestRewardsFragment.class, null);
            if (!orderDisabled) {
                tabHost.addTab(orderTabSpec, OrderHomeFragment.class, null);
            }
            tabHost.addTab(payTabSpec, GuestCheckinFragment.class, null);
            tabHost.addTab(storeTabSpec, StoreHomeFragment.class, null);
            bottomNavigation.addItem(rewardsNavItem);
            if (!orderDisabled) {
                bottomNavigation.addItem(orderNavItem);
            }

            bottomNavigation.addItem(storesNavItem);
        }
    }

    /**
     * Dispatches on the broadcast action. A session-created event closes this screen. Account
     * updates rebuild the profile header. Basket creation refreshes the order badge. Any other
     * registered action (badge update, basket updated, user offers updated) refreshes both badges.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.BRSessionCreated))) {
                finish();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastAccountUpdated))) {
                refreshAccountHeader();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val)) {
                updateBasketBadge();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val) ||
                    NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)) {
                // Fragment transactions are applied only while the activity is active and not
                // finishing; otherwise the clear is deferred to onResumeFragments.
                if (isActivityActive() && !isFinishing()) {
                    removeAllChildFragments();
                } else {
                    pendingChildFragmentRemoval = true;
                }
                updateBasketBadge();
            } else {
                updateNotificationBadge();
                updateBasketBadge();
            }
        }
    };

    /**
     * All receivers are registered on the application context with this one receiver object.
     * onDestroy removes the same object from the same context.
     */
    private void registerNotificationReceivers() {
        // BR
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, getString(R.string.BrBadgeUpdate));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, getString(R.string.BRSessionCreated));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "accountUpdated");

        // basket
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketDeleted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketSubmitted);

        // user offers
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.UserOffersUpdated);
    }

    /**
     * Assigns the tab and bottom-bar vals from orderDisabled. Example: when enabled, Rewards 0,
     * Order 1 and Store 2 match bottom-bar positions 0 to 2. When disabled, Store moves to 1, and
     * Order gets 2000, which no bottom-bar position can return from getItem.
     */
    private void configureNavigationItems() {
        NavigationBarItem.Rewards.val = 0;
        if (orderDisabled) {
            NavigationBarItem.Order.val = 2000;
            NavigationBarItem.Store.val = 1;
        } else {
            NavigationBarItem.Order.val = 1;
            NavigationBarItem.Store.val = 2;
        }
    }

    /**
     * The drawer is attached to the toolbar with an animated toggle. It must be built before any
     * show*Fragment call, since those call drawer.setSelection without checking for null.
     */
    private void setupDrawer(Bundle savedInstanceState) {

        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withTranslucentStatusBar(false);

        addDrawerMenuItems(drawerBuilder);

        configureDrawer(drawerBuilder, savedInstanceState);

        drawerBuilder.withOnDrawerItemClickListener(this);
        drawerBuilder.withOnDrawerNavigationListener(this);
        drawerBuilder.withActionBarDrawerToggleAnimated(true);

        drawer = drawerBuilder.build();

    }

    private void showAboutUsPage() {
        ShowWebView.showAboutUsPage(this);
    }

    private void openLegalList() {
        TransitionManager.startActivity(this, LegalListActivity.class);
    }

    /**
     * After a 100 ms delay on the main thread, hands the deep link manager an "order" link with a
     * null id, the same way a deep link with only a type is handled in onStart.
     */
    private void openOrderDeepLink() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                //Open the Order page
                Bundle args = new Bundle();
                args.putString("id", null);
                args.putString("type", "order");
                DeepLinkManager deepLinkManager = new DeepLinkManager();
                deepLinkManager.checkForDeepLink(DashboardActivity.this, args);
            }
        };
        handler.postDelayed(r, 100);
    }

    /**
     * Starts a session only when no user is authenticated. A failure is logged, and the screen
     * continues in guest mode, since later checks read the same authentication state.
     */
    private void initUserSession() {
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            try {
                UserService.sharedInstance().initializeUserSession();
            } catch (Exception exception) {
                Timber.e(exception);
            }
        }
    }

    /**
     * Shows the basket's product count on the bottom-bar position and drawer identifier equal to
     * Order.val. Example: 3 products show "3"; 0 products or no basket clear both badges. Nothing
     * happens until both the bottom bar and the drawer exist.
     */
    private void updateBasketBadge() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (bottomNavigation != null && drawer != null) {
            if (basket != null) {
                int quantity = basket.getTotalProductsCount();
                if (quantity > 0) {
                    bottomNavigation.setNotification(quantity, NavigationBarItem.Order.val);

                    //update drawer menu
                    drawer.updateBadge(NavigationBarItem.Order.val, new StringHolder(quantity + ""));
                } else {
                    bottomNavigation.setNotification(0, NavigationBarItem.Order.val);

                    //update drawer menu
                    drawer.updateBadge(NavigationBarItem.Order.val, new StringHolder(""));
                }
            } else {
                bottomNavigation.setNotification(0, NavigationBarItem.Order.val);
                drawer.updateBadge(NavigationBarItem.Order.val, new StringHolder(""));
            }
        }
    }

    /**
     * Rebuilds the profile from the current user. A null profile is passed through when no user is
     * logged in.
     */
    private void refreshAccountHeader() {
        if (accountHeader != null) {
            final IProfile profile = buildProfileItem();
            accountHeader.updateProfile(profile);
        }
    }

    /**
     * Keeps the manager in a field so onActivityResult can route the login result back to it.
     */
    public void connectWithFb() {
        this.facebookManager = new FacebookManager();
        facebookManager.connect(this);
    }

    /**
     * Swaps the drawer's hamburger indicator for an up arrow when enabled, and back when disabled.
     * Clicks on that arrow arrive in onNavigationClickListener. Nothing changes before the drawer
     * is built.
     */
    @Override
    public void enableBackButton(boolean enabled) {

        if (drawer != null) {
            if (enabled) {
                drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
            }
            getSupportActionBar().setHomeButtonEnabled(enabled);
        }

    }

    /**
     * Tapping the tab that is already current pops it back to its root by clearing child
     * fragments. Otherwise it switches to the matching tab. A null item or a non-tab item switches
     * nothing, but still reaches the tooltip setup.
     */
    public void handleBottomNavigationClick(NavigationBarItem item) {

        if (isTabCurrent(item)) {
            removeAllChildFragments();
        } else {

            if (item != null) {
                switch (item) {
                    case Rewards:
                        showHomeFragment();
                        break;
                    case Order:
                        showOrderFragment();
                        break;
                    case Pay:
                        showPayFragment();
                        break;
                    case Store:
                        showStoreFragment();
                        break;
                }
            }
            setUpToolTip();
        }
    }

    //endregion

    //Activity Overrides
    //region activity overrides

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 carries a success message to show. Code 921, used by the profile
        // settings launch in onItemClick, can ask for logout, which returns to the welcome screen
        // and closes this one.
        if (data != null && requestCode == 123 && resultCode == RESULT_OK) {
            String resultData = data.getStringExtra(getString(R.string.resultMessage));
            if (resultData != null && !resultData.isEmpty()) {
                NomNomAlertViewUtils.showAlert(DashboardActivity.this, resultData, getString(R.string.resultSuccess));
            }
        } else if (data != null && requestCode == 921 && resultCode == RESULT_OK) {
            boolean logout = data.getBooleanExtra(getString(R.string.resultLogout), false);
            if (logout) {
                TransitionManager.startActivity(this, WelcomeActivity.class);
                finish();
            }
        } else if (resultCode == RESULT_OK && requestCode == 7075) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                DeliveryMode orderType = DeliveryMode.fromString(bundle.getString("orderType"));
                BasketTimeWanted basketTimeWanted = Parcels.unwrap(bundle.getParcelable("timeWanted"));
                setOrderOptions(orderType, basketTimeWanted);
                if (!isActivityActive()) {
                    pendingOrderRefresh = true;
                }
            }
        } else {
            // Any other result goes to the Facebook manager once connectWithFb has created it;
            // otherwise it goes to the Braintree manager.
            if (facebookManager != null) {
                facebookManager.onActivityResult(requestCode, resultCode, data);
            } else {
                // handle braintree callback
                BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean isBackHandled = false;

        // An open drawer consumes the first back press. After that, the current tab's fragment,
        // found by tab tag, gets a chance to handle it. Only when the fragment is absent or
        // declines does the default back handling run, which can close the activity.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {

            String tagHome = tabHost.getCurrentTabTag();
            BaseFragment homeFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagHome);

            if (homeFragment != null) {
                isBackHandled = homeFragment.onBackPressed();
            }

            if (!isBackHandled) {
                super.onBackPressed();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The session must be set up before the metadata, drawer and tabs, because each of them
        // reads the authentication state.
        initUserSession();
        loadOrderAheadMetaData();

        // Binds bottomNavigation; setupTabs uses it right after, so the binding must come first.
        ButterKnife.bind(this);

        // Sets the vals from orderDisabled before the drawer and tabs are built from them.
        configureNavigationItems();

        setupDrawer(savedInstanceState);

        this.setupTabs();

        enableBackButton(true);

        // Selects the rewards tab, which needs both the drawer and the tabs from the steps above.
        this.showDefaultFragment();

        registerNotificationReceivers();

        DataDownloadManager.startDownloadingData(true);

        // Runs last so it can switch to the order tab and open the basket over a fully built
        // screen.
        restoreOpenBasket();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // The tag set in createDrawerItem; items without one, such as headers and the social and
        // version rows, are ignored.
        final NavigationBarItem menuItem = (NavigationBarItem) drawerItem.getTag();
        if (menuItem == null) {
            return false;
        }

        switch (menuItem) {

            case Rewards:
            case Order:
            case Pay:
            case Store: {
                handleBottomNavigationClick(menuItem);
                break;
            }

            case ShopOnline:
                ShowWebView.openOnlineShop(this);
                break;
            case Faqs: {
                TransitionManager.startActivity(this, FaqsSelectTopicActivity.class);
            }
            break;
            case AboutUs:
                showAboutUsPage();
                break;
            case EditProfile:
                TransitionManager.startActivityForResult(this, AccountSettingsActivity.class, null, 921);
                break;
            case ManageCards:
                TransitionManager.startActivity(this, ManageCardsActivity.class);
                break;
            case ManageAddresses:
                TransitionManager.startActivity(this, ManageAddressesActivity.class);
                break;
            case BirthdayClub:
                TransitionManager.startActivity(this, ManageBirthdayClubActivity.class);
                break;
            case TransactionHistory:
                TransitionManager.startActivity(this, TransactionHistoryActivity.class);
                break;
            case Inbox:
                TransitionManager.startActivity(this, InboxActivity.class);
                break;
            case GiftCard:
                TransitionManager.startActivity(this, SendGiftCardActivity.class);
                break;
            case Feedback:
                ShowWebView.openFeedbackForm(this);
                break;
            case SignUpLogin:
                TransitionManager.startActivity(this, WelcomeActivity.class);
                finish();
                break;
            case ContactUs:
                TransitionManager.startActivity(this, ContactUsActivity.class);
                break;
            case Legal:
                openLegalList();
                break;
        }
        // Returning false in every case lets the drawer close after a click. For SignUpLogin, the
        // dashboard itself is also finished after the welcome screen starts.
        return false;
    }

    @Override
    public boolean onNavigationClickListener(View clickedView) {
        // Only the up arrow shown by enableBackButton is treated as a back press; other navigation
        // icons are left to the drawer.
        if (clickedView.getContentDescription().equals(getString(R.string.navigateUp))) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls, such as the deep link data in
        // onStart, see this one.
        setIntent(intent);
        if (intent != null && !isFinishing()) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing keys read as false. Only the first true flag runs, checked in the order
                // rewards, order tab, favorite or recent order, start order.
                final boolean openRewardTab = extras.getBoolean("openRewards");
                final boolean openOrderTab = extras.getBoolean("openOrder");
                final boolean openOrderDeepLink = extras.getBoolean("openStartOrder");
                final boolean onFabOrRecentOrder = extras.getBoolean("onfavOrRecentOrder");
                if (openRewardTab) {
                    showHomeFragment();
                } else if (openOrderTab) {
                    showOrderFragment();
                } else if (onFabOrRecentOrder) {
                    onfavOrRecentOrder();
                } else if (openOrderDeepLink) {
                    openOrderDeepLink();
                }

                // Independent of the tab flags: any non-empty check-in id looks for a survey to
                // show.
                String chekId = extras.getString("checkInId");
                if (chekId != null && !chekId.isEmpty()) {
                    showSurveyIfAvailable();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A pending forced update shows its alert on every resume until the flag is cleared.
        if (DataDownloadManager.isForcedUpdate) {
            DataDownloadManager.showUpgradeAlert();
        }

    }

    /**
     * Deferred fragment work runs here, after the activity's fragments have resumed, so
     * transactions are not attempted while state may already be saved. Each flag is cleared before
     * its work, so each request runs only once.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingChildFragmentRemoval) {
            pendingChildFragmentRemoval = false;
            removeAllChildFragments();
        }
        if (pendingOrderRefresh) {
            pendingOrderRefresh = false;
            removeAllChildFragments();
            handleBottomNavigationClick(NavigationBarItem.Order);
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "NewBasketUpdate");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Deep links
        final DashboardActivity activity = this;

        // Starts a Branch session with the intent's data URI. When the referral data has a
        // "$type", that type and an optional "$id" are passed to the deep link manager; otherwise
        // nothing opens. JSON errors and Branch errors are only logged.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    try {
                        if (!referringParams.isNull("$type")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", referringParams.getString("$type"));
                            if (!referringParams.isNull("$id")) {
                                bundle.putString("id", referringParams.getString("$id"));
                            }

                            //Check for deep links
                            DeepLinkManager deepLinkManager = new DeepLinkManager();
                            deepLinkManager.checkForDeepLink(activity, bundle);
                        }

                    } catch (JSONException exception) {
                        Timber.e(exception);
                    }
                } else {
                    Timber.e(error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);

        // Redraws the bottom bar each time the activity starts.
        bottomNavigation.refresh();
    }

    /**
     * Maps the bottom-bar position to an item through getItem and always reports the selection as
     * handled.
     */
    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        handleBottomNavigationClick(NavigationBarItem.getItem(position));
        return true;
    }

    //endregion

    //Public Methods
    //region public functions

    public void onfavOrRecentOrder() {
        // Switches to the order tab and broadcasts a basket update. The basket screen opens only
        // for a basket with at least one product.
        handleBottomNavigationClick(NavigationBarItem.Order);
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "NewBasketUpdate");
        Basket currentBasket = CheckoutService.sharedInstance().getBasket();
        if (currentBasket != null && currentBasket.getTotalProductsCount() > 0)
            BasketActivity.show(this, currentBasket, true);
    }

    @Override
    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
        return false;
    }

    /**
     * Refuses to open while the activity is finishing, but opens whether or not the drawer is
     * already open.
     */
    public void openDrawer() {
        if (drawer != null && !isFinishing()) {
            drawer.openDrawer();
        }
    }

    /**
     * Opens the drawer only when it is not already open, with no check for finishing.
     */
    public void openMoreUI() {
        if (drawer != null && !drawer.isDrawerOpen()) {
            drawer.openDrawer();
        }
    }

    /**
     * Looks up the current tab's fragment by its tag and clears its child fragments. It skips the
     * work while finishing or when a clear is already running. The finally block resets the guard
     * even when clearing throws, and any exception is only logged.
     */
    public void removeAllChildFragments() {
        try {
            String tag = tabHost.getCurrentTabTag();
            BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (baseFragment != null && !isFinishing() && !isRemovingChildFragments) {
                isRemovingChildFragments = true;
                try {
                    baseFragment.clearChildFragments();
                } finally {
                    isRemovingChildFragments = false;
                }
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    /**
     * Shows the loading dialog and dismisses it when the background work completes. The orderType
     * argument is not read. An error is shown without a context and logged.
     */
    protected void setDeliveryMode(final DeliveryMode orderType) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomAlertViewUtils.showAlert(null, e.getMessage());
                    Timber.e(e);
                }
            }
        });
    }

    /**
     * Applies order settings on a background thread. The delivery mode is set and tracked only
     * when it is neither Pickup nor Unknown. The wanted time is set only when one was passed. The
     * completion dismisses the loading dialog and shows any error.
     */
    protected void setOrderOptions(final DeliveryMode orderType, final BasketTimeWanted basketTimeWanted) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        final DashboardActivity activity = this;
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                if (orderType != DeliveryMode.Pickup && orderType != DeliveryMode.Unknown) {
                    CheckoutService.sharedInstance().setDeliveryMode(orderType);
                    Analytics.getInstance().trackOrderTypeSelection(orderType.val);
                }

                if (basketTimeWanted != null) {
                    CheckoutService.sharedInstance().setTimeWanted(basketTimeWanted);
                }

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomAlertViewUtils.showAlert(activity, e.getMessage());
                    Timber.e(e);
                }
            }
        });
    }

    /**
     * Hides or shows the bottom bar and the dashboard tooltip together. Both change only when the
     * bottom bar view exists.
     */
    public void showBottomToolbar(boolean show) {
        final int visibility = show ? View.VISIBLE : View.GONE;
        View bottomNavigationView = findViewById(R.id.bottomNavigation);
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(visibility);
            findViewById(R.id.dashboardToolTip).setVisibility(visibility);
        }
    }

    /**
     * Like the other show methods: does nothing while finishing, then moves the tab host, drawer
     * selection and bottom bar to the same val. Passing false keeps the drawer and bottom bar from
     * firing their listeners, so this does not loop back into handleBottomNavigationClick.
     */
    public void showHomeFragment() {
        if (this.isFinishing())
            return;
        tabHost.setCurrentTabByTag("" + NavigationBarItem.Rewards.val);
        this.drawer.setSelection(NavigationBarItem.Rewards.val, false);
        bottomNavigation.setCurrentItem(NavigationBarItem.Rewards.val, false);
    }

    public void showOrderFragment() {
        // Uses "0" as the product id, which still reaches the order fragment after the delayed
        // lookup.
        showOrderFragment("0");
    }

    public void showOrderFragmentForcefully() {
        // Goes through handleBottomNavigationClick, so when the order tab is already current it is
        // popped back to its root instead of reselected.
        handleBottomNavigationClick(NavigationBarItem.Order);
    }

    public void showPayFragment() {
        if (this.isFinishing())
            return;
        // Set scan/pay clicked flag

        NomNomSharedPreferenceHandler.put("PrefScanClicked", true);
        if (toolTip != null) {
            toolTip.remove();
            toolTip = null;
        }

        tabHost.setCurrentTabByTag("" + NavigationBarItem.Pay.val);
        this.drawer.setSelection(NavigationBarItem.Pay.val, false);
        bottomNavigation.setCurrentItem(NavigationBarItem.Pay.val, false);
    }

    public void showStoreFragment() {
        if (this.isFinishing())
            return;
        tabHost.setCurrentTabByTag("" + NavigationBarItem.Store.val);
        this.drawer.setSelection(NavigationBarItem.Store.val, false);
        bottomNavigation.setCurrentItem(NavigationBarItem.Store.val, false);
    }

    /**
     * Switches to the store tab, then, after a short delay, clears its child fragments and
     * refetches the store list.
     */
    public void showStoreFragmentForcefully() {
        showStoreFragment();
        refreshStores();
    }

    /**
     * Shows the rewards badge count from the badge manager on the bottom-bar position and drawer
     * identifier equal to Rewards.val; 0 clears both. It applies only to signed-in users, once the
     * bottom bar and the drawer exist.
     */
    public void updateNotificationBadge() {
        if (UserService.sharedInstance().isUserAuthenticated() && this.bottomNavigation != null && drawer != null) {
            int quantity = BadgeManager.getInstance().getBadgeCount();
            if (quantity > 0) {
                bottomNavigation.setNotification(quantity, NavigationBarItem.Rewards.val);

                //update drawer menu
                drawer.updateBadge(NavigationBarItem.Rewards.val, new StringHolder(quantity + ""));
            } else {
                bottomNavigation.setNotification(0, NavigationBarItem.Rewards.val);
                drawer.updateBadge(NavigationBarItem.Rewards.val, new StringHolder(""));
            }
        }
    }

    /**
     * Switches to the order tab like the other show methods, then hands the product id to the
     * order fragment after the one-second delay in setOrderProductId.
     */
    public void showOrderFragment(String productId) {
        if (this.isFinishing())
            return;
        tabHost.setCurrentTabByTag("" + NavigationBarItem.Order.val);
        this.drawer.setSelection(NavigationBarItem.Order.val, false);
        bottomNavigation.setCurrentItem(NavigationBarItem.Order.val, false);
        setOrderProductId(productId);
    }
    //endregion
}
