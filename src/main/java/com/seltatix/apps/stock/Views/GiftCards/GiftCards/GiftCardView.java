/*
 * Card row that shows one stored-value card's balance, display name, artwork and edit link, or a
 * fixed loyalty card when given null. onFinishInflate looks up the child views, so update and
 * setCheckBox work only after inflation. The three-argument update reuses the one-argument form,
 * then sets the delete icon, deduction text and check mark.
 */
package com.seltatix.apps.stock.Views.GiftCards.GiftCards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

public class GiftCardView extends RelativeLayout {

    protected StoreValueCard storeValueCard;
    protected TextView cardName;
    ImageView checkImage;
    TextView amountText, deductionText, editText;
    ImageView deleteImage;
    ImageView cardImage;
    /**
     * URL last requested into cardImage; null after placeholder or loyalty art, so the next URL
     * always loads.
     */
    String loadedImageUrl;

    public StoreValueCard getCard(){
        return storeValueCard;
    }

    public GiftCardView(Context context) {
        super(context);

    }


    public GiftCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GiftCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Needs a non-null card, unlike the one-argument form, because it reads isSelected.
     */
    public void update(final StoreValueCard storeValueCard, double deduction, boolean enableDelete) {
        update(storeValueCard);
        if (enableDelete) {
            this.deleteImage.setVisibility(VISIBLE);
        }
        else {
            this.deleteImage.setVisibility(GONE);
        }
        // Deduction and check mark appear together, only for a selected card.
        if (storeValueCard.isSelected()) {
            this.deductionText.setText("-$" + FormatterMap.getStringWithMinFractionDigits(deduction, 2));
            this.deductionText.setVisibility(VISIBLE);
            checkImage.setVisibility(VISIBLE);
        }
        else {
            this.deductionText.setVisibility(GONE);
            checkImage.setVisibility(GONE);
        }


    }

    public void update(final StoreValueCard storeValueCard) {

        this.storeValueCard = storeValueCard;
        if (storeValueCard != null) {
            this.amountText.setText("$" + FormatterMap.getStringWithMinFractionDigits(storeValueCard.getBalance(), 2));
            String name = storeValueCard.getCardName();
            // Missing or empty names fall back to the default string, preferred cards are wrapped
            // by the preferred format, and non-billing cards get the last four digits; a
            // non-preferred card named Lunch ending 1234 reads Lunch x-1234.
            if(name == null || name.isEmpty()){
                name = getContext().getString(R.string.giftCardDefault);

            }
            if(storeValueCard.isPreferred()){
                name = String.format(getContext().getString(R.string.giftCardPreferred), name);
            }
            if(storeValueCard.isSavedBillingAccount()){
                cardName.setText(name);
            }
            else {
                cardName.setText(name + " x-" + storeValueCard.lastFourDigits());
            }

            // getImage must not return null, since isEmpty is called on it directly.
            String desingurl = storeValueCard.getImage();
            // An empty URL shows the default art. The image is loaded again only when the URL
            // differs from the last one loaded.
            if (!desingurl.isEmpty()) {
                if (loadedImageUrl == null || !loadedImageUrl.equals(desingurl)) {
                    Picasso.with(cardImage.getContext()).load(desingurl).placeholder(R.drawable.card_loading).into(cardImage);
                    loadedImageUrl = desingurl;
                }
            } else {
                // Cancelling stops an earlier load still in flight from replacing the placeholder.
                Picasso.with(cardImage.getContext()).cancelRequest(cardImage);
                cardImage.setImageResource(R.drawable.card_loading);
                loadedImageUrl = null;
            }
            if(storeValueCard.isSavedBillingAccount()){
                editText.setVisibility(View.GONE);
            }
            else {
                editText.setVisibility(View.VISIBLE);
            }
        }
        else {

            // A null card is the loyalty card: fixed texts, bundled art and no edit link;
            // resetting loadedImageUrl makes the next real card reload its image.
            amountText.setText(R.string.loyalty_card);
            cardName.setText(R.string.giftCardLoyaltyUse);

            Picasso.with(NomNomApplication.getAppContext()).load(R.drawable.loyalty_card).placeholder(R.drawable.card_loading).into(cardImage);
            loadedImageUrl = null;
            editText.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // Layout previews in the editor skip the lookups and tinting.
        if (isInEditMode()) {
            return;
        }
        cardImage = (ImageView) findViewById(R.id.cardImage);
        amountText = (TextView) findViewById(R.id.cardAmount);
        this.cardName = (TextView) findViewById(R.id.cardName);
        deductionText = (TextView) findViewById(R.id.deductionAmount);
        editText = (TextView) findViewById(R.id.edit);
        checkImage = (ImageView) findViewById(R.id.check);
        // The check mark is tinted with the primary color, and it and the delete icon start hidden
        // until update or setCheckBox show them.
        checkImage.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        checkImage.setVisibility(GONE);
        deleteImage = (ImageView) findViewById(R.id.delete);
        deleteImage.setVisibility(GONE);

    }

    /**
     * Toggles only the check mark, leaving the deduction text as update set it.
     */
    public void setCheckBox(final boolean visible) {
        if (visible) {
            checkImage.setVisibility(VISIBLE);
        }
        else {
            checkImage.setVisibility(GONE);
        }
    }


}
