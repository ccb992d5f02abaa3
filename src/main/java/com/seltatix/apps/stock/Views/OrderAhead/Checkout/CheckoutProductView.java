/*
 * Basket row that shows one product's name with quantity, a description built from its chosen
 * options and special instructions, and its total cost. Child views are looked up once in
 * onFinishInflate, so update must only be called on an inflated instance.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.apps.stock.R;

public class CheckoutProductView extends RelativeLayout {

    TextView nameView;
    TextView optionsView;
    TextView costView;

    public CheckoutProductView(Context context) {
        super(context);
    }

    public CheckoutProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameView = findViewById(R.id.productName);
        optionsView = findViewById(R.id.productOptions);
        costView = findViewById(R.id.productCost);
    }

    public void update(BasketProduct product) {
        nameView.setText(product.getProductNameWithQuantity());
        String description = product.commaSeparatedChoices();
        // Instructions go on a new line after the choices, e.g. choices "Large, Extra cheese" and
        // instructions "No onions" give two lines; with no choices the instructions stand alone.
        if(product.specialInstructions != null && !product.specialInstructions.isEmpty()) {
            if (description != null && !description.isEmpty()) {
                description = description + "\n" + product.specialInstructions;
            }
            else {
                description = product.specialInstructions;
            }
        }
        // A null or empty result hides the options line with GONE so it takes no space.
        if (description != null && !description.isEmpty()) {
            optionsView.setVisibility(VISIBLE);
            optionsView.setText(description);
        } else {
            optionsView.setVisibility(GONE);
        }
        // The cost is prefixed with a dollar sign, with the formatter asked for at least two
        // fraction digits.
        costView.setText("$" + FormatterMap.getStringWithMinFractionDigits(product.totalCost, 2));
    }
}
