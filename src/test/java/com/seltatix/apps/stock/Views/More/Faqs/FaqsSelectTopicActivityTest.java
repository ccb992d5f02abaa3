/*
 * Follows the drawer's FAQs entry to the topic list and waits for the topics to load. It then taps
 * one question and checks that the help screen shows that question's topic as its title, along
 * with the answer.
 */
package com.seltatix.apps.stock.Views.More.Faqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.More.GetHelpActivity;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FaqsSelectTopicActivityTest extends ScreenTestCase {

    @Test
    public void topicsListTheirQuestionsAndAQuestionShowsItsAnswer() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        tapText(dashboard, "FAQs");
        FaqsSelectTopicActivity faqs = next(dashboard, FaqsSelectTopicActivity.class);
        // Topics arrive asynchronously, so the list is polled before the second topic is read.
        waitUntil("the topics", () -> findText(faqs.getWindow().getDecorView(), "Rewards") != null);
        assertNotNull(findText(faqs.getWindow().getDecorView(), "Ordering"));

        tapText(faqs, "How do I earn points?");
        GetHelpActivity help = next(faqs, GetHelpActivity.class);
        // The help screen's title is the question's topic, not the text of the question.
        assertEquals("Rewards", ((TextView) help.findViewById(R.id.title)).getText().toString());
        assertEquals("Every dollar you spend earns 10 points.", ((TextView) help.findViewById(R.id.answer)).getText().toString());
    }
}
