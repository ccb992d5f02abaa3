/*
 * Lets a caller hand over a view to save as the focus view.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.View;

public interface ProductModifierActivityListener {
    void saveFocusView(View view);
}
