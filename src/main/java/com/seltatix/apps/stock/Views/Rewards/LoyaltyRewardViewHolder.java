/*
 * Binds a loyalty reward to a list row: background image, date line, name, description, and a
 * details button that opens the reward detail screen. bindViews looks up the views once and saves
 * the date label's original colors. invalidate runs for each reward shown and first restores those
 * colors, because rows are reused. The last loaded image URL is kept so that rebinding the same
 * reward skips reloading the image.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;

import java.util.Calendar;
import java.util.Date;

public class LoyaltyRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView dateView;
    TextView nameView;
    TextView messageView;
    Button detailsButton;
    ImageView backgroundImage;

    Activity activity;
    LoyaltyReward reward;
    String cachedImageUrl;
    ColorStateList defaultDateColors;

    public LoyaltyRewardViewHolder(View itemView, Activity parentActivity) {
        super(itemView);
        activity = parentActivity;
        bindViews(itemView);
    }

    private void bindViews(View view) {
        backgroundImage = (ImageView) view.findViewById(R.id.bckImage);
        dateView = (TextView) view.findViewById(R.id.rewardDate);
        // Saved so invalidate can clear the error color left by an earlier reward that was close
        // to expiry.
        defaultDateColors = dateView.getTextColors();
        nameView = (TextView) view.findViewById(R.id.rewardName);
        messageView = (TextView) view.findViewById(R.id.rewardMessage);

        detailsButton = (Button) view.findViewById(R.id.rewardDetails);
        detailsButton.setOnClickListener(this);
    }

    public void invalidate(LoyaltyReward reward) {
        this.reward = reward;

        String imageURL = reward.getImageUrl();
        // Skips the reload when the row is rebound with the same URL. A null or empty URL shows
        // the placeholder.
        if (imageURL == null || cachedImageUrl == null || !cachedImageUrl.equals(imageURL)) {
            Picasso.with(NomNomApplication.getAppContext())
                    .load(TextUtils.isEmpty(imageURL) ? null : imageURL).placeholder(R.drawable.card_loading)
                    .error(R.drawable.card_loading)
                    .into(backgroundImage);
            cachedImageUrl = imageURL;
        }

        Date endDate = reward.getExpiresOn();
        Date startDate = reward.getAvailableFrom();

        dateView.setTextColor(defaultDateColors);
        // A reward not yet available shows its start date. One available now with an expiry shows
        // the end date. Any other case clears the text.
        if (reward.isFuture()) {
            String dateString = FormatterMap.getFormattedDate(startDate, FormatterMap.FormattingType.MonthAndDayAndYear);
            dateView.setText(String.format(activity.getString(R.string.rewardAvailableFrom), dateString));
        } else if (reward.isAvailableNow() && endDate != null) {
            String dateString = FormatterMap.getFormattedDate(endDate, FormatterMap.FormattingType.MonthAndDayAndYear);
            dateView.setText(String.format(activity.getString(R.string.rewardValidThrough), dateString));
            Date currentDate = Calendar.getInstance().getTime();
            long timeInterval = endDate.getTime() - currentDate.getTime();
            // The difference is in milliseconds and is divided down to seconds. For example, an
            // expiry three days away gives 259200, which is compared with
            // Constants.SevenDaysInSeconds. A smaller value turns the text to the error color.
            if (timeInterval / 1000 < Constants.SevenDaysInSeconds) {
                dateView.setTextColor(ContextCompat.getColor(activity, R.color.colorError));
            }

        } else {
            dateView.setText("");
        }
        nameView.setText(reward.getName());
        messageView.setText(reward.getDescription());
    }

    @Override
    public void onClick(View v) {
        // Opens whichever reward was last passed to invalidate; this is null before the first
        // bind.
        RewardDetailActivity.show(activity, reward);
    }
}
