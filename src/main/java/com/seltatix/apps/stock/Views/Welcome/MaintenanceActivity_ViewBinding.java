/*
 * Attaches the activity's message field and the website button's click handler. It keeps the
 * button so unbind can detach its listener. The debouncing listener filters rapid repeat taps
 * before calling goToWebsitePressed.
 */
package com.seltatix.apps.stock.Views.Welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  /**
   * Held only for unbind; the activity has no field for this button.
   */
  private View goToWebsiteButton;

  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    target.sorryMessage = Utils.findRequiredViewAsType(source, R.id.sorryMessage, "field 'sorryMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goToWebsiteButton, "method 'goToWebsitePressed'");
    goToWebsiteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWebsitePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeat call fails at the check above.
    this.target = null;

    target.sorryMessage = null;

    // Detaching the listener drops its reference to the activity.
    goToWebsiteButton.setOnClickListener(null);
    goToWebsiteButton = null;
  }
}
