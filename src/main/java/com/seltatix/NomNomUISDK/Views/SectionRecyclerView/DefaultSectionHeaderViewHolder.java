/*
 * Holds a default section header whose whole item view is the title TextView; a view of any other
 * type fails the cast.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleTextView;

    public DefaultSectionHeaderViewHolder(View view) {
        super(view);
        titleTextView = (TextView) view;
    }
}
