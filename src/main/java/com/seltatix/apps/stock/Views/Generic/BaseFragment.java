/*
 * Base for fragments that supply a title, optionally a secondary title, and keep their root view
 * in the view field. It detaches that view from its parent when the fragment's view is destroyed,
 * hides the keyboard on pause and reports the simple class name to Analytics as a screen on
 * resume. It can also empty the child fragment back stack.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.NomNomBaseFragment;
import com.seltatix.apps.stock.Analytics.Analytics;

import timber.log.Timber;

public abstract class BaseFragment extends NomNomBaseFragment {
    public abstract String getTitle();

    public String getSecondaryTitle() {
        return null;
    }

    protected View view;

    protected boolean isValidActivity() {
        Activity activity = getActivity();
        // A fragment that is detached, or whose activity is finishing, counts as invalid.
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void onDestroyView() {
        if (null != view) {
            ViewParent parent = view.getParent();
            // Removing the view from its parent lets the same View instance be added to a new
            // container later; Android throws when a child that still has a parent is added again.
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        NomNomUIUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        Class aClass = this.getClass();
        if (null!=aClass){
            String className=aClass.getName();
            if (null!=className && !className.isEmpty()){
                // Keeps the last dot-separated part of the class name, so a.b.HomeFragment is
                // tracked as HomeFragment, and a nested class keeps its dollar-joined outer name.
                String segmentedExtractedName[] = className.split("\\.");
                if (segmentedExtractedName.length > 0) {
                    Analytics.getInstance().trackScreen(segmentedExtractedName[segmentedExtractedName.length - 1]);
                }

            }

        }
    }
    public void clearChildFragments() {
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // A null name with the inclusive flag pops every entry. Pending transactions then run,
            // so updateFragmentView sees the emptied stack.
            childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            childFragmentManager.executePendingTransactions();
            updateFragmentView();
        } catch (Exception e) {
            // Any failure, for example popping after the state was saved, is logged instead of
            // propagating.
            Timber.e(e);
        }
    }

}
