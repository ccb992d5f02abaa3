/*
 * Base screen for picking a gift card design from a two-column grid. setUpRecyclerView has the
 * subclass create the adapter, installs a grid where the first position spans both columns, adds
 * spacing and then starts loadCardDesigns. That method fetches cached designs through
 * AsyncLoader.load and posts back with loadOnUIThread. There it copies the designs into
 * valueCardDesignList and, if nothing is chosen yet, preselects the first design before refreshing
 * the adapter.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.VerticalSpacesGridItemDecoration;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectCardDesignActivity extends BaseActivity {

    @BindView(R.id.chooseRecyclerView)
    protected RecyclerView recyclerView;
    /**
     * Filled in place by loadCardDesigns; this class never replaces the list object, so any holder
     * of a reference to it sees the new contents.
     */
    protected List<StoreValueCardDesign> valueCardDesignList = new ArrayList<>();
    /**
     * Must be assigned by setAdapter. If it stays null, designs are loaded into the list but never
     * shown.
     */
    protected SelectCardAdapter adapter;


    private void loadCardDesigns() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final List<StoreValueCardDesign> cardDesigns = StoreValueCardService.sharedInstance().getCardDesigns(DataOrigin.CachedData);

                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // clear followed by addAll swaps the contents while keeping the same list
                        // instance.
                        valueCardDesignList.clear();
                        valueCardDesignList.addAll(cardDesigns);

                        // Skips the UI update when the activity is closing or has no adapter; the
                        // list itself is still refreshed.
                        if (!isFinishing() && adapter != null) {
                            // The first design is preselected only when none is chosen, so an
                            // earlier choice survives a reload. setSelectedDesign also notifies
                            // the adapter and fires the selection callback.
                            if (valueCardDesignList.size() > 0 && adapter.getSelectedDesign() == null) {
                                adapter.setSelectedDesign(valueCardDesignList.get(0));
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }

    protected void setRecyclerViewDecoration() {
        recyclerView.addItemDecoration(new VerticalSpacesGridItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(15), true, false));
    }

    protected void setUpRecyclerView() {
        // Runs first so that adapter is set before it is attached and before loadCardDesigns
        // checks it.
        setAdapter(); //Method to be implemented by Child class to init adapter
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

               return  getColumnSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRecyclerViewDecoration();

        loadCardDesigns();
    }

    /**
     * Position 0 takes both columns and every other position takes one; for example, positions 1
     * and 2 share the second row.
     */
    protected int getColumnSpanSize(int position) {
     return position==0?2:1;
    }

    protected abstract void setAdapter();
}
