/*
 * Wires the options sheet's six buttons to EditCardOptionsDialogFragment.onClick and later
 * detaches them. The constructor looks up each view by id, keeps it in a field and installs a
 * debouncing listener that forwards the tapped view; unbind clears the target, removes every
 * listener and drops the view references.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class EditCardOptionsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private EditCardOptionsDialogFragment target;

  private View editCardView;
  private View deleteCardView;
  private View cancelView;
  private View setAsPreferredView;

  private View transferCardView;

  private View mergeCardView;

  @UiThread
  public EditCardOptionsDialogFragment_ViewBinding(EditCardOptionsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onClick, if the layout lacks the id, so each of the six ids
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.editCard, "method 'onClick'");
    editCardView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteCard, "method 'onClick'");
    deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAsPreferred, "method 'onClick'");
    setAsPreferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.transferCard, "method 'onClick'");
    transferCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mergeCard, "method 'onClick'");
    mergeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; target is nulled first so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // fragment, and nulling the fields releases the views.
    editCardView.setOnClickListener(null);
    editCardView = null;
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    setAsPreferredView.setOnClickListener(null);
    setAsPreferredView = null;

    transferCardView.setOnClickListener(null);
    transferCardView = null;

    mergeCardView.setOnClickListener(null);
    mergeCardView = null;
  }
}
