/*
 * Reuses OrderHomeFragment's layout, bindings and buttons but builds no child fragments when the
 * view is created. The nav icon becomes a cancel button that goes back. The receiver listens only
 * for basket creation and pickup requests. Basket creation and a deferred onResume call reach the
 * overridden replaceFragments, which waits 500 ms on the main looper and then has the dashboard
 * drop all child fragments and show its order fragment. Pickup requests go through the inherited
 * store picker flow.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;

public class OrderNowFragment extends OrderHomeFragment implements View.OnClickListener {

    @Override
    public void enableAccessibility(boolean flag) {
        if (flag) {
            orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Unlike the parent, it does not call replaceFragments here, so the child container stays
     * empty until a broadcast or onResume triggers a rebuild.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_home, container, false);
        ButterKnife.bind(this, view);
        registerReceiver();
        enableAccessibility(true);
        initOrderHome(view);
        return view;
    }

    @Override
    protected void initOrderHome(View view) {
        super.initOrderHome(view);
        ImageView navDrawerIcon = view.findViewById(R.id.navDrawerIcon);
        // Swaps the drawer icon image for a cancel image; onClick gives it back navigation.
        navDrawerIcon.setImageResource(R.drawable.cancel_btn);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.navDrawerIcon) {
            // Goes back instead of opening the drawer; all other views use the parent's handling.
            getActivity().onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void registerReceiver() {
        // Only these two actions reach the shared receiver from this screen; the parent's
        // onDestroy still unregisters it.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, "openPickUpFragment");
    }

    /**
     * Returns early without an activity and defers through haveToReplaceFragments when the
     * dashboard is inactive, as the parent does. Otherwise it posts the rebuild 500 ms ahead and
     * clears the flag at once, before the posted work runs.
     */
    @Override
    protected void replaceFragments() {
        DashboardActivity activity = (DashboardActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isActivityActive()) {
            haveToReplaceFragments = true;
            return;
        }
        if (activity != null) {
            Handler handler  = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOrderFragmentFromRoot();
                }
            }, 500);
        }
        haveToReplaceFragments = false;
    }

    private void showOrderFragmentFromRoot() {
        // The activity is checked again because it can be gone by the time the delayed runnable
        // runs.
        DashboardActivity activity = (DashboardActivity) getActivity();
        if (activity != null) {
            activity.removeAllChildFragments();
            activity.showOrderFragment();
        }
    }

    @Override
    public boolean isBottomBarVisible(){
        return false;
    }
}
