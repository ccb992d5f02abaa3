/*
 * Holds the signed-in user for the app and routes account operations to a primary user repository.
 * An optional secondary repository supplies an extra auth token and, when present, serves delivery
 * addresses. Sign-in paths (authenticate, createUser, connectWithFacebook, getOrCreate) fetch a
 * user from the primary repository and may attach the secondary token. They then persist the user
 * as currentUser and broadcast UserAuthenticated. Authentication is simply a non-null currentUser,
 * restored by initializeUserSession or set by those paths. clearUserSession and logout drop the
 * user and ask each other service singleton to remove its persisted user data.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.ContactOptions;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.UserRepositoryType;

import java.util.List;

import timber.log.Timber;

public class UserService implements NomNomServiceType {
    private static UserService instance;
    private UserRepositoryType repository;
    /**
     * Optional. When null, no secondary token is fetched and delivery addresses come from the
     * primary repository.
     */
    private UserRepositoryType secondaryRepository = null;
    /**
     * The session user; non-null means authenticated. Callers get clones of it through
     * getLoggedInUser.
     */
    private User currentUser;
    /**
     * Set by configure after construction and passed to the secondary repository when requesting
     * its token.
     */
    private String clientSecret = "";

    private UserService(UserRepositoryType repository, UserRepositoryType secondaryRepository) {
        this.repository = repository;
        this.secondaryRepository = secondaryRepository;
    }

    /**
     * Does nothing unless both repositories are set. Sends three values to the secondary
     * repository: the user's primary-provider token, the clientSecret, and the current basket id,
     * or an empty string when CheckoutService has no basket. The returned token is then stored on
     * the user under the secondary provider name, and the same basket id is recorded on the user.
     */
    private void attachSecondaryToken(User user) throws Exception {
        if (repository != null && secondaryRepository != null) {
            String userToken = user.getUserToken(repository.getRepositoryProviderName());
            String basketToken = "";
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null) {
                basketToken = basket.basketId;
            }
            String secondaryToken = secondaryRepository.getSecondaryAuthToken(clientSecret, userToken, basketToken);
            user.addUserToken(new UserToken(secondaryRepository.getRepositoryProviderName(), secondaryToken));
            user.setBasketId(basketToken);
        }
    }

    /**
     * Persists and installs the user before broadcasting, so receivers of UserAuthenticated
     * already see isUserAuthenticated as true.
     */
    private void onUserAuthenticated(User user) throws Exception {
        saveAndUpdateUser(user);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserAuthenticated);
    }

    private void requireAuthenticated() throws Exception {
        if (!isUserAuthenticated()) {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Only the first call takes effect; later calls log an error and leave the repositories and
     * the secret unchanged.
     */
    public static void configure(UserRepositoryType repository, UserRepositoryType secondaryRepository, String clientSecret) throws Exception {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }
        instance = new UserService(repository, secondaryRepository);
        instance.clientSecret = clientSecret;
    }

    public static UserService sharedInstance() {
        return instance;
    }

    public User authenticate(String email, String password) throws Exception {
        return authenticate(email, password, null, true);
    }

    public User changePassword(String password, String newPassword) throws Exception {
        requireAuthenticated();
        User user = repository.changePassword(password, newPassword);
        saveAndUpdateUser(user);
        return user;
    }

    public void clearUserSession() {
        clearUserSession(false);
    }

    public User connectWithFacebook(String facebookId, String facebookToken) throws Exception {
        return connectWithFacebook(facebookId, facebookToken, true);
    }

    public User createUser(User user, boolean handleSecondaryToken) throws Exception {
        User authenticatedUser = repository.createUser(user);
        if (handleSecondaryToken) {
            attachSecondaryToken(authenticatedUser);
        }
        onUserAuthenticated(authenticatedUser);
        return authenticatedUser;
    }

    /**
     * Unlike the other sign-in paths, this one attaches no secondary token.
     */
    public User createUserFromGuestUser(String email, String password, String orderId) throws Exception {
        User authenticatedUser = repository.createUserFromGuestOrder(email, password, orderId);
        onUserAuthenticated(authenticatedUser);
        return authenticatedUser;
    }

    /**
     * Needs a logged-in user. The relation is added to a clone of currentUser, and that clone is
     * persisted and then becomes currentUser.
     */
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        UserRelation relation = repository.createUserRelation(userRelation);
        User user = getLoggedInUser();
        user.addUserRelation(relation);
        repository.persistUser(user);
        currentUser = user;
        return relation;
    }

    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        if (secondaryRepository != null) {
            secondaryRepository.deleteDeliveryAddress(deliveryAddress);
        } else {
            repository.deleteDeliveryAddress(deliveryAddress);
        }
    }

    public boolean deleteSavedCreditCard(CreditCard creditCard) throws Exception {
        return repository.deleteSavedCreditCard(creditCard);
    }

    /**
     * Only a successful deletion clears the session, and checkout data is cleared with it.
     */
    public boolean deleteUserAccount() throws Exception {
        boolean result = repository.deleteUserAccount();
        if (result) {
            clearUserSession(false);
        }
        return result;
    }

    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        boolean result = repository.deleteUserRelation(userRelation);
        if (result) {
            User user = getLoggedInUser();
            user.deleteUserRelation(userRelation);
            repository.persistUser(user);
            currentUser = user;
        }
        return result;
    }

    public String getContactNumber() throws Exception {
        return repository.getContactNumber();
    }

    public ContactOptions getContactOptions() throws Exception {
        return repository.getContactOptions();
    }

    public List<DeliveryAddress> getDeliveryAddresses() throws Exception {
        return getDeliveryAddresses(DataOrigin.OriginalData);
    }

    /**
     * Returns a clone, so callers cannot alter the session object directly. Returns null when no
     * user is set, or when cloning throws, which is only logged.
     */
    public User getLoggedInUser() {
        if (currentUser != null) {
            try {
                return (User) currentUser.clone();
            } catch (CloneNotSupportedException e) {
                Timber.e(e);
            }
        }
        return null;
    }

    public MigrationUser getMigrationUser(String code) throws Exception {
        return repository.getMigrationUser(code);
    }

    /**
     * The sign-up flag set here survives only when no user is in session, because
     * saveAndUpdateUser copies both flags from an existing currentUser. attachSecondaryToken is
     * called here without a handleSecondaryToken switch.
     */
    public User getOrCreate(String socialProvider, String email, String uniqueUserKey) throws Exception {
        User user = repository.getOrCreate(socialProvider, email, uniqueUserKey);
        if (socialProvider.equals("facebook")) {
            user.setFbSignUp(true);
        }
        if (socialProvider.equals("google")) {
            user.setGoogleSignUp(true);
        }
        attachSecondaryToken(user);
        onUserAuthenticated(user);
        return user;
    }

    public List<CreditCard> getSavedCreditCards(DataOrigin dataOrigin) throws Exception {
        return repository.getSavedCreditCards(dataOrigin);
    }

    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        return repository.getSurveyQuestions(dataOrigin);
    }

    public String getSurveyUrl(String base64EncodedPOSOrder) throws Exception {
        return repository.getSurveyUrl(base64EncodedPOSOrder);
    }

    /**
     * Returns a fresh clone of the saved user rather than the instance that was stored.
     */
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        requireAuthenticated();
        user = repository.getUserInformation(user, dataOrigin);
        attachSecondaryToken(user);
        saveAndUpdateUser(user);
        return getLoggedInUser();
    }

    /**
     * Throws UserNotAuthenticated when no user is in session. Otherwise reads the token stored on
     * the user for the named service.
     */
    public String getUserToken(String forService) throws Exception {
        requireAuthenticated();
        return currentUser.getUserToken(forService);
    }

    /**
     * Restores the persisted user; a null result leaves the service unauthenticated.
     */
    public void initializeUserSession() throws Exception {
        currentUser = loadUser();
    }

    public boolean isUserAuthenticated() {
        return (currentUser != null);
    }

    public User loadUser() throws Exception {
        return repository.loadUser();
    }

    public boolean logout() throws Exception {
        return logout(false);
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    public boolean resendVerificationEmail() throws Exception {
        return repository.sendVerificationEmail();
    }

    /**
     * When a user is already in session, fills gaps in the incoming user from it. The
     * secondary-provider token is copied if the incoming one is empty, and the GCM registration id
     * likewise. Both social sign-up flags are copied unconditionally. For example, a refreshed
     * user from updateUser that lacks the secondary token keeps the one obtained at sign-in. The
     * user is then persisted and becomes currentUser; the same instance is stored, not a copy.
     */
    public void saveAndUpdateUser(User user) throws Exception {
        if (currentUser != null) {
            if (secondaryRepository != null && TextUtils.isEmpty(user.getUserToken(secondaryRepository.getRepositoryProviderName()))) {
                user.addUserToken(new UserToken(secondaryRepository.getRepositoryProviderName(), currentUser.getUserToken(secondaryRepository.getRepositoryProviderName())));
            }
            if (TextUtils.isEmpty(user.getGcmRegId())) {
                user.setGcmRegId(currentUser.getGcmRegId());
            }
            user.setGoogleSignUp(currentUser.isGoogleSignUp());
            user.setFbSignUp(currentUser.isFbSignUp());
        }
        repository.persistUser(user);
        currentUser = user;
    }

    /**
     * Replaces the session user without persisting it or broadcasting a notification.
     */
    public void setLoggedInUser(User user) {
        currentUser = user;
    }

    public User setPushToken(String pushToken) throws Exception {
        requireAuthenticated();
        User user = repository.setPushToken(pushToken);
        saveAndUpdateUser(user);
        return user;
    }

    public boolean triggerForgotPasswordRequest(String email) throws Exception {
        return repository.triggerForgotPassword(email);
    }

    public void updateContactNumber(String contactNumber) throws Exception {
        repository.updateContactNumber(contactNumber);
    }

    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        return repository.updateContactOptions(contactOptions);
    }

    public User updateUser(User user) throws Exception {
        requireAuthenticated();
        user = repository.updateUser(user);
        saveAndUpdateUser(user);
        return user;
    }

    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        return repository.updateUserRelation(userRelation);
    }

    public User authenticate(String email, String password, String facebookToken) throws Exception {
        return authenticate(email, password, facebookToken, true);
    }

    /**
     * currentUser is cleared first, so the session ends even if a cleanup fails. Each service's
     * removal runs in its own try block, so a failure is logged and the rest still run. With
     * keepCheckout true, CheckoutService data is left in place.
     */
    public void clearUserSession(boolean keepCheckout) {
        currentUser = null;
        try {
            removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            NewsService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            RewardService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            StoreValueCardService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            StoreService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        if (!keepCheckout) {
            try {
                CheckoutService.sharedInstance().removePersistedUserData();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        try {
            OrderService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            ProductMenuService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            CreditCardService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public User connectWithFacebook(String facebookId, String facebookToken, boolean handleSecondaryToken) throws Exception {
        User user = repository.connectWithFacebook(facebookId, facebookToken);
        if (handleSecondaryToken) {
            attachSecondaryToken(user);
        }
        onUserAuthenticated(user);
        return user;
    }

    /**
     * The secondary repository, when configured, takes precedence over the primary one;
     * deleteDeliveryAddress follows the same rule.
     */
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        if (secondaryRepository != null) {
            return secondaryRepository.getDeliveryAddresses(dataOrigin);
        } else {
            return repository.getDeliveryAddresses(dataOrigin);
        }
    }

    /**
     * Does nothing when no user is in session. A failing remote logout is only logged, and the
     * local session is cleared anyway. The result is true in every case.
     */
    public boolean logout(boolean keepCheckout) throws Exception {
        if (isUserAuthenticated()) {
            try {
                repository.logout();
            } catch (Exception e) {
                Timber.e(e);
            }
            clearUserSession(keepCheckout);
        }
        return true;
    }

    /**
     * A non-null facebookToken selects the repository's three-argument authenticate; otherwise the
     * email and password call is used. Exceptions from the repository propagate before any session
     * state changes.
     */
    public User authenticate(String email, String password, String facebookToken, boolean handleSecondaryToken) throws Exception {
        User user;
        if (facebookToken != null) {
            user = repository.authenticate(email, password, facebookToken);
        } else {
            user = repository.authenticate(email, password);
        }
        if (handleSecondaryToken) {
            attachSecondaryToken(user);
        }
        onUserAuthenticated(user);
        return user;
    }

    public User createUser(User user, String password, boolean handleSecondaryToken) throws Exception {
        User authenticatedUser = repository.createUser(user, password);
        if (handleSecondaryToken) {
            attachSecondaryToken(authenticatedUser);
        }
        onUserAuthenticated(authenticatedUser);
        return authenticatedUser;
    }

    public User createUser(User user) throws Exception {
        return createUser(user, true);
    }

    /**
     * Same flow as the three-argument getOrCreate, but identifies the user by provider and app id
     * instead of email.
     */
    public User getOrCreate(String socialProvider, String uniqueAppId) throws Exception {
        User user = repository.getOrCreate(socialProvider, uniqueAppId);
        if (socialProvider.equals("facebook")) {
            user.setFbSignUp(true);
        }
        if (socialProvider.equals("google")) {
            user.setGoogleSignUp(true);
        }
        attachSecondaryToken(user);
        onUserAuthenticated(user);
        return user;
    }
}
