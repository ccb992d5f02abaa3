/*
 * ButterKnife binding for DeliverSelectStoreActivity. The constructor looks up the two required
 * views by id, casts them, and assigns them to the activity's fields. unbind clears those fields
 * and may run only once.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class DeliverSelectStoreActivity_ViewBinding implements Unbinder {
    private DeliverSelectStoreActivity activity;

    @UiThread
    public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity activity) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity activity, View source) {
        this.activity = activity;

        // The ButterKnife helper throws if the view is missing or of another type; the quoted name
        // appears in that error.
        activity.storesFoundMessage = Utils.findRequiredViewAsType(source, R.id.storesFoundMessage, "field 'storesFoundMessage'", NomNomTextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeliverSelectStoreActivity target = this.activity;
        // A second unbind finds the reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.storesFoundMessage = null;
        target.recyclerView = null;
    }
}
