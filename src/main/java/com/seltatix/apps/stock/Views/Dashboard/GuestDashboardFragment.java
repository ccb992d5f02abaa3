/*
 * Provides a shared guest dashboard screen; subclasses supply the description text, the image and
 * whether a learn-more button shows. onCreateView inflates and fills the layout once, keeps it for
 * reuse and binds views on every call, and onDestroyView unbinds them. Learn-more opens the
 * rewards description and create-account opens sign-up, each only while an activity is attached.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsProgDescriptionActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;

public abstract class GuestDashboardFragment extends BaseDashboardFragment {

    @BindView(R.id.descriptionText)
    TextView descriptionText;

    @BindView(R.id.imageView)
    ImageView imageview;

    @BindView(R.id.learnMore)
    Button learnMoreBtn;
    Unbinder unbinder;

    public abstract String getDescriptionText();

    public abstract int getImageResourceId();

    @Override
    protected int isToolBarVisible() {
        return View.VISIBLE;
    }

    private void populateContent() {
        descriptionText.setText(getDescriptionText());
        imageview.setImageResource(getImageResourceId());
        // The button is only ever hidden here, so a subclass returning true keeps the layout's own
        // visibility.
        if (!showLearnMoreButton()) {
            learnMoreBtn.setVisibility(View.GONE);
        }
    }

    public abstract boolean showLearnMoreButton();

    @OnClick(R.id.learnMore)
    public void learnMorePressed() {
        BaseActivity activity = (BaseActivity) getActivity();
        // getActivity is null when detached, so the click is ignored then.
        if (activity != null) {
            RewardsProgDescriptionActivity.show(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the base fragment's field and reused
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_guest_dashboard, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Content is filled only on first inflation; later calls reuse the already populated
            // view.
            populateContent();

        }
        // Binding on every call restores the fields and listeners that the previous onDestroyView
        // cleared.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.createAccount)
    public void signUp() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            TransitionManager.startActivity(activity, SignUpActivity.class);
        }
    }
}
