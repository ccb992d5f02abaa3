/*
 * Shows guests a sign-in prompt in place of their recent or favorite orders: a clickable sign-in
 * link, a social sign-in button and a sign-up button. The view is inflated once and cached in the
 * inherited view field, and setUpViews then finds the three controls and routes both buttons to
 * onClick. A social sign-in tap creates a FacebookManager and hands it to the hosting
 * RecentOrderActivity or FavoriteOrderActivity, so that activity can forward onActivityResult to
 * it, and then starts the connection. Subclasses change the title and can override
 * setFBButtonVisibility.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;

public class GuestRecentAndFavoriteOrdersFragment extends BaseDashboardFragment implements View.OnClickListener {
    TextView signInLabel;
    View facebookButton;
    Button signUpButton;

    private void setUpViews() {
        // These fields are found by id rather than by annotation, so they stay null until
        // onCreateView has run setUpViews.
        facebookButton = view.findViewById(R.id.facebookButton);
        signInLabel = (TextView) view.findViewById(R.id.signInLabel);
        signUpButton = (Button) view.findViewById(R.id.signUpButton);
        // The span's click opens LogInActivity from the sign-in label text.
        TextViewUtils.setTextViewHTML(signInLabel, getString(R.string.signInLabel), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TransitionManager.startActivity(getActivity(), LogInActivity.class);
            }
        });
        facebookButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        setFBButtonVisibility();
    }

    public static GuestRecentAndFavoriteOrdersFragment getInstance() {
        return new GuestRecentAndFavoriteOrdersFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderRecentsTitle);
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean showCrossButton() {
        return true;
    }

    @Override
    protected int isToolBarVisible() {
        return View.VISIBLE;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebookButton:
                // The manager is registered with the host activity before connect so that the
                // activity result that follows can reach it. For any other host activity, nothing
                // forwards that result.
                FacebookManager facebookManager = new FacebookManager();
                if (getActivity() instanceof RecentOrderActivity) {
                    ((RecentOrderActivity) getActivity()).setFacebookManager(facebookManager);
                }
                if (getActivity() instanceof FavoriteOrderActivity) {
                    ((FavoriteOrderActivity) getActivity()).setFacebookManager(facebookManager);
                }
                facebookManager.connect(getActivity());
                break;

            case R.id.signUpButton:
                TransitionManager.startActivity(getActivity(), SignUpActivity.class);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes every item already added to it, so this screen shows no
        // options menu items.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_guest_recent_fav_orders, container, false);
            ButterKnife.bind(this, view);
            // Opting in here makes onCreateOptionsMenu run, which is where the menu gets cleared.
            setHasOptionsMenu(true);
            setUpViews();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Protected so subclasses can change the button's visibility, while the base class always
     * shows it.
     */
    protected void setFBButtonVisibility() {
        facebookButton.setVisibility(View.VISIBLE);
    }
}
