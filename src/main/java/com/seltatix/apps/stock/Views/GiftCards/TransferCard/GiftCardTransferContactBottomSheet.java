/*
 * Bottom sheet that lists a contact's details in sections and lets the host activity pick one.
 * Callers use show, which packs the detail map and a try-again flag into the fragment arguments
 * and displays the sheet only when the map has entries. setupDialog inflates the layout, binds the
 * views, hooks the sheet's behavior and then fills the list. The host activity must implement
 * ContactSelectionInterface to receive the choice. dismissView hides the sheet, and the
 * hidden-state callback then dismisses the fragment.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;

import java.util.HashMap;
import java.util.List;

public class GiftCardTransferContactBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    NomNomButton cancel;
    @BindView(R.id.transferHeading)
    TextView transferHeading;
    Unbinder unbinder;
    /**
     * Set only when the dialog's content parent carries a BottomSheetBehavior; while it is null,
     * dismissView does nothing.
     */
    BottomSheetBehavior bottomSheetBehavior;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    // Any route to the hidden state, whether a swipe or dismissView, ends here and
                    // removes the fragment. State loss is allowed so the dismissal does not throw
                    // after state has been saved.
                    dismissAllowingStateLoss();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private HashMap<String, List<String>> getContactDetails() {
        Bundle bundle = getArguments();
        // Unchecked cast of the map that show stored under "data".
        return (HashMap<String, List<String>>) bundle.getSerializable("data");
    }

    private boolean isTryAgain() {
        Bundle bundle = getArguments();
        // Missing arguments, or a bundle without the key, read as false.
        return bundle != null ? bundle.getBoolean("isTryAgain") : false;
    }

    private void populateContacts() {

        Activity activity = getActivity();
        // Nothing is populated when the sheet has no live host activity.
        if (activity == null || activity.isFinishing())
            return;

        // The host activity itself becomes the selection listener, so a host without this
        // interface gets a sheet with no adapter and an empty list.
        if (!(activity instanceof ContactSelectionInterface))
            return;

        HashMap<String, List<String>> contactDetails = getContactDetails();
        ContactSelectionInterface selectionListener = (ContactSelectionInterface) activity;
        ContactDetailAdapter adapter = new ContactDetailAdapter(this, selectionListener, contactDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The try-again flag only swaps the heading text; the list stays the same.
        if (isTryAgain()) {
            transferHeading.setText(R.string.tryAgain);
        }
    }

    public static void show(FragmentManager manager, HashMap<String, List<String>> data, boolean isTryAgain) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isTryAgain", isTryAgain);

        // show sheet only if contacts are around
        if (!data.isEmpty()) {
            GiftCardTransferContactBottomSheet bottomSheet = new GiftCardTransferContactBottomSheet();
            bottomSheet.setArguments(bundle);
            bottomSheet.show(manager, bottomSheet.getTag());
        }
    }

    public void dismissView() {
        if (bottomSheetBehavior != null) {
            // Hiding fires the callback above, which performs the actual dismissal.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @OnClick(R.id.cancel)
    public void onClick() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        dismissView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in setupDialog, hence the null check.
        if (unbinder != null)
            unbinder.unbind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.contact_detail_bottom_sheet, null);
        dialog.setContentView(contentView);
        // Binding must happen before populateContacts, which uses recyclerView and
        // transferHeading.
        unbinder = ButterKnife.bind(this, contentView);

        // The sheet behavior sits on the layout params of the content view's parent, the container
        // the dialog places the content in. This works only after setContentView has attached the
        // content.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }

        // Filled last, once the views are bound and the dismiss callback is in place.
        populateContacts();
    }
}
