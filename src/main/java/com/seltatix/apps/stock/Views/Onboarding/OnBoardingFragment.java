/*
 * Renders one onboarding page from an OnBoardingViewPagerModel passed in the fragment's arguments,
 * and forwards its action button to the host activity. getInstance wraps the model with Parceler
 * and stores it along with the page index; each read unwraps the arguments again instead of
 * keeping a copy. Content and button state are applied in onResume. So when the user returns from
 * system settings, notification or location access is checked again, and the button is greyed with
 * a done label once access is on. The tap handler casts the host to OnBoardingActivity.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import org.parceler.Parcels;

public class OnBoardingFragment extends Fragment {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.title)
    NomNomTextView titleText;

    @BindView(R.id.description)
    TextView descriptionText;

    @BindView(R.id.button)
    Button button;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Reads the onboarding page model (text, image, button, index) from fragment args.
     * Returns null if arguments are missing.
     */
    private OnBoardingViewPagerModel getModelArgument() {
        OnBoardingViewPagerModel model = null;
        final Bundle args = getArguments();
        if (null != args) {
            // Reads the key that getInstance writes the wrapped model under.
            final Parcelable parcelable = args.getParcelable("data");
            model = Parcels.unwrap(parcelable);
        }
        return model;
    }

    /**
     * Reads page index from fragment args.
     * Index identifies which onboarding page this fragment is rendering.
     */
    private int getIndexArgument() {
        // Defaults to 0, the welcome page, when the fragment has no arguments.
        int index = 0;
        final Bundle args = getArguments();
        if (null != args) {
            index = args.getInt("index");
        }
        return index;
    }

    /**
     * Determines whether the action button should be enabled.
     * For notification/location pages, disables it once that access is already enabled.
     */
    private boolean shouldEnableButton() {
        OnBoardingViewPagerModel model = getModelArgument();
        // Uses the model's own index, not the separate index argument that onClick reads.
        int index = model.getIndex();

        // Location counts as on only when both the permission and device location are on. If
        // either is off, the button stays enabled.
        if (index == OnBoardingActivity.PAGE.LOCATION.val) {
            boolean locationGranted = UserLocation.isLocationPermissionGranted(NomNomApplication.getAppContext()) &&
                    UserLocation.isLocationEnabled(NomNomApplication.getAppContext());
            return !locationGranted;
        } else if (index == OnBoardingActivity.PAGE.NOTIFICATION.val) {
            // Checks the app-level notification setting; this needs an attached activity, which is
            // the case while the page is resumed.
            boolean notificationsEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
            return !notificationsEnabled;
        }
        // The welcome page, or any other index, keeps the button enabled.
        return true;
    }

    /**
     * Applies model data to page views and updates dynamic button state.
     * Called on resume.
     */
    private void bindPageContent() {
        OnBoardingViewPagerModel model = getModelArgument();
        if (null == model) {
            return;
        }

        String title = model.getHeadingText();
        // Empty text leaves the layout's default text in place instead of blanking it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        String description = model.getDescriptionText();
        if (!TextUtils.isEmpty(description)) {
            descriptionText.setText(description);
        }

        int image = model.getImageId();
        // Only positive ids are applied; 0 leaves the layout's image unchanged.
        if (image > 0) {
            imageView.setImageResource(image);
        }

        String buttonText = model.getButtonText();
        // A page with no button text, such as the welcome page, hides the button completely.
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
            boolean shouldEnable = shouldEnableButton();
            button.setEnabled(shouldEnable);
            button.setActivated(shouldEnable);
        } else {
            button.setVisibility(View.GONE);
        }

        // Runs after the model text is set, so the done label replaces that text when access is
        // already on. It also runs when the button was hidden.
        updateButtonState();
    }

    /**
     * Changes the button text and color when the page's notification or location access is already enabled.
     */
    private void updateButtonState() {
        OnBoardingViewPagerModel model = getModelArgument();
        int pageNumber = model.getIndex();

        if (pageNumber == OnBoardingActivity.PAGE.NOTIFICATION.val) {
            boolean notificationEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
            if (notificationEnabled) {
                // Only the enabled case is handled here; otherwise the button keeps the model text
                // set just before.
                button.setText(getString(R.string.onBoardingNotificationDisabledText));
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGrey2_70));
            }
        } else if (pageNumber == OnBoardingActivity.PAGE.LOCATION.val) {
            boolean locationGranted = UserLocation.isLocationPermissionGranted(NomNomApplication.getAppContext()) &&
                    UserLocation.isLocationEnabled(NomNomApplication.getAppContext());
            if (locationGranted) {
                button.setText(getString(R.string.onboardingLocationServicesEnabled));
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGrey2_70));
            }
        }
    }

    /**
     * The model and the index are stored separately: bindPageContent reads the model's index, and
     * onClick reads the stored one.
     */
    public static Fragment getInstance(OnBoardingViewPagerModel model, int index) {
        Fragment fragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", Parcels.wrap(model));
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        OnBoardingActivity activity = (OnBoardingActivity) getActivity();
        // getActivity() returns null once the fragment is detached, so a late tap is ignored.
        if (null != activity && view.getId() == R.id.button) {
            activity.buttonClickedAtIndex(OnBoardingActivity.PAGE.getItem(getIndexArgument()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_view_pager, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (null != unbinder) {
            // Clears the bound view fields when the view is destroyed, since a fragment can
            // outlive its view.
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding again on every resume picks up access changes the user made in system settings
        // while away.
        bindPageContent();
    }
}
