package com.seltatix.apps.stock;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.backend.Backend;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.UUID;

/**
 * Base of the tests: the app starts as on a phone (the manifest's NomNomApplication, its content
 * providers first, see AppTestRunner), its services wired by its own initializeNomNomCore, against
 * the replacement backend on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() {
        Backend.start();
        UserService.sharedInstance().clearUserSession();
    }

    /** Signs a new user up through UserService; the e-mail is new each time. */
    protected User signUp(String password) throws Exception {
        User user = new User();
        user.setFirstName("Sam");
        user.setLastName("Rivera");
        user.setEmailAddress("sam." + UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        user.setPassword(password);
        user.setFavouriteLocations("301");
        user.setTermsAndConditions(true);
        return UserService.sharedInstance().createUser(user);
    }
}
