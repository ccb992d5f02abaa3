/*
 * Connects FeedbackActivity's annotated fields to views in its layout, routes taps on the send
 * button to sendFeedback, and undoes both in unbind. Views are looked up under a root view, by
 * default the window's decor view, so the layout must already be set when an instance is built.
 */
package com.seltatix.apps.stock.Views.Feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity activity;

  private View sendFeedbackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.activity = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so a layout change that drops or retypes one of these views shows up at bind time.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.feedbackSeekBar, "field 'seekbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.sendFeedback, "field 'sendFeedback' and method 'sendFeedback'");
    target.sendFeedback = Utils.castView(view, R.id.sendFeedback, "field 'sendFeedback'", Button.class);
    sendFeedbackView = view;
    // The debouncing wrapper drops repeated taps that arrive in quick succession, so a double tap
    // does not send feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.feedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedbackMessage, "field 'feedbackMessage'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.activity;
    // activity is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.seekbar = null;
    target.sendFeedback = null;
    target.background = null;
    target.feedbackMessage = null;

    // The button is kept apart from the activity's fields so that its listener, which references
    // the activity, can still be removed after those fields are cleared.
    this.sendFeedbackView.setOnClickListener(null);
    this.sendFeedbackView = null;
  }
}
