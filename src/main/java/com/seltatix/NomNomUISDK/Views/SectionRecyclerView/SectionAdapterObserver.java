/*
 * Registers itself on the adapter when built and forwards only full onChanged notifications to the
 * listener; range notifications are not passed on.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

class SectionAdapterObserver extends RecyclerView.AdapterDataObserver {
	private final SectionDataListener listener;

	public SectionAdapterObserver(SectionDataListener listener, RecyclerView.Adapter adapter) {
		this.listener = listener;
		adapter.registerAdapterDataObserver(this);
	}

	@Override
	public void onChanged() {
		super.onChanged();

		if (listener != null) {
			listener.dataSetChanged();
		}
	}
}
