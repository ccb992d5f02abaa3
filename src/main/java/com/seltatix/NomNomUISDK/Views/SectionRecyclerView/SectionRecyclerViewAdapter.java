/*
 * Base adapter that lays out sections of rows, each optionally headed, as one flat list of
 * RecyclerView positions. Subclasses report section counts, row counts and view types.
 * computeSectionInfos turns these into a SectionInfo array and a total itemCount, which stay
 * cached until dataSetChanged or attachment resets them. Each position lookup walks that array to
 * an IndexPath, which then routes view type, binding and callbacks to header code or row code.
 * Default headers are created and titled here; custom headers and rows are left to the subclass.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.R;

public abstract class SectionRecyclerViewAdapter
        extends RecyclerView.Adapter implements SectionDataListener {

    public static final int SRVDefaultSectionHeaderViewType = SectionInfo.DefaultSectionHeaderViewType;
    public static final int SRVNoSectionHeaderViewType = SectionInfo.NoSectionHeaderViewType;
    /**
     * Total positions across all sections; meaningful only while sectionInfos is non-null.
     */
    protected int itemCount;
    protected SectionInfo[] sectionInfos;

    public SectionRecyclerViewAdapter() {
        // The observer registers itself, so notifyDataSetChanged clears the cached sections
        // through dataSetChanged.
        new SectionAdapterObserver(this, this);
    }

    public SectionRecyclerViewAdapter(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
        new SectionAdapterObserver(this, this);
    }

    private boolean hasSections() {
        return sectionInfos != null;
    }

    private void resetSections() {
        itemCount = 0;
        sectionInfos = null;
    }

    /**
     * Adds onto the itemCount field, so it relies on resetSections or the zero default having run
     * first. Example: a headed section of 2 rows followed by a headless one of 3 gives start
     * positions 0 and 3 and an itemCount of 6. With no sections, sectionInfos stays null and the
     * next getItemCount recomputes.
     */
    private void computeSectionInfos() {
        int sectionStartPosition = 0;
        final int numberOfSections = Math.max(0, getNumberOfSections());
        if (numberOfSections > 0) {
            sectionInfos = new SectionInfo[numberOfSections];
            for (int section = 0; section < numberOfSections; section++) {
                final int rows = Math.max(0, getNumberOfRowsInSectionAtIndex(section));
                final int sectionHeaderViewType = getItemViewTypeForSectionHeaderAtIndex(section);

                SectionInfo sectionInfo = new SectionInfo(sectionStartPosition, section, rows, sectionHeaderViewType);
                sectionInfos[section] = sectionInfo;

                final int itemCount = sectionInfo.getItemCount();
                sectionStartPosition += itemCount;
                this.itemCount += itemCount;
            }
        }
    }

    protected abstract void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int section);

    protected abstract void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath);

    protected abstract RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType);

    protected RecyclerView.ViewHolder createViewHolderForParentAndTypeLocally(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the default header type is built here. A null result lets onCreateViewHolder ask
        // the subclass, so subclass view types must differ from DefaultSectionHeaderViewType.
        if (viewType == SectionInfo.DefaultSectionHeaderViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_section_header, parent, false);
            holder = new DefaultSectionHeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void dataSetChanged() {
        resetSections();
    }

    protected void didBindDefaultSectionHeaderViewHolderForSectionIndex(DefaultSectionHeaderViewHolder holder, int section) {
    }

    /**
     * Linear scan in which the first section containing the position wins. With the sections
     * above, position 4 misses positions 0 to 2 and maps to section 1, row 1.
     */
    public IndexPath getIndexPathForPosition(final int position) {
        if (!hasSections()) {
            return null;
        }

        IndexPath indexPath = null;
        final int sections = getSectionInfosCount();
        for (int section = 0; section < sections; section++) {
            SectionInfo sectionInfo = sectionInfos[section];
            indexPath = sectionInfo.getIndexPathForPosition(position);
            if (indexPath != null) {
                break;
            }
        }

        return indexPath;
    }

    @Override
    public int getItemCount() {
        // Sections are rebuilt lazily here after a reset.
        if (!hasSections()) {
            computeSectionInfos();
        }
        return itemCount;
    }

    protected abstract int getItemViewTypeForRowAtIndexPath(IndexPath indexPath);

    @Override
    public int getItemViewType(int position) {
        IndexPath indexPath = getIndexPathForPosition(position);
        if (indexPath == null) {
            return SectionInfo.NoSectionHeaderViewType;
        }

        int itemViewType;
        if (indexPath.hasValidRowIndex) {
            itemViewType = getItemViewTypeForRowAtIndexPath(indexPath);
        } else {
            itemViewType = sectionInfos[indexPath.sectionIndex].sectionHeaderViewType;
        }
        return itemViewType;
    }

    protected abstract int getItemViewTypeForSectionHeaderAtIndex(final int section);

    protected abstract int getNumberOfRowsInSectionAtIndex(int section);

    protected abstract int getNumberOfSections();

    protected int getSectionInfosCount() {
        return sectionInfos != null ? sectionInfos.length : 0;
    }

    protected String getTitleForSectionHeaderAtIndex(int section) {
        return "Section # " + (section + 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Resetting first keeps itemCount from adding onto an earlier total.
        resetSections();
        computeSectionInfos();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexPath indexPath = getIndexPathForPosition(position);
        if (indexPath == null) {
            return;
        }

        if (indexPath.hasValidRowIndex) {
            bindViewHolderForRowAtIndexPath(holder, indexPath);
        } else {
            final int section = indexPath.sectionIndex;
            // The cast holds because holders for the default header type are only created by
            // createViewHolderForParentAndTypeLocally. Titles are 1-based, so section 0 reads
            // "Section # 1", and the hook runs after the text is set.
            if (sectionInfos[section].hasDefaultSectionHeader()) {
                DefaultSectionHeaderViewHolder defaultHolder = (DefaultSectionHeaderViewHolder) holder;
                defaultHolder.titleTextView.setText(getTitleForSectionHeaderAtIndex(section));

                didBindDefaultSectionHeaderViewHolderForSectionIndex(defaultHolder, section);
            } else {
                bindViewHolderForCustomSectionHeaderAtIndex(holder, section);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createViewHolderForParentAndTypeLocally(parent, viewType);
        if (holder == null) {
            holder = createViewHolderForParentAndType(parent, viewType);
        }

        return holder;
    }
}
