/*
 * Connects ImportSelectCardDesignActivity's background image and done button to views in its
 * layout, after the base class binds its own, and sends done-button taps to onClick. unbind undoes
 * this once, then lets the base class release its bindings.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class ImportSelectCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private ImportSelectCardDesignActivity target;

  private View doneBtnView;

  @UiThread
  public ImportSelectCardDesignActivity_ViewBinding(ImportSelectCardDesignActivity target) {
    // The window's decor view is the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportSelectCardDesignActivity_ViewBinding(final ImportSelectCardDesignActivity target,
      View source) {
    // The base class makes its bindings first.
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // Throws if the layout has no done button. The same view is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // Debouncing drops rapid repeat taps, so onClick does not fire several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImportSelectCardDesignActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    // The base class's bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
