/*
 * Hosts BaseFragment screens in R.id.container and routes the back button through up to three
 * levels. addFragment replaces the container's content, pushes it on the activity back stack and
 * remembers it as currentFragment. onBackPressed first pops the current fragment's own child back
 * stack, then the activity's, and only then falls back to the default behaviour. Whenever the
 * activity stack becomes empty, currentFragment is cleared and setUpView restores the activity's
 * own toolbar.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltatix.apps.stock.R;

public class FragmentManagerActivity extends BaseActivity {

    /**
     * The fragment whose child back stack is checked first on a back press; null when no pushed
     * fragment is showing.
     */
    protected BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called when the activity returns to its own content; subclasses can override it to redo more
     * than the toolbar.
     */
    protected void setUpView() {
        setUpToolBar();
    }

    @Override
    public void onBackPressed() {

        // A back press while finishing is ignored, so no fragment transaction runs on a closing
        // activity.
        if(isFinishing())
        {
            return;
        }

        boolean didHandledOnFragment = false;
        if (currentFragment!=null) {
            FragmentManager fragmentManager = currentFragment.getChildFragmentManager();

            if (fragmentManager.getBackStackEntryCount()>0) {
                // Popping synchronously lets updateFragmentView see the child stack's new state at
                // once.
                fragmentManager.popBackStackImmediate();
                currentFragment.updateFragmentView();
                didHandledOnFragment = true;
            }
        }

        if (!didHandledOnFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    setUpView();
                    currentFragment = null;
                } else {
                    // Re-syncs currentFragment with whatever is now in the container. A fragment
                    // that is not a BaseFragment leaves it null, so the next back press skips the
                    // child-stack step.
                    Fragment top = fragmentManager.findFragmentById(R.id.container);
                    currentFragment = top instanceof BaseFragment ? (BaseFragment) top : null;
                }

            } else {
                // need this to handle back press
                super.onBackPressed();
            }

        }
    }


    public void addFragment(BaseFragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(tag);
        // Allowing state loss lets the commit go through even after the activity state has been
        // saved, but the transaction may then not be restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void clearAllChildren() {
       currentFragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        // popBackStack only enqueues, so the count stays the same during the loop and one pop is
        // queued per entry; executePendingTransactions then runs them all.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        fragmentManager.executePendingTransactions();

    setUpView();

       }

}
