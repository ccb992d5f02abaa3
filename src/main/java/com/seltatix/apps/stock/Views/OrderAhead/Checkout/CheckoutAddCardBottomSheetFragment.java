/*
 * Bottom sheet that offers adding a gift card or a credit card, or cancelling. Tapping either add
 * option opens the matching activity and then hides the sheet; cancel only hides it. Hiding goes
 * through the BottomSheetBehavior found in setupDialog, and its callback dismisses the fragment
 * once the sheet reaches the hidden state. The store id passed to show travels in the arguments
 * bundle and is passed on to the credit card screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.stock.R;

public class CheckoutAddCardBottomSheetFragment extends BottomSheetDialogFragment {

    BottomSheetBehavior bottomSheetBehavior;
    Unbinder unbinder;

    private int getStoreId() {
        Bundle bundle = getArguments();
        // Returns -1 when there are no arguments. When there are arguments but no storeId key,
        // Bundle.getInt gives 0.
        return bundle != null ? bundle.getInt("storeId") : -1;
    }

    @OnClick({R.id.cancel, R.id.addGiftCard, R.id.addCreditCard})
    public void onClick(View v) {
        Activity activity = getActivity();
        // Clicks are ignored once the host activity is gone or finishing, so no new screen is
        // started from a closing activity.
        if (activity != null && !activity.isFinishing()) {
            switch (v.getId()) {
                case R.id.cancel:
                    dismissView();
                    break;
                case R.id.addGiftCard:
                    CheckoutGiftCardActivity.show(activity);
                    dismissView();
                    break;
                case R.id.addCreditCard:
                    CheckoutCreditCardActivity.show(activity, getStoreId());
                    dismissView();
                    break;
            }
        }
    }


    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Allowing state loss avoids an exception if the hidden state is reached after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Hiding the sheet, rather than dismissing it directly, lets it animate out before the
     * callback dismisses it. If no BottomSheetBehavior was found, this does nothing and the sheet
     * stays open.
     */
    private void dismissView() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }


    //empty constructor required for fragment
    public CheckoutAddCardBottomSheetFragment() {
    }

    public static void show(FragmentActivity activity, int storId) {
        if (activity == null) {
            return;
        }
        CheckoutAddCardBottomSheetFragment fragment = new CheckoutAddCardBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", storId);
        fragment.setArguments(bundle);
        // A newly created fragment has no tag yet, so this passes null as the tag.
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases the ButterKnife bindings made in setupDialog when the view is destroyed.
            unbinder.unbind();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.add_gift_credit_card_bottom_sheet, null);
        dialog.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        // The content's parent is the sheet container inside the dialog's CoordinatorLayout. Its
        // layout params carry the behavior that controls hiding.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }
}
