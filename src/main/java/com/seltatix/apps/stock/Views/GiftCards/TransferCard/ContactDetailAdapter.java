/*
 * Feeds a sectioned list of contact details to the section-aware recycler adapter. Each key of the
 * supplied map becomes a section whose header shows the key, and each string in that key's list
 * becomes a row. Section titles are copied once into a list at construction, so a section index
 * maps to a key. Header binding, row binding, row counts and view types all resolve through that
 * list. Row view holders receive the bottom sheet and the selection listener, so a tapped row can
 * report its text and close the sheet.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactDetailAdapter extends SectionRecyclerViewAdapter {

    GiftCardTransferContactBottomSheet bottomSheet;
    ContactSelectionInterface selectionListener;
    HashMap<String, List<String>> contactDetails;
    /**
     * Snapshot of the map's keys, where index i is section i. The order follows the HashMap's key
     * iteration, not insertion or sorting, and the list is not refreshed if the map changes later.
     */
    ArrayList<Object> sectionTitles;

    public ContactDetailAdapter(GiftCardTransferContactBottomSheet bottomSheet,
                                ContactSelectionInterface listener,
                                HashMap<String, List<String>> contactDetails) {
        this.bottomSheet = bottomSheet;
        this.selectionListener = listener;
        this.contactDetails = contactDetails;
        loadSectionTitles();
    }

    private void loadSectionTitles() {
        sectionTitles = new ArrayList<>();
        sectionTitles.addAll(contactDetails.keySet());
    }

    private String getSectionTitle(int section) {
        // The cast holds because the list is filled only from the map's String keys; an index past
        // the key count throws.
        return (String) sectionTitles.get(section);
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int section) {
        ContactSectionHeaderViewHolder holder = (ContactSectionHeaderViewHolder) viewHolder;
        String title = getTitleForSectionHeaderAtIndex(section);
        holder.invalidate(title);
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        RecyclerView.ViewHolder vh = viewHolder;
        if (vh instanceof ContactDetailViewHolder) {
            String sectionTitle = getSectionTitle(indexPath.sectionIndex);
            // Finds the section's list by its title, then picks the row within it; rows use view
            // type 2, which is what creates a ContactDetailViewHolder.
            String contactDetail = contactDetails.get(sectionTitle).get(indexPath.rowIndex);
            ContactDetailViewHolder holder = (ContactDetailViewHolder) vh;
            holder.invalidate(contactDetail);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 2 is a contact row and type 4 a section header, matching the values returned by the
        // two view-type methods below.
        switch (viewType) {
            case 2:
                vh = new ContactDetailViewHolder(bottomSheet,
                        selectionListener, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact_detail, parent, false));
                break;
            case 4:
                vh = new ContactSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact_section_header, parent, false));
                break;
        }
        return vh;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        return contactDetails.size() > 0 ? 2 : 3;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
        String title = getTitleForSectionHeaderAtIndex(section);
        // An empty title maps to the base adapter's no-header type, so that section's rows appear
        // without a heading view.
        if (title.isEmpty()) {
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
        return 4;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        String type = getSectionTitle(section);
        List<String> items = contactDetails.get(type);
        // The row count is the length of the section's list; for example, a section whose list
        // holds 2 strings reports 2 rows.
        return items.size();
    }

    @Override
    protected int getNumberOfSections() {
        // One section per map key; an empty map yields zero sections and therefore no rows.
        return contactDetails.size();
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int section) {
        return getSectionTitle(section);
    }
}
