/*
 * Connects SelectLoadAmountActivity's annotated fields and click handlers to views found under a
 * root view, and disconnects them again in unbind. The constructor looks up each id and stores it
 * into the activity field where one exists. It keeps its own reference in a view field and sets a
 * DebouncingOnClickListener that calls doneButtonPressed or onViewClicked. unbind uses those kept
 * references to remove each listener and drops the target, so it can succeed only once per
 * binding.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

/**
 * The target is held only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class SelectLoadAmountActivity_ViewBinding implements Unbinder {
    private SelectLoadAmountActivity target;

    /**
     * Kept so unbind can detach each listener, including doneBtnContainer, which has no field on
     * the activity.
     */
    private View viewDoneBtn;
    private View viewBackspace;
    private View viewFadeView;
    private View viewDoneBtnContainer;

    /**
     * Preset amount views, bound only for their clicks.
     */
    private View viewConstantAmount1;
    private View viewConstantAmount2;
    private View viewConstantAmount3;
    private View viewConstantAmount4;

    /**
     * Keypad views; onViewClicked tells them apart by id, and appendDigit reads the digit from the
     * view's text.
     */
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    private View viewFive;
    private View viewSix;
    private View viewSeven;
    private View viewEight;
    private View viewNine;
    private View viewZero;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole layout; this works only
     * after setContentView, which onCreate calls before ButterKnife.bind.
     */
    @UiThread
    public SelectLoadAmountActivity_ViewBinding(SelectLoadAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLoadAmountActivity_ViewBinding(final SelectLoadAmountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the string names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'doneButtonPressed'");
        // castView checks that the found view is a Button before it is assigned.
        target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
        viewDoneBtn = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has reset
        // the shared debounce, across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.backspace, "field 'backspace' and method 'onViewClicked'");
        target.backspace = view;
        viewBackspace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, since onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        // fadeView shares doneButtonPressed with the button, so a tap on it while visible still
        // reaches validation.
        view = Utils.findRequiredView(source, R.id.fadeView, "field 'fadeView' and method 'doneButtonPressed'");
        target.fadeView = view;
        viewFadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneButtonPressed();
            }
        });
        // These two only need a typed field and get no listener, so no reference is kept for
        // unbind.
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
        target.loadAmount = Utils.findRequiredViewAsType(source, R.id.loadAmount, "field 'loadAmount'", NomNomTextView.class);
        // doneBtnContainer has no activity field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.doneBtnContainer, "method 'doneButtonPressed'");
        viewDoneBtnContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.constantAmount1, "method 'onViewClicked'");
        viewConstantAmount1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constantAmount2, "method 'onViewClicked'");
        viewConstantAmount2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constantAmount3, "method 'onViewClicked'");
        viewConstantAmount3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constantAmount4, "method 'onViewClicked'");
        viewConstantAmount4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.one, "method 'onViewClicked'");
        viewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
        viewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
        viewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "method 'onViewClicked'");
        viewFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.five, "method 'onViewClicked'");
        viewFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.six, "method 'onViewClicked'");
        viewSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seven, "method 'onViewClicked'");
        viewSeven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eight, "method 'onViewClicked'");
        viewEight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
        viewNine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zero, "method 'onViewClicked'");
        viewZero = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call once: a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectLoadAmountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields so it no longer holds the views.
        target.doneBtn = null;
        target.backspace = null;
        target.fadeView = null;
        target.toolbarContainer = null;
        target.loadAmount = null;

        // Listeners are removed before the references are dropped; each one captures target, so
        // leaving them set would keep the activity reachable from its views.
        viewDoneBtn.setOnClickListener(null);
        viewDoneBtn = null;
        viewBackspace.setOnClickListener(null);
        viewBackspace = null;
        viewFadeView.setOnClickListener(null);
        viewFadeView = null;
        viewDoneBtnContainer.setOnClickListener(null);
        viewDoneBtnContainer = null;
        viewConstantAmount1.setOnClickListener(null);
        viewConstantAmount1 = null;
        viewConstantAmount2.setOnClickListener(null);
        viewConstantAmount2 = null;
        viewConstantAmount3.setOnClickListener(null);
        viewConstantAmount3 = null;
        viewConstantAmount4.setOnClickListener(null);
        viewConstantAmount4 = null;
        viewOne.setOnClickListener(null);
        viewOne = null;
        viewTwo.setOnClickListener(null);
        viewTwo = null;
        viewThree.setOnClickListener(null);
        viewThree = null;
        viewFour.setOnClickListener(null);
        viewFour = null;
        viewFive.setOnClickListener(null);
        viewFive = null;
        viewSix.setOnClickListener(null);
        viewSix = null;
        viewSeven.setOnClickListener(null);
        viewSeven = null;
        viewEight.setOnClickListener(null);
        viewEight = null;
        viewNine.setOnClickListener(null);
        viewNine = null;
        viewZero.setOnClickListener(null);
        viewZero = null;
    }
}
