/*
 * Dialog fragment whose content is the order-processing layout; dialog creation is left to
 * NomNomBaseDialogFragment.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.NomNomUISDK.Views.NomNomBaseDialogFragment;
import com.seltatix.apps.stock.R;

public class CheckoutOrderProcessDialog extends NomNomBaseDialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null container the inflated layout is returned; with a non-null one it is
		// attached to the container and the container is returned.
		return inflater.inflate(R.layout.fragment_order_processing, container);
	}
}
