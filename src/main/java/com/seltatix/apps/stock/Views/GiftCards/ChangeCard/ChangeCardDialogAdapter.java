package com.seltatix.apps.stock.Views.GiftCards.ChangeCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.List;

/**
 * One row per card: balance, name with last three digits, design image, and a tick on the
 * preferred card.
 */
public class ChangeCardDialogAdapter
    extends ArrayAdapter<StoreValueCard>
{

  ChangeCardDialog dialog;

  public ChangeCardDialogAdapter(ChangeCardDialog dialog, List<StoreValueCard> cardList) {
    // Resource id 0 is passed because getView inflates its own row layout.
    super(dialog.getContext(), 0, cardList);
    this.dialog = dialog;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    CardRowHolder holder;
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_change_gift_card, parent, false);

      holder = new CardRowHolder();
      holder.cardImageView = convertView.findViewById(R.id.cardImage);
      holder.amountView = convertView.findViewById(R.id.cardAmount);
      holder.nameView = convertView.findViewById(R.id.cardName);
      holder.tickView = convertView.findViewById(R.id.tickSign);
      convertView.setTag(holder);
    } else {
      holder = (CardRowHolder) convertView.getTag();
    }

    // Get the data item for this position
    StoreValueCard card = this.getItem(position);


    String currency = "$";
    // Populate the data into the template view using the data object
    holder.amountView.setText(currency + FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));

    StoreValueCard selectedCard = dialog.preferredCard;
    // Cards are matched by id, so separately unwrapped copies of the same card still match.
    if (selectedCard != null && card.getCardId().equals(selectedCard.getCardId())) {
      holder.tickView.setVisibility(View.VISIBLE);
    } else {
      // The tick is reset on every bind because rows are recycled. INVISIBLE keeps its space, so
      // row layouts stay aligned.
      holder.tickView.setVisibility(View.INVISIBLE);
    }

    String cardName;
    // A null or empty name falls back to the default gift card label.
    if (card.getCardName() == null || card.getCardName().isEmpty()) {
      cardName = dialog.getString(R.string.giftCardDefault);
    } else {
      cardName = card.getCardName();
    }
    holder.nameView.setText(cardName + " - " + card.lastThreeDigits());

    String imageUrl = card.getImage();
    // A recycled row skips reloading when it already shows this URL. A row that has never loaded
    // an image always loads. A card without an image gets the row's default art (Picasso refuses an empty path).
    if (!imageUrl.isEmpty() && (holder.loadedImageUrl == null || !holder.loadedImageUrl.equals(imageUrl))){
      Picasso.with(NomNomApplication.getAppContext())
          .load(imageUrl)
          .placeholder(R.drawable.card_loading)
          .into(holder.cardImageView);
      holder.loadedImageUrl = imageUrl;
    } else if (imageUrl.isEmpty()) {
      Picasso.with(NomNomApplication.getAppContext()).cancelRequest(holder.cardImageView);
      holder.cardImageView.setImageResource(R.drawable.card_loading);
      holder.loadedImageUrl = null;
    }
    return convertView;
  }

  /**
   * Cached on the row's tag so recycled rows skip the findViewById lookups.
   */
  static class CardRowHolder
  {

    ImageView cardImageView;
    TextView amountView;
    TextView nameView;
    ImageView tickView;
    String loadedImageUrl;

  }
}
