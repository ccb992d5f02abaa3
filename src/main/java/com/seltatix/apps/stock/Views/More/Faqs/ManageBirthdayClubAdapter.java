/*
 * Feeds a two-section list into the sectioned recycler base class. Section 0 has one member row
 * per UserRelation, and section 1 has a single add-more row. The base class first asks for counts
 * and view types to lay out the rows, then creates holders by view type, then binds each holder
 * with its IndexPath. Member rows read the activity's edit flag at bind time, so a change in that
 * flag shows only after the rows are bound again. The add-more row is given the current member
 * count, and no section headers are drawn.
 */
package com.seltatix.apps.stock.Views.More.Faqs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.More.AddMoreChildViewHolder;
import com.seltatix.apps.stock.Views.More.BirthdayClubMemberViewHolder;
import com.seltatix.apps.stock.Views.More.ManageBirthdayClubActivity;

import java.util.List;

public class ManageBirthdayClubAdapter extends SectionRecyclerViewAdapter {

    /**
     * ManageBirthdayClubAdapter is an adapter class to manage and bind the
     * ManageBirthdayClubActivity view holders to the adapter
     **/

    private ManageBirthdayClubActivity activity;
    /**
     * Its size sets the row count of section 0, and rowIndex in section 0 indexes it directly.
     */
    private List<UserRelation> userRelations;

    public ManageBirthdayClubAdapter(ManageBirthdayClubActivity activity, List<UserRelation> Items) {
        this.activity = activity;
        userRelations = Items;
    }

    @Override
    protected int getNumberOfSections() {
        // Fixed at two: members first, then the add-more row. An empty member list still leaves
        // section 1 with its one row.
        return 2;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // For example, three relations give rows 0 to 2 in section 0 plus one row in section 1,
        // four rows in all. Any section index past 1 also falls to the default of one row.
        switch (sectionIndex) {
            case 0:
                return userRelations.size();
            case 1:
            default:
                return 1;
        }
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // The view type depends only on the section, so every member row shares one type and can
        // reuse any recycled member holder.
        switch (indexPath.sectionIndex) {
            case 0:
                return RowType.BirthdayClubMemberView.value;
            case 1:
            default:
                return RowType.AddMoreMembersView.value;
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        // Every section gets the base class's no-header type, which is why the header bind method
        // and the title below do nothing.
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        // Any view type other than the add-more value, including the custom-header value, produces
        // a member holder.
        if (viewType == RowType.AddMoreMembersView.value) {
            View profileRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_more_childs, parent, false);
            return new AddMoreChildViewHolder(activity, profileRowView);
        } else {
            View profileRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_birthday_club_memeber, parent, false);
            return new BirthdayClubMemberViewHolder(activity, profileRowView);
        }
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        int sectionIndex = indexPath.sectionIndex;
        int rowIndex = indexPath.rowIndex;
        // The casts rely on getItemViewTypeForRowAtIndexPath having given section 0 the member
        // type and section 1 the add-more type.
        if (sectionIndex == 0) {
            BirthdayClubMemberViewHolder birthdayClubMemberViewHolder = (BirthdayClubMemberViewHolder) viewHolder;
            birthdayClubMemberViewHolder.invalidate(userRelations.get(rowIndex), activity.isEditEnable());
        } else if (sectionIndex == 1) {
            AddMoreChildViewHolder addMoreChildViewHolder = (AddMoreChildViewHolder) viewHolder;
            // Only the current member count is handed to the add-more row; its row index is not
            // used.
            addMoreChildViewHolder.invalidate(userRelations.size());
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder headerViewHolder, int sectionIndex) {

    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        return "";
    }



    /**
     * Int values returned as view types. CustomSectionHeaderItemView is declared, but no method
     * here returns it.
     */
    private enum RowType {
        BirthdayClubMemberView(0), AddMoreMembersView(1), CustomSectionHeaderItemView(2);
        public final int value;

        RowType(int val) {
            this.value = val;
        }
    }

}
