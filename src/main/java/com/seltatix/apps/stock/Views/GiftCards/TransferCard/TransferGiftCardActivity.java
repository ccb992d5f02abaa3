/*
 * Shows a gift card passed in the launch bundle and transfers it to a recipient who is either
 * typed in or chosen from the device contacts. Picking a contact loads its emails into
 * contactOptions and opens a bottom sheet; the sheet's choice comes back through
 * onContactSelected, which fills the field and starts the transfer. The transfer runs on a worker
 * thread behind a loading dialog and may first match the recipient to a contact. It then opens a
 * success screen, or on a PunchhException a failure screen fed by selectedContactName,
 * contactOptions and getPhotoUri.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class TransferGiftCardActivity extends BaseActivity implements ContactSelectionInterface {

    @BindView(R.id.cardAmount)
    TextView cardAmount;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.recipientEmailOrNumber)
    EditText recipientEmailOrNumber;
    @BindView(R.id.selectFromContact)
    Button selectFromContact;
    @BindView(R.id.cardImage)
    ImageView cardImage;
    /**
     * The chosen contact's emails, grouped by label such as "Work Email"; set to null once the
     * field's text no longer matches the recipient chosen from it.
     */
    HashMap<String, List<String>> contactOptions;
    String selectedContactName = "";
    /**
     * selectedContactId is set only in loadContactEmails and is what getPhotoUri queries; an email
     * lookup that sees a non-matching row resets both this and the name to empty.
     */
    String selectedContactId = "";
    /**
     * Set only by onContactSelected, for the text watcher's comparison.
     */
    String selectedRecipient;

    /**
     * Files every email row of contact id under its type label plus " Email", so two work
     * addresses end up in one "Work Email" list. It also records id as the selected contact.
     */
    private void loadContactEmails(HashMap<String, List<String>> emailOptions, String id) {
        selectedContactId = id;
        ContentResolver cr = getContentResolver();
        String emailProjection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id;
        Cursor emails = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, emailProjection, null, null);
        while (emails.moveToNext()) {
            final String emailValue = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            final int emailType = emails.getInt(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
            String sub = getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailType));
            sub += " Email";
            addEmailOption(emailOptions, sub, emailValue);
        }
        emails.close();
    }

    /**
     * Appends when sub already holds a non-empty list; a missing, null or empty entry is replaced
     * by a new one-element list.
     */
    private void addEmailOption(HashMap<String, List<String>> emailOptions, String sub, String emailValue) {
        if (emailOptions.containsKey(sub) && emailOptions.get(sub) != null && !emailOptions.get(sub).isEmpty()) {
            List<String> sublist = emailOptions.get(sub);
            sublist.add(emailValue);
            emailOptions.put(sub, sublist);
        } else {
            List<String> sublist = new ArrayList<>();
            sublist.add(emailValue);
            emailOptions.put(sub, sublist);
        }
    }

    /**
     * Starts a fresh option map, reads the picked contact's id and name from the first row, and
     * opens the bottom sheet with its emails. A cursor with no rows opens nothing and keeps the
     * previous name and id.
     */
    private void onContactPicked(Uri uri) {
        contactOptions = new HashMap<>();
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(uri, null, null, null, null);
        if (cur.moveToFirst()) {
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
            selectedContactName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            loadContactEmails(contactOptions, id);
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), contactOptions, false);
        }
        cur.close();
    }

    /**
     * Unwraps the card that show() stored under "storeValueCard"; callers call this again rather
     * than keeping a copy.
     */
    private StoreValueCard getStoreValueCard() {
        return org.parceler.Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("storeValueCard"));
    }

    /**
     * onCreate sets up the views only when this returns true, since setUpView reads the card
     * without a null check; with no card the screen closes.
     */
    private boolean validateCardArgument() {
        StoreValueCard card = getStoreValueCard();
        if (card == null) {
            finish();
            return false;
        }
        return true;
    }

    private void setUpView() {
        StoreValueCard card = getStoreValueCard();
        TextViewUtils.underlineTextView(selectFromContact);

        cardAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));
        String name = card.getCardName();

        if (name == null || name.isEmpty()) {
            name = getString(R.string.giftCardDefault);
        }
        cardName.setText(name + " - " + card.lastThreeDigits());
        // Picasso refuses an empty path: a card without an image keeps the layout's art.
        if (!card.getImage().isEmpty()) {
            Picasso.with(cardImage.getContext()).load(card.getImage()).placeholder(R.drawable.card_loading).into(cardImage);
        }
        // Two watchers run on each edit: the platform phone formatter, then one that drops
        // contactOptions when the text stops equalling the contact-chosen recipient. This keeps a
        // hand-edited address from reaching the failure screen with the old contact's emails.
        recipientEmailOrNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        recipientEmailOrNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (selectedRecipient != null && !selectedRecipient.equals(recipientEmailOrNumber.getText().toString())) {
                    contactOptions = null;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    public static void show(Activity activity, com.seltatix.NomNomCoreSDK.Models.StoreValueCard storeValueCard) {
        Bundle data = new Bundle();
        data.putParcelable("storeValueCard", Parcels.wrap(storeValueCard));
        TransitionManager.startActivity(activity, TransferGiftCardActivity.class, data);
    }

    /**
     * Scans each contact's email rows for a case-insensitive match. The first match records that
     * contact's name, reloads all its emails (which also sets selectedContactId) and returns after
     * closing both cursors. Each non-matching row clears the name and id, so a scan that sees
     * emails but finds no match leaves both empty.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void lookupContactByEmail(String emailId) {
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Cursor emails = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                while (emails.moveToNext()) {
                    final String emailValue = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if (emailValue.equalsIgnoreCase(emailId)) {
                        contactOptions = new HashMap<>();
                        selectedContactName = name;
                        loadContactEmails(contactOptions, id);
                        emails.close();
                        cur.close();
                        return;
                    } else {
                        selectedContactName = "";
                        selectedContactId = "";
                    }
                }
                emails.close();
            }
        }
        cur.close();
    }

    /**
     * onActivityResult matches request code 1000 to hand the picked URI to onContactPicked; a
     * cancelled pick is ignored there.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void pickContact() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(pickContactIntent, 1000);
    }

    /**
     * Called when READ_CONTACTS is denied and no rationale should be shown, meaning the user asked
     * not to be prompted again.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void onContactsPermissionDenied() {
        Toast.makeText(this, R.string.permissionAllowContacts, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    public Uri getPhotoUri() {
        try {
            ContentResolver cr = getContentResolver();

            Cursor cur = cr.query(ContactsContract.Data.CONTENT_URI,
                    null,
                    ContactsContract.Data.CONTACT_ID
                            + "="
                            + selectedContactId
                            + " AND "
                            + ContactsContract.Data.MIMETYPE
                            + "='"
                            + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                            + "'", null, null);

            if (cur != null) {
                if (!cur.moveToFirst()) {
                    cur.close();
                    return null; // no photo
                }
                cur.close();
            } else {
                return null; // error in cursor process
            }
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }

        Uri person = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(selectedContactId));
        return Uri.withAppendedPath(person, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                onContactPicked(contactData);

            }
        }
    }

    /**
     * Opens the picker at once if READ_CONTACTS is held; otherwise the helper asks for it and
     * opens the picker from the permission result when granted.
     */
    @OnClick(R.id.selectFromContact)
    public void onClick() {
        TransferGiftCardPermissions.pickContactWithPermission(this);
    }

    /**
     * selectedRecipient is set before setText so the watcher sees matching text and keeps
     * contactOptions; the transfer then starts with no further tap.
     */
    @Override
    public void onContactSelected(String emailOrNumber) {
        selectedRecipient = emailOrNumber;
        recipientEmailOrNumber.setText(emailOrNumber);
        transferNowPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_gift_card);
        ButterKnife.bind(this);
        setTitle(getString(R.string.giftCardTransferTitle));
        if (validateCardArgument()) {
            setUpView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        TransferGiftCardPermissions.handlePermissionResult(TransferGiftCardActivity.this, requestCode, grantResults);
    }

    /**
     * Only a recipient that FormValidator accepts as an email is sent; anything else puts an error
     * on the field and announces it for accessibility.
     */
    @OnClick(R.id.transferNow)
    void transferNowPressed() {
        final String recipient = recipientEmailOrNumber.getText().toString();
        final boolean isValid = FormValidator.isValidEmail(recipient);

        if (isValid) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {

                @Override
                public void run() throws Exception {
                    // With READ_CONTACTS already held, the helper calls lookupContactByEmail
                    // directly, filling the contact name, id and options on this worker thread
                    // before the transfer. Without the permission nothing is looked up or
                    // requested here.
                    if (PermissionUtils.hasSelfPermissions(TransferGiftCardActivity.this, Manifest.permission.READ_CONTACTS)
                            && isValid) {
                        TransferGiftCardPermissions.lookupContactWithPermission(TransferGiftCardActivity.this, recipient);
                    }

                    final StoreValueCard card = getStoreValueCard();
                    // Blocking call whose string becomes the success screen's "response"; if it
                    // throws, the success path is skipped and the error reaches the completion
                    // block below.
                    final String response = StoreValueCardService.sharedInstance().transferCard(card, recipient, null);
                    // Posted to the UI thread: analytics are logged only for a logged-in user,
                    // then the success screen gets the recipient, the response and the wrapped
                    // photo URI, which is null when no contact photo was found.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception error) {
                            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                            if (loggedInUser != null) {
                                Analytics.getInstance().trackTransferCard(card.getCardId()
                                        , loggedInUser.getEmailAddress(), recipient, card.getBalance());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("recipient", recipient);
                            bundle.putString("response", response);
                            bundle.putParcelable("photoURI", org.parceler.Parcels.wrap(getPhotoUri()));
                            TransitionManager.startActivity(TransferGiftCardActivity.this, GiftCardTransferSuccessActivity.class, bundle);
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();
                    // A PunchhException opens the failure screen with whatever contact data the
                    // lookup or picker left; other errors show a generic alert, and a null error
                    // does nothing.
                    if (error != null && error instanceof PunchhException) {
                        GiftCardTransferFailureActivity.show(TransferGiftCardActivity.this, recipient, getStoreValueCard(), contactOptions, selectedContactName, getPhotoUri());
                    } else if (error != null) {
                        NomNomUtils.showErrorAlert(TransferGiftCardActivity.this, error);
                    }
                }
            });
        } else {
            recipientEmailOrNumber.setError(getString(R.string.giftCardTransferNeedRecipient));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.giftCardTransferNeedRecipient));
        }
    }
}
