/*
 * Shows the logged-in user's referral code next to share copy and an image taken from cached
 * metadata, and lets the user send an invite. onCreate sets the layout, binds the views, fills
 * them from the metadata JSON and from the user, then sets the title. The share button builds a
 * plain-text send intent from string resources plus the user's referral code and referrer path,
 * and opens it through a chooser.
 */
package com.seltatix.apps.stock.Views.More;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import org.json.JSONObject;

import timber.log.Timber;

public class SocialReferralActivity extends BaseActivity {

    @BindView(R.id.promoCode)
    NomNomTextView promoCode;

    @BindView(R.id.headerText)
    NomNomTextView headerText;

    @BindView(R.id.detailText)
    NomNomTextView detailText;

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Reads the misc1 string of the cached metadata as JSON and uses its "socialReferral" object.
     * Title, image and description are each applied only when their key exists, so an absent key
     * leaves the layout's own content in place.
     */
    private void loadShareContent() {
        try {
            String jsonString = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getMisc1();
            JSONObject metaData = new JSONObject(jsonString).getJSONObject("socialReferral");
            if (metaData != null) {
                boolean hasTitle = metaData.has("titleCopy");
                boolean hasImage = metaData.has("imageUrl");
                boolean hasDescription = metaData.has("descriptionCopy");
                if (hasTitle) {
                    String headerTextValue = metaData.getString("titleCopy");
                    headerText.setText(headerTextValue);
                }

                if (hasImage) {
                    String imageUrlValue = metaData.getString("imageUrl");
                    // The loading drawable is shown while the URL loads and also stays if the load
                    // fails.
                    Picasso.with(NomNomApplication.getAppContext())
                            .load(imageUrlValue)
                            .placeholder(R.drawable.card_loading)
                            .error(R.drawable.card_loading)
                            .into(imageView);
                }

                if (hasDescription) {
                    String detailTextValue = metaData.getString("descriptionCopy");
                    detailText.setText(detailTextValue);
                }
            }
        } catch (Exception e) {
            // Any failure, such as misc1 not parsing as JSON or lacking "socialReferral", is
            // logged and ends the method. Views set before the failure keep their new values, and
            // the rest keep the layout's.
            Timber.e(e);
        }
    }

    private void showReferralCode() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        String referralCode = loggedInUser.getReferralCode();
        promoCode.setText(referralCode);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_referral);
        // Views must be bound before the two fill-in calls below, because those calls write to the
        // bound fields.
        ButterKnife.bind(this);
        loadShareContent();
        showReferralCode();
        setTitle("INVITE FRIENDS");
    }

    @OnClick(R.id.shareBtn)
    public void onClick() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.socialReferralSubject));
        // The body resource is a format string that takes the referral code as its first argument
        // and the referrer path as its second.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.socialReferralBody), loggedInUser.getReferralCode(), loggedInUser.getReferrerPath()));
        startActivity(Intent.createChooser(sendIntent, "Send Invites"));
    }
}
