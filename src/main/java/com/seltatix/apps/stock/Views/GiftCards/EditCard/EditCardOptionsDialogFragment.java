/*
 * Bottom sheet of actions for one stored-value card. show packs the card into the fragment
 * arguments, and the rest of the code reads it back through getStoreValueCard. setupDialog
 * inflates the sheet, binds its buttons to onClick and keeps the BottomSheetBehavior; dismissView
 * hides the sheet through that behavior, and sheetCallback then dismisses the fragment. Delete and
 * set-as-preferred run their service calls through AsyncLoader behind a LoadingDialog and show an
 * error alert when the completion gets an exception.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.GiftCards.MergeCards.SelectMergeCardActivity;
import com.seltatix.apps.stock.Views.GiftCards.TransferCard.TransferGiftCardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class EditCardOptionsDialogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    /**
     * Set in setupDialog only when the sheet's parent uses a BottomSheetBehavior; while null,
     * dismissView does nothing.
     */
    BottomSheetBehavior behavior;
    /**
     * Turns any move to the hidden state, from a swipe or from dismissView, into a fragment
     * dismissal; dismissAllowingStateLoss lets that happen even after the activity has saved its
     * state.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View view, float v) {

        }

        @Override
        public void onStateChanged(@NonNull View view, int state) {

            switch (state) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.editCard, R.id.deleteCard, R.id.cancel, R.id.mergeCard, R.id.transferCard, R.id.setAsPreferred})
    public void onClick(View view) {

        // The card is read from the arguments on every click; a missing card or a gone activity
        // makes every button a no-op.
        Activity activity = getActivity();
        final StoreValueCard card = getStoreValueCard();
        if (activity == null || activity.isFinishing() || card == null) {
            return;
        }

        switch (view.getId()) {
            // Edit, transfer and merge open their screen first and then hide the sheet.
            case R.id.editCard:
                EditCardActivity.show(getActivity(), card);
                dismissView();
                break;
            case R.id.deleteCard:
                // Delete runs only from the confirm button; the cancel button has no listener. The
                // card is final so the listener can use it.
                NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.giftCardDeletePrompt), getString(R.string.giftCardDeleteText), getString(R.string.giftCardDeleteText), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dismissView();
                        deleteCard(card);
                    }
                }, getString(R.string.confirmationCancel), null, true);


                break;
            case R.id.cancel:
                dismissView();
                break;
            case R.id.transferCard:
                TransferGiftCardActivity.show(getActivity(), card);
                dismissView();
                break;
            case R.id.mergeCard:
                SelectMergeCardActivity.show(getActivity(), card);
                dismissView();
                break;
            // No dismissView here, because setAsPreferred hides the sheet itself.
            case R.id.setAsPreferred:
                setAsPreferred(card);
                break;

        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Guards the case where setupDialog never ran and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {

        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.edit_card_option_bottom_sheet, null);
        dialog.setContentView(contentView);

        unbinder = ButterKnife.bind(this, contentView);
        // Use the content view to set the behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            this.behavior = (BottomSheetBehavior) behavior;
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }
        // Visibility is decided once when the sheet is built and not refreshed while it is open.
        updateDeleteVisibility(contentView);
        updatePreferredVisibility(contentView);
    }

    /**
     * Shows the loading dialog, runs DeleteCardTask, and on completion closes the dialog and
     * alerts on a non-null exception; the activity read here is shared by the task and this block.
     */
    private void deleteCard(StoreValueCard card) {
        FragmentActivity activity = getActivity();
        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        AsyncLoader.load(new DeleteCardTask(EditCardOptionsDialogFragment.this, card, activity), new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {

                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(activity, exception);
                }
            }
        });
    }

    /**
     * Reads the card that show stored under the storeValueCard key, so the fragment needs the
     * arguments that show sets.
     */
    private StoreValueCard getStoreValueCard() {

        Parcelable parcelable = getArguments().getParcelable("storeValueCard");
        StoreValueCard card = Parcels.unwrap(parcelable);
        return card;

    }

    /**
     * Delete is offered only for an empty card when others remain: balance exactly 0.0 and more
     * than one cached card. Balance 0.0 with 3 cards shows it; 0.0 with 1 card, or 2.50 with any
     * count, hides it. A failed fetch is logged and keeps the layout's visibility.
     */
    private void updateDeleteVisibility(View view) {

        final StoreValueCard card = getStoreValueCard();
        if (card != null) {
            try {
                View delete = view.findViewById(R.id.deleteCard);
                List<StoreValueCard> cards = StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.CachedData);
                if (card.getBalance() == 0.0 && cards.size() > 1) {
                    delete.setVisibility(View.VISIBLE);
                }
                else {
                    delete.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
                Timber.e(e);
            }
        }

    }

    /**
     * Hides the option when the card is already preferred; with no card the layout default stays.
     */
    private void updatePreferredVisibility(View view) {

        View preferred = view.findViewById(R.id.setAsPreferred);
        final StoreValueCard card = getStoreValueCard();
        if (card != null) {
            if (card.isPreferred()) {
                preferred.setVisibility(View.GONE);
            }
            else {
                preferred.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The activity is taken once, before the sheet is hidden, and held by the completion block for
     * the error alert. The background step looks up the card's design in cached data and updates
     * the card with it and its current name.
     */
    private void setAsPreferred(final StoreValueCard card) {
        final FragmentActivity activity = getActivity();
        dismissView();
        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardDesign design =  StoreValueCardService.sharedInstance().getCardDesign(card.getDesignId(), DataOrigin.CachedData);
                StoreValueCardService.sharedInstance().updateCard(card, design, card.getCardName(), true);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {

                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(activity, exception);
                }
            }
        });
    }

    /**
     * A null activity or card shows nothing; the card is wrapped with Parceler into the bundle
     * that getStoreValueCard unwraps.
     */
    public static void show(FragmentActivity activity, final StoreValueCard card) {

        if (activity == null || card == null) return;

        EditCardOptionsDialogFragment fragment = new EditCardOptionsDialogFragment();
        Bundle bundle = new Bundle();
        Parcelable parcelable = Parcels.wrap(card);
        bundle.putParcelable("storeValueCard", parcelable);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Only asks the behavior to hide; the dismissal itself follows from sheetCallback.
     */
    private void dismissView() {

        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
