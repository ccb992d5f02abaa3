/*
 * Connects EditCardActivity's background image and done button to views in its layout and sends
 * done-button clicks to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener, then lets the base binding release its own views.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class EditCardActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private EditCardActivity target;

  private View doneBtnView;

  @UiThread
  public EditCardActivity_ViewBinding(EditCardActivity target) {
    // With no root given, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // The view is kept in doneBtnView so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditCardActivity target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.doneBtn = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    super.unbind();
  }
}
