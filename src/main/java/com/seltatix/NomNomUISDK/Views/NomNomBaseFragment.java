package com.seltatix.NomNomUISDK.Views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Base of the app's fragments. The hosting activity hands Back to its current fragment through
 * onBackPressed, which passes it down to the child fragment on top first.
 */
public class NomNomBaseFragment extends Fragment {

    /**
     * The child fragment that is added and not hidden, the last one added when there are several.
     */
    private NomNomBaseFragment getTopChildFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof NomNomBaseFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (NomNomBaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns true when Back was used here: the top child fragment handled it, or this fragment's
     * child back stack was popped (this view is then refreshed). False lets the activity handle
     * it.
     */
    public boolean onBackPressed() {
        if (!isAdded()) {
            return false;
        }
        NomNomBaseFragment topChild = getTopChildFragment();
        if (topChild != null && topChild.onBackPressed()) {
            return true;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStackImmediate();
            updateFragmentView();
            return true;
        }
        return false;
    }

    /**
     * Called when this fragment shows again, e.g. after a child fragment was popped, for
     * subclasses to refresh what depends on the screen state (toolbar, badges). Does nothing here.
     */
    public void updateFragmentView() {
    }
}
