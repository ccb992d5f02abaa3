/*
 * Links the activity's annotated fields to views in its layout and sends basket-button clicks to
 * showBasket, then releases all of them in unbind. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing or wrongly typed view fails at
 * binding time instead of later.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class ProductSubCategoriesActivity_ViewBinding implements Unbinder {
    private ProductSubCategoriesActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View basketFABView;

    @UiThread
    public ProductSubCategoriesActivity_ViewBinding(ProductSubCategoriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSubCategoriesActivity_ViewBinding(final ProductSubCategoriesActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.basketFAB, "field 'basketFAB' and method 'showBasket'");
        target.basketFAB = Utils.castView(view, R.id.basketFAB, "field 'basketFAB'", FloatingActionButton.class);
        basketFABView = view;
        // ButterKnife's debouncing listener ignores a rapid second click until the main thread has
        // handled the first, so a double tap does not run showBasket twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBasket();
            }
        });
        target.basketFabCount = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'basketFabCount'", NomNomTextView.class);
        target.basketFABContainer = Utils.findRequiredViewAsType(source, R.id.basketFABContainer, "field 'basketFABContainer'", FrameLayout.class);
    }

    /**
     * Clears the target first, so a second call throws. It then nulls each bound field and removes
     * the click listener, so the views no longer refer to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductSubCategoriesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.basketFAB = null;
        target.basketFabCount = null;
        target.basketFABContainer = null;

        basketFABView.setOnClickListener(null);
        basketFABView = null;
    }
}
