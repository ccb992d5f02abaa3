/*
 * Connects BasketActivity's view fields to views found by id under one root view, and wires three
 * of those views to activity methods through debouncing click listeners. The constructor does
 * every lookup at once, so a missing id or a view of the wrong type fails there and not on later
 * use. The binding keeps the activity and the three clickable views so that unbind can clear every
 * field and detach the listeners. unbind must be called at most once; a second call throws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class BasketActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private BasketActivity target;

  /**
   * Kept only so unbind can remove the click listener that calls OnSignUp.
   */
  private View viewSignUpButton;

  /**
   * Kept only so unbind can remove the listener that calls addSpecialInstructionsClicked.
   */
  private View viewOrderAddSpecialInstructions;

  /**
   * Kept only so unbind can remove the listener that calls addInstructionsOnOrderTypeClicked.
   */
  private View viewAddSpecialInstructionButton;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  @UiThread
  public BasketActivity_ViewBinding(BasketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call both finds and casts, throwing if the id is absent or the
   * view has another type; the description string only appears in that error.
   */
  @UiThread
  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    // Reused for each of the three views that get both a field and a click handler, so the raw
    // view can be kept before it is cast.
    View view;
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.checkoutButton, "field 'checkoutButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewardRecyclerView, "field 'rewardRecyclerView'", RecyclerView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.noRewardsLayout = Utils.findRequiredViewAsType(source, R.id.noReward, "field 'noRewardsLayout'", RelativeLayout.class);
    // Found and cast in two steps so the uncast view can be stored in viewSignUpButton and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'OnSignUp'");
    target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", Button.class);
    viewSignUpButton = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap on sign up reaches
    // OnSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSignUp();
      }
    });
    target.rewardNoMessage = Utils.findRequiredViewAsType(source, R.id.noRewardMessage, "field 'rewardNoMessage'", NomNomTextView.class);
    target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.orderTypeContainer, "field 'orderTypeContainer'", LinearLayout.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.orderTypeEditLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeEditLayout, "field 'orderTypeEditLayout'", LinearLayout.class);
    target.caretImage = Utils.findRequiredViewAsType(source, R.id.caretImage, "field 'caretImage'", ImageView.class);
    target.ordertypeText = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'ordertypeText'", NomNomTextView.class);
    target.orderTypeTimeText = Utils.findRequiredViewAsType(source, R.id.orderTypeTime, "field 'orderTypeTimeText'", NomNomTextView.class);
    target.orderStoreText = Utils.findRequiredViewAsType(source, R.id.orderStore, "field 'orderStoreText'", NomNomTextView.class);
    target.orderStoreDesciptionText = Utils.findRequiredViewAsType(source, R.id.orderStoreDescription, "field 'orderStoreDesciptionText'", NomNomTextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.storeDistance, "field 'storeDistance'", TextView.class);
    target.orderDeliveryModeText = Utils.findRequiredViewAsType(source, R.id.orderDeliveryMode, "field 'orderDeliveryModeText'", NomNomTextView.class);
    target.orderTimingText = Utils.findRequiredViewAsType(source, R.id.orderTiming, "field 'orderTimingText'", NomNomTextView.class);
    target.orderStoreChange = Utils.findRequiredViewAsType(source, R.id.orderStoreChange, "field 'orderStoreChange'", TextView.class);
    target.orderTimingChange = Utils.findRequiredViewAsType(source, R.id.orderTimingChange, "field 'orderTimingChange'", TextView.class);
    target.orderTypeChange = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryMode, "field 'orderTypeChange'", TextView.class);
    target.specialInstructionViewHolder = Utils.findRequiredViewAsType(source, R.id.specialInstruction, "field 'specialInstructionViewHolder'", EditText.class);
    target.applyCouponCode = Utils.findRequiredViewAsType(source, R.id.applyCouponCode, "field 'applyCouponCode'", TextView.class);
    // Same find, cast, store and listen pattern as the sign-up button, here for a TextView.
    view = Utils.findRequiredView(source, R.id.orderAddSpecialInstructions, "field 'orderAddSpecialInstructions' and method 'addSpecialInstructionsClicked'");
    target.orderAddSpecialInstructions = Utils.castView(view, R.id.orderAddSpecialInstructions, "field 'orderAddSpecialInstructions'", TextView.class);
    viewOrderAddSpecialInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSpecialInstructionsClicked();
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.specialInstructionRow = Utils.findRequiredView(source, R.id.specialInstructionRow, "field 'specialInstructionRow'");
    // Third clickable view; its click goes to addInstructionsOnOrderTypeClicked, not to the
    // handler of the TextView bound just above.
    view = Utils.findRequiredView(source, R.id.addSpecialInstructionButton, "field 'addSpecialInstructionButton' and method 'addInstructionsOnOrderTypeClicked'");
    target.addSpecialInstructionButton = Utils.castView(view, R.id.addSpecialInstructionButton, "field 'addSpecialInstructionButton'", Button.class);
    viewAddSpecialInstructionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addInstructionsOnOrderTypeClicked();
      }
    });
    target.specialInstructionsAdded = Utils.findRequiredViewAsType(source, R.id.specialInstructionsAdded, "field 'specialInstructionsAdded'", TextView.class);
    target.deliveryContainer = Utils.findRequiredViewAsType(source, R.id.deliveryContainer, "field 'deliveryContainer'", RelativeLayout.class);
    target.deliveryAddressText = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddressText'", TextView.class);
    target.deliveryChange = Utils.findRequiredViewAsType(source, R.id.deliveryChange, "field 'deliveryChange'", Button.class);
    target.orderOption_rl = Utils.findRequiredViewAsType(source, R.id.orderOption_rl, "field 'orderOption_rl'", RelativeLayout.class);
    target.orderStoreChangeLayout = Utils.findRequiredViewAsType(source, R.id.orderStoreChangeLayout, "field 'orderStoreChangeLayout'", RelativeLayout.class);
    target.orderChangeDeliveryModeLayout = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryModeLayout, "field 'orderChangeDeliveryModeLayout'", RelativeLayout.class);
    target.orderTimingChangeLayout = Utils.findRequiredViewAsType(source, R.id.orderTimingChangeLayout, "field 'orderTimingChangeLayout'", RelativeLayout.class);
  }

  /**
   * Releases the views so the activity holds no references to them after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasketActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step throws, a retry is reported as
    // already cleared.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so none keeps a stale view.
    target.checkoutButton = null;
    target.continueButton = null;
    target.rewardRecyclerView = null;
    target.productRecyclerView = null;
    target.noRewardsLayout = null;
    target.signUpButton = null;
    target.rewardNoMessage = null;
    target.orderTypeContainer = null;
    target.orderTypeLayout = null;
    target.orderTypeEditLayout = null;
    target.caretImage = null;
    target.ordertypeText = null;
    target.orderTypeTimeText = null;
    target.orderStoreText = null;
    target.orderStoreDesciptionText = null;
    target.storeDistance = null;
    target.orderDeliveryModeText = null;
    target.orderTimingText = null;
    target.orderStoreChange = null;
    target.orderTimingChange = null;
    target.orderTypeChange = null;
    target.specialInstructionViewHolder = null;
    target.applyCouponCode = null;
    target.orderAddSpecialInstructions = null;
    target.specialInstructionRow = null;
    target.addSpecialInstructionButton = null;
    target.specialInstructionsAdded = null;
    target.deliveryContainer = null;
    target.deliveryAddressText = null;
    target.deliveryChange = null;
    target.orderOption_rl = null;
    target.orderStoreChangeLayout = null;
    target.orderChangeDeliveryModeLayout = null;
    target.orderTimingChangeLayout = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // would keep the activity reachable from the views.
    viewSignUpButton.setOnClickListener(null);
    viewSignUpButton = null;
    viewOrderAddSpecialInstructions.setOnClickListener(null);
    viewOrderAddSpecialInstructions = null;
    viewAddSpecialInstructionButton.setOnClickListener(null);
    viewAddSpecialInstructionButton = null;
  }
}
