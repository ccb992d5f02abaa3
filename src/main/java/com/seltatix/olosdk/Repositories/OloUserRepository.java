/*
 * Implements the core user-repository contract on top of the Olo web service: each method calls a
 * static OloUserService request and converts the Olo model it returns into a core model such as
 * User, CreditCard, DeliveryAddress or ContactOptions. Most calls look up the user's auth token
 * for this provider through UserService. Saved cards and delivery addresses fetched from the
 * service replace a local Realm cache wholesale, and requests marked CachedData read only from
 * that cache. Several contract methods throw NotImplementedException. Logout and account deletion
 * broadcast UserLoggedOut, and a remote card refresh broadcasts CreditCardUpdated.
 */
package com.seltatix.olosdk.Repositories;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.ContactOptions;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Repositories.AbstractUserRepository;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.olosdk.Models.OloBillingAccount;
import com.seltatix.olosdk.Models.OloContactOptions;
import com.seltatix.olosdk.Models.OloDeliveryAddress;
import com.seltatix.olosdk.Models.OloNewUser;
import com.seltatix.olosdk.Models.OloNewUserResponse;
import com.seltatix.olosdk.Models.OloUser;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Every token lookup passes getRepositoryProviderName(), so the tokens this class uses are the
 * ones stored on User under the key "olo".
 */
public class OloUserRepository extends AbstractUserRepository {
    @Override
    public User authenticate(String email, String password) throws Exception {
        // A failed sign-in throws from here and nothing after it runs.
        OloUser oloUser = OloUserService.authenticate(email, password, null);
        User user = oloUser.toUser();
        try {
            // The contact number needs a second request using the new user's token; its failure is
            // only logged, so sign-in still succeeds and the user keeps whatever contact number
            // toUser produced.
            user.setContactNumber(fetchContactNumber(user.getUserToken(getRepositoryProviderName())));
        } catch (Throwable th) {
            Timber.e(th);
        }
        return user;
    }

    @Override
    public User changePassword(String currentPassword, String newPassword) throws Exception {
        // Relies on a user being logged in, and returns that same user object without reloading it
        // after the password change.
        User user = UserService.sharedInstance().getLoggedInUser();
        OloUserService.changePasswordForUser(user.getUserToken(getRepositoryProviderName()), currentPassword, newPassword);
        return user;
    }

    @Override
    public User connectWithFacebook(String facebookToken, String userId) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User createUser(User user, String sourceId) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User createUser(User user) throws Exception {
        // Runs three requests in order: create the account, then set contact options and the
        // contact number using the auth token the creation returned; an exception from a later
        // step propagates even though the account already exists remotely.
        OloNewUser newUser = new OloNewUser(
                user.getFirstName()
                , user.getLastName()
                , user.getEmailAddress()
                , user.getPassword()
                , user.getContactNumber()
        );

        OloNewUserResponse response = OloUserService.createNewUser(newUser);
        // The single email-subscription flag drives all four options, so a subscribed user sends
        // all four as "true" and an unsubscribed one sends all four as "false".
        ContactOptions optionsObj = new ContactOptions();
        optionsObj.upsell = user.isEmailSubscription();
        optionsObj.followUps = user.isEmailSubscription();
        optionsObj.emailReceipts = user.isEmailSubscription();
        optionsObj.optin = user.isEmailSubscription();
        updateContactOptions(response.authToken, optionsObj);
        // Built before the contact number is pushed, so its contact number comes from the creation
        // response, not from the later update.
        User result = response.toUser();

        // TextUtils.isEmpty is true for both null and "", so no number update is sent in either
        // case.
        if (!TextUtils.isEmpty(user.getContactNumber()))
            updateRemoteContactNumber(response.authToken, user.getContactNumber());

        return result;
    }

