/*
 * Lists the logged-in user's birthday-club members, with pull-to-refresh and an edit mode that
 * shows delete buttons on the rows. The members live in birthdayClubMembers, one list shared with
 * the adapter, so refreshData refills it in place and then notifies the adapter. Loading runs off
 * the UI thread, and the list is updated back on it. A receiver for the member-updated broadcast,
 * which a row's delete sends, reloads from cache. It is registered in setUpView and removed in
 * onDestroy, both times on the application context.
 */
package com.seltatix.apps.stock.Views.More;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.More.Faqs.ManageBirthdayClubAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageBirthdayClubActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected ManageBirthdayClubAdapter manageBirthdayClubAdapter;
    /**
     * Shared by reference with the adapter and only cleared and refilled, never reassigned, so the
     * adapter always sees the current members.
     */
    protected List<UserRelation> birthdayClubMembers = new ArrayList<>();

    /**
     * Toggled by the edit menu item and exposed through isEditEnable; reloadView redraws the rows
     * after each toggle.
     */
    private boolean editEnabled = false;

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored once the activity is finishing, so no reload starts for a screen that is
            // closing.
            if (isFinishing()) {
                return;
            }
            refreshData(DataOrigin.CachedData);
        }
    };

    private void registerUpdateReceiver() {
        // Registered on the application context, so onDestroy has to unregister the same receiver
        // with that same context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), refreshReceiver, NomNomNotificationTypes.BirthdayClubMembersUpdated);
    }

    private void setUpView() {
        setContentView(R.layout.activity_manage_birthday_club);
        ButterKnife.bind(this);
        // The first load uses cached data, so the screen fills without asking the service for
        // fresh user information; pull-to-refresh asks for the original data.
        DataOrigin origin = DataOrigin.CachedData;
        setTitle(getString(R.string.birthdayClubTitle));
        setUpRecyclerView();
        // refreshData uses the adapter and the swipe layout, so setUpRecyclerView has to run
        // first.
        refreshData(origin);
        registerUpdateReceiver();
    }

    public boolean isEditEnable() {
        return editEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @Override
    protected void onDestroy() {
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), refreshReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.edit_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.editCard:
                // Each tap flips edit mode and switches the item title between the done label and
                // the edit label.
                editEnabled = !editEnabled;
                if (editEnabled) {
                    item.setTitle(getString(R.string.done));
                } else {
                    item.setTitle(getString(R.string.giftCardEditTitle));
                }
                reloadView();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        refreshData(DataOrigin.OriginalData);
    }

    public void refreshData(DataOrigin origin) {
        swipeRefreshLayout.setRefreshing(true);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                User user = UserService.sharedInstance().getLoggedInUser();
                // Only OriginalData asks the service for the user's information again; CachedData
                // uses the logged-in user object as it is.
                if (origin == DataOrigin.OriginalData) {
                    user = UserService.sharedInstance().getUserInformation(user, origin);
                }
                final List<UserRelation> userRelation = user.getUserRelation();
                // The result is passed back to the UI thread because the shared list and the views
                // are changed there.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // The activity may have finished while the load ran; returning early
                        // leaves its views alone.
                        if (isFinishing()) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // The spinner is stopped before this check, so it stops even when the
                        // update is skipped.
                        if (e != null || manageBirthdayClubAdapter == null) {
                            return;
                        }
                        // A null relation list keeps the current members instead of emptying the
                        // screen.
                        if (userRelation != null) {
                            birthdayClubMembers.clear();
                            birthdayClubMembers.addAll(userRelation);
                        }
                        reloadView();
                    }
                });
            }
        });
    }

    protected void reloadView() {
        // Guards calls made before setUpRecyclerView has created the adapter.
        if (manageBirthdayClubAdapter != null) {
            manageBirthdayClubAdapter.notifyDataSetChanged();
        }
    }

    protected void setUpRecyclerView() {
        // The adapter receives this activity and the shared member list, so later changes to the
        // list only need a notify.
        manageBirthdayClubAdapter = new ManageBirthdayClubAdapter(this, birthdayClubMembers);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(manageBirthdayClubAdapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider), true));
    }
}
