/*
 * Binds one rich message into a list row and decides what taps on it do. invalidate stores the
 * message, fills in the title, body, send date and hero image, and picks the first CTA whose
 * ctaType is "primary". With a primary CTA the action button is shown and carries the tap; without
 * one, the button is hidden and the heading and row open the message detail. onClick and
 * handleCtaClick read the message and primaryCta left by the last invalidate, so invalidate must
 * run before any tap is handled.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.DeepLinkManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RichMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView heroImage;
    TextView headingView;
    TextView detailView;
    TextView dateView;
    TextView dismissView;
    Button actionButton;
    /**
     * Set by invalidate; the holder is reused across messages, so these fields hold whatever the
     * most recent bind stored.
     */
    RichMessage message;
    RichMessageCta primaryCta;
    Activity activity;
    View layout;

    public RichMessageViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        heroImage = (ImageView) view.findViewById(R.id.image);
        headingView = (TextView) view.findViewById(R.id.headingText);
        detailView = (TextView) view.findViewById(R.id.detail);
        dateView = (TextView) view.findViewById(R.id.date);
        dismissView = (TextView) view.findViewById(R.id.dismiss);
        dismissView.setOnClickListener(this);
        actionButton = (Button) view.findViewById(R.id.button);
        layout = view.findViewById(R.id.richMessageLayout);
        actionButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: the action button, the dismiss label, or otherwise the heading
        // and row layout.
        int id = view.getId();
        if (id == R.id.button) {
            handleCtaClick();
        } else if (id == R.id.dismiss) {
        } else {
            // Heading and row taps open the detail only when there is no primary CTA or when it is
            // a drill-down; analytics are sent only when a CTA exists.
            if (primaryCta == null || primaryCta.type.equals(RichMessage.RichMessageType.DrillDown.val)) {
                if (primaryCta != null) {
                    Analytics.getInstance().trackContent(primaryCta.type, message.messageId);
                }
                RichMessageDetailActivity.show((activity), message);
            }
        }
    }

    private void handleCtaClick() {
        if (primaryCta != null) {
            // The tap is tracked before any navigation, for every primary CTA type.
            Analytics.getInstance().trackContent(primaryCta.type, message.messageId);
            if (primaryCta.type.equals(RichMessage.RichMessageType.DrillDown.val)) {
                RichMessageDetailActivity.show((activity), message);
            } else if (primaryCta.type.equals(RichMessage.RichMessageType.WebLink.val)) {
                ShowWebView.show(activity, primaryCta.link);
            }
            // Deep links read type and id from the link's query string. Type is always put in the
            // bundle, even when null, while id is added only when non-empty. The activity must be
            // a DashboardActivity here, or the cast throws.
            if (primaryCta.type.equals(RichMessage.RichMessageType.DeepLink.val)) {
                Uri uri = Uri.parse(primaryCta.link);
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                Bundle args = new Bundle();
                args.putString("type", type);
                if (id != null && !id.isEmpty()) {
                    args.putString("id", id);
                }
                DeepLinkManager deepLinkManager = new DeepLinkManager();
                deepLinkManager.checkForDeepLink((DashboardActivity) activity, args);
            }
        }
    }

    private void enableDetailClicks() {
        actionButton.setVisibility(View.GONE);
        // Without a primary CTA, the heading and the whole row become the tap targets in place of
        // the button.
        headingView.setClickable(true);
        layout.setClickable(true);
        headingView.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    private void disableDetailClicks() {
        // The button is shown, and the heading and row are made unclickable so that taps go to the
        // CTA.
        actionButton.setVisibility(View.VISIBLE);
        headingView.setClickable(false);
        layout.setClickable(false);
    }

    public void invalidate(RichMessage message) {
        this.message = message;
        headingView.setText(message.title);
        detailView.setText(message.body);
        Date date = message.getEffectiveStartDate();
        // Falls back to the launch time when no effective start date is set.
        date = (date == null) ? message.launchTime : date;
        dateView.setText("Sent " + FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.ShortMonthAndDay));
        dateView.setAllCaps(true);
        RichMessageHeroContent heroContent = message.heroContent;
        // A missing or empty hero url hides the image view rather than leaving a picture from a
        // recycled row.
        if (heroContent != null && !TextUtils.isEmpty(heroContent.url)) {
            heroImage.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(heroContent.url).into(heroImage);
        } else {
            heroImage.setVisibility(View.GONE);
        }
        dismissView.setVisibility(View.GONE);
        List<RichMessageCta> ctas = message.ctas;
        if (ctas != null && !ctas.isEmpty()) {
            // Searches the CTA list synchronously in order; firstOrDefault gives null when no CTA
            // is primary, which also resets primaryCta.
            primaryCta = Observable.from(ctas).filter(new Func1<RichMessageCta, Boolean>() {
                @Override
                public Boolean call(RichMessageCta cta) {
                    return cta.ctaType.equals("primary");
                }
            }).toBlocking().firstOrDefault(null);
            if (primaryCta != null) {
                disableDetailClicks();
                actionButton.setText(primaryCta.label);
            } else {
                enableDetailClicks();
            }
        } else {
            // Reset explicitly so that a recycled holder does not keep the previous message's CTA.
            primaryCta = null;
            enableDetailClicks();
        }
    }
}
