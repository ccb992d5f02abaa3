/*
 * Bottom sheet with three choices: delete the basket, remove the basket's favourite order and then
 * delete the basket, or cancel. setupDialog inflates and binds its layout and hooks a callback so
 * that swiping the sheet hidden dismisses the fragment; onDestroyView releases the bindings. Plain
 * deletion runs on the calling thread. The favourite removal runs in a background task behind a
 * loading dialog. Both announce success with a BasketDeleted broadcast. The sheet dismisses itself
 * right after any choice, without waiting for the background work.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class DeleteBasketOrFavOrderFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    BottomSheetBehavior behavior;

    /**
     * Hiding the sheet by swipe also dismisses the fragment; dismissAllowingStateLoss lets this
     * proceed even after the activity's state has been saved.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The activity is captured before the task starts so the completion block can still show an
     * error after onClick has already dismissed this fragment.
     */
    private void removeFavoriteAndDeleteBasket() {
        final FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                // The favourite is removed first; if that throws, the basket is not deleted and no
                // broadcast is sent.
                OrderService.sharedInstance().removeFromFavoriteOrders(basket.favoriteOrder);
                CheckoutService.sharedInstance().deleteBasket();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(activity, e);
                } else {
                    // BasketDeleted is broadcast only when both steps succeed.
                    NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                }
            }
        });
    }

    @OnClick({R.id.delBasket, R.id.delFavOrder, R.id.cancel})
    public void onClick(View view) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Cancel does nothing here and falls through to the dismissal below.
        switch (view.getId()) {
            case R.id.delBasket:
                // Unlike delFavOrder, this deletes on the calling thread, with no loading dialog
                // and no error alert.
                CheckoutService.sharedInstance().deleteBasket();
                NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                break;
            case R.id.delFavOrder:
                removeFavoriteAndDeleteBasket();
                break;
            case R.id.cancel:
                break;
        }
        // Runs for all three buttons, including delFavOrder while its task is still running.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set once setupDialog has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.delete_basket_fav_order_option_bottom_sheet, null);
        dialog.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        // The content view's parent is the sheet container inside a CoordinatorLayout, and its
        // layout params carry the sheet's behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The hide callback is attached only when the behavior is a BottomSheetBehavior; otherwise
        // a swipe-hide has no dismissal hook.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            this.behavior = (BottomSheetBehavior) behavior;
            this.behavior.setBottomSheetCallback(sheetCallback);
        }
    }
}
