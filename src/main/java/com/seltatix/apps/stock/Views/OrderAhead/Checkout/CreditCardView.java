/*
 * Renders one payment card row: its description, a type image, an optional edit label, a delete
 * icon, and, for a selected card, a check mark with the amount charged to it. The checked state
 * lives only in the check image's visibility, which setCheckBox, toggleCheckBox and update all
 * change. Child views are looked up on inflation, so update must come after that.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class CreditCardView extends RelativeLayout {

    /**
     * Card shown by the last update call; it is null after update(null).
     */
    protected CreditCard creditCard;

    ImageView deleteImage;
    TextView deductionAmountView;
    NomNomTextView editView;

    ImageView cardImage;
    ImageView checkImage;
    TextView cardNameView;


    public CreditCardView(final Context context) {
        super(context);
    }

    public CreditCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreditCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCard getCard() {
        return creditCard;
    }

    public boolean getChecked() {
        // Checked is read from whether the check image is visible; no separate flag is kept.
        return checkImage.getVisibility() == VISIBLE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the lookups are skipped, which leaves every child field null.
        if (isInEditMode()) {
            return;
        }
        cardImage = findViewById(R.id.cardImage);
        cardNameView = findViewById(R.id.cardName);
        deductionAmountView = findViewById(R.id.deductionAmount);
        editView = findViewById(R.id.edit);
        deleteImage = findViewById(R.id.delete);
        // The delete and check icons start hidden until update or setCheckBox shows them.
        deleteImage.setVisibility(View.GONE);
        checkImage = findViewById(R.id.check);
        checkImage.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        checkImage.setVisibility(View.GONE);

        LayoutParams params = (LayoutParams)cardNameView.getLayoutParams();
        // Keeps the card name to the left of the deduction amount so a long name cannot run under
        // it.
        params.addRule(RelativeLayout.LEFT_OF,R.id.deductionAmount);
        cardNameView.setLayoutParams(params);
    }

    public void setCheckBox(boolean checked) {
        if (checked)
            checkImage.setVisibility(VISIBLE);
        else
            checkImage.setVisibility(GONE);
    }

    public void toggleCheckBox() {
        if (getChecked()) {
            checkImage.setVisibility(GONE);
        } else {
            checkImage.setVisibility(VISIBLE);
        }
    }

    public void update(CreditCard card) {
        creditCard = card;
        // A null card only clears the stored card; the views keep whatever they showed before.
        if (card != null) {
            cardNameView.setText(card.getDescription());
            // The drawable name comes from the card type with spaces removed and letters
            // lowercased, so "Gift Card" looks up "creditcard_giftcard"; a result of -1 leaves the
            // current image in place.
            int cardImageId = NomNomUtils.getResourceId("creditcard_" + card.getCardType().replace(" ", "").toLowerCase(), "drawable", getContext());
            if (cardImageId != -1) {
                cardImage.setImageResource(cardImageId);
                cardImage.setContentDescription(String.format(getContext().getString(R.string.adaMenuGridImage), card.getCardType()));
            }
            // Saved cards hide the edit label; other cards show it.
            editView.setVisibility(card.isSavedCard() ? GONE : VISIBLE);
        }
    }

    public void update(CreditCard card, double payAmount, boolean showDelete) {
        update(card);

        if (showDelete)
            deleteImage.setVisibility(VISIBLE);
        else
            deleteImage.setVisibility(GONE);

        // card must be non-null here, unlike in update(card). A selected card shows the check and
        // the pay amount as a deduction prefixed with "-$". An unselected card hides both, which
        // overrides any earlier setCheckBox call.
        if (card.isSelected()) {
            deductionAmountView.setText("-$" + FormatterMap.getStringWithMinFractionDigits(payAmount, 2));
            deductionAmountView.setVisibility(VISIBLE);
            checkImage.setVisibility(VISIBLE);
        } else {
            deductionAmountView.setVisibility(GONE);
            checkImage.setVisibility(GONE);
        }
    }
}
