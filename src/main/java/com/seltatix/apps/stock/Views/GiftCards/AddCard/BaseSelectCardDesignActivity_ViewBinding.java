/*
 * Binds and releases BaseSelectCardDesignActivity's recyclerView field under Butter Knife's
 * Unbinder contract. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root and fails if R.id.chooseRecyclerView is missing
 * or is not a RecyclerView. unbind nulls the field and can succeed only once.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class BaseSelectCardDesignActivity_ViewBinding implements Unbinder {
  private BaseSelectCardDesignActivity target;

  @UiThread
  public BaseSelectCardDesignActivity_ViewBinding(BaseSelectCardDesignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSelectCardDesignActivity_ViewBinding(BaseSelectCardDesignActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chooseRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectCardDesignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    this.target = null;

    target.recyclerView = null;
  }
}
