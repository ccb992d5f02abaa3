/*
 * Shows a guest order screen with a single start-order button and reports taps on it to the parent
 * fragment through OnStartOrderListener. The parent is looked up in onCreateView, so this fragment
 * has to be nested inside a BaseFragment that implements the listener. Otherwise a
 * ClassCastException is thrown.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;

public class GuestOrderFragment extends BaseDashboardFragment implements View.OnClickListener {
    @BindView(R.id.startOrder)
    Button startOrder;
    Unbinder unbinder;

    OnStartOrderListener listener;

    /**
     * Rethrows a cast failure with the parent's description added, so a missing interface is
     * obvious from the crash message.
     */
    public void onAttachToParentFragment(BaseFragment fragment) {
        try {
            listener = (OnStartOrderListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    fragment.toString() + " must implement OnStartOrderListener");
        }
    }

    @Override
    public void onClick(View v) {
        // listener is assigned in onCreateView, before the button exists on screen, so it is set
        // by the time a click arrives.
        if (v.equals(startOrder)) {
            listener.onStartOrder();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the inherited view field, so inflation and click wiring
        // happen only on the first call and later calls reuse the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_guest, container, false);
            ButterKnife.bind(this, view);

            startOrder.setOnClickListener(this);
            setUpViews();
        }
        // Binding on every call gives onDestroyView a fresh unbinder to release each time the view
        // is torn down.
        unbinder = ButterKnife.bind(this, view);
        onAttachToParentFragment((BaseFragment) getParentFragment());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setUpViews() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int isToolBarVisible() {
        return View.VISIBLE;
    }

    @Override
    protected boolean isLogoVisible() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public interface OnStartOrderListener {
        void onStartOrder();
    }
}
