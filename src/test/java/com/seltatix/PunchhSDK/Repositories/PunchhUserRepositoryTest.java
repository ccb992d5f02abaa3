/*
 * Runs PunchhUserRepository against Realm under Robolectric. One test persists a user twice and
 * reads it straight from Realm; the other caches profile field questions and reads them back as
 * survey questions. Each test initializes NomNomCore with the test application before using the
 * repository.
 */
package com.seltatix.PunchhSDK.Repositories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.PunchhSDK.Models.PunchhProfileFieldQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Uses the plain Application class rather than the app's own, so the only setup is what the test
 * itself calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PunchhUserRepositoryTest {
    @Test
    public void persistedUserReadsBackByItsIdAndIsUpdatedInPlace() throws Exception {
        NomNomCore.initialize(RuntimeEnvironment.getApplication(), "");
        PunchhUserRepository repository = new PunchhUserRepository();
        User user = new User();
        user.setUserId("punchh-42");
        user.setFirstName("Ada");
        // Persisting the same userId twice with a changed first name must leave one row holding
        // the later name, so persistUser has to update by id rather than add a copy.
        repository.persistUser(user);
        user.setFirstName("Grace");
        repository.persistUser(user);

        Realm realm = Realm.getDefaultInstance();
        // Queries Realm directly, not through the repository, so the check sees exactly what was
        // stored.
        RealmResults<RealmUser> stored = realm.where(RealmUser.class).equalTo("userId", "punchh-42").findAll();
        assertEquals(1, stored.size());
        // Converts the row to a User before closing the Realm, since a managed Realm object can't
        // be read once its Realm is closed.
        User readBack = stored.get(0).user();
        realm.close();
        assertEquals("Grace", readBack.getFirstName());
    }

    @Test
    public void questionWithoutAnswerOptionsLeavesTheProgramsQuestionsCached() throws Exception {
        NomNomCore.initialize(RuntimeEnvironment.getApplication(), "");
        // Two questions: the first has pipe-separated answer options, the second has no
        // answer_options key at all.
        PunchhProfileFieldQuestion[] questions = new Gson().fromJson("[{\"question\": \"Favourite meal?\", \"data_type\": \"MCMA\","
                + " \"answer_options\": \"Breakfast|Lunch|Dinner\", \"upf\": \"upf_1\"},"
                + " {\"question\": \"Nickname?\", \"data_type\": \"SINGLE_LINE\", \"upf\": \"upf_2\"}]", PunchhProfileFieldQuestion[].class);
        PunchhUserRepository.persistProfileFieldQuestions(Arrays.asList(questions));

        // Only the question with options comes back, its options string split on '|' into three
        // entries; the SINGLE_LINE question without options is absent and does not stop the other
        // from being cached.
        List<SurveyQuestion> cached = new PunchhUserRepository().getSurveyQuestions(DataOrigin.CachedData);
        assertEquals(1, cached.size());
        assertArrayEquals(new String[]{"Breakfast", "Lunch", "Dinner"}, cached.get(0).getAnswerOptions());
    }
}
