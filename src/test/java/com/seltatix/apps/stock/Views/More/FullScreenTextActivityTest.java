/*
 * Opens the full-screen text screen from a bare host activity. It checks that the title is shown
 * as given and that the HTML tags in the body are stripped, leaving only their text.
 */
package com.seltatix.apps.stock.Views.More;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FullScreenTextActivityTest extends ScreenTestCase {

    @Test
    public void showsTheTitleAndTheTextWithoutItsMarkup() throws Exception {
        // A plain Activity is enough as the caller that show starts the screen from.
        Activity caller = track(Robolectric.buildActivity(Activity.class).setup()).get();
        FullScreenTextActivity.show(caller, "Allergens", "Our <b>fries</b> are cooked in <i>peanut</i> oil.");

        FullScreenTextActivity screen = next(caller, FullScreenTextActivity.class);
        assertEquals("Allergens", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Our fries are cooked in peanut oil.", screen.textView.getText().toString());
    }
}
