/*
 * Wires an OnBoardingFragment to its layout. The constructor looks up the title, description,
 * image and button views under the given root, stores them in the fragment's fields and sends
 * button clicks to the fragment's onClick. unbind clears those fields and the listener, and can
 * run only once.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingFragment target;
  private View buttonView;

  @UiThread
  public OnBoardingFragment_ViewBinding(final OnBoardingFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'",
        NomNomTextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every id looked up
    // here.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // The raw button view is kept here so unbind can still remove its listener after the
    // fragment's button field has been nulled.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.imageView = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
