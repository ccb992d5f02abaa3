/*
 * Shows one survey question, passed in the launch bundle, as tappable answer rows, and saves the
 * chosen answers on the logged-in user. onCreate first records that the question was asked, then
 * binds views, preloads answers saved earlier for this question and draws the rows with ticks for
 * them. Tapping rows toggles them in selectedAnswers, up to the question's size. Submit joins the
 * answers with a pipe, stores them under the question's upf key, saves the user in the background
 * and plays the tick animation before going back. show launches the screen and sets the bundle
 * keys the other methods read.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class SurveyQuestionActivity extends BaseActivity {

    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.answerOptionsContainer)
    LinearLayout answerOptionsContainer;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.checkView)
    TickMarkView checkView;

    /**
     * Answers currently ticked, in the order they were chosen; submit joins them in this order.
     * The whole list is replaced when saved answers are loaded.
     */
    List<String> selectedAnswers = new ArrayList<>();

    private void populateAnswerOptions(SurveyQuestion question) {
        // Clearing first means a repeat call rebuilds the list instead of adding a second copy of
        // every row.
        answerOptionsContainer.removeAllViews();
        for (final String answer : question.getAnswerOptions()) {
            View answerRow = LayoutInflater.from(this).inflate(R.layout.row_survey_answer, answerOptionsContainer, false);
            TextView textView = (TextView) answerRow.findViewById(R.id.answerOption);

            final ImageView tickView = (ImageView) answerRow.findViewById(R.id.tickImageView);

            if (selectedAnswers.contains(answer)) {
                tickView.setVisibility(View.VISIBLE);
            } else {

                // INVISIBLE keeps the tick's space, so rows don't shift when ticks are toggled.
                tickView.setVisibility(View.INVISIBLE);
            }

            textView.setText(answer);
            answerRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleAnswer(tickView, answer);
                }
            });
            answerOptionsContainer.addView(answerRow);
        }
    }

    private void setSubmitEnabled(boolean isEnabled) {
        submitButton.setActivated(isEnabled);
        submitButton.setClickable(isEnabled);
        submitButton.setEnabled(isEnabled);
    }

    /**
     * The question is unwrapped from the launch bundle again on every call. It is null if the
     * bundle has no "surveyQuestion" entry.
     */
    private SurveyQuestion getSurveyQuestion() {
        SurveyQuestion question = null;
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("surveyQuestion");
        if (parcelable != null) {
            question = Parcels.unwrap(parcelable);
        }
        return question;
    }

    private void toggleAnswer(ImageView tickView, String answer) {
        if (selectedAnswers.contains(answer)) {
            selectedAnswers.remove(answer);
            tickView.setVisibility(View.INVISIBLE);
        } else {
            SurveyQuestion question = getSurveyQuestion();
            // The question's size caps how many answers may be ticked. With a size of 2 and two
            // already ticked, a third tap only shows the alert. Removing an answer is never
            // blocked.
            if (selectedAnswers.size() >= question.getSize()) {
                NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.surveyTooManyOptions), question.getSize()));
            } else {
                selectedAnswers.add(answer);
                tickView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        Bundle bundle = TransitionManager.getBundle(this);
        // Comes from the isModal flag passed to show, and is false if the flag is absent.
        return bundle.getBoolean("isModal");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions);
        // Runs before binding and setup, and calls finish if there is no logged-in user or no
        // question.
        markAsked();
        ButterKnife.bind(this);
        setUpView();
    }

    private void markAsked() {
        SurveyQuestion question = getSurveyQuestion();
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null && question != null) {
            // The key joins the question's upf, "_asked_" and the user id, so upf "diet" with id
            // 42 gives "diet_asked_42". The flag is therefore kept per user and per question.
            NomNomSharedPreferenceHandler.put(question.getUpf() + "_asked_" + loggedInUser.getUserId(), true);
        } else {
            finish();
        }
    }

    private void loadSavedAnswers(SurveyQuestion question) {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser == null)
            return;
        Map<String, String> surveyAnswers = loggedInUser.getSurveyAnswers();
        if (surveyAnswers != null) {
            String answerString = surveyAnswers.get(question.getUpf());
            if (answerString != null) {
                // Splits the stored string on NomNomCoreUtils.PipeSeparator. An empty stored
                // string splits into one empty piece, which the loop below removes, leaving no
                // selection.
                selectedAnswers = new ArrayList<>(Arrays.asList(answerString.split(NomNomCoreUtils.PipeSeparator)));
                if (selectedAnswers != null) {
                    Iterator<String> it = selectedAnswers.iterator();
                    while (it.hasNext()) {
                        String answer = it.next();
                        if (answer == null || answer.isEmpty()) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    private void setUpView() {
        SurveyQuestion question = getSurveyQuestion();
        // Saved answers must load before the rows are built so that their ticks show.
        loadSavedAnswers(question);
        setTitle(question.getQuestion());
        hint.setText(question.getHint());
        populateAnswerOptions(question);
        setSubmitEnabled(true);
    }

    @OnClick(R.id.submitButton)
    void submitPressed() {
        SurveyQuestion question = getSurveyQuestion();


        // An empty selection passes only when the question is not mandatory, and it is then saved
        // as an empty string.
        if (selectedAnswers.isEmpty() && question.isMandatory()) {
            String msg = getString(R.string.surveyNeedAnOption);
            NomNomAlertViewUtils.showAlert(this, msg);
            return;
        }
        final User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null)
            return;
        Map<String, String> surveyAnswers = user.getSurveyAnswers();
        if (surveyAnswers == null) {
            surveyAnswers = new HashMap<>();
        }
        // The map is changed on the user object before the save, so the in-memory user holds the
        // new answers even if the update below fails.
        surveyAnswers.put(question.getUpf(), TextUtils.join("|", selectedAnswers));
        user.setSurveyAnswers(surveyAnswers);
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().updateUser(user);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(SurveyQuestionActivity.this, e);
                } else {

                    checkView.start();
                    // Going back waits for the tick's total duration, 1500 ms by default, so the
                    // whole animation plays first.
                    checkView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, checkView.getTotalDuration());

                }

            }
        });

    }


    /**
     * Starts this activity with the question wrapped by Parceler under "surveyQuestion" and with
     * the isModal flag; these are the two bundle keys read above.
     */
    public static void show(Activity activity, SurveyQuestion question, boolean isModal) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("surveyQuestion", Parcels.wrap(question));
        bundle.putBoolean("isModal", isModal);
        TransitionManager.startActivity(activity, SurveyQuestionActivity.class, bundle);
    }

}
