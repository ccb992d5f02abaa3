/*
 * Adds a drawer row with Facebook, Twitter and Instagram buttons. The holder listens for clicks on
 * all three from creation, and bindView gives it the activity passed to the item. A click reads
 * that platform's page id from string resources and hands it, with the activity, to SocialManager.
 * getType returns a fixed id marking this row kind for the drawer list.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.seltatix.NomNomUISDK.Utils.SocialManager;
import com.seltatix.apps.stock.R;

import java.util.List;

public class SocialViewItem extends BaseDrawerItem<SocialViewItem, SocialViewItem.SectionViewHolder> {

    Activity activity;

    public SocialViewItem(Activity act) {
        this.activity = act;
    }

    @Override
    public void bindView(SectionViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        // Clicks depend on this, since each open method reads resources through the holder's
        // activity.
        viewHolder.activity = activity;

    }

    @Override
    public SectionViewHolder getViewHolder(View v) {
        // Each new holder registers its click listeners in its constructor.
        return new SectionViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_dashboard_social_item;
    }

    @Override
    public int getType() {
        return R.id.facebook_button;
    }

    public static class SectionItemFactory {

        public SectionViewHolder create(View v) {
            return new SectionViewHolder(v);
        }
    }

    public static class SectionViewHolder extends BaseViewHolder implements View.OnClickListener {

        Activity activity;

        public SectionViewHolder(View view) {
            super(view);
            // The holder listens to all three buttons, and onClick picks the action by the clicked
            // view's id.
            view.findViewById(R.id.facebook).setOnClickListener(this);
            view.findViewById(R.id.twitter).setOnClickListener(this);
            view.findViewById(R.id.instagram).setOnClickListener(this);
        }

        private void openFacebook() {
            Resources resources = activity.getResources();
            String pageId = resources.getString(R.string.facebookPageId);
            String pageUrl = resources.getString(R.string.facebookPageUrl);
            // Facebook takes both a page id and a page URL; the other two take only an id.
            SocialManager.takeToFacebook(activity, pageId, pageUrl);
        }

        private void openInstagram() {
            String pageType = activity.getResources().getString(R.string.instagramPageId);
            SocialManager.takeToInstagram(activity, pageType);
        }

        private void openTwitter() {
            String pageId = activity.getResources().getString(R.string.twitterPageId);
            SocialManager.takeToTwitter(activity, pageId);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.facebook:
                    openFacebook();
                    break;
                case R.id.twitter:
                    openTwitter();
                    break;
                case R.id.instagram:
                    openInstagram();
                    break;
                // Clicks from any other view are ignored.
                default:
                    break;
            }
        }
    }


}
