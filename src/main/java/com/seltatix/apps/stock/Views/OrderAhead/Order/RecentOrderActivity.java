/*
 * Hosts the recent-orders screen in a full-screen layout. onCreate sets up a back arrow and title,
 * then places OrderRecentsFragment in the container for a logged-in user or
 * GuestRecentOrdersFragment for a guest. Back presses go to that fragment first and fall through
 * to the activity, with a slide animation, only when it declines. Fragments can change the arrow
 * image and title. They can also register a FacebookManager, which receives activity results while
 * no user is logged in.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentTransaction;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;

public class RecentOrderActivity extends BaseActivity {

    BaseFragment currentFragment;
    private FacebookManager facebookManager;

    /**
     * shows the recent orders screen for a logged-in user or a guest
     */
    private void showRecentsFragment() {
        User user = UserService.sharedInstance().getLoggedInUser();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (user != null) {
            currentFragment        = OrderRecentsFragment.getInstance();
            // commitAllowingStateLoss lets the replace go through even after state has been saved.
            // The back-stack name differs between the logged-in and guest cases.
            fragmentTransaction.replace(R.id.container, currentFragment).addToBackStack("RecentsFragment").commitAllowingStateLoss();
        }
        else {
            currentFragment = GuestRecentOrdersFragment.getInstance();
            fragmentTransaction.replace(R.id.container, currentFragment).addToBackStack("GuestRecentsFragment").commitAllowingStateLoss();
        }
    }

    /**
     * used to set up views
     */
    private void setUpView() {
        View arrowLeft = findViewById(R.id.arrowLeft);
        arrowLeft.setVisibility(View.VISIBLE);
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so the current fragment gets the first
                // chance to handle it.
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.title);
        title.setText(R.string.recentOrdersScreenTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the FacebookManager only while no user is logged in, after the keyboard is
        // forced closed. If no manager is set, they are dropped.
        if(UserService.sharedInstance().getLoggedInUser() == null){
            NomNomUtils.hideKeyboardForcefully(this);
            if (facebookManager != null) {
                facebookManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // currentFragment is null only before showRecentsFragment has run, and then the press goes
        // straight to the activity.
        boolean handlesBackPress = currentFragment != null && currentFragment.onBackPressed();
        if (!handlesBackPress) {
            super.onBackPressed();
            // The transition override follows super.onBackPressed so the left-to-right slide
            // applies to that back navigation.
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_order);

        setUpView();
        showRecentsFragment();
    }

    public void setCustomArrowImaege(@DrawableRes int image) {
        ImageView imageView = findViewById(R.id.arrowLeft);
        imageView.setImageResource(image);
    }

    public void setCustomTitle(String title) {
        TextView header = findViewById(R.id.title);
        header.setText(title);
    }

    public void setFacebookManager(FacebookManager manager) {
        this.facebookManager = manager;
    }
}
