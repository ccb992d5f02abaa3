/*
 * Connects a StoreDetailFragment to the views of its layout and routes taps on four of them to
 * fragment methods. The constructor looks up each view in the source view by id. It stores each
 * view in its matching fragment field, casting it where the field needs a specific type. unbind()
 * reverses this: it clears every field and detaches the four click listeners. The shared target
 * reference links the two steps, so unbind works only once, after the constructor has run.
 */
package com.seltatix.apps.stock.Views.Store.StoreDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.StoreView;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null; that null is what marks the bindings
   * as already cleared.
   */
  private StoreDetailFragment target;

  /**
   * These four views keep their own references so unbind() can still remove their listeners after
   * it has nulled the matching fragment fields.
   */
  private View storeScheduleView;
  private View startNewOrderView;
  private View storeDetailView;
  private View callContainerView;

  @UiThread
  public StoreDetailFragment_ViewBinding(final StoreDetailFragment fragment, View source) {
    this.target = fragment;

    // Each required lookup fails with an exception if the id is absent or the view has the wrong
    // type; the quoted text names the field in that message.
    fragment.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
    fragment.timeNotAvailableMessage = Utils.findRequiredViewAsType(source, R.id.timeNotAvailableMessage, "field 'timeNotAvailableMessage'", TextView.class);
    fragment.amenitiesContainer = Utils.findRequiredViewAsType(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", LinearLayout.class);
    fragment.amenitiesText = Utils.findRequiredViewAsType(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
    fragment.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
    View view;
    // The local view variable is reused for each clickable view in turn; each result is stored
    // both in the fragment and in a private field here.
    view = Utils.findRequiredView(source, R.id.storeScheduleContainer, "field 'storeScheduleContainer' and method 'clicked'");
    fragment.storeScheduleContainer = view;
    storeScheduleView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap calls
    // clicked() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
    fragment.startNewOrder = Utils.castView(view, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
    startNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.startNewOrderPressed();
      }
    });
    fragment.hourDetails = Utils.findRequiredViewAsType(source, R.id.hoursDetails, "field 'hourDetails'", NomNomTextView.class);
    // The id storeDetailContainer is bound to the field storeView and cast to StoreView, so the
    // field name does not follow the id.
    view = Utils.findRequiredView(source, R.id.storeDetailContainer, "field 'storeView' and method 'storeDetailContainerClicked'");
    fragment.storeView = Utils.castView(view, R.id.storeDetailContainer, "field 'storeView'", StoreView.class);
    storeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.storeDetailContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.callContainer, "field 'callContainer' and method 'callContainerClicked'");
    fragment.callContainer = view;
    callContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.callContainerClicked();
      }
    });
    fragment.storePhoneNumber = Utils.findRequiredViewAsType(source, R.id.storePhoneNumber, "field 'storePhoneNumber'", TextView.class);
    // The id opensInScheduleContainer feeds the field openingStatusContainer; renaming either side
    // means editing this line.
    fragment.openingStatusContainer = Utils.findRequiredViewAsType(source, R.id.opensInScheduleContainer, "field 'openingStatusContainer'", LinearLayout.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // openAndCaretLayout is stored as a plain View with no cast.
    fragment.openAndCaretLayout = Utils.findRequiredView(source, R.id.openAndCaretLayout, "field 'openAndCaretLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A second call throws instead of running the null-outs again on listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated call hits the guard above.
    this.target = null;

    target.hoursContainer = null;
    target.timeNotAvailableMessage = null;
    target.amenitiesContainer = null;
    target.amenitiesText = null;
    target.mapFragmentContainer = null;
    target.storeScheduleContainer = null;
    target.startNewOrder = null;
    target.hourDetails = null;
    target.storeView = null;
    target.callContainer = null;
    target.storePhoneNumber = null;
    target.openingStatusContainer = null;
    target.scrollView = null;
    target.openAndCaretLayout = null;

    // Listeners are removed through the private references because the fragment fields were
    // already set to null above.
    storeScheduleView.setOnClickListener(null);
    storeScheduleView = null;
    startNewOrderView.setOnClickListener(null);
    startNewOrderView = null;
    storeDetailView.setOnClickListener(null);
    storeDetailView = null;
    callContainerView.setOnClickListener(null);
    callContainerView = null;
  }
}
