/*
 * Binding helper used by ButterKnife.bind for FullScreenTextActivity: it finds the text view in
 * the given view tree and assigns it to the activity's field, and unbind clears that field again.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FullScreenTextActivity_ViewBinding implements Unbinder {
  private FullScreenTextActivity target;

  @UiThread
  public FullScreenTextActivity_ViewBinding(FullScreenTextActivity target) {
    // With no separate source view, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenTextActivity_ViewBinding(FullScreenTextActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenTextActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
