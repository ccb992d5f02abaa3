/*
 * Shows one card with its image on the front face and a QR code on the back. The flip button
 * toggles the faces by running a FlipAnimation on the container root. frontShowing tracks which
 * face is visible and sets the button icon. invalidate() rebinds the card and returns to the front
 * without animation, so a recycled holder never opens on the back.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class CheckInCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public StoreValueCard storeValueCard;
    /**
     * True while the front face is visible. Every flipCard() call toggles it.
     */
    boolean frontShowing = true;
    ImageView cardImage;
    ImageView qrCodeImage;
    View qrCodeContainer;
    ImageView flipButton;
    private View frontCardView;
    private View backCardView;

    public CheckInCardViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        cardImage = itemView.findViewById(R.id.cardImage);
        qrCodeImage = itemView.findViewById(R.id.qrCodeImage);
        qrCodeContainer = itemView.findViewById(R.id.qrCodeImageContainer);
        flipButton = itemView.findViewById(R.id.flipButton);
        flipButton.setOnClickListener(this);
        backCardView = itemView.findViewById(R.id.backCardView);
        frontCardView = itemView.findViewById(R.id.frontCardView);

    }

    /**
     * Content is the card number followed by the user's QR code between pipes, e.g. card "123" and
     * code "AB" give "123|AB|". With no card, only "|AB|" is used. With no logged-in user,
     * qrCodeImage is not touched.
     */
    private void generateQrCode() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            String append = '|' + user.getQrCode() + '|';
            String qrCodeContent = append;
            if (storeValueCard != null) {
                qrCodeContent = storeValueCard.getCardNumber() + append;
                NomNomUtils.generateQRCode(qrCodeImage, qrCodeContent);
            } else {
                NomNomUtils.generateQRCode(qrCodeImage, qrCodeContent);
            }


        }
    }

    /**
     * A null card, or a card without an image (Picasso refuses an empty path), shows the built-in
     * loyalty card drawable, otherwise the card's image. Both show the loading placeholder first.
     */
    private void loadCardImage() {
        if (storeValueCard != null && !storeValueCard.getImage().isEmpty()) {
            Picasso.with(NomNomApplication.getAppContext())
                    .load(storeValueCard.getImage())
                    .placeholder(R.drawable.card_loading)
                    .into(cardImage);
        } else {
            Picasso.with(NomNomApplication.getAppContext())
                    .load(R.drawable.loyalty_card)
                    .placeholder(R.drawable.card_loading)
                    .into(cardImage);
        }
    }

    private void updateFlipButton() {
        if (frontShowing)
            flipButton.setImageResource(R.drawable.flip_front);
        else
            flipButton.setImageResource(R.drawable.flip_back);
    }

    /**
     * The animation is always built from front to back. When the back is showing, it is reversed
     * so the card turns back to the front. With animation false, the duration is 0 and the flip is
     * instant. The flag toggles right after the animation starts, and the icon follows the new
     * state.
     */
    public void flipCard(boolean animation) {
        View cardViewToFlip = itemView.findViewById(R.id.cardImageContainerRoot);
        View visibleCard = frontCardView;
        View inVisibleCard = backCardView;
        FlipAnimation flipAnimation = new FlipAnimation(visibleCard, inVisibleCard);

        if (!animation) {
            flipAnimation.setDuration(0);
        }

        if (!frontShowing) // To turn Backview
        {
            flipAnimation.reverse();
        }
        cardViewToFlip.startAnimation(flipAnimation);
        frontShowing = !frontShowing;
        updateFlipButton();
    }

    /**
     * Flips only when the back is showing, and does so instantly.
     */
    public void forcefullyShowFrontView() {
        if (!frontShowing)
            flipCard(false);
    }

    public void invalidate(StoreValueCard card) {
        // The card is stored before loading, because the image and QR code steps both read it.
        this.storeValueCard = card;
        loadCardImage();
        generateQrCode();
        updateFlipButton();
        forcefullyShowFrontView();

    }

    /**
     * The only click source is the flip button registered in bindViews.
     */
    @Override
    public void onClick(View v) {
        flipCard(true);
    }
}