    @Override
    public User createUserFromGuestOrder(String email, String firstName, String lastName) throws Exception {
        return OloUserService.createUserFromGuestOrder(email, firstName, lastName).toUser();
    }

    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        // Only the remote copy is removed; the Realm cache keeps the address until the next
        // non-cached getDeliveryAddresses call rewrites it.
        OloUserService.deleteDeliveryAddress(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), deliveryAddress.getId());
    }

    @Override
    public boolean deleteSavedCreditCard(CreditCard creditCard) throws Exception {
        // Returns true whenever the service call does not throw; as with addresses, the cached
        // card stays until the next remote refresh.
        OloUserService.deleteBillingAccount(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()), creditCard.getAccountId());
        return true;
    }

    @Override
    public boolean deleteUserAccount() throws Exception {
        OloUserService.deleteUserAccount(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()));
        // Runs only if the deletion request did not throw, so listeners are not told of a logout
        // after a failed delete.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserLoggedOut);

        return true;
    }

    @Override
    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getContactNumber() throws Exception {
        return fetchContactNumber(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        return toContactOptions(OloUserService.getContactOptions(UserService.sharedInstance().getUserToken(getRepositoryProviderName())));
    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {

        // Any origin other than CachedData goes to the service and refreshes the cache.
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedDeliveryAddresses();
        }
        OloDeliveryAddress[] oloDeliveryAddresses = OloUserService.getDeliveryAddresses(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        List<DeliveryAddress> addresses = new ArrayList<>();
        for (int i = 0; i < oloDeliveryAddresses.length; i++) {
            addresses.add(oloDeliveryAddresses[i].toDeliveryAddress());
        }
        // Written even when the list is empty, which clears every cached address.
        cacheDeliveryAddresses(addresses);
        return addresses;
    }

    @Override
    public MigrationUser getMigrationUser(String migrationId) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getOrCreate(String emailAddress, String diningOption) throws Exception {
        // Two requests: the first yields a token, which the second uses to load the full profile.
        String token = OloUserService.getOrCreateUser(emailAddress, diningOption);
        return OloUserService.getUserIntormation(token).toUser();
    }

    @Override
    public List<CreditCard> getSavedCreditCards(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedCreditCards();
        }
        String authToken = UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName());
        OloBillingAccount[] billingAccountsArray = OloUserService.getSavedBillingAccounts(authToken);
        List<CreditCard> creditCards = new ArrayList<>();
        for (OloBillingAccount billingAccount : billingAccountsArray) {
            // Only accounts whose type is exactly "creditcard" become cards; a null, empty or any
            // other type is skipped.
            if (!TextUtils.isEmpty(billingAccount.accountType) && "creditcard".equals(billingAccount.accountType)) {
                creditCards.add(billingAccount.toCreditCard());
            }
        }
        // Replaces the whole cache before the broadcast, so a listener that reads cached cards on
        // CreditCardUpdated sees the new list; an empty result clears the cache.
        cacheCreditCards(creditCards);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CreditCardUpdated);
        return creditCards;
    }

    @Override
    public String getSecondaryAuthToken(String email, String password) throws Exception {
        // Delegates to the three-argument overload with an empty third argument.
        return getSecondaryAuthToken(email, password, "");
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSurveyUrl(String token) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not consulted; this always makes two requests, and the contact number from
        // getContactDetails replaces whatever toUser set.
        OloUser oloUser = OloUserService.getUserIntormation(user.getUserToken(getRepositoryProviderName()));
        User result = oloUser.toUser();
        result.setContactNumber(OloUserService.getContactDetails(user.getUserToken(getRepositoryProviderName())));
        return result;
    }

    @Override
    public boolean logout() throws Exception {
        // The broadcast follows only a successful disableUser call.
        OloUserService.disableUser(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()));
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserLoggedOut);
        return true;
    }

    @Override
    public boolean sendVerificationEmail() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User setPushToken(String token) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean triggerForgotPassword(String email) throws Exception {
        // Returns true whenever the request does not throw.
        OloUserService.forgotPassword(email);
        return true;
    }

    @Override
    public void updateContactNumber(String phoneNumber) throws Exception {
        updateRemoteContactNumber(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), phoneNumber);
    }

    /**
     * Takes the token as a parameter instead of reading it from UserService, which lets createUser
     * use the token just issued for the new account.
     */
    public ContactOptions updateContactOptions(String authToken, ContactOptions opt) throws Exception {
        // Each boolean is sent as the string "true" or "false", in the order optin, upsell,
        // emailReceipts, followUps.
        OloContactOptions request = new OloContactOptions(Boolean.toString(opt.optin), Boolean.toString(opt.upsell), Boolean.toString(opt.emailReceipts), Boolean.toString(opt.followUps));
        return toContactOptions(OloUserService.updateContactOptions(authToken, request));
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions opt) throws Exception {
        OloContactOptions request = new OloContactOptions(Boolean.toString(opt.optin), Boolean.toString(opt.upsell), Boolean.toString(opt.emailReceipts), Boolean.toString(opt.followUps));
        return toContactOptions(OloUserService.updateContactOptions(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), request));
    }

    @Override
    public User updateUser(User user) throws Exception {

        User currentUser = UserService.sharedInstance().getLoggedInUser();
        // The token comes from the logged-in user, while names and email come from the argument.
        OloUser oloUserForDetails = new OloUser(currentUser.getUserToken(getRepositoryProviderName()), user.getFirstName(), user.getLastName(), "", user.getEmailAddress());
        OloUser oloUser = OloUserService.updateUser(oloUserForDetails);

        User result = oloUser.toUser();
        // Uses the value updateContactDetails returns as the contact number;
        // updateRemoteContactNumber, by contrast, discards that value.
        result.setContactNumber(OloUserService.updateContactDetails(currentUser.getUserToken(getRepositoryProviderName()), user.getContactNumber()));

        return result;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSecondaryAuthToken(String token, String sourceId, String something) throws Exception {
        // The service's string response is returned unchanged as the token.
        String response = OloUserService.getOrCreateUser(token, sourceId, something);
        return response;
    }

    @Override
    public User getOrCreate(String emailAddress, String diningOption, String authToken) throws Exception {
        // Same two-step flow as the two-argument getOrCreate, with the auth token passed through
        // to the first request.
        String response = OloUserService.getOrCreateUser(emailAddress, diningOption, authToken);
        return OloUserService.getUserIntormation(response).toUser();
    }

    @Override
    public User authenticate(String emailAddress, String password, String authToken) throws Exception {
        throw new NotImplementedException();
    }

    private String fetchContactNumber(String authToken) throws Exception {
        String response = OloUserService.getContactDetails(authToken);
        return response;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private List<CreditCard> getCachedCreditCards() {
        Realm realm = Realm.getDefaultInstance();
        // The Realm results are converted to plain CreditCard objects before close, because
        // managed Realm objects can no longer be read once their Realm is closed.
        RealmResults<RealmCreditCard> realmResults = realm.where(RealmCreditCard.class).findAll();
        List<CreditCard> creditCards = Observable.from(realmResults).map(new Func1<RealmCreditCard, CreditCard>() {
            @Override
            public CreditCard call(RealmCreditCard realmCreditCard) {
                return realmCreditCard.toCreditCard();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<CreditCard>());
        realm.close();
        return creditCards;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void cacheCreditCards(List<CreditCard> creditCards) {
        Realm realm = Realm.getDefaultInstance();
        // Deletion and insertion happen in one transaction, so other readers never see the cache
        // empty between the two steps.
        realm.beginTransaction();
        List<RealmCreditCard> realmCreditCards = Observable.from(creditCards).map(new Func1<CreditCard, RealmCreditCard>() {
            @Override
            public RealmCreditCard call(CreditCard creditCard) {
                return new RealmCreditCard(creditCard);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmCreditCard>());
        // Clears every stored card first, so cards missing from the new list disappear rather than
        // lingering beside it.
        realm.where(RealmCreditCard.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(realmCreditCards);
        realm.commitTransaction();
        realm.close();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private List<DeliveryAddress> getCachedDeliveryAddresses() {
        Realm realm = Realm.getDefaultInstance();
        // Same pattern as the card cache: rows are copied out as plain DeliveryAddress objects
        // before the Realm is closed.
        RealmResults<RealmDeliveryAddress> realmResults = realm.where(RealmDeliveryAddress.class).findAll();
        List<DeliveryAddress> deliveryAddresses = Observable.from(realmResults).map(new Func1<RealmDeliveryAddress, DeliveryAddress>() {
            @Override
            public DeliveryAddress call(RealmDeliveryAddress realmDeliveryAddress) {
                return realmDeliveryAddress.toAddress();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<DeliveryAddress>());
        realm.close();
        return deliveryAddresses;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void cacheDeliveryAddresses(List<DeliveryAddress> deliveryAddresses) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<RealmDeliveryAddress> realmDeliveryAddresses = Observable.from(deliveryAddresses).map(new Func1<DeliveryAddress, RealmDeliveryAddress>() {
            @Override
            public RealmDeliveryAddress call(DeliveryAddress deliveryAddress) {
                return new RealmDeliveryAddress(deliveryAddress);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmDeliveryAddress>());
        // Every existing address is deleted before the copy, so the cache ends up holding exactly
        // the given list.
        realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(realmDeliveryAddresses);
        realm.commitTransaction();
        realm.close();
    }

    // Sends the user's contact number to the Olo service.
    private void updateRemoteContactNumber(String token, String number) throws Exception {
        // The value the service returns is discarded.
        OloUserService.updateContactDetails(token, number);
    }

    private ContactOptions toContactOptions(OloContactOptions opts) {
        // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
        // text, for example "yes" or "1", becomes false.
        boolean optin = Boolean.parseBoolean(opts.optin);
        boolean upsell = Boolean.parseBoolean(opts.upsell);
        boolean emailReceipts = Boolean.parseBoolean(opts.emailReceipts);
        boolean followUps = Boolean.parseBoolean(opts.followUps);
        ContactOptions ret = new ContactOptions(optin, upsell, emailReceipts, followUps);
        return ret;
    }

    @Override
    public String getRepositoryProviderName() {
        // The key used for every getUserToken lookup in this class, so changing it changes which
        // stored token each request sends.
        return "olo";
    }
}
