/*
 * Shows one inbox news item handed over in the launching intent. show wraps the item with Parceler
 * under the "newsItem" key and starts this screen. onCreate binds the views, and invalidate
 * unwraps the item into the newsItem field and fills the screen. A survey id adds a button that
 * fetches the survey URL in the background and opens it in a web view. The delete menu item asks
 * for confirmation, deletes the item through NewsService off the UI thread, then closes the screen
 * on success.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class InboxMessageDetailActivity extends BaseActivity {
    @BindView(R.id.notificationName)
    NomNomTextView notificationName;
    @BindView(R.id.notificationMessage)
    TextView notificationMessage;
    @BindView(R.id.actionButton)
    Button actionButton;
    /**
     * Set by loadNewsItemFromIntent; the views and deletion both read this field, so invalidate
     * must run before either.
     */
    private NewsItem newsItem;

    /**
     * The confirming action checks connectivity first and only shows a toast when offline.
     * Otherwise deleteNews runs on a background thread, and the completion either shows the error
     * or finishes the activity.
     */
    private void confirmDeletion() {
        NomNomAlertViewUtils.showAlert(this,
                getString(R.string.notificationDismissMessage), null,
                getString(R.string.notificationDismiss), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!NetworkManager.isConnected(NomNomApplication.getAppContext())) {
                            Toast.makeText(InboxMessageDetailActivity.this, R.string.networkNoConnection, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                            @Override
                            public void run() throws Exception {
                                NewsService.sharedInstance().deleteNews(newsItem);
                            }
                        }, new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception e) {
                                LoadingDialog.dismiss();
                                if (e != null) {
                                    NomNomUtils.showErrorAlert(InboxMessageDetailActivity.this, e);
                                } else {
                                    finish();
                                }
                            }
                        });

                    }
                }, getString(R.string.confirmationNO),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true);
    }

    /**
     * The key must match the one written by show; the unwrapped item is stored in newsItem as well
     * as returned.
     */
    private NewsItem loadNewsItemFromIntent() {
        Bundle bundle = getIntent().getExtras();
        NewsItem item = Parcels.unwrap(bundle.getParcelable("newsItem"));
        newsItem = item;
        return newsItem;
    }

    public static void show(Activity activity, NewsItem item) {
        // Does nothing for a missing item or activity, or for one that is already finishing, so no
        // screen opens.
        if(item == null || activity == null || activity.isFinishing()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", Parcels.wrap(item));
        TransitionManager.startActivity(activity, InboxMessageDetailActivity.class, bundle);
    }

    /**
     * The message text goes into notificationName and the second text view is hidden. The action
     * button appears only for a non-empty survey id.
     */
    public void invalidate() {
        loadNewsItemFromIntent();
        notificationName.setText(newsItem.getMessage());
        notificationMessage.setVisibility(View.GONE);
        final String surveyId = newsItem.getUserSurveyId();
        if (surveyId == null || surveyId.isEmpty()) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The survey URL comes from a service call, so it is fetched off the UI thread
                    // and the web view is opened by posting back to it. If getSurveyUrl throws,
                    // the web view step is never reached and the completion block shows the error.
                    AsyncLoader.load(new AsyncLoader.SyncBlock() {
                        @Override
                        public void run() throws Exception {
                            final String url = UserService.sharedInstance().getSurveyUrl(surveyId);
                            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception e) {
                                    ShowWebView.show(InboxMessageDetailActivity.this, url);
                                }
                            });

                        }
                    }, new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            LoadingDialog.dismiss();
                            if (e != null) {
                                NomNomUtils.showErrorAlert(InboxMessageDetailActivity.this, e);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before invalidate writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_notification_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.inboxScreenTitle));
        invalidate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    /**
     * Consumes the delete item; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.delete) {
            confirmDeletion();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
