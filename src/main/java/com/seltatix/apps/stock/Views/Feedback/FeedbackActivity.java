/*
 * Collects a rating and a free-text message, sends them as a Feedback through FeedbackService
 * inside an AsyncLoader call, and then picks a follow-up dialog from the rating. onCreate must
 * call setContentView before setTitle and setupRatingBar, because BaseActivity finds the toolbar
 * during setContentView and the bound views must exist first. The rating bar's progress is both
 * the value sent and the value compared with neutralRating afterwards, so both steps see the same
 * number.
 */
package com.seltatix.apps.stock.Views.Feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Feedback;
import com.seltatix.NomNomCoreSDK.Service.FeedbackService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dialog.FeedbackDialog;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import timber.log.Timber;

public class FeedbackActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.feedbackSeekBar)
    RatingBar seekbar;
    @BindView(R.id.sendFeedback)
    Button sendFeedback;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.feedbackMessage)
    MaterialEditText feedbackMessage;

    /**
     * Defaults only: setupRatingBar overwrites maxRating from cached metadata when it can, then
     * derives neutralRating from it.
     */
    private float neutralRating = 3;
    private int maxRating = 5;
    private int initialRating = 0;

    private int getRating() {
        return this.seekbar.getProgress();
    }

    private void setupRatingBar() {
        try {
            // Only cached metadata is read; if the lookup throws, the exception is logged and
            // maxRating keeps its default of 5.
            maxRating = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getMaximumRatingInFeedback();
        } catch (Exception e) {
            Timber.e(e);
        }

        sendFeedback.setActivated(true);
        attachRatingListener();
        // The max is set before the progress so that the initial progress of 0 applies to the
        // final range.
        seekbar.setMax(maxRating);
        seekbar.setProgress(initialRating);
        // Integer division happens before widening to float: a max of 5 gives 2, so ratings 3, 4
        // and 5 count as above neutral.
        neutralRating = maxRating / 2;
    }

    private void attachRatingListener() {
        seekbar.setOnRatingBarChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle(getString(R.string.feedbackTitle));
        setupRatingBar();

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @OnClick(R.id.sendFeedback)
    public void sendFeedback() {
        NomNomUIUtils.hideSoftKeyboard(this);
        // The Feedback is filled before the loading dialog and the request start, and it is final
        // so the background block can read it.
        final Feedback feedback = new Feedback();
        feedback.setRating(getRating());
        feedback.setFeedbackMsg(feedbackMessage.getText().toString());

        LoadingDialog.show(this, getString(R.string.feedbackStatus));

        // The first block sends the feedback. The second receives its exception, or null on
        // success, and always dismisses the loading dialog before it branches.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                FeedbackService.sharedInstance().sendFeedback(feedback);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                if (ex == null) {
                    FeedbackActivity.this.takeToPlayStoreForFeedBack();
                } else {
                    NomNomUtils.showErrorAlert(FeedbackActivity.this, ex);
                }
            }
        });
    }

    public void takeToPlayStoreForFeedBack() {
        // With a max of 5, neutral is 2. A rating of 3 opens FeedbackDialog. A rating of 0, 1 or 2
        // shows a thanks alert, and its OK button closes the alert and goes back through
        // BaseActivity.onBackPressed, which finishes this screen.
        if (seekbar.getProgress() > neutralRating) {
            new FeedbackDialog(this).show();
        } else {
            DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    FeedbackActivity.this.onBackPressed();
                }
            };

            NomNomAlertViewUtils.showAlert(this, getString(R.string.feedbackNeutralThanks), getString(R.string.feedbackThanks), ok, false);
        }
    }
}
