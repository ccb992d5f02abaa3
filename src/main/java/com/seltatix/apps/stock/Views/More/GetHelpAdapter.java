/*
 * Feeds a list of GetHelpModel entries into a RecyclerView. It inflates one row_get_help row per
 * holder and passes each position's model to that GetHelpItemViewHolder. The activity is handed to
 * every holder so that the links in the answers can start screens from it.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

import java.util.List;

public class GetHelpAdapter extends RecyclerView.Adapter {
    List<GetHelpModel> models;
    Activity activity;


    public GetHelpAdapter(List<GetHelpModel> models, Activity activity) {
        this.models = models;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GetHelpItemViewHolder) holder).invalidate(models.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_get_help, parent, false);
        return new GetHelpItemViewHolder(view, activity);
    }
}
