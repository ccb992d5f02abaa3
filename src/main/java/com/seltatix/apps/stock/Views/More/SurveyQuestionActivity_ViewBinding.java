/*
 * Binds SurveyQuestionActivity's hint, answer container, submit button and tick view by id, and
 * routes submit-button clicks to submitPressed. unbind clears those fields and the listener.
 * Lookups throw when a required id is missing or when a typed view has another type.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {
  private SurveyQuestionActivity target;

  private View submitButtonView;

  @UiThread
  public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target) {
    // Uses the activity's decor view as the source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyQuestionActivity_ViewBinding(final SurveyQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.answerOptionsContainer = Utils.findRequiredViewAsType(source, R.id.answerOptionsContainer, "field 'answerOptionsContainer'", LinearLayout.class);
    // The submit button is found once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitPressed'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitPressed();
      }
    });
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", TickMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.answerOptionsContainer = null;
    target.submitButton = null;
    target.checkView = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
