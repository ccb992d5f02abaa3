/*
 * Shows the confirmation screen after a gift card transfer: onCreate inflates the layout, binds
 * views, then writes the success message and loads the two avatar images. The message depends on
 * whether the "recipient" extra is a valid phone number; if it is not, a name cut out of the
 * "response" extra is added. The recipient photo comes from the bundle returned by
 * TransitionManager, and the done button just goes back.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import org.parceler.Parcels;

public class GiftCardTransferSuccessActivity extends BaseActivity {
    @BindView(R.id.successText)
    NomNomTextView successText;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.recipientImage)
    ImageView recipientImage;

    /**
     * updateSuccessText reads this as a phone number and chooses the message format from it.
     */
    private String getRecipient() {
        return getIntent().getExtras().getString("recipient");
    }

    /**
     * The Uri is stored wrapped with Parceler under "photoURI", so it is unwrapped here;
     * loadAvatars skips the recipient image when the result is null.
     */
    private Uri getPhotoUri() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("photoURI"));
    }

    /**
     * Takes the text after "to " up to the next period after it in the "response" extra. For example,
     * "Sent to user." gives index1 5 and index2 12, so the result is "user". Returns "" when the
     * extra is absent, either marker is missing, or "to" is at position 0.
     */
    private String parseRecipientName() {
        String returnStr = "";

        Bundle bundle = getIntent().getExtras();
        String responseStr = bundle.getString("response");
        if (responseStr != null) {
            int index1 = responseStr.indexOf("to");
            int index2 = responseStr.indexOf(".", index1 + 3);
            if (index1 > 0 && index2 > 0) {
                returnStr = responseStr.substring(index1 + 3, index2);
            }
        }

        return returnStr;
    }

    private void loadAvatars() {
        User user = UserService.sharedInstance().getLoggedInUser();
        // When no one is logged in, or the profile image URL is null or empty, nothing is loaded
        // and the user avatar view is left as it is; otherwise Picasso shows the placeholder icon
        // until the image arrives.
        if (user != null) {
            String facebookProfileImgUrl = user.getFacebookImageUrl();
            if (facebookProfileImgUrl != null && !facebookProfileImgUrl.isEmpty())
                Picasso.with(this).load(facebookProfileImgUrl).centerCrop().placeholder(R.drawable.icon_inactive_state).into(userAvatar);
        }

        Uri photoUri = getPhotoUri();
        if (photoUri != null)
            Picasso.with(this).load(photoUri).centerCrop().placeholder(R.drawable.icon_inactive_state).into(recipientImage);
    }

    private void updateSuccessText() {
        String phoneNumber = getRecipient();
        boolean isNumberValid = NomNomUtils.isValidPhoneNumber(phoneNumber);
        // A valid number fills the one-argument message; otherwise the two-argument message gets
        // the parsed name first and the raw recipient value second.
        if (isNumberValid) {
            successText.setText(String.format(getString(R.string.giftCardTransferWeNotify), phoneNumber));
        } else {
            //Recipient is not a valid phone number
            successText.setText(String.format(getString(R.string.giftCardTransferWeNotifyUser), parseRecipientName(), phoneNumber));
        }
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must finish before
        // updateSuccessText and loadAvatars touch the bound views.
        setContentView(R.layout.activity_send_gift_card_transfer_success);
        ButterKnife.bind(this);

        updateSuccessText();
        loadAvatars();
    }
}
