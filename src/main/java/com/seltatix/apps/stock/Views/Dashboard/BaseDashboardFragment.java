package com.seltatix.apps.stock.Views.Dashboard;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;

import timber.log.Timber;

/**
 * Base for dashboard fragments. Subclasses override the hook methods below, and updateFragmentView
 * pushes the results onto the host activity's toolbar, navigation icon, bottom bar and status bar.
 */
public abstract class BaseDashboardFragment extends BaseFragment {

    /**
     * True between onResume and onPause.
     */
    private boolean isInFront;

    //Applies the fragment's status bar color when status bar coloring is allowed.
    private void applyStatusBarColor() {
        if (NomNomUtils.isStatusBarColorAllowed()) {
            setStatusBarColor(getStatusBarColor());
        }
    }

    //Enables or disables accessibility. Subclasses may override; the default does nothing.
    public void enableAccessibility(boolean enable) {
    }

    //Gets the status bar color for the fragment. Default gives primary color.
    //Fragments can extend this method and provide their custom status bar colors.
    protected int getStatusBarColor() {
        return R.color.primary;
    }

    //Gets a click handler for toolbar title click.
    protected View.OnClickListener getTitleClickListener() {
        return null;
    }

    //Checks if the fragment wants to handle back arrow display in toolbar. Returns false if not intended.
    protected boolean isBackButtonEnabled() {
        return false;
    }

    /**
     * Whether the host shows its logo in the toolbar. Default shows it.
     */
    protected boolean isLogoVisible() {
        return true;
    }

    //Checks if the fragment wants to show cross button in toolbar. Returns false if not intended.
    protected boolean showCrossButton() {
        return false;
    }

    //Checks if the fragment wants to show tab bar in Dashboard.
    public boolean isBottomBarVisible() {
        return true;
    }

    //Gets the visibility to apply to the tool bar.
    protected int isToolBarVisible() {
        // Returns a View visibility constant such as View.VISIBLE, not a boolean.
        return View.VISIBLE;
    }

    private void updateBottomToolbar() {
        // getActivity is null before attach and after detach, and then nothing is updated. Only
        // DashboardActivity has a bottom toolbar.
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            if (baseActivity instanceof DashboardActivity) {
                ((DashboardActivity) baseActivity).showBottomToolbar(isBottomBarVisible());
            }
        }
    }

    //Updates the title for toolbar
    private void updateTitleAndLogo() {
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            baseActivity.setLogoVisibility(isLogoVisible());
            baseActivity.setTitle(getTitle(), getSecondaryTitle());
            baseActivity.setTitleListener(this.getTitleClickListener());
        }
    }

    //Updates the navigation icon in the toolbar
    private void updateNavigationIcon() {
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            boolean backButtonEnabled = isBackButtonEnabled();
            baseActivity.enableBackButton(backButtonEnabled);

            // The cross button takes priority over the back arrow. With neither, the menu icon
            // shows.
            if (showCrossButton()) {
                baseActivity.setNavigationIcon(R.drawable.cancel_btn, getString(R.string.adaCloseBtn));
            } else {

                if (backButtonEnabled) {
                    baseActivity.setNavigationIcon(R.drawable.back_btn);
                } else {
                    baseActivity.setNavigationIcon(R.drawable.menu, getString(R.string.adaNavMenu));
                }
            }
        }
    }

    /* Updates the visibility of tool bar. */
    private void updateToolbarVisibility() {
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            baseActivity.setToolbarVisibility(isToolBarVisible());
        }
    }

    public boolean getIsInFront() {
        return isInFront;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Applies the toolbar state as soon as the fragment attaches, before it is shown.
        updateFragmentView();
        Timber.i("onAttach: " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Re-enable accessibility on the parent dashboard fragment.
        if (getParentFragment() != null && getParentFragment() instanceof BaseDashboardFragment) {
            ((BaseDashboardFragment) getParentFragment()).enableAccessibility(true);
        }

        Timber.i("onDestroy: " + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.i("onDestroyView: " + this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        Timber.i("onDetach: " + this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.i("onPause: " + this);

        isInFront = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.i("onResume: " + this);

        // Reapplied on every resume because each dashboard fragment writes the same shared toolbar
        // of the host.
        updateFragmentView();

        isInFront = true;
    }

    protected void setStatusBarColor(@ColorRes int color) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setStatusBarColor(color);
        }
    }

    @Override
    public void updateFragmentView() {
        // The status bar color is applied last and is skipped when status bar coloring is not
        // allowed.
        updateTitleAndLogo();
        updateNavigationIcon();
        updateToolbarVisibility();
        updateBottomToolbar();
        applyStatusBarColor();
    }
}
