/*
 * Section and row pair. Any negative row becomes -1 with hasValidRowIndex false, which marks a
 * section header position.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

public class IndexPath {
    public final int sectionIndex, rowIndex;
    protected final boolean hasValidRowIndex;

    public IndexPath(int section, int row) {
        sectionIndex = section;
        if (row < 0) {
            rowIndex = -1;
            hasValidRowIndex = false;
        } else {
            rowIndex = row;
            hasValidRowIndex = true;
        }
    }
}
