/*
 * Shows a bottom sheet offering to add an existing card, get a new card or cancel. setupDialog()
 * inflates the sheet and binds its clicks. When the sheet's layout behavior is a
 * BottomSheetBehavior, it also hooks a callback that dismisses the fragment once the sheet reaches
 * the hidden state. Each tap that reaches the switch ends in dismissView(), which hides the sheet
 * and so, through that callback, dismisses the dialog.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;

public class AddCardOptionsDialogFragment extends BottomSheetDialogFragment {
    BottomSheetBehavior bottomSheetBehavior;
    Unbinder unbinder;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dismissing while allowing state loss keeps this from throwing if the sheet
                    // is hidden after the host has saved its state.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

    private void dismissView() {
        // Null when the parent's behavior was not a BottomSheetBehavior; in that case a tap leaves
        // the sheet showing.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @OnClick({R.id.cancel, R.id.addExistingCard, R.id.getNewCard})
    public void onClick(View v) {
        Activity activity = getActivity();
        // Without a live activity nothing is launched, and the sheet is not hidden either.
        if (activity == null) return;
        if (activity.isFinishing()) return;
        // The fragment's arguments are forwarded unchanged to whichever activity is opened; cancel
        // matches no case and only hides the sheet.
        Bundle bundle = getArguments();
        switch (v.getId()) {
            case R.id.addExistingCard:
                AddExistingCardActivity.show(activity, bundle);
                break;
            case R.id.getNewCard:
                CreateCardActivity.show(activity, bundle);
                break;
        }
        dismissView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before setupDialog() ever bound it.
        if (unbinder != null) unbinder.unbind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View view = View.inflate(getContext(), R.layout.add_card_option_bottom_sheet,
                null);
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // The behavior lives on the layout params of the inflated view's parent, which only exists
        // after the setContentView() call above.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }
}
