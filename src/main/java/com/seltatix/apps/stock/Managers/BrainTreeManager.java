/*
 * Drives a Braintree card checkout through a lazily created singleton. checkout stores the
 * activity and callback, shows a loading dialog, fetches a client token on a background thread,
 * then startPayment validates the token and amount, alerting and resetting on failure.
 * onActivityResult dismisses the dialog and clears the singleton, so each checkout ends by
 * dropping the shared instance.
 */
package com.seltatix.apps.stock.Managers;

import android.app.Activity;
import android.content.Intent;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class BrainTreeManager  {

	public static final int ResultPaymentNonceCode = 11223;

	static BrainTreeManager instance;

	/**
	 * reset() nulls the static field, so the next call after a finished checkout builds a fresh
	 * instance with empty state.
	 */
	public static BrainTreeManager getInstance() {
		if (instance == null)
			instance = new BrainTreeManager();
		return instance;
	}

	private void reset() {
		instance = null;
	}

	public interface BrainTreeCompletionCallback {
		void onCompletionCallback(String paymentNonce, String deviceData);
	}

	Activity activity;
	BrainTreeCompletionCallback completionCallback;
	String clientToken;

	public void checkout
			(
					final Activity activity,
					final BrainTreeCompletionCallback callback,
					final double amount,
					final CardOperation operation,
					final StoreValueCard card
			) {
		this.completionCallback = callback;
		this.activity = activity;
		// Cleared so that a token from an earlier checkout is never reused if loading fails.
		this.clientToken = null;

		LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
		loadClientToken(new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception e) {
				if (e == null) {
					LoadingDialog.dismiss();
					startPayment(amount, operation, card);
				} else {
					LoadingDialog.dismiss();
					NomNomUtils.showErrorAlert(activity, e);
					// On token failure the caller receives a null nonce and null device data as
					// the signal that no payment happened.
					callback.onCompletionCallback(null, null);
					reset();
				}
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isActivityActive())
			LoadingDialog.dismiss();
		reset();
	}

	// implementation

	private void loadClientToken(AsyncLoader.CompletionBlock completion) {
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				clientToken = StoreValueCardService.sharedInstance().fetchClientToken(StoreValueCardService.PaymentProcessor.BrainTree);
			}
        },completion);
	}

	private boolean isActivityActive() {
		return activity != null && !activity.isFinishing();
	}

	private void startPayment(double amount, CardOperation operation, StoreValueCard card) {
		// If the activity finished while the token was loading, the checkout is dropped without an
		// alert or a callback.
		if(!isActivityActive()){
			reset();
			return;
		}
		if (clientToken == null || clientToken.isEmpty()) {
			NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.paymentFailedToConnect));
			reset();
		} else if (amount <= 0) {
			NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.paymentErrorSelectAmount));
			reset();
		}
	}


	public enum CardOperation{
		Purchase(1), Reload(2), GiftCard(3);
		public int val;
		CardOperation(int val) {
			this.val = val;
		}

		/**
		 * Maps a stored int code back to its operation, e.g. 2 gives Reload; an unknown code
		 * returns null.
		 */
		public static CardOperation from(int i) {
			for(CardOperation op: CardOperation.values()){
				if (op.val == i)
					return op;
			}
			return null;
		}
	}

}
