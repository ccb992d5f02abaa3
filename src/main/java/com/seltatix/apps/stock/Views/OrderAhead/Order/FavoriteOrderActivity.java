/*
 * Hosts the favorite-orders screen in a full-screen container. onCreate sets the layout, wires the
 * toolbar arrow and title, and then swaps in either the signed-in favorites fragment or the guest
 * sign-in fragment, depending on whether UserService reports a logged-in user. The guest fragment
 * can hand a FacebookManager to this activity through setFacebookManager. While no user is logged
 * in, onActivityResult forwards results to that manager, so a sign-in flow started from the
 * fragment finishes here.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class FavoriteOrderActivity extends BaseActivity {
    /**
     * Set only through setFacebookManager and null until a guest taps the social sign-in button,
     * which is why onActivityResult checks it before use.
     */
    private FacebookManager facebookManager;

    private void showInitialFragment() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // showInitialFragment runs only from onCreate in this class, so the fragment shown
        // reflects the login state at the moment the activity is created.
        if (loggedInUser != null) { // logged in user
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // but the transaction can then be lost on restore.
            transaction.replace(R.id.container, OrderFavoritesFragment.getInstance())
                    .addToBackStack("FavoritesFragment")
                    .commitAllowingStateLoss();
        } else {//guest user
            transaction.replace(R.id.container, GuestFavoriteOrdersFragment.getInstance())
                    .addToBackStack("GuestRecentsFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void setUpView() {
        View arrow = findViewById(R.id.arrowRight);
        arrow.setVisibility(View.VISIBLE);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.orderFavoriteTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only for guests, because only the guest fragment creates a
        // FacebookManager.
        if (UserService.sharedInstance().getLoggedInUser() == null) {
            NomNomUtils.hideKeyboardForcefully(this);
            if (facebookManager != null) {
                facebookManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The transition override has to follow super so it replaces the default animation of the
        // back step that super has just started.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUpView, which looks up arrowRight and title, and before
        // showInitialFragment, which targets R.id.container.
        setContentView(R.layout.activity_full_screen_order);
        setUpView();
        showInitialFragment();
    }

    public void setFacebookManager(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
}
