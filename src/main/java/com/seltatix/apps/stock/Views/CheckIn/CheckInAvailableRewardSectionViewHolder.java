/*
 * Section header row that looks up its text view once and sets the given title on each bind.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class CheckInAvailableRewardSectionViewHolder extends RecyclerView.ViewHolder {

    TextView headerText;

    public CheckInAvailableRewardSectionViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.sectionHeaderText);
    }

    public void invalidate(String sectionTitle) {
        headerText.setText(sectionTitle);
    }
}
