/*
 * Shows four preset tip options and a custom dollar-amount field, and pushes the chosen tip to
 * both the checkout activity and the shared basket. On inflation the view attaches the field's
 * watcher and focus listener and fills each preset with its percentage and computed amount. update
 * then records the activity and highlights the preset that matches the activity's selected
 * percentage. Picking a preset clears the custom field; typing reformats the text as currency and
 * re-enables the apply button, whose click turns the amount into a percentage of the subtotal. The
 * activity field is null until update runs, so update must come before any user input.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;

import java.text.NumberFormat;

public class CheckoutTipView extends RelativeLayout implements TextWatcher {

    Button applyTipButton;
    /**
     * Layout ids of the preset options, parallel to tipPercentages: the layout at position i shows
     * tipPercentages[i].
     */
    int[] tipOptionIds = new int[]{R.id.first, R.id.second, R.id.third, R.id.fourth};

    CheckoutActivity activity;
    MaterialEditText tipEditText;
    double[] tipPercentages = {0, 10, 15, 20};
    /**
     * Percentage of the subtotal computed by the last apply click; it stays -1 until then, and
     * that -1 is what tipSelected passes on for the custom index before any amount is applied.
     */
    double customTipPercentage = -1;
    /**
     * One past the last preset (4), so it never collides with a preset index and tipSelected
     * treats it as the custom tip.
     */
    int customTipIndex = tipPercentages.length;
    /**
     * Last text this view wrote into the custom field, used to recognise its own output and skip
     * reformatting it.
     */
    private String formattedAmount = "";


    public CheckoutTipView(final Context context) {
        super(context);
    }

    public CheckoutTipView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckoutTipView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On gaining focus with an empty field, the custom tip is selected at once and an error asks
     * for an amount. Whenever the field gains focus, all presets are drawn unselected and placing
     * the order is disabled until a custom amount is applied.
     */
    private void onCustomTipFocusChanged(View view, boolean hasfocus) {
        if (view == tipEditText && hasfocus) {
            if (tipEditText.getText() == null || tipEditText.getText().length() == 0) {
                tipSelected(customTipIndex);
                tipEditText.setError(activity.getString(R.string.customTipErrorNoAmount));
            }
            for (int i = 0; i < tipPercentages.length; i++) {
                RelativeLayout layout = findViewById(tipOptionIds[i]);
                TextView amount = layout.findViewById(R.id.amount);
                TextView percentage = layout.findViewById(R.id.percentage);
                amount.setTextColor(ContextCompat.getColor(getContext(), R.color.dateTextColor));
                percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.empty_grey_button));
            }
            activity.setPlaceOrderInactive();
        }
    }

    private void setUpCustomTipListeners() {
        tipEditText.clearFocus();
        tipEditText.addTextChangedListener(this);
        tipEditText.setOnFocusChangeListener((view, hasfocus) -> onCustomTipFocusChanged(view, hasfocus));
    }

    private void formatCustomTipInput(String amountString) {
        if (amountString.equals(formattedAmount))
            return;

        // Detaches the watcher while setText runs; otherwise setText would call onTextChanged
        // again and re-enter this method.
        tipEditText.removeTextChangedListener(this);
        String text = "";
        // Empty input produces empty text, which is how tipSelected clears the field through
        // formatCustomTipInput("").
        if (!amountString.isEmpty()) {
            // Dropping every non-digit character turns every digit into cents. For example "$1.234"
            // becomes 1234, which formats as $12.34.
            String digits = amountString.replaceAll("[^0-9]", "");
            double parsed = digits.isEmpty() ? 0 : Double.parseDouble(digits);
            NumberFormat inFormat = NumberFormat.getCurrencyInstance();
            text = inFormat.format((parsed / 100.0));
        }
        formattedAmount = text;
        tipEditText.setText(formattedAmount);
        // Set cursor to end of string
        tipEditText.setSelection(formattedAmount.length());
        tipEditText.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        formatCustomTipInput(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit marks the custom amount as not yet applied and re-enables the apply button,
        // which onApplyTipClick disables again after handling the click.
        tipEditText.setError(activity.getString(R.string.customTipErrorNotApplied));
        applyTipButton.setText(activity.getString(R.string.customTipButtonText));
        applyTipButton.setClickable(true);
        applyTipButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.primary_button));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @OnClick handler for the apply button through CheckoutTipView_ViewBinding.
        ButterKnife.bind(this);
        tipEditText = findViewById(R.id.customTip);
        applyTipButton = findViewById(R.id.applyTipButton);
        // The apply button stays unclickable until the first text change in the custom field.
        applyTipButton.setClickable(false);
        setUpCustomTipListeners();
        // Presets get click listeners only if the shared basket exists at inflation time, because
        // setPercentages returns early without one.
        setPercentages();
    }

    @OnClick(R.id.applyTipButton)
    public void onApplyTipClick() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (tipEditText.getText() == null || tipEditText.getText().length() == 0) {
            tipEditText.setError(activity.getString(R.string.customTipErrorNoAmount));
            return;
        }
        // The field holds currency text, so dollar signs and grouping commas are stripped before
        // parsing; for example, "$12.34" with a subtotal of 50 gives 12.34 / 50 * 100 = 24.68
        // percent.
        double amount = Double.parseDouble(tipEditText.getText().toString().replaceAll("[$,]", ""));
        customTipPercentage = (amount / basket.subtotal) * 100;
        // Simulates the keyboard's done action on the field.
        tipEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Amounts below 1000 are accepted and selected as the custom tip; larger ones only show an
        // error and leave the basket's tip unchanged by this click.
        if (amount < 1000) {
            applyTipButton.setClickable(false);
            applyTipButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.primary_button_selector));
            applyTipButton.setText(activity.getString(R.string.customTipButtonDoneText));
            tipSelected(customTipIndex);
            tipEditText.setError("");
            activity.setPlaceOrderActive();
        } else {
            applyTipButton.setClickable(false);
            applyTipButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.primary_button_selector));
            tipEditText.setError(activity.getString(R.string.customTipErrorTooMuch));
        }
    }


    public void setPercentages() {

        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
            return;
        for (int i = 0; i < tipPercentages.length; i++) {
            // Copied into an effectively final local so the click listener below can capture it.
            int index = i;
            RelativeLayout layout = findViewById(tipOptionIds[i]);
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipSelected(index);
                }
            });
            TextView amount = layout.findViewById(R.id.amount);
            TextView percentage = layout.findViewById(R.id.percentage);
            // A 0 percent preset shows "None" and hides its amount; the others show the whole
            // percentage, so 15.0 becomes "15%", next to the dollar tip the basket computes for
            // it.
            if (tipPercentages[i] == 0) {
                amount.setVisibility(GONE);
                percentage.setText("None");
            } else {
                percentage.setText((int) tipPercentages[i] + "%");
                amount.setVisibility(VISIBLE);
                amount.setText("$" + FormatterMap.getStringWithMinFractionDigits(basket.calculateTip(tipPercentages[i]), 2));
            }
        }
    }

    public void tipSelected(int index) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // The custom index sets the tip from customTipPercentage through setTip. A preset index
        // clears the custom field and resets the apply button before setting the percentage
        // through setTipPercentage. Nothing happens when there is no basket.
        if (basket != null && index == customTipIndex) {
            activity.setTip(customTipPercentage);
            basket.setTip(customTipPercentage);
            activity.updateView();
        } else if (basket != null) {
            applyTipButton.setText(activity.getString(R.string.customTipButtonText));
            applyTipButton.setClickable(false);
            applyTipButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.primary_button_selector));
            formatCustomTipInput("");
            activity.setTip(tipPercentages[index]);
            basket.setTipPercentage(tipPercentages[index]);
            activity.updateView();
        }
    }

    public void update(CheckoutActivity activity) {
        // Stored before the basket check, so the listeners have an activity even when there is no
        // basket yet.
        this.activity = activity;
        if (CheckoutService.sharedInstance().getBasket() == null)
            return;
        for (int i = 0; i < tipPercentages.length; i++) {
            RelativeLayout layout = findViewById(tipOptionIds[i]);
            TextView amount = layout.findViewById(R.id.amount);
            TextView percentage = layout.findViewById(R.id.percentage);
            // A preset is highlighted only when it equals the activity's selected percentage and
            // differs from the custom percentage. With a subtotal of 20 and an applied $3 custom
            // tip (15 percent), the 15% preset stays grey.
            if (tipPercentages[i] == activity.getTipPercentageSelected() && tipPercentages[i] != customTipPercentage) {
                tipEditText.clearFocus();
                tipEditText.setError("");
                activity.setPlaceOrderActive();
                layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.primary_button_black));
                amount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
                percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
            } else {
                amount.setTextColor(ContextCompat.getColor(getContext(), R.color.dateTextColor));
                percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.empty_grey_button));
            }
        }
    }
}
