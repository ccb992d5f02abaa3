/*
 * Runs the activity's contact-reading actions behind the READ_CONTACTS permission: each entry
 * point calls the action directly if the permission is held and otherwise requests it with its own
 * request code. For an email lookup, the email is kept in a static pending request until the
 * result arrives; a contact pick needs no arguments and is simply rerun. The activity forwards
 * onRequestPermissionsResult to handlePermissionResult, which dispatches on the code and, on a
 * denial without rationale, shows the activity's denial message.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class TransferGiftCardPermissions {

    private final static String[] PERMISSION_LOOKUPCONTACTWITHEMAIL = new String[]{"android.permission.READ_CONTACTS"};

    static void lookupContactWithPermission(TransferGiftCardActivity target, String email) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOOKUPCONTACTWITHEMAIL)) {
            target.lookupContactByEmail(email);
        } else {
            // Only one lookup can be pending: a new request replaces any earlier one in the static
            // field.
            pendingLookupRequest = new PendingLookupRequest(target, email);
            ActivityCompat.requestPermissions(target, PERMISSION_LOOKUPCONTACTWITHEMAIL, REQUEST_LOOKUPCONTACTWITHEMAIL);
        }
    }

    private static GrantableRequest pendingLookupRequest;

    private final static int REQUEST_LOOKUPCONTACTWITHEMAIL = 5;

    private final static String[] PERMISSION_ONCONTACTSPERMISSIONDENIED = new String[]{"android.permission.READ_CONTACTS"};


    private final static int REQUEST_ONCONTACTSPERMISSIONDENIED = 6;

    /**
     * Codes 5, 6 and 7 each handle one request; any other code is ignored.
     */
    static void handlePermissionResult(TransferGiftCardActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOOKUPCONTACTWITHEMAIL:
                // When the app targets below API 23 and the permission is still missing, the
                // result is dropped without granting, reporting denial or clearing the pending
                // request.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOOKUPCONTACTWITHEMAIL))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingLookupRequest != null) {
                        pendingLookupRequest.grant();
                    }
                } else {

                    // A denial with no rationale to show means the user chose not to be asked
                    // again, so the activity's message is shown; an ordinary denial does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOOKUPCONTACTWITHEMAIL)) {
                        target.onContactsPermissionDenied();
                    }

                }
                // Cleared after either a grant or a denial, so a later result cannot look up a
                // stale email.
                pendingLookupRequest = null;
                break;
            case REQUEST_ONCONTACTSPERMISSIONDENIED:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ONCONTACTSPERMISSIONDENIED))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingEmailRequest != null) {
                        pendingEmailRequest.grant();
                    }
                } else {

                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONCONTACTSPERMISSIONDENIED)) {
                        target.onContactsPermissionDenied();
                    }

                }
                pendingEmailRequest = null;
                break;
            case REQUEST_PICKCONTACTWITHPERMISSION:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKCONTACTWITHPERMISSION))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    // Unlike the lookup, nothing is stored here, so a grant just opens the picker.
                    target.pickContact();
                } else {

                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKCONTACTWITHPERMISSION)) {
                        target.onContactsPermissionDenied();
                    }

                }
                break;
            default:
                break;
        }
    }

    private final static String[] PERMISSION_PICKCONTACTWITHPERMISSION = new String[]{"android.permission.READ_CONTACTS"};

    private final static int REQUEST_PICKCONTACTWITHPERMISSION = 7;

    static void pickContactWithPermission(TransferGiftCardActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKCONTACTWITHPERMISSION)) {
            target.pickContact();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKCONTACTWITHPERMISSION, REQUEST_PICKCONTACTWITHPERMISSION);

        }
    }

    private static GrantableRequest pendingEmailRequest;

    /**
     * Holds the activity weakly so the static field does not keep a finished screen alive; each
     * method does nothing once the activity has been collected.
     */
    private static final class PendingLookupRequest implements GrantableRequest {
        private final WeakReference<TransferGiftCardActivity> weakTarget;

        private final String email;

        private PendingLookupRequest(TransferGiftCardActivity target, String email) {
            this.weakTarget = new WeakReference<>(target);
            this.email = email;
        }

        @Override
        public void proceed() {
            TransferGiftCardActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same request code, so the answer returns to the lookup case.
            ActivityCompat.requestPermissions(target, PERMISSION_LOOKUPCONTACTWITHEMAIL, REQUEST_LOOKUPCONTACTWITHEMAIL);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            TransferGiftCardActivity target = weakTarget.get();
            if (target == null) return;
            // Reruns the lookup with the email captured when the permission was first requested.
            target.lookupContactByEmail(email);
        }
    }
}
