/*
 * Adapts the core SDK's user repository contract to the Punchh loyalty service. Core User and
 * UserRelation objects are copied into Punchh models, and static PunchhUserService calls are made
 * with the session token that UserService holds under the provider name "punchh". Responses are
 * turned back into core models with toUser or toUserRelation. Calls that return a user also
 * refresh the local favourite stores through PunchhStoreRepository. Profile survey questions live
 * in the default Realm, where persistProfileFieldQuestions replaces them and getSurveyQuestions
 * reads them back.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.ContactOptions;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;
import com.seltatix.NomNomCoreSDK.Repositories.AbstractUserRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Models.PunchhProfileFieldQuestion;
import com.seltatix.PunchhSDK.Models.PunchhUser;
import com.seltatix.PunchhSDK.Models.PunchhUserRelation;
import com.seltatix.PunchhSDK.Services.PunchhUserService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PunchhUserRepository extends AbstractUserRepository implements NomNomRepositoryType {

    /**
     * Copies each profile field the Punchh model carries from the core user. The access token is
     * read from the user itself under getRepositoryProviderName, so a caller such as updateUser
     * has to attach it first. Relations go through toPunchhRelations, which turns a null list into
     * an empty one.
     */
    private PunchhUser toPunchhUser(User user) {
        PunchhUser punchhUser = new PunchhUser();
        punchhUser.setAccessToken(user.getUserToken(getRepositoryProviderName()));
        punchhUser.setFirstName(user.getFirstName());
        punchhUser.setLastName(user.getLastName());
        punchhUser.setEmailId(user.getEmailAddress());
        punchhUser.setSecondaryEmailId(user.getSecondaryEmailAddress());
        punchhUser.setZipCode(user.getZipCode());
        punchhUser.setFavouriteLocations(user.getFavouriteLocations());
        punchhUser.setPassword(user.getPassword());
        punchhUser.setPhoneNumber(user.getContactNumber());
        punchhUser.setBirthday(user.getBirthday());
        punchhUser.setGender(user.getGender());
        punchhUser.setGcmRegId(user.getGcmRegId());
        punchhUser.setMarketingEmailSubscription(user.isEmailSubscription());
        punchhUser.setMarketingPushNotificationSubscription(user.isPushNotificationSubscription());
        punchhUser.setProfileFieldAnswers(user.getSurveyAnswers());
        punchhUser.setReferralCode(user.getReferralCode());
        punchhUser.setInviteCode(user.getInviteCode());
        punchhUser.setReferralPath(user.getReferrerPath());
        punchhUser.setTermsAndConditions(user.isTermsAndConditions());
        punchhUser.setUserRelations(toPunchhRelations(user.getUserRelation()));
        return punchhUser;
    }

    /**
     * Copies the id, birthday, name and relation. It serves the list conversion and also the
     * single-relation create, update and delete calls below.
     */
    private PunchhUserRelation toPunchhRelation(UserRelation model) {
        PunchhUserRelation punchhUserRelation = new PunchhUserRelation();
        punchhUserRelation.setId(model.getId());
        punchhUserRelation.setBirthday(model.getBirthday());
        punchhUserRelation.setName(model.getName());
        punchhUserRelation.setRelation(model.getRelation());

        return punchhUserRelation;
    }

    private List<PunchhUserRelation> toPunchhRelations(List<UserRelation> list) {
        // A null or empty list gives a new empty ArrayList, never null. For example, null becomes
        // [], and [a, b] becomes [pa, pb] in the same order.
        if (list != null && list.size() > 0) {
            // The mapping runs synchronously, and toBlocking().single() collects all mapped items
            // into one list on the calling thread.
            return Observable.from(list).map(new Func1<UserRelation, PunchhUserRelation>() {
                @Override
                public PunchhUserRelation call(UserRelation model) {
                    return toPunchhRelation(model);
                }
            }).toList().toBlocking().single();
        }
        return new ArrayList<>();
    }



    /**
     * Reads from the default Realm only the stored questions whose dataType equals the
     * multiple-choice-multiple-answer value. Each one is converted to a plain SurveyQuestion, and
     * the Realm is closed afterwards. The mapping has to finish before close because it reads from
     * the open query results.
     */
    private List<SurveyQuestion> loadSurveyQuestions() {
        Realm realm = Realm.getDefaultInstance();
        List<SurveyQuestion> list = Observable.from(realm.where(RealmSurveyQuestion.class).equalTo("dataType", SurveyQuestion.SurveyQuestionFieldType.MultipleChoiceMultipleAnswer.value).findAll()
        ).map(new Func1<RealmSurveyQuestion, SurveyQuestion>() {
            @Override
            public SurveyQuestion call(final RealmSurveyQuestion realmSurveyQuestion) {
                return realmSurveyQuestion.surveyQuestion();
            }
        }).toList().toBlocking().single();
        realm.close();

        return list;
    }


    /**
     * Replaces the whole stored question set in one transaction: every existing
     * RealmSurveyQuestion is deleted, then each Punchh question is converted to a SurveyQuestion,
     * wrapped as a RealmSurveyQuestion and written. A null list leaves the store untouched, while
     * an empty list clears it.
     */
    public static void persistProfileFieldQuestions(List<PunchhProfileFieldQuestion> questions) {

        if (questions != null) {
            /*
            1. delete old entries.
            2. Save fresh list of questions.
             */
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                realm.where(RealmSurveyQuestion.class).findAll().deleteAllFromRealm();

                List<SurveyQuestion> surveyQuestions = Observable.from(questions)
                        .map(new Func1<PunchhProfileFieldQuestion, SurveyQuestion>() {
                            @Override
                            public SurveyQuestion call(PunchhProfileFieldQuestion punchhProfileFieldQuestion) {
                                return punchhProfileFieldQuestion.toSurveyQuestion();
                            }
                        }).toList().toBlocking().single();

                List<RealmSurveyQuestion> realmSurveyQuestions = Observable.from(surveyQuestions)
                        .map(new Func1<SurveyQuestion, RealmSurveyQuestion>() {
                            @Override
                            public RealmSurveyQuestion call(SurveyQuestion surveyQuestion) {
                                return new RealmSurveyQuestion(surveyQuestion);
                            }
                        })
                        .toList().toBlocking().single();

                realm.copyToRealmOrUpdate(realmSurveyQuestions);

                realm.commitTransaction();
            } finally {
                // If any step before commit throws, the transaction is still open here and gets
                // cancelled, so the old questions are not deleted without replacements. After a
                // successful commit this check is false. The Realm is closed on both paths.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
    }



    @Override
    public User authenticate(String email, String password) throws Exception {
        // Logs in against Punchh, converts the response to a core User and refreshes the locally
        // stored favourite stores from it before returning. connectWithFacebook, both createUser
        // methods, getUserInformation and updateUser end with the same refresh.
        User user = PunchhUserService.loginUser(email, password).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(user);
        return user;
    }

    @Override
    public User changePassword(String newPassword, String oldPassword) throws Exception {
        // The session token is looked up in UserService under the provider name "punchh", and
        // every signed-in call in this class uses the same lookup.
        String token = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        PunchhUser punchhUser = PunchhUserService.changePassword(newPassword, oldPassword, token);
        return punchhUser.toUser();
    }

    @Override
    public User connectWithFacebook(String fbId, String fbToken) throws Exception {
        User user = PunchhUserService.connectWithFacebook(fbId, fbToken).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(user);
        return user;
    }

    @Override
    public User createUser(User user) throws Exception {
        User usr = PunchhUserService.signUpUser(toPunchhUser(user)).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(usr);
        return usr;
    }

    @Override
    public User createUserFromGuestOrder(String email, String xid, String password) throws Exception {
        // Operations with no Punchh counterpart here throw NotImplementedException instead of
        // returning a value.
        throw new NotImplementedException();
    }

    @Override
    public UserRelation createUserRelation(UserRelation model) throws Exception {
        PunchhUserRelation relation = PunchhUserService.createUserRelation(
                UserService.sharedInstance().getUserToken(getRepositoryProviderName())
                , toPunchhRelation(model));
        // A null relation from the service is passed back as null instead of being converted.
        return relation != null ? relation.toUserRelation() : null;
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteSavedCreditCard(CreditCard card) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteUserAccount() throws Exception {
        // Delegates to logout and returns its result.
        return logout();
    }

    @Override
    public boolean deleteUserRelation(UserRelation relation) throws Exception {

        // Only the converted relation is sent with the token, and the service's boolean is
        // returned unchanged.
        return PunchhUserService.deleteUserRelation(
                UserService.sharedInstance().getUserToken(getRepositoryProviderName()),
                toPunchhRelation(relation)
        );
    }
    @Override
    public String getContactNumber() throws Exception {
        User user = UserService.sharedInstance().getLoggedInUser();
        // With no logged-in user this returns an empty string instead of null.
        return user != null ? user.getContactNumber() : "";
    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public MigrationUser getMigrationUser(String emailAddress) throws Exception {
        return PunchhUserService.migration(emailAddress).toMigrationUser();
    }

    @Override
    public User getOrCreate(String email, String password) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<CreditCard> getSavedCreditCards(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSecondaryAuthToken(String email, String password) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        // Reads only the questions stored locally by persistProfileFieldQuestions. Nothing is
        // fetched from the network here, and dataOrigin is not consulted.
        return this.loadSurveyQuestions();
    }

    @Override
    public String getSurveyUrl(String str) throws Exception {
        // Returns only the surveyUrl field of the Punchh survey response for the given value.
        return PunchhUserService.getUserSurvey(
                UserService.sharedInstance().getUserToken(getRepositoryProviderName())
                , str).surveyUrl;
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        String token = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        // Fetches by the passed user's id using the stored token, so the result is the server's
        // copy, not the passed object.
        User userFromService = PunchhUserService.getUser(user.getUserId(), token).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(userFromService);
        return userFromService;
    }

    @Override
    public boolean logout() throws Exception {
        String token = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        // Sends the current token to Punchh's logout. Nothing local is cleared in this method.
        return PunchhUserService.logOut(token);
    }

    @Override
    public boolean sendVerificationEmail() throws Exception {
        return PunchhUserService.sendVerificationEmail(
                UserService.sharedInstance().getUserToken(getRepositoryProviderName()));

    }

    @Override
    public User setPushToken(String deviceToken) throws Exception {
        User user = UserService.sharedInstance().getLoggedInUser();
        String gcmRegId = user.getGcmRegId();
        // When the stored registration id already equals the new device token, the logged-in user
        // is returned with no network call. For example, stored "x" with new "x" skips the update,
        // while a null stored id always triggers one.
        if (gcmRegId != null && gcmRegId.equals(deviceToken)) {
            return user;
        } else {
            // The update request carries only the access token and the new registration id, so no
            // other profile fields are sent.
            PunchhUser punchhUser = new PunchhUser();
            punchhUser.setAccessToken(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
            punchhUser.setGcmRegId(deviceToken);
            User usr = PunchhUserService.updateUser(punchhUser).toUser();
            // The new id is also set locally on the returned user, whatever the response held.
            usr.setGcmRegId(deviceToken);
            return usr;
        }
    }

    @Override
    public boolean triggerForgotPassword(String email) throws Exception {
        return PunchhUserService.triggerForgotPassword(email);
    }

    @Override
    public void updateContactNumber(String emailAddress) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User updateUser(User user) throws Exception {

        // Attaches the current Punchh session token to the user under the provider name, so that
        // toPunchhUser finds it as the access token for the update request.
        UserToken userToken = new UserToken(getRepositoryProviderName(),
                UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        user.addUserToken(userToken);
        User usr = PunchhUserService.updateUser(toPunchhUser(user)).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(usr);
        return usr;

    }

    @Override
    public UserRelation updateUserRelation(UserRelation model) throws Exception {
        PunchhUserRelation relation = PunchhUserService.updateUserRelation(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), toPunchhRelation(model));
        return relation != null ? relation.toUserRelation() : null;
    }

    @Override
    public User getOrCreate(String email, String password, String providerToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSecondaryAuthToken(String email, String password, String providerToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User authenticate(String email, String password, String recaptchaToken) throws Exception {

        // Same flow as the two-argument authenticate, with the recaptcha token forwarded to the
        // login call.
        User user = PunchhUserService.loginUser(email, password, recaptchaToken).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(user);
        return user;
    }

    @Override
    public User createUser(User user, String captchaToken) throws Exception {
        // Same sign-up and favourite-store refresh as createUser(User).
        User usr = PunchhUserService.signUpUser(toPunchhUser(user)).toUser();
        PunchhStoreRepository.updateLocalFavoriteStores(usr);
        return usr;
    }

    @Override
    public String getRepositoryProviderName() {
        return "punchh";
    }
}
