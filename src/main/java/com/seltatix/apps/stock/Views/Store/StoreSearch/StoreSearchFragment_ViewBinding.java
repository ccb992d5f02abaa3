/*
 * Attaches StoreSearchFragment's views from its layout and wires four buttons to its click
 * methods, then detaches them all in unbind. The constructor looks up each required view by id and
 * assigns listView, mapView, backButton and searchContainer on the fragment. Each clickable view
 * gets a debouncing listener, so a burst of taps dispatches one call. directionButton gets only a
 * listener and no field. The click targets are kept so unbind can clear their listeners.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreSearchFragment_ViewBinding implements Unbinder {
	private StoreSearchFragment target;

	private View listViewClickTarget;
	private View mapViewClickTarget;
	private View backButtonClickTarget;
	private View directionButtonClickTarget;

	@UiThread
	public StoreSearchFragment_ViewBinding(final StoreSearchFragment fragment, View source) {
		this.target = fragment;

		// findRequiredView throws if the id is missing from the layout, with the description
		// naming the field and method.
		View view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'listViewClicked'");
		fragment.listView = Utils.castView(view, R.id.listView, "field 'listView'", ImageButton.class);
		this.listViewClickTarget = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.listViewClicked();
			}
		});

		view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'mapViewClicked'");
		fragment.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", ImageButton.class);
		this.mapViewClickTarget = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.mapViewClicked();
			}
		});

		fragment.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", FrameLayout.class);


		view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButtonPressed'");
		fragment.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
		this.backButtonClickTarget = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.backButtonPressed();
			}
		});

		// The direction button has no field on the fragment, only the myLocationButtonClicked
		// handler.
		view = Utils.findRequiredView(source, R.id.directionButton, "method 'myLocationButtonClicked'");
		this.directionButtonClickTarget = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.myLocationButtonClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreSearchFragment fragment = this.target;
		// unbind can succeed only once, because target is nulled and a second call throws.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		fragment.listView = null;
		fragment.mapView = null;

		fragment.searchContainer = null;

		fragment.backButton = null;

		// Listeners are removed so the views no longer hold the fragment through their click
		// callbacks.
		this.listViewClickTarget.setOnClickListener(null);
		listViewClickTarget = null;
		this.mapViewClickTarget.setOnClickListener(null);
		mapViewClickTarget = null;
		this.backButtonClickTarget.setOnClickListener(null);
		backButtonClickTarget = null;
		this.directionButtonClickTarget.setOnClickListener(null);
		directionButtonClickTarget = null;
	}
}
