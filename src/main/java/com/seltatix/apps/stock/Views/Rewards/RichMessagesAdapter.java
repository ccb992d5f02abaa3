/*
 * Adapts home-screen news items to list rows. An empty list gets a placeholder row with a
 * no-offers message; otherwise each row shows its rich message's hero image. Taps on the image go
 * to RewardsHomeFragment.proceedWithHandlingClick, which decides what happens next.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;
import com.seltatix.apps.stock.R;

import java.util.List;

public class RichMessagesAdapter extends ArrayAdapter<LoyaltyRewardAndNewsItem> {
    List<LoyaltyRewardAndNewsItem> items;
    Activity activity;
    RewardsHomeFragment homeFragment;


    public RichMessagesAdapter(Activity activity, RewardsHomeFragment homeFragment, List<LoyaltyRewardAndNewsItem> offers) {
        // Resource id 0 is passed because getView inflates its own layouts; the same list is also
        // kept in items.
        super(NomNomCore.context, 0, offers);
        this.activity = activity;
        this.items = offers;
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (items == null || items.size() == 0) {
            // A recycled view is reused only if it is the placeholder layout, recognised by
            // containing noRewardMessage.
            if (convertView == null || convertView.findViewById(R.id.noRewardMessage) == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_no_item, parent, false);
            }
            ((Button) convertView.findViewById(R.id.learnMore)).setVisibility(View.GONE);
            TextView rewardName = (TextView) convertView.findViewById(R.id.noRewardMessage);
            rewardName.setText(activity.getString(R.string.no_offer_msg));

        } else {
            // Likewise, a recycled view counts as a message row only if it contains imageView;
            // otherwise a fresh row is inflated.
            if (convertView == null || convertView.findViewById(R.id.imageView) == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rich_message, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);

            final RichMessage richMessage = items.get(position).getRichMessage();
            RichMessageHeroContent heroContent = richMessage.heroContent;
            if (heroContent != null && !TextUtils.isEmpty(heroContent.url)) {
                Picasso.with(activity).load(richMessage.heroContent.url).into(imageView);
            } else {
                // Cancelling the pending load and clearing the drawable keeps a recycled row from
                // showing, or later receiving, another message's image.
                Picasso.with(activity).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
            // Each bind sets a new listener that captures this position's message, so reused rows
            // report the right item.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeFragment.proceedWithHandlingClick(richMessage);
                }
            });

        }
        return convertView;
    }

}
