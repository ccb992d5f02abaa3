/*
 * Wires RewardsHomeFragment's view fields to views found in a root view. It also attaches click
 * listeners that forward to the fragment's handler methods. The constructor must run after the
 * layout exists, because each lookup is required and fails if the id is missing or the view has
 * the wrong type. Every view that gets a listener is also kept in a field here, so unbind can
 * detach it after the fragment's own fields have been cleared. unbind works once: it clears the
 * target so that a second call throws.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class RewardsHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    private RewardsHomeFragment target;

    /**
     * These hold the clicked views independently of the fragment, since six of them have no
     * matching fragment field at all.
     */
    private View inboxIconView;
    private View viewNowView;
    private View leftViewView;
    private View rightViewView;
    private View orderFeaturedView;
    private View orderFavoriteView;
    private View orderHeaderFavoriteView;
    private View orderRecentView;
    private View orderHeaderRecentView;
    private View orderNowView;
    private View orderHeaderNowView;

    @UiThread
    public RewardsHomeFragment_ViewBinding(final RewardsHomeFragment target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not of the given class, and the quoted text
        // names the field in the error message.
        target.cardStackView = Utils.findRequiredViewAsType(source, R.id.activity_main_card_stack_view, "field 'cardStackView'", CardStackView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.featuredImage = Utils.findRequiredViewAsType(source, R.id.featuredImage, "field 'featuredImage'", ImageView.class);
        target.featuredHeading = Utils.findRequiredViewAsType(source, R.id.featuredHeading, "field 'featuredHeading'", TextView.class);
        // Bound without a type check because the fragment field is a plain View.
        target.featureMessageLayout = Utils.findRequiredView(source, R.id.featureMessageLayout, "field 'featureMessageLayout'");
        target.featuredDescription = Utils.findRequiredViewAsType(source, R.id.featuredDescription, "field 'featuredDescription'", TextView.class);
        target.messageHeading = Utils.findRequiredViewAsType(source, R.id.messageHeading, "field 'messageHeading'", TextView.class);
        target.messageSubtitle = Utils.findRequiredViewAsType(source, R.id.messageSubtitle, "field 'messageSubtitle'", TextView.class);
        target.normalMessagesLayout = Utils.findRequiredView(source, R.id.normalMessagesLayout, "field 'normalMessagesLayout'");
        target.noOfferLayout = Utils.findRequiredView(source, R.id.noOfferLayout, "field 'noOfferLayout'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
        target.toolbarHeader = Utils.findRequiredView(source, R.id.toolbarHeader, "field 'toolbarHeader'");

        View view;
        // The description names both the field and the handler, since one view serves both
        // bindings.
        view = Utils.findRequiredView(source, R.id.inboxIcon, "field 'inboxIcon' and method 'onInboxIconClick'");
        target.inboxIcon = view;
        inboxIconView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls
        // onInboxIconClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInboxIconClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.viewNow, "field 'viewNow' and method 'viewNow'");
        // The uncast view is kept for the listener, while the cast copy goes into the fragment's
        // typed Button field.
        target.viewNow = Utils.castView(view, R.id.viewNow, "field 'viewNow'", Button.class);
        viewNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewNow();
            }
        });

        view = Utils.findRequiredView(source, R.id.leftView, "field 'leftView' and method 'swipeLeft'");
        target.leftView = Utils.castView(view, R.id.leftView, "field 'leftView'", ImageView.class);
        leftViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swipeLeft();
            }
        });

        view = Utils.findRequiredView(source, R.id.rightView, "field 'rightView' and method 'swipeRight'");
        target.rightView = Utils.castView(view, R.id.rightView, "field 'rightView'", ImageView.class);
        rightViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swipeRight();
            }
        });

        target.cardStackBg = Utils.findRequiredViewAsType(source, R.id.card_stack_bg, "field 'cardStackBg'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.orderFeatured, "field 'orderFeatured' and method 'orderFeatured'");
        target.orderFeatured = Utils.castView(view, R.id.orderFeatured, "field 'orderFeatured'", Button.class);
        orderFeaturedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderFeatured();
            }
        });

        target.rewardHomeWrapper = Utils.findRequiredViewAsType(source, R.id.rewardHomeWrapper, "field 'rewardHomeWrapper'", RelativeLayout.class);
        target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");

        // Only the listener is attached here, since the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.orderFavorite, "method 'favoriteOrder'");
        orderFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favoriteOrder();
            }
        });

        // This header button and orderFavorite both run favoriteOrder, as do the recent and now
        // pairs below with their own handlers.
        view = Utils.findRequiredView(source, R.id.orderHeaderFavorite, "method 'favoriteOrder'");
        orderHeaderFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favoriteOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.orderRecent, "method 'recentOrder'");
        orderRecentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recentOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.orderHeaderRecent, "method 'recentOrder'");
        orderHeaderRecentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recentOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.orderNow, "method 'newOrder'");
        orderNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.orderHeaderNow, "method 'newOrder'");
        orderHeaderNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has already been set to null.
        RewardsHomeFragment target = this.target;
        if (target == null) {
            // Unbinding twice is treated as a usage error.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references means the fragment no longer holds views from a destroyed
        // layout.
        target.cardStackView = null;
        target.swipeRefreshLayout = null;
        target.featuredImage = null;
        target.featuredHeading = null;
        target.featureMessageLayout = null;
        target.featuredDescription = null;
        target.messageHeading = null;
        target.messageSubtitle = null;
        target.normalMessagesLayout = null;
        target.noOfferLayout = null;
        target.scrollView = null;
        target.buttonContainer = null;
        target.toolbarHeader = null;
        target.inboxIcon = null;
        target.viewNow = null;
        target.leftView = null;
        target.rightView = null;
        target.cardStackBg = null;
        target.orderFeatured = null;
        target.rewardHomeWrapper = null;
        target.poorConnectionViewContainer = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        inboxIconView.setOnClickListener(null);
        inboxIconView = null;
        viewNowView.setOnClickListener(null);
        viewNowView = null;
        leftViewView.setOnClickListener(null);
        leftViewView = null;
        rightViewView.setOnClickListener(null);
        rightViewView = null;
        orderFeaturedView.setOnClickListener(null);
        orderFeaturedView = null;
        orderFavoriteView.setOnClickListener(null);
        orderFavoriteView = null;
        orderHeaderFavoriteView.setOnClickListener(null);
        orderHeaderFavoriteView = null;
        orderRecentView.setOnClickListener(null);
        orderRecentView = null;
        orderHeaderRecentView.setOnClickListener(null);
        orderHeaderRecentView = null;
        orderNowView.setOnClickListener(null);
        orderNowView = null;
        orderHeaderNowView.setOnClickListener(null);
        orderHeaderNowView = null;
    }
}
