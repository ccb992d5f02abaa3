/*
 * Holds a user's profile, account flags and session values as Gson maps them to and from JSON, and
 * converts them into the core User model with toUser. The getters and setters only read and write
 * fields, with no checks. toUser copies most values and renames several of them. It adds one
 * UserToken built from the access token and turns each PunchhUserRelation into a UserRelation. The
 * invite code, creation date, anniversary, address, city, state and user_as_qrcode value stay only
 * on this object.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PunchhUser {

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("invite_code")
    private String inviteCode;

    @SerializedName("referral_path")
    private String referralPath;

    /**
     * toUser converts these one by one through toUserRelation, and an empty list gives the User an
     * empty relation list.
     */
    @SerializedName("user_relations")
    private List<PunchhUserRelation> userRelations;

    @SerializedName("created_at")
    private Date createdAt;

    /**
     * The anniversary and birthday are plain strings, and no date parsing happens here. toUser
     * copies the birthday but not the anniversary.
     */
    @SerializedName("anniversary")
    private String anniversary;

    @SerializedName("address")
    private String address;

    /**
     * toUser copies this as the User's email address. The secondary email below becomes the
     * secondary email address in the same way.
     */
    @SerializedName("email")
    private String emailId;

    @SerializedName("secondary_email")
    private String secondaryEmailId;

    @SerializedName("first_name")
    private String firstName;

    /**
     * toUser copies this to the User unchanged. When Gson writes this object to JSON, a non-null
     * value is sent under the password key.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("last_name")
    private String lastName;

    /**
     * This becomes the User's contact number.
     */
    @SerializedName("phone")
    private String phoneNumber;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * The user id is kept as a String, unlike the int ids used in PunchhRedeemable and
     * PunchhProgramMeta.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("gender")
    private String gender;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Both marketing flags are primitive booleans, so a missing key reads as false rather than as
     * unknown.
     */
    @SerializedName("marketing_email_subscription")
    private boolean marketingEmailSubscription;

    @SerializedName("marketing_pn_subscription")
    private boolean marketingPushNotificationSubscription;

    /**
     * Holds the favourite location ids as one string, not a list, and starts null until set.
     * toUser passes it through unchanged.
     */
    @SerializedName("favourite_location_ids")
    private String favouriteLocations = null;

    @SerializedName("gcm_token")
    private String gcmRegId;

    /**
     * The session access token from the JSON. A missing key leaves it null.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Maps the facebook_signup key, and toUser copies it as the User's sign-up flag. Its setter is
     * named setIsNewFacebookSignUp, not setNewFacebookSignUp.
     */
    @SerializedName("facebook_signup")
    private boolean newFacebookSignUp;

    @SerializedName("fb_uid")
    private String fbUserId;

    @SerializedName("avatar_remote_url")
    private String avatarRemoteUrl;

    @SerializedName("user_as_qrcode")
    private String qrCode;

    /**
     * toUser passes this value to User.setQrCode, so the User's QR code holds the user_code value,
     * and qrCode (user_as_qrcode) is not used.
     */
    @SerializedName("user_code")
    private String shortCode;

    /**
     * toUser copies this as the User's migration status. A missing key means false.
     */
    @SerializedName("migrate_status")
    private boolean migrateStatus;

    @SerializedName("email_verified")
    private boolean emailVerified;

    /**
     * Answers keyed by string, which toUser passes to the User as its survey answers.
     */
    @SerializedName("profile_field_answers")
    private Map<String, String> profileFieldAnswers;

    /**
     * The terms acceptance flag. A missing key reads as false.
     */
    @SerializedName("terms_and_conditions")
    private boolean termsAndConditions;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAddress() {
        return address;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public String getAvatarRemoteUrl() {
        return avatarRemoteUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEmailId() {
        return emailId;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public String getGender() {
        return gender;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean getMarketingEmailSubscription() {
        return marketingEmailSubscription;
    }

    public boolean getMarketingPushNotificationSubscription() {
        return marketingPushNotificationSubscription;
    }

    public boolean getMigrateStatus() {
        return migrateStatus;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Map<String, String> getProfileFieldAnswers() {
        return this.profileFieldAnswers;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralPath() {
        return referralPath;
    }

    public String getSecondaryEmailId() {
        return secondaryEmailId;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public List<PunchhUserRelation> getUserRelations() {
        return userRelations;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isNewFacebookSignUp() {
        return newFacebookSignUp;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public void setAvatarRemoteUrl(String avatarRemoteUrl) {
        this.avatarRemoteUrl = avatarRemoteUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsNewFacebookSignUp(boolean newFacebookSignUp) {
        this.newFacebookSignUp = newFacebookSignUp;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketingEmailSubscription(boolean marketingEmailSubscription) {
        this.marketingEmailSubscription = marketingEmailSubscription;
    }

    public void setMarketingPushNotificationSubscription(boolean marketingPushNotificationSubscription) {
        this.marketingPushNotificationSubscription = marketingPushNotificationSubscription;
    }

    public void setMigrateStatus(boolean migrateStatus) {
        this.migrateStatus = migrateStatus;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileFieldAnswers(Map<String, String> profileFieldAnswers) {
        this.profileFieldAnswers = profileFieldAnswers;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralPath(String referralPath) {
        this.referralPath = referralPath;
    }

    public void setSecondaryEmailId(String secondaryEmailId) {
        this.secondaryEmailId = secondaryEmailId;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRelations(List<PunchhUserRelation> userRelations) {
        this.userRelations = userRelations;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Builds a new User on every call, so each conversion adds its token to a fresh User rather
     * than to a shared one. Several values change name on the way: email becomes email address,
     * phone becomes contact number, the avatar URL becomes image URL, profile field answers become
     * survey answers, the referral path becomes referrer path and migrate status becomes migration
     * status. Values are read through this object's getters, which return the fields unchanged.
     */
    public User toUser() {
        User user = new User();
        user.setUserId(this.getUserId());
        user.setEmailAddress(this.getEmailId());
        user.setFirstName(this.getFirstName());
        user.setLastName(this.getLastName());
        user.setFbUserId(this.getFbUserId());
        user.setImageUrl(this.getAvatarRemoteUrl());
        user.setQrCode(this.getShortCode());
        user.setBirthday(this.getBirthday());
        user.setSecondaryEmailAddress(this.getSecondaryEmailId());
        user.setContactNumber(this.getPhoneNumber());
        user.setGender(this.getGender());
        user.setZipCode(this.getZipCode());
        user.setFavouriteLocations(this.getFavouriteLocations());
        user.setEmailSubscription(this.getMarketingEmailSubscription());
        user.setPushNotificationSubscription(this.getMarketingPushNotificationSubscription());
        // Adds one token under a fixed provider key. No check comes before it, so the token is
        // built and added even when the access token is null.
        user.addUserToken(new UserToken("punchh", this.getAccessToken()));
        user.setGcmRegId(this.getGcmRegId());
        user.setFbSignUp(this.isNewFacebookSignUp());
        user.setPassword(this.getPassword());
        user.setEmailVerified(this.getEmailVerified());
        user.setSurveyAnswers(this.getProfileFieldAnswers());
        user.setMigrationStatus(this.getMigrateStatus());
        user.setReferralCode(this.getReferralCode());
        user.setReferrerPath(this.getReferralPath());
        user.setTermsAndConditions(this.isTermsAndConditions());

        // Each relation is mapped in list order through toUserRelation and collected by toList,
        // which emits a single list even for an empty source. Two relations give a two-element
        // list, and none gives an empty one. Nothing here switches to a scheduler, so toBlocking
        // completes on the calling thread.
        List<UserRelation> userRelations = Observable.from(getUserRelations()).map(new Func1<PunchhUserRelation,
                UserRelation>() {
            @Override
            public UserRelation call(PunchhUserRelation punchhUserRelation) {
                return punchhUserRelation.toUserRelation();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<UserRelation>());

        user.setUserRelation(userRelations);

        return user;
    }
}
