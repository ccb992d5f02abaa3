package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

/**
 * Called when the whole data set has changed, so cached layout data must be dropped.
 */
interface SectionDataListener {
	/**
	 * List data set changed externally
	 */
	void dataSetChanged();
}
