/*
 * Builds the rewards home screen: a featured header message above a swipeable, endlessly cycling
 * card stack of promotion messages, with order shortcuts and a toolbar that slides in on scroll.
 * onCreateView inflates the layout once, binds views, creates the adapter and card listeners,
 * registers one receiver for several data notifications, loads cached messages and wires the
 * scroll behaviour. loadMessages fetches promotions in the background, takes the first
 * DashboardHeader promotion as the featured message and every ListItem promotion as a card, then
 * swaps rewardItems and the adapter contents on the UI thread. rewardItems and the adapter are
 * kept in the same order, so the stack's top index is used to read rewardItems. Pull-to-refresh
 * forces a download, and its completion arrives as a DataDownloaded broadcast that drives the
 * poor-connection banner.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Promotion;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.NomNomPromoService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BadgeManager;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.Managers.DeepLinkManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.stock.Views.Inbox.InboxActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.FavoriteOrderActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderNowFragment;
import com.seltatix.apps.stock.Views.OrderAhead.Order.RecentOrderActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

import timber.log.Timber;

public class RewardsHomeFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.rightView)
    ImageView rightView;
    @BindView(R.id.leftView)
    ImageView leftView;
    @BindView(R.id.activity_main_card_stack_view)
    CardStackView cardStackView;
    @BindView(R.id.inboxIcon)
    View inboxIcon;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.poorConnectionViewContainer)
    View poorConnectionViewContainer;
    @BindView(R.id.card_stack_bg)
    ImageView cardStackBg;
    @BindView(R.id.orderFeatured)
    Button orderFeatured;
    @BindView(R.id.featuredImage)
    ImageView featuredImage;
    @BindView(R.id.featuredHeading)
    TextView featuredHeading;
    @BindView(R.id.featuredDescription)
    TextView featuredDescription;
    @BindView(R.id.viewNow)
    Button viewNow;
    @BindView(R.id.normalMessagesLayout)
    View normalMessagesLayout;
    @BindView(R.id.noOfferLayout)
    View noOfferLayout;
    @BindView(R.id.messageHeading)
    TextView messageHeading;
    @BindView(R.id.messageSubtitle)
    TextView messageSubtitle;
    @BindView(R.id.rewardHomeWrapper)
    RelativeLayout rewardHomeWrapper;
    @BindView(R.id.featureMessageLayout)
    View featureMessageLayout;
    @BindView(R.id.toolbarHeader)
    View toolbarHeader;
    @BindView(R.id.buttonContainer)
    RelativeLayout buttonContainer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Cards in display order; loadMessages replaces the contents, rotateCards shifts them, and the
     * adapter is always refilled from this list so positions match.
     */
    List<LoyaltyRewardAndNewsItem> rewardItems = new ArrayList<>();
    List<LoyaltyRewardAndNewsItem> pendingItems = new ArrayList<>();
    /**
     * Handle of the current background load; unsubscribed before each new load starts and when the
     * fragment is destroyed.
     */
    Subscription loadSubscription;
    PoorConnectionItemViewHolder poorConnectionHolder;
    RichMessagesAdapter adapter;
    /**
     * Header promotion wrapped as a RichMessage, or null when no DashboardHeader promotion was
     * loaded, in which case the featured block is hidden.
     */
    RichMessage featureMessage;
    /**
     * Scroll offset in pixels at or past which the toolbar slides in; stays 0 until
     * setupScrollBehavior measures the layout.
     */
    private int scrollThreshold = 0;
    /**
     * Y offset applied before layout so the toolbar starts off screen; replaced by minus the
     * toolbar's measured height once the layout is measured.
     */
    private int initialToolbarY = -1000;

    /**
     * Chosen once when the fragment instance is built: signed-in users track three services
     * including UserOffers, guests track two. The same array drives forced downloads, the
     * completion check and failure tracking.
     */
    DataDownloadManager.ServiceType[] serviceTypes = UserService.sharedInstance().isUserAuthenticated() ? new DataDownloadManager.
            ServiceType[]{DataDownloadManager.ServiceType.RichMessages, DataDownloadManager.ServiceType.Promotions, DataDownloadManager.ServiceType.UserOffers} :
            new DataDownloadManager.ServiceType[]{DataDownloadManager.ServiceType.RichMessages, DataDownloadManager.ServiceType.Promotions};
    /**
     * One receiver serves every registered notification type: DataDownloaded stops the spinner and
     * checks download completion, any other type reloads the cards from cached data, and both
     * refresh the toolbar badge.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                swipeRefreshLayout.setRefreshing(false);
                onDownloadFinished();
            } else {
                loadMessages(DataOrigin.CachedData);
            }
            updateToolbarIcons();
        }
    };

    @Override
    protected int isToolBarVisible() {
        return View.GONE;
    }

    /**
     * True only when there are at least two cards and the stack has items from its top index on,
     * so the arrow buttons do nothing with zero or one card.
     */
    private boolean hasCards() {
        LinkedList<LoyaltyRewardAndNewsItem> rewardItems = getRemainingMessages();
        return !rewardItems.isEmpty();
    }

    /**
     * On success, records the update time under the key "RewardsHome" and hides the banner; on
     * failure, shows that last saved time in the banner and reports which services failed. Both
     * branches skip the banner if the holder has not been created yet.
     */
    private void showConnectionStatus(boolean connected) {
        if (connected) {
            DataDownloadManager.persistLastUpdated("RewardsHome");
            //hide connection status
            if (poorConnectionHolder != null) {
                poorConnectionHolder.hide();
            }
        } else {
            long unixtime = DataDownloadManager.getLastUpdatedAt("RewardsHome");
            //show connection status.
            if (poorConnectionHolder != null) {
                poorConnectionHolder.setText(unixtime);
                // track poor connection error
                Analytics.getInstance().trackPoorConnection("RewardsHomeFragment", DataDownloadManager.getFailures(serviceTypes));
            }
        }
    }

    /**
     * Collects adapter items from the stack's top index to the end; with four cards and top index
     * 1 it returns items 1 to 3. It stays empty when there are fewer than two cards.
     */
    private LinkedList<LoyaltyRewardAndNewsItem> getRemainingMessages() {
        LinkedList<LoyaltyRewardAndNewsItem> remainingItems = new LinkedList<>();
        // if only one card, do not show
        if (rewardItems.size() > 1) {
            for (int i = cardStackView.getTopIndex(); i < adapter.getCount(); i++) {
                remainingItems.add(adapter.getItem(i));
            }
        }

        return remainingItems;
    }

    /**
     * Does nothing when there is no featured message. The first CTA label replaces the button text
     * only when it is non-empty, otherwise the button keeps its current text; the hero image loads
     * through Picasso or falls back to the loading drawable.
     */
    private void bindFeaturedMessage() {

        if (featureMessage != null) {
            featuredDescription.setText(featureMessage.body);
            featuredHeading.setText(featureMessage.title.toUpperCase());
            featuredHeading.setContentDescription(String.format(getString(R.string.adaHeaderName), featureMessage.title));

            if (featureMessage.ctas != null && featureMessage.ctas.size() > 0) {
                String buttonText = featureMessage.ctas.get(0).label;
                if (buttonText != null && !buttonText.isEmpty())
                    orderFeatured.setText(buttonText);
            }
            featuredImage.setContentDescription(String.format(getString(R.string.adaImageName), featureMessage.title));
            if (featureMessage.heroContent != null && !TextUtils.isEmpty(featureMessage.heroContent.url)) {

                Picasso.with(getActivity()).load(featureMessage.heroContent.url).into(featuredImage);

            } else {
                featuredImage.setImageResource(R.drawable.card_loading);
            }
        }
    }

    /**
     * Shows the spinner, then reads promotions from the given origin on a background thread and
     * posts all view changes back to the UI thread.
     */
    private void loadMessages(final DataOrigin origin) {
        cancelLoad();
        swipeRefreshLayout.setRefreshing(true);
        // The second block runs after the background work; a thrown exception reaches it as error
        // and shows the poor-connection banner, and it stops the spinner in every case.
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final List<LoyaltyRewardAndNewsItem> rewardList = new ArrayList<>();

                List<Promotion> promotions = NomNomPromoService.sharedInstance().fetchPromos(origin);

                // Only the first DashboardHeader promotion becomes the featured message; any later
                // ones are ignored.
                Promotion headerMessage = Observable.from(promotions).filter(new Func1<Promotion, Boolean>() {
                    @Override
                    public Boolean call(Promotion promotion) {
                        return (promotion.getPromoType() == Promotion.PromoType.DashboardHeader);
                    }
                }).toBlocking().firstOrDefault(null);
                final RichMessage loadedFeature = headerMessage != null ? new RichMessage(headerMessage) : null;

                // Keeps ListItem promotions in their original order and drops every other type;
                // for promotions [header A, list B, other C, list D] the featured message is A and
                // the cards are B then D.
                List<Promotion> listOfPromos = Observable.from(promotions).filter(new Func1<Promotion, Boolean>() {
                    @Override
                    public Boolean call(Promotion promotion) {
                        return (promotion.getPromoType() == Promotion.PromoType.ListItem);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<Promotion>());

                List<LoyaltyRewardAndNewsItem> filteredRewards = Observable.from(listOfPromos).map(new Func1<Promotion, LoyaltyRewardAndNewsItem>() {
                    @Override
                    public LoyaltyRewardAndNewsItem call(Promotion promotion) {
                        return new LoyaltyRewardAndNewsItem(new RichMessage(promotion));
                    }
                }).toList().toBlocking().single();
                rewardList.addAll(filteredRewards);

                // View and field updates are posted to the main thread because the enclosing block
                // runs in the background.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        pendingItems.clear();
                        featureMessage = loadedFeature;
                        // The no-offer layout appears only when there is neither a featured
                        // message nor any card.
                        if (featureMessage == null && rewardList.isEmpty()) {
                            showNoOfferLayout();
                        } else {
                            noOfferLayout.setVisibility(View.GONE);
                        }
                        // Check if have any rewards
                        if (rewardList.isEmpty())
                            normalMessagesLayout.setVisibility(View.GONE);
                        else
                            normalMessagesLayout.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalMessagesLayout.getLayoutParams();
                        // Check if have any featured message
                        if (featureMessage != null) {
                            featureMessageLayout.setVisibility(View.VISIBLE);
                            // A negative 40dp top margin pulls the cards up under the featured
                            // block when it is shown; without it the margin goes back to 0.
                            params.setMargins(params.leftMargin, -NomNomUIUtils.dpToPx(40), params.rightMargin, params.bottomMargin);
                        } else {

                            featureMessageLayout.setVisibility(View.GONE);
                            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                        }
                        normalMessagesLayout.setLayoutParams(params);

                        rewardItems.clear();
                        rewardItems.addAll(rewardList);

                        // The adapter is refilled from rewardItems after it is replaced, so the
                        // top index read by updateViewNowButton points at the same card in both.
                        adapter.clear();
                        adapter.addAll(rewardItems);

                        adapter.notifyDataSetChanged();
                        updateSwipeControls();
                        bindFeaturedMessage();

                        //Update View Now button text
                        updateViewNowButton();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if (error != null) {
                    showConnectionStatus(false);
                }

                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Returns early without a valid activity. The navigation icon opens the drawer only when the
     * host is a DashboardActivity; the inbox badge shows the count when it is above zero and is
     * hidden otherwise.
     */
    private void updateToolbarIcons() {
        if (!isValidActivity()) {
            return;
        }

        if (view != null) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.menu));
            toolbar.setNavigationContentDescription(getString(R.string.adaNavMenu));
            view.findViewById(R.id.logoContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.titleContainer).setVisibility(View.GONE);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof DashboardActivity) {
                        ((DashboardActivity) activity).openDrawer();
                    }
                }
            });
        }

        if (inboxIcon != null) {
            int badgeCount = BadgeManager.getInstance().getBadgeCount();
            TextView badgeView = (TextView) inboxIcon.findViewById(R.id.badgeView);

            if (badgeCount > 0) {
                badgeView.setText(Integer.toString(badgeCount));
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setText("");
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after each swipe: moves the first card to the end and refills the adapter, so [A, B, C]
     * becomes [B, C, A] and the deck cycles without running out.
     */
    private void rotateCards() {
        if (rewardItems.isEmpty()) return;
        adapter.clear();
        Collections.rotate(rewardItems, -1);
        adapter.addAll(rewardItems);
        adapter.notifyDataSetChanged();
        updateSwipeControls();
    }


    /**
     * Signed-in users see the no-active-offers subtitle with no button; guests see a sign-up
     * prompt whose button routes to this fragment's onClick, which opens sign-up.
     */
    private void showNoOfferLayout() {
        noOfferLayout.setVisibility(View.VISIBLE);
        View signUpButton = noOfferLayout.findViewById(R.id.signUpButton);
        TextView signUpTextView = (TextView) noOfferLayout.findViewById(R.id.noRewardMessageSubtitle);
        UserService userService = UserService.sharedInstance();
        if (userService.isUserAuthenticated()) {
            signUpButton.setVisibility(View.GONE);
            signUpTextView.setText(R.string.noOffersActiveTextSubtitle);
        } else {
            signUpButton.setVisibility(View.VISIBLE);
            signUpButton.setOnClickListener(this);
            signUpTextView.setText("Don't miss out! Sign up to view messages and limited time offers.");
        }
    }

    /**
     * Registers the same receiver for eight notification types on the application context;
     * onDestroy unregisters it. Because onCreateView inflates only once, this runs once per
     * fragment instance.
     */
    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.NewsItemsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.RichMessagesUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.RewardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.AccountStatusUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.MetaDataUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.DataDownloaded);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.UserOffersUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.PromotionsUpdated);
    }

    /**
     * Heights are read inside a posted runnable so the views have been measured first. The
     * threshold is the button container height plus the action bar size, e.g. 300 + 56 = 356
     * pixels; at scrollY 356 or more the toolbar slides to 0, below that it slides back up by its
     * own height.
     */
    private void setupScrollBehavior() {
        // Initialize toolbar position
        toolbarHeader.setY(initialToolbarY);

        // Wait for layout to be measured
        buttonContainer.post(new Runnable() {
            @Override
            public void run() {
                // Scroll threshold: button container height plus action bar size
                scrollThreshold = buttonContainer.getHeight() + NomNomUIUtils.getActionBarSize(getContext());
                final int toolbarHeight = toolbarHeader.getHeight();

                // Set initial toolbar position to negative of its height
                toolbarHeader.setY(-toolbarHeight);

                // Handle scroll events
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY >= scrollThreshold) {
                            // Show toolbar by sliding down from top
                            toolbarHeader.animate()
                                    .translationY(0)
                                    .setInterpolator(new DecelerateInterpolator())
                                    .start();
                        } else {
                            // Hide toolbar by sliding up to top
                            toolbarHeader.animate()
                                    .translationY(-toolbarHeight)
                                    .setInterpolator(new AccelerateInterpolator())
                                    .start();
                        }
                    }
                });
            }
        });

        // inbox icon only needs to be visible when user is logged in
        if(UserService.sharedInstance().getLoggedInUser() != null){
            // The inbox icon is shown only while a user is logged in.
            inboxIcon.setVisibility(View.VISIBLE);
        }else{
            inboxIcon.setVisibility(View.GONE);
        }

    }

    /**
     * For guests the button first reverts to the order-now text. With cards present, it shows the
     * top card's title and body and uses the first CTA with a non-empty label as the button text;
     * if there is no such CTA, the text set earlier stays.
     */
    private void updateViewNowButton() {
        if(UserService.sharedInstance().getLoggedInUser() == null){
            viewNow.setText(getString(R.string.orderNow));
            viewNow.setContentDescription(getString(R.string.orderNow));
        }
        if (!rewardItems.isEmpty()) {
            int currentIndex = cardStackView.getTopIndex();
            LoyaltyRewardAndNewsItem item = rewardItems.get(currentIndex);
            RichMessage message = item.getRichMessage();
            messageHeading.setText(message.title);
            messageHeading.setContentDescription(String.format(getString(R.string.adaSubHeaderName), message.title));
            cardStackView.setContentDescription(message.title);
            messageSubtitle.setText(message.body);
            if (message != null && message.ctas != null && message.ctas.size() > 0) {
                for (RichMessageCta cta : message.ctas) {
                    if (cta != null) {
                        if (cta.label != null && !cta.label.isEmpty()) {
                            viewNow.setText(cta.label);
                            viewNow.setContentDescription(cta.label);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only once every tracked service has finished downloading, then shows or hides the
     * banner depending on whether all succeeded. onCreateView also calls it so downloads that
     * finished earlier are reflected.
     */
    private void onDownloadFinished() {
        boolean downloadFinished = DataDownloadManager.areAllCallsDownloaded(serviceTypes);
        boolean success = DataDownloadManager.isSuccess(serviceTypes);

        if (downloadFinished) {
            showConnectionStatus(success);
        }
    }

    /**
     * With two or more cards the arrows, background and swiping are enabled; with zero or one
     * there is nothing to cycle, so all are turned off.
     */
    private void updateSwipeControls() {
        if (rewardItems.size() > 1) {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            cardStackView.setSwipeEnabled(true);
            cardStackBg.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            cardStackView.setSwipeEnabled(false);
            cardStackBg.setVisibility(View.GONE);
        }
    }

    /**
     * Waits 500 ms after the basket dialog choice or 0 ms otherwise, then puts OrderNowFragment
     * into R.id.container on the back stack with bottom slide animations. It then hides this
     * screen from accessibility so screen readers stay on the order screen.
     */
    private void openOrderNowDelayed(boolean delayed) {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                OrderNowFragment orderNowFragment = new OrderNowFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim
                        .exit_to_bottom);
                transaction.replace(R.id.container, orderNowFragment);
                transaction.addToBackStack("orderNowFragment");
                transaction.commit();

                enableAccessibility(false);
            }
        }, delayed ? 500 : 0);
    }

    private void cancelLoad() {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Wires pull-to-refresh, the heading font, an initially empty adapter and the card listeners,
     * and creates the connection banner holder. It must run before loadMessages and
     * onDownloadFinished, which use the adapter and the holder.
     */
    private void setUpRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));

        featuredHeading.setTypeface(FontsManager.getInstance().getFont(NomNomApplication.getAppContext(), getString(R.string.fontAppBold)));
        adapter = new RichMessagesAdapter(getActivity(), this, new ArrayList<LoyaltyRewardAndNewsItem>());
        cardStackView.setAdapter(adapter);

        cardStackView.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardClicked(int index) {
                Timber.d("onCardClicked: " + index);
            }

            @Override
            public void onCardDragging(float percentX, float percentY) {
                Timber.d("onCardDragging");
                // Stops the parent scroll view from intercepting touches while a card is being
                // dragged, so horizontal drags move the card instead of scrolling.
                ViewParent parent = cardStackView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onCardMovedToOrigin() {
                Timber.d("onCardMovedToOrigin");
            }


            @Override
            public void onCardReversed() {
                Timber.d("onCardReversed");
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                Timber.d("onCardSwiped: " + direction.toString());
                Timber.d("topIndex: " + cardStackView.getTopIndex());
                // The deck is rotated before the labels are updated so that updateViewNowButton
                // reads the card now on top.
                rotateCards();
                updateViewNowButton();
            }
        });

        poorConnectionHolder = new PoorConnectionItemViewHolder(poorConnectionViewContainer);
    }

    @Override
    public void enableAccessibility(boolean enabled) {
        // Returns when views are not bound yet; disabling uses NO_HIDE_DESCENDANTS so the whole
        // subtree is hidden from accessibility, not just the wrapper.
        if(rewardHomeWrapper == null){return;}
        if(enabled){
            // Allow accessibility
            rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }else{
            // Reject accessibility
            rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Opens favorite orders with a left-to-right transition, only when the activity exists and is
     * not finishing.
     */
    @OnClick({2131297316, 2131297318})
    public void favoriteOrder() {
        Activity activity = getActivity();
        boolean valid = activity != null && !activity.isFinishing();
        if (valid) {
            TransitionManager.startActivity(activity, FavoriteOrderActivity.class);
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.rewards);
    }

    /**
     * If a basket already exists, asks before replacing it: confirming deletes the basket and
     * opens the order screen after 500 ms, while the keep option has no listener and only closes
     * the dialog. With no basket the order screen opens at once.
     */
    @OnClick({R.id.newOrderIcon, R.id.recordOrder})
    public void newOrder() {
        Activity activity = getActivity();
        boolean isValidActivity = activity != null && !activity.isFinishing();
        if (isValidActivity) {
            if (CheckoutService.sharedInstance().getBasket() != null) {
                NomNomAlertViewUtils.showAlert(activity,
                        getString(R.string.basketOrderAlreadyWarningText),
                        activity.getString(R.string.basketStartNewOrderTitle),
                        activity.getString(R.string.basketStartNewOrderText),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                CheckoutService.sharedInstance().deleteBasket();
                                openOrderNowDelayed(true);
                            }
                        }, activity.getString(R.string.basketDontDeleteOrderText), null, true);
            } else
                openOrderNowDelayed(false);
        }
    }

    @Override
    public void onClick(View view) {
        TransitionManager.startActivity(getActivity(), SignUpActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field, so inflation, binding, receiver registration and the first
        // load happen only on the first call; later calls return the same view. Binding must
        // precede setUpRecyclerView, which must precede loadMessages.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_reward_home, container, false);
            setHasOptionsMenu(true);
            ButterKnife.bind(this, view);
            setUpRecyclerView();
            registerReceivers();
            loadMessages(DataOrigin.CachedData);
            onDownloadFinished();
            setupScrollBehavior();
            // Allow accessibility
            enableAccessibility(true);
        }

        return view;
    }

    /**
     * Cancels the pending load and unregisters the receiver that registerReceivers added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoad();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @OnClick(R.id.inboxIcon)
    public void onInboxIconClick() {
        TransitionManager.startActivity(getActivity(), InboxActivity.class);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(serviceTypes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared preference flag is set, reloads from original data and clears the flag
        // so the reload happens once per flag.
        boolean isUpdateRequired = NomNomSharedPreferenceHandler.getBoolean("isRewardUpdateRequired", false);
        if (isUpdateRequired) {
            loadMessages(DataOrigin.OriginalData);
            NomNomSharedPreferenceHandler.put("isRewardUpdateRequired", false);
        }
    }

    /**
     * Reads type and id from the query of the featured message's first CTA link and hands them to
     * DeepLinkManager; id is added only when non-empty. Any exception while reading or handling
     * the link falls back to opening the order screen with "0".
     */
    @OnClick(R.id.orderFeatured)
    void orderFeatured() {
        // Call deep linking

        final DashboardActivity activity = (DashboardActivity) getActivity();
        if (activity != null) {
            try {
                Uri richMsgDeepLink = Uri.parse(featureMessage.ctas.get(0).link);
                String type = richMsgDeepLink.getQueryParameter("type");
                String id = richMsgDeepLink.getQueryParameter("id");

                Bundle data = new Bundle();
                data.putString("type", type);
                if (id != null && !id.isEmpty()) {
                    data.putString("id", id);
                }

                DeepLinkManager deepLinkManager = new DeepLinkManager();
                deepLinkManager.checkForDeepLink(activity, data);
            } catch (Exception ex) {
                Timber.e(ex);
                // Open order screen.
                activity.showOrderFragment("0");
            }
        }
    }

    /**
     * Uses the first deep-link CTA that has a link: its type and id query values go to
     * DeepLinkManager and are tracked, and the scan stops. canHandle becomes true only if the
     * activity exists. Otherwise guests are sent to the order deep link and signed-in users see
     * the message detail screen.
     */
    public void proceedWithHandlingClick(RichMessage advMessage) {

        boolean canHandle = false;

        if (advMessage != null) {
            if (advMessage.ctas != null && advMessage.ctas.size() > 0) {
                for (RichMessageCta cta : advMessage.ctas) {
                    if (cta != null) {
                        if (cta.type != null && cta.type.equals(RichMessage.RichMessageType.DeepLink.val)) {
                            if (cta.link != null) {
                                String type = Uri.parse(cta.link).getQueryParameter(getString(R.string.query_key_type));
                                String id = Uri.parse(cta.link).getQueryParameter(getString(R.string.query_key_id));

                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("type", type);

                                DeepLinkManager deepLinkManager = new DeepLinkManager();
                                DashboardActivity activity = (DashboardActivity) getActivity();
                                if (activity != null) {
                                    deepLinkManager.checkForDeepLink(activity, bundle);
                                    canHandle = true;
                                }

                                // Track content
                                Analytics.getInstance().trackContent(type, id);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (!canHandle) {
            // if user is logged out and clicks a reward (rich message), it should navigate to order tab
            boolean isUserLoggedIn = UserService.sharedInstance().getLoggedInUser() != null;
            if (!isUserLoggedIn) {
                Bundle bundle = new Bundle();
                bundle.putString("type", DeepLinkManager.DeepLinkType.Order.val);

                DeepLinkManager deepLinkManager = new DeepLinkManager();
                DashboardActivity activity = (DashboardActivity) getActivity();

                if (activity != null) {
                    deepLinkManager.checkForDeepLink(activity, bundle);
                }
            } else {
                RichMessageDetailActivity.show(getActivity(), advMessage);
            }
        }
    }

    /**
     * Opens recent orders with a right-to-left transition, only when the activity exists and is
     * not finishing.
     */
    @OnClick({R.id.recentOrderIcon, R.id.recentOrder})
    public void recentOrder() {
        Activity activity = getActivity();
        boolean isValidActivity = activity != null && !activity.isFinishing();
        if (isValidActivity) {
            TransitionManager.startActivity(activity, RecentOrderActivity.class);
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    /**
     * Builds the animation for a button-driven left swipe: tilt to -10 degrees over 200 ms while,
     * after a 100 ms delay, the card slides 2000 pixels left and 500 down over 500 ms, 600 ms in
     * all. The swipe then fires onCardSwiped, which rotates the deck.
     */
    @OnClick(R.id.leftView)
    void swipeLeft() {
        if (!hasCards()) return;
        View target = cardStackView.getTopView();

        ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target, PropertyValuesHolder.ofFloat("rotation", -10f));
        rotation.setDuration(200);
        ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationX", 0, -2000f));
        ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", 0, 500f));
        translateX.setStartDelay(100);
        translateY.setStartDelay(100);
        translateX.setDuration(500);
        translateY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translateX, translateY);

        cardStackView.swipe(SwipeDirection.Left, cardAnimationSet);

    }

    /**
     * Same as swipeLeft but mirrored: tilt to +10 degrees and slide 2000 pixels right.
     */
    @OnClick(R.id.rightView)
    void swipeRight() {
        if (!hasCards()) return;
        View target = cardStackView.getTopView();

        ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target, PropertyValuesHolder.ofFloat("rotation", 10f));
        rotation.setDuration(200);
        ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationX", 0, 2000f));
        ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", 0, 500f));
        translateX.setStartDelay(100);
        translateY.setStartDelay(100);
        translateX.setDuration(500);
        translateY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translateX, translateY);

        cardStackView.swipe(SwipeDirection.Right, cardAnimationSet);
    }

    @Override
    public void updateFragmentView() {
        // Refreshes the toolbar and badge before the base class updates the view.
        updateToolbarIcons();
        super.updateFragmentView();
    }

    /**
     * Handles the top card the same way as a tap on it, through proceedWithHandlingClick.
     */
    @OnClick(R.id.viewNow)
    void viewNow() {
        if (rewardItems.isEmpty()) return;

        int currentIndex = cardStackView.getTopIndex();
        LoyaltyRewardAndNewsItem item = rewardItems.get(currentIndex);
        proceedWithHandlingClick(item.getRichMessage());
    }
}
