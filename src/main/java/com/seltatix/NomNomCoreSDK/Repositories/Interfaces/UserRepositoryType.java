package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.ContactOptions;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface UserRepositoryType extends NomNomRepositoryType {

    /**
     * Method to return user data that exists on the user repository provider (i.e.: server)
     *
     * @param user   object with existing user data
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return Updated user object
     * @throws Exception if there was a problem completing
     */
    User getUserInformation(User user, DataOrigin origin) throws Exception;

    /**
     * Method that requests an authentication token that expires in a short amount of time.
     * Use this token with URL query parameters for APIs that don't support bearer-token authorizations
     *
     * @return the token as a String to hand off to the URL query
     * @throws Exception thrown if there's a problem trying to retrieve the token
     */
    String getSecondaryAuthToken(String email, String password) throws Exception;

    /**
     * Overload of getSecondaryAuthToken(String, String) that also passes a migration token, the
     * same kind of token that getOrCreate and authenticate accept when users are authenticated or
     * registered on a hybrid solution. As with the two-argument form, the returned String is a
     * short-lived authentication token for APIs that take it as a URL query parameter rather than
     * as a bearer token. Because it expires soon, request it right before building the URL and do
     * not store it for later calls.
     */
    String getSecondaryAuthToken(String email, String password, String migrationToken) throws Exception;

    /**
     * Method to create the user
     *
     * @param user object to create in the current repository provider
     * @return If the provided user exists, it returns, otherwise it creates it
     * new user.
     * @throws Exception if the user did not exist previously, but couldn't be created
     */
    User createUser(User user) throws Exception;

    /**
     * Overload of createUser(User) that passes the password as its own argument instead of taking
     * it from the User object. The result is the User the provider returns, and it is declared to
     * throw on failure like the other overload. Whether an existing user is returned instead of a
     * new one is documented only for the single-argument form, so do not assume that behavior
     * here.
     */
    User createUser(User user, String password) throws Exception;

    /**
     * Method to update the user
     *
     * @param user object to update in the current repository provider
     * @return updated user object, the same user passed in
     * @throws Exception if the update did not work.
     */
    User updateUser(User user) throws Exception;

    /**
     * Method to create a user from a guest order
     *
     * @param email     email of the user
     * @param firstName first name of the user
     * @param lastName  last name of the user
     * @return created user
     * @throws Exception exception thrown from server
     */
    User createUserFromGuestOrder(String email, String firstName, String lastName) throws Exception;

    /**
     * Method to return all delivery addresses set by the user
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return A list of DeliveryAddresses
     * @throws Exception return error if user is not logged in, of fails to retrieve addresses
     */
    List<DeliveryAddress> getDeliveryAddresses(DataOrigin origin) throws Exception;

    /**
     * Method to delete the delivery address that exists on the current user repository provider
     * (i.e.: server)
     *
     * @param deliveryAddress object with existing address data
     * @throws Exception if there was a problem completing
     */
    void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception;

    /**
     * Method to return contact information
     *
     * @return returns contact number
     * @throws Exception exception thrown from server
     */
    String getContactNumber() throws Exception;

    /**
     * Method to a update user's contact number
     *
     * @param contactNumber string to update phone number
     * @throws Exception exception thrown from server
     */
    void updateContactNumber(String contactNumber) throws Exception;

    /**
     * Details of user contact options
     *
     * @return ContactOptions object
     * @throws Exception exception thrown from server
     */
    ContactOptions getContactOptions() throws Exception;

    /**
     * Details of user contact options
     *
     * @param contactOptions object to update on server
     * @return updated contact options
     * @throws Exception exception thrown from server
     */
    ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception;

    /**
     * Method to log a user into the provided server, creating the user if needed
     *
     * @param username (mandatory) username or email that will be used to key the user
     * @param password (mandatory) password to be used to authenticate
     * @return the user
     */
    User getOrCreate(String username, String password) throws Exception;

    /**
     * Method to log a user into the provided server, creating the user if needed
     *
     * @param username       (mandatory) username or email that will be used to key the user
     * @param password       (mandatory) password to be used to authenticate
     * @param migrationToken token used when authenticating or registering users on a hyrbid solution
     * @return the user
     */
    User getOrCreate(String username, String password, String migrationToken) throws Exception;

    /**
     * Method to authenticate user
     *
     * @param username (mandatory) username or email that will be used to key the user
     * @param password (mandatory) password to be used to authenticate
     * @return the authenticated user
     */
    User authenticate(String username, String password) throws Exception;

    /**
     * Method to authenticate user
     *
     * @param username       (mandatory) username or email that will be used to key the user
     * @param password       (mandatory) password to be used to authenticate
     * @param migrationToken (mandatory) token used when authenticating or registering users on a hyrbid solution
     * @return the authenticated user
     */
    User authenticate(String username, String password, String migrationToken)  throws Exception  ;

    /**
     * Method to update device token
     *
     * @param updatedDeviceToken device token to set for the user
     * @return the updated user
     */
    User setPushToken(String updatedDeviceToken)  throws Exception  ;


    /**
     * Method to load user from data store
     *
     * @return the loaded user
     */
    User loadUser()  throws Exception  ;

    /**
     * Unregister user object
     */
    boolean logout()  throws Exception ;

    /**
     * Method to return the user's saved credit cards
     */
    List<CreditCard> getSavedCreditCards(DataOrigin origin)  throws Exception ;

    /**
     * Deletes a saved credit card on the server
     */
    boolean deleteSavedCreditCard(CreditCard card) throws Exception  ;

    /**
     * Triggers system to send user his/her password to the provided email address.
     */
    boolean triggerForgotPassword(String email)  throws Exception  ;

    /**
     * It sends user email with a link to verify email address
     */
    boolean sendVerificationEmail()  throws Exception  ;

    /**
     * Method to change password
     *
     * @param oldPassword to replace
     * @param newPassword to change to
     * @throws Exception exception thrown from server
     */
    User changePassword(String oldPassword, String newPassword) throws Exception;

    /**
     * Method to delete user from server
     *
     * @return indicates if operation was successful
     * @throws Exception exception thrown from server
     */
    boolean deleteUserAccount() throws Exception;

    /**
     * Method to get survey questions
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return Returns survey questions that are available
     * @throws Exception exception thrown from server
     */
    List<SurveyQuestion> getSurveyQuestions(DataOrigin origin) throws Exception;

    /**
     * Method to retrieve survey URL
     *
     * @param id to reference survey by
     * @return url to access
     * @throws Exception exception thrown from server
     */
    String getSurveyUrl(String id) throws Exception;

    /**
     * Method which retrieves existing users from an external source based on an email address
     *
     * @param email string to find user
     * @return data represented in MigrationUser
     * @throws Exception exception thrown from server
     */
    MigrationUser getMigrationUser(String email) throws Exception;

    /**
     * Saves the provided user into the data store
     *
     * @param user User object that will be saved to device
     * @throws Exception exception thrown from server
     */
    void persistUser(User user) throws Exception;

    /**
     * Connects facebook account to NomNom account
     *
     * @param socialId    Facebook id
     * @param accessToken Facebook access token
     * @return returns user with applied changes
     * @throws Exception exception thrown from server
     */
    User connectWithFacebook(String socialId, String accessToken) throws Exception;


    // Family management

    /**
     * Method to create a new related user
     *
     * @param user object that will be related to provided user
     * @return related user object
     * @throws Exception exception thrown from server
     */
    UserRelation createUserRelation(UserRelation user) throws Exception;

    /**
     * Method to update a related user
     *
     * @param user object that will be updated to existing on provided user
     * @return related user object
     * @throws Exception exception thrown from server
     */
    UserRelation updateUserRelation(UserRelation user) throws Exception;

    /**
     * Method to delete a related user
     *
     * @param user object that will be deleted
     * @throws Exception exception thrown from server
     */
    boolean deleteUserRelation(UserRelation user) throws Exception;

}
