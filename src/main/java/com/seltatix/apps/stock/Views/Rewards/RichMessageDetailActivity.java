/*
 * Shows the details of one rich message. show wraps the message with Parceler and passes it in a
 * bundle under the key "richMessage". onCreate binds the views and then calls setUpView, which
 * reads that same key back. setUpView loads the hero image with Picasso when a URL exists and
 * otherwise hides the image. It then fills in the title and body, plus a valid-through line when
 * the message has an end date.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcels;

import timber.log.Timber;

public class RichMessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.offerName)
    NomNomTextView offerName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.offerMessage)
    TextView offerMessage;
    @BindView(R.id.button)
    Button button;

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    /**
     * Uses the pattern from richMessageDateFormat, and returns null after logging if the end date
     * cannot be parsed.
     */
    private Date parseEndDate(RichMessage offer) {
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.richMessageDateFormat));
        Date endDate = null;
        try {
            endDate = format.parse(offer.getEndDate());
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return endDate;
    }

    private void setUpView() {
        // The key must match the one written in show.
        Parcelable parcel = TransitionManager.getBundle(this).getParcelable("richMessage");
        RichMessage offer = Parcels.unwrap(parcel);

        RichMessageHeroContent heroContent = offer.heroContent;
        // The image is hidden both when there is no hero content and when its URL is null or
        // empty.
        if (heroContent != null) {
            if (!TextUtils.isEmpty(heroContent.url)) {
                backgroundImage.setVisibility(View.VISIBLE);
                Picasso.with(this)
                        .load(heroContent.url)
                        .into(backgroundImage);
            }else {
                backgroundImage.setVisibility(View.GONE);
            }
        } else {
            backgroundImage.setVisibility(View.GONE);
        }

        setTitle(offer.title);
        offerName.setText(offer.title);
        offerMessage.setText(offer.body);

        // Starting from an empty string means a getEndDate that throws leaves the date line blank.
        String endDateString = "";
        try {
            endDateString = offer.getEndDate();
        } catch (Exception ex) {
            Timber.e(ex);
        }

        if (endDateString.isEmpty()) {
            date.setText("");
        } else {
            // The month-and-day text is upper-cased and then placed into the
            // richMessageValidThrough format string.
            String dateStringToDisplay = FormatterMap.getFormattedDate(parseEndDate(offer), FormatterMap.FormattingType.MonthAndDay);
            String messageToShow = String.format(getString(R.string.richMessageValidThrough), dateStringToDisplay.toUpperCase());
            date.setText(messageToShow);
        }
    }

    public static void show(Activity sourceActivity,RichMessage offer){
        // The bundle key here must match the one setUpView reads.
        Bundle bundle = new Bundle();
        Parcelable parcel = Parcels.wrap(offer);
        bundle.putParcelable("richMessage",parcel);
        TransitionManager.startActivity(sourceActivity,RichMessageDetailActivity.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_message_detail);
        // Binding before setUpView ensures the view fields it writes to are set.
        ButterKnife.bind(this);
        setUpView();
    }
}
