package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.stock.AppTestCase;

import org.junit.Test;

public class UserServiceTest extends AppTestCase {

    @Test
    public void signedUpUserLogsInAgainWithBothTokens() throws Exception {
        User created = signUp("tacos-42");
        UserService.sharedInstance().logout();

        User user = UserService.sharedInstance().authenticate(created.getEmailAddress(), "tacos-42");

        assertEquals(created.getUserId(), user.getUserId());
        assertNotNull(user.getUserToken("punchh"));
        assertNotNull(user.getUserToken("olo"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        User created = signUp("tacos-42");
        UserService.sharedInstance().logout();
        try {
            UserService.sharedInstance().authenticate(created.getEmailAddress(), "tacos-43");
            fail("logged in with a wrong password");
        } catch (Exception e) {
            assertEquals("Incorrect email or password.", e.getMessage());
        }
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        User created = signUp("tacos-42");
        UserService.sharedInstance().changePassword("tacos-42", "burritos-7");
        UserService.sharedInstance().logout();

        assertEquals(created.getUserId(), UserService.sharedInstance().authenticate(created.getEmailAddress(), "burritos-7").getUserId());
        UserService.sharedInstance().logout();
        try {
            UserService.sharedInstance().authenticate(created.getEmailAddress(), "tacos-42");
            fail("the old password still works");
        } catch (Exception expected) {
        }
    }
}
