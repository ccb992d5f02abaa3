package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

public class SectionInfo {

    public static int DefaultSectionHeaderViewType = Integer.MAX_VALUE,
            NoSectionHeaderViewType = Integer.MIN_VALUE;

    public final int sectionIndex,
            sectionHeaderViewType,
            numberOfRows,
            sectionStartPosition;

    public SectionInfo(final int startPosition, final int section, final int rows, final int headerViewType) {
        sectionStartPosition = startPosition;
        sectionIndex = section;
        numberOfRows = rows;
        sectionHeaderViewType = headerViewType;
    }

    /**
     * Example: start 5, three rows, with a header, covers positions 5 to 8; position 5 maps to the
     * header and position 7 to row 1. Positions outside the range return null.
     */
    public IndexPath getIndexPathForPosition(final int position) {
        if (!isPositionInSection(position)) {
            return null;
        }

        if (isPositionSectionHeaderPosition(position)) {
            // Header position in section
            return new IndexPath(sectionIndex, -1);
        }

        int row = position - getSectionStartPosition();
        if (hasSectionHeader()) {
            // Skip the section header
            row--;
        }

        return new IndexPath(sectionIndex, row);
    }

    public int getItemCount() {
        // With no header and zero rows the end position is start - 1, so the max clamps the count
        // to 0.
        return Math.max(0, getSectionEndPosition() - getSectionStartPosition() + 1);
    }

    public int getSectionEndPosition() {
        int index = sectionStartPosition + numberOfRows - 1;
        if (hasSectionHeader()) {
            index++;
        }
        return index;
    }

    public int getSectionStartPosition() {
        return sectionStartPosition;
    }

    /**
     * Any header type other than the default one is a custom header that the subclass supplies.
     */
    public boolean hasCustomSectionHeader() {
        return hasSectionHeader() && !hasDefaultSectionHeader();
    }

    public boolean hasDefaultSectionHeader() {
        return sectionHeaderViewType == DefaultSectionHeaderViewType;
    }

    public boolean hasSectionHeader() {
        return sectionHeaderViewType != NoSectionHeaderViewType;
    }

    public boolean isPositionInSection(final int position) {
        return position >= getSectionStartPosition() && position <= getSectionEndPosition();
    }

    public boolean isPositionSectionHeaderPosition(final int position) {
        return hasSectionHeader() && position == getSectionStartPosition();
    }
}
