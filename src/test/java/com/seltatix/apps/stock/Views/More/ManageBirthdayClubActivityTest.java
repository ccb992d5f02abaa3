/*
 * Adds a child to the birthday club by going through the drawer, the list screen and its add form.
 * It then deletes the child in the list's edit mode, and after each step checks both the list's
 * text and the backend's count of user relations.
 */
package com.seltatix.apps.stock.Views.More;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class ManageBirthdayClubActivityTest extends ScreenTestCase {

    /**
     * Counts the signed-in user's relations as read fresh from the backend, so the count reflects
     * what the screens saved rather than what they display.
     */
    private int childrenInTheBackend() throws Exception {
        return UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData).getUserRelation().size();
    }

    @Test
    public void childAddedAndRemovedFromTheDrawer() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        tapText(dashboard, "Birthday Club");
        ManageBirthdayClubActivity club = next(dashboard, ManageBirthdayClubActivity.class);
        waitUntil("the list", () -> findText(club.getWindow().getDecorView(), "Add another child") != null);

        tapText(club, "Add another child");
        AddMoreBirthdayClubMemberActivity add = next(club, AddMoreBirthdayClubMemberActivity.class);
        ((EditText) add.findViewById(R.id.firstName)).setText("Mia");
        ((EditText) add.findViewById(R.id.secondName)).setText("Rivera");
        // The birth date is set by calling the date callback directly with a null picker, which
        // bypasses the date dialog.
        add.onDateSet(null, 2018, 4, 9);
        tapText(add, "Add child");
        waitUntil("the child in the list", () -> findText(club.getWindow().getDecorView(), "Mia Rivera") != null);
        assertEquals(1, childrenInTheBackend());

        Shadows.shadowOf(club).clickMenuItem(R.id.editCard);
        // The delete button only appears once edit mode is on, so the wait checks both that the
        // view exists and that it is shown.
        waitUntil("the delete button", () -> club.findViewById(R.id.deleteButton) != null && club.findViewById(R.id.deleteButton).isShown());
        club.findViewById(R.id.deleteButton).performClick();
        waitUntil("the child gone", () -> findText(club.getWindow().getDecorView(), "Mia Rivera") == null);
        assertEquals(0, childrenInTheBackend());
    }
}
