/*
 * Screen shown when a gift card transfer fails, with a message that the recipient is not a member.
 * It reads the recipient, contact name, card, photo URI and an optional contact-detail map from
 * its launch bundle. It then shows the no-member message, labels the send button for email or
 * text, and loads the user's and the recipient's pictures. From here the user can send the
 * recipient a message, pick another of the contact's details through the bottom sheet and retry
 * the transfer, or go to the dashboard. A retried transfer either opens the success screen or, on
 * a PunchhException, refreshes this screen for the new recipient.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.EmailLauncher;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneDialer;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.HashMap;

import org.parceler.Parcels;

public class GiftCardTransferFailureActivity extends BaseActivity implements ContactSelectionInterface {

    @BindView(R.id.failText)
    NomNomTextView failText;
    @BindView(R.id.failInstructionText)
    NomNomTextView failInstructionText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.tryAgainBtn)
    Button tryAgainBtn;
    @BindView(R.id.sendMsgBtn)
    Button sendMsgBtn;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.recipientImage)
    ImageView recipientImage;
    /**
     * The recipient this screen currently describes. It is set from the bundle in onCreate and
     * replaced whenever a retried transfer fails with PunchhException, so updateSendButton and
     * onClick follow the latest recipient.
     */
    String recipient;

    private void showNoMemberMessage(String recipient) {
        this.recipient = recipient;
        // The contact-name variant is used only when the bundle carried a non-empty name.
        if (getContactName().isEmpty()) {
            String message = String.format(getString(R.string.giftCardNoMember), recipient);
            TextViewUtils.setHtml(failText, message);
        } else {
            // The name is appended after formatting, so it is never read as part of the pattern.
            String message = String.format(getString(R.string.giftCardNoMemberContact), recipient) + getContactName();
            TextViewUtils.setHtml(failText, message);
        }

        String text = getString(R.string.giftCardTransferFailInstruction);
        TextViewUtils.setHtml(failInstructionText, text);
    }

    private double getCardBalance() {
        StoreValueCard card = getCard();
        if (card != null) {
            return card.getBalance();
        }

        // A missing card reports a balance of zero, and that zero then appears in the outgoing
        // message.
        return 0;
    }

    private StoreValueCard getCard() {
        // Unwraps the Parceler-wrapped card that show stored under "card".
        StoreValueCard temporaryCard = (StoreValueCard) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
        return temporaryCard;
    }

    private HashMap getContactDetail() {
        // The key is stored only when show received a non-null map; retryClicked treats a null
        // result as having no other details to offer.
        HashMap contactDetail = (HashMap) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("contactDetail"));
        return contactDetail;
    }

    private String getContactName() {
        String contactName = TransitionManager.getBundle(this).getString("contactName");
        return contactName;
    }

    private Uri getPhotoUri() {
        Uri photoUri = (Uri) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("photoURI"));
        return photoUri;
    }

    private String getRecipient() {
        String recipient = TransitionManager.getBundle(this).getString("recipient");
        return recipient;
    }

    private void updateSendButton() {
        // Email is checked first, so a string that is valid as both gets the email label. A string
        // that is neither leaves the button's existing text unchanged.
        boolean isPhone = NomNomUtils.isValidPhoneNumber(recipient);
        if (FormValidator.isValidEmail(recipient)) {
            sendMsgBtn.setText(R.string.giftCardTransferEmail);
        } else if (isPhone) {
            sendMsgBtn.setText(R.string.giftCardTransferMessage);
        }
    }

    private void loadImages() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        // The user's avatar is loaded only for a logged-in user with a non-empty image URL;
        // otherwise the view keeps its layout image.
        if (loggedInUser != null) {
            String urlString = loggedInUser.getFacebookImageUrl();
            if (urlString != null && !urlString.isEmpty()) {
                Picasso.with(this)
                        .load(urlString)
                        .centerCrop()
                        .placeholder(R.drawable.icon_inactive_state)
                        .into(userAvatar);
            }
        }

        Uri photoUri = getPhotoUri();
        // The recipient picture is loaded only when a photo URI was passed in, using the same
        // placeholder as the avatar.
        if (photoUri != null) {
            Picasso.with(this)
                    .load(photoUri)
                    .centerCrop()
                    .placeholder(R.drawable.icon_inactive_state)
                    .into(recipientImage);
        }
    }

    /**
     * Packs every argument into the launch bundle; the card and the URI go through Parceler, while
     * the detail map is stored only when present.
     */
    public static void show(Activity activity, String recipient, StoreValueCard card, HashMap detail, String name, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putString("recipient", recipient);
        bundle.putString("contactName", name);
        bundle.putParcelable("card", Parcels.wrap(card));
        bundle.putParcelable("photoURI", Parcels.wrap(uri));

        if (detail != null) {
            bundle.putParcelable("contactDetail", Parcels.wrap(detail));
        }
        TransitionManager.startActivity(activity, GiftCardTransferFailureActivity.class, bundle);
    }

    void transferCardTo(final String recipient) {
        // Classifies the recipient before any request; a string that is neither a phone number nor
        // an email triggers an alert and sends nothing.
        final boolean isPhone = NomNomUtils.isValidPhoneNumber(recipient);
        boolean isEmail = FormValidator.isValidEmail(recipient);
        if (!isEmail && !isPhone) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.giftCardTransferNeedRecipient));

        } else {

            LoadingDialog.show(GiftCardTransferFailureActivity.this, getString(R.string.pleaseWait));
            // The transfer runs in the first block, and its success reaches the UI through
            // loadOnUIThread. The second block receives any error and always dismisses the loading
            // dialog.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {

                    final String response;
                    // A phone recipient goes in the third argument; everyone else goes in the
                    // second, which in this branch means a valid email.
                    if (isPhone) {
                        response = StoreValueCardService.sharedInstance().transferCard(getCard(), null, recipient);
                    } else {
                        response = StoreValueCardService.sharedInstance().transferCard(getCard(), recipient, null);
                    }

                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception error) {
                            // The success screen gets the recipient, the service response and the
                            // same photo URI. Finishing removes this failure screen from the back
                            // stack.
                            Bundle bundle = new Bundle();
                            bundle.putString("recipient", recipient);
                            bundle.putString("response", response);
                            bundle.putParcelable("photoURI", Parcels.wrap(getPhotoUri()));
                            TransitionManager.startActivity(GiftCardTransferFailureActivity.this, GiftCardTransferSuccessActivity.class, bundle);
                            finish();
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();

                    // PunchhException is treated as another no-member failure, so the message and
                    // the send button are rebuilt for the new recipient. Other errors get a
                    // generic alert, and a null error shows nothing here.
                    if (error != null && error instanceof PunchhException) {
                        showNoMemberMessage(recipient);
                        updateSendButton();

                    } else if (error != null) {
                        NomNomUtils.showErrorAlert(GiftCardTransferFailureActivity.this, error);
                    }
                }
            });
        }
    }

    @OnClick(R.id.sendMsgBtn)
    public void onClick() {
        boolean isPhone = NomNomUtils.isValidPhoneNumber(recipient);
        boolean isEmail = FormValidator.isValidEmail(recipient);

        // Expects a logged-in user, since its first name is read directly. The contact name gets a
        // leading space only when present: name X gives " X" and an empty name gives "". The card
        // balance and the user's first name fill the other two slots.
        String firstName = UserService.sharedInstance().getLoggedInUser().getFirstName();
        String contactName = getContactName().isEmpty() ? "" : " " + getContactName();
        String message = String.format(getString(R.string.giftCardEmail), contactName, getCardBalance(), firstName);

        // Email takes priority, as in updateSendButton; a recipient that is neither sends nothing.
        if (isEmail) {
            String title = getString(R.string.giftCardEmailSubject);
            EmailLauncher.sendEmail(this, recipient, title, message);

        } else if (isPhone) {
            PhoneDialer.message(this, recipient, message);
        }
    }

    @Override
    public void onContactSelected(String contactDetail) {
        // A detail picked in the bottom sheet immediately starts a new transfer to it.
        transferCardTo(contactDetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_transfer_fail);
        ButterKnife.bind(this);
        // showNoMemberMessage sets the recipient field from the bundle, so it must run before
        // updateSendButton reads that field.
        showNoMemberMessage(getRecipient());
        updateSendButton();
        loadImages();
        setTitle(getString(R.string.giftCardTransferTitle));
    }

    @OnClick(R.id.tryAgainBtn)
    public void onTryAgainClick() {
        // Opens the dashboard without finishing this screen.
        TransitionManager.startActivity(this, DashboardActivity.class);
    }

    @OnClick(R.id.retryBtn)
    public void retryClicked() {
        HashMap contactDetail = getContactDetail();
        if (contactDetail != null) {
            // The true flag gives the sheet its try-again heading; an empty map shows no sheet at
            // all.
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), contactDetail, true);
        } else {
            onBackPressed();
        }
    }
}
