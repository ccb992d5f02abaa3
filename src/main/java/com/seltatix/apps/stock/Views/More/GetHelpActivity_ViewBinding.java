/*
 * ButterKnife binding for GetHelpActivity: it assigns the question and answer text views from the
 * given view tree and sets both back to null on unbind.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class GetHelpActivity_ViewBinding implements Unbinder {
  private GetHelpActivity target;

  @UiThread
  public GetHelpActivity_ViewBinding(GetHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetHelpActivity_ViewBinding(GetHelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must hold both ids as NomNomTextView.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", NomNomTextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", NomNomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the fields are reset only once.
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
