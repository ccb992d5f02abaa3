/*
 * Runs the checkout screen from the basket held by the CheckoutService singleton: onCreate closes
 * at once without a basket, otherwise registers for basket notifications, draws the view, then
 * validates the basket and loads payment options in the background. The creditCards and giftCards
 * lists are shared with CheckoutCardAdapter and changed in place; applyPaymentAmounts writes each
 * card's share of the total into them on every redraw, and submitOrder reads those shares back.
 * Validation and tip changes run under one lock. Card forms and the gift card picker report back
 * through onActivityResult, which updates the lists and redraws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.BillingScheme;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.Discount;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.FraudService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.kountsdk.Services.kount.KountService;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * The last step of an order: the basket's products, totals and tip, where and when it is ready,
 * the phone number, and the cards that pay for it. Gift cards are used first, each up to its
 * balance, and the selected credit card pays what is left. Placing the order submits the basket
 * and opens CheckoutSuccessActivity.
 */
public class CheckoutActivity extends BaseActivity implements CheckoutCardAdapter.CheckoutCardAdapterCallback {

    /**
     * Request code whose result carries a "selectedCards" list; onActivityResult uses it only to
     * change which saved gift cards are selected.
     */
    public static final int RequestCodeSelectPaymentCard = 7074;

    @BindView(R.id.line_item_recycler)
    RecyclerView lineItemRecycler;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.productLayout)
    LinearLayout productLayout;
    @BindView(R.id.orderTypeName)
    TextView orderTypeName;
    @BindView(R.id.orderStoreName)
    TextView orderStoreName;
    @BindView(R.id.orderStoreAddress)
    TextView orderStoreAddress;
    @BindView(R.id.readyText)
    TextView readyText;
    @BindView(R.id.deliveryAddress)
    TextView deliveryAddress;
    @BindView(R.id.orderPlaceTime)
    TextView orderPlaceTime;
    @BindView(R.id.orderTypeLayout)
    LinearLayout orderTypeLayout;
    @BindView(R.id.tipSelection)
    CheckoutTipView tipView;
    @BindView(R.id.tipSelectionContainer)
    LinearLayout tipSelectionContainer;
    @BindView(R.id.processOrder)
    Button processOrder;
    @BindView(R.id.applyCouponCode)
    NomNomTextView applyCouponCode;
    @BindView(R.id.fraudProtectionTextView)
    NomNomTextView fraudProtectionTextView;
    @BindView(R.id.cardRecycler)
    RecyclerView creditRecycler;
    @BindView(R.id.noPaymentRequiredView)
    View noPaymentRequiredView;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.emailAddressEditText)
    TextView emailAddressText;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.phoneLabel)
    CustomTextInputLayout phoneNumberLabel;
    @BindView(R.id.activity_main_tooltip)
    ToolTipRelativeLayout toolTipMainLayout;

    /**
     * Owned by this activity and handed to the line item adapter, so updateLineItems refills this
     * same list object instead of replacing it.
     */
    List<LineItemModel> lineItems = new ArrayList<>();
    BasketLineItemAdapter lineItemAdapter;
    /**
     * Both card lists are handed to CheckoutCardAdapter once in setUpView and are only changed in
     * place (add, set, remove); assigning new lists here would leave the adapter showing the old
     * ones.
     */
    List<CreditCard> creditCards = new ArrayList<>();
    List<StoreValueCard> giftCards = new ArrayList<>();
    CheckoutCardAdapter cardAdapter;
    /**
     * Delete mode, flipped by a long press or by a header edit link and pushed to the adapter each
     * time.
     */
    boolean isActionMode = false;
    /**
     * Seeded from the basket in setUpView and set again by setTip before its request runs, so the
     * getter reports the user's latest choice even while the request is in flight.
     */
    double tipPercentageSelected = 0;
    /** The start-up validation and a tip change each replace the basket: one at a time, in the order made. */
    private final Object basketRequests = new Object();
    /**
     * Set when the store takes neither cards nor gift cards, only payment in store.
     */
    boolean payInStoreOnly = false;
    /**
     * Kept as a field so the completion block of submitOrder can dismiss the dialog it showed.
     */
    CheckoutOrderProcessDialog processDialog;

    /**
     * A submitted basket closes this screen; any other basket change redraws it.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The basket is read again from the service rather than from the intent, so a deletion
            // shows up here as null.
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val)) {
                finish();
            } else {
                updateView();
            }
        }
    };

    /**
     * The user who checks out, a guest or the signed-in user (callers pass either, or null for the
     * signed-in user), travels under "guestUser" as on the custom fields screen.
     */
    public static void show(Activity activity, User user) {
        // A null or finishing caller starts nothing.
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = null;
            // With no user there is no bundle; that is enough for a signed-in user, because
            // getGuestUser reads the bundle only when nobody is signed in.
            if (user != null) {
                bundle = new Bundle();
                bundle.putParcelable("guestUser", Parcels.wrap(user));
            }
            TransitionManager.startActivity(activity, CheckoutActivity.class, bundle);
        }
    }

    /**
     * Asked of UserService on every call rather than cached, so every check on this screen follows
     * the current sign-in state.
     */
    private boolean isGuest() {
        return !UserService.sharedInstance().isUserAuthenticated();
    }

    /**
     * The guest a signed-out user entered, or null for a signed-in user.
     */
    private User getGuestUser() {
        Bundle bundle = TransitionManager.getBundle(this);
        // A signed-in user gets null here even if a "guestUser" was passed in.
        return isGuest() ? (User) Parcels.unwrap(bundle.getParcelable("guestUser")) : null;
    }

    /**
     * The guest, else the signed-in user.
     */
    private User getCheckoutUser() {
        return isGuest() ? getGuestUser() : UserService.sharedInstance().getLoggedInUser();
    }

    /**
     * Never cached: each caller sees whatever basket the service holds right now, including null
     * after deletion.
     */
    private Basket getBasket() {
        return CheckoutService.sharedInstance().getBasket();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        // Everything below dereferences the basket without a null check. finish() does not end
        // onCreate, so the return is what stops setup from running.
        if (getBasket() == null) {
            finish();
            return;
        }
        // Registered before the background work starts, so basket changes made by validation or a
        // tip change also reach the receiver and redraw.
        registerReceiver();
        setUpView();
        // Validation and payment loading run side by side; each completion calls updateView, so
        // whichever finishes last draws the final state.
        validateBasket();
        loadPaymentOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    private void registerReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    private void setUpView() {
        setTitle(getString(R.string.checkoutTitle));
        Basket basket = getBasket();
        // Starts the tip tiles from the tip the basket already carries.
        tipPercentageSelected = basket.tipPercentage;

        lineItemAdapter = new BasketLineItemAdapter(lineItems, null);
        lineItemRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lineItemRecycler.setAdapter(lineItemAdapter);

        Store store = basket.store;
        // A store id of 0 is passed when the basket has no store.
        cardAdapter = new CheckoutCardAdapter(this, this, creditCards, giftCards, store != null ? store.getStoreId() : 0);
        creditRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        creditRecycler.setAdapter(cardAdapter);

        // Tips the basket does not allow hide the whole tip section; the tip view is still
        // updated.
        tipSelectionContainer.setVisibility(basket.allowsTip ? View.VISIBLE : View.GONE);
        tipView.update(this);

        processOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProcessOrderClicked();
            }
        });
        applyCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionManager.startActivity(CheckoutActivity.this, ApplyCouponCodeActivity.class);
            }
        });

        // Fraud-protected stores show their notice and start the device collection the risk
        // check is tied to.
        if (store != null && FraudService.sharedInstance().getFraudProtectionStoreIds().contains(store.getStoreId())) {
            fraudProtectionTextView.setVisibility(View.VISIBLE);
            fraudProtectionTextView.setText(FraudService.sharedInstance().getFraudProtectionMessage());
            // Started here at setup, well before submitOrder asks KountService.isValid for the
            // same store.
            KountService.performDataCollection();
        } else {
            fraudProtectionTextView.setVisibility(View.GONE);
        }

        // Contact info, order info and products are drawn only once; later basket notifications
        // redraw only what updateView covers.
        setUpContactInfo();
        showOrderInfo();
        showProducts();
        updateView();
    }

    /**
     * A guest gave the phone number on the guest screen, so only a signed-in user edits it here.
     */
    private void setUpContactInfo() {
        User user = getCheckoutUser();
        String phoneNumber = null;
        // A failure reading the stored number is only logged, and the user's contact number is
        // used instead.
        try {
            phoneNumber = CheckoutService.sharedInstance().getPhoneNumber();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Order of preference: the number held by the checkout service, then the user's own
        // contact number.
        if ((phoneNumber == null || phoneNumber.isEmpty()) && user != null) {
            phoneNumber = user.getContactNumber();
        }
        if (isGuest()) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            // The formatting watcher goes only on the field a signed-in user edits; a guest's
            // field stays hidden.
            phoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }
        // With no number found the field is left empty, and validatePhoneNumber will reject it at
        // order time.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            phoneNumberEditText.setText(NomNomUtils.formatPhoneNumber(phoneNumber));
        }
        // The email is display only; with no user it shows empty.
        emailAddressText.setText(user != null ? user.communicationEmail() : "");
    }

    private void showOrderInfo() {
        Basket basket = getBasket();
        Store store = basket.store;
        DeliveryMode deliveryMode = basket.getDeliveryMode();
        if (store != null) {
            String orderType = NomNomUtils.getOrderDescription(store, deliveryMode);
            // A store without a label for the mode shows the plain pickup or delivery name.
            if (orderType == null || orderType.isEmpty()) {
                // Dispatch counts as delivery, here and in the address check below.
                boolean delivered = deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch;
                orderType = getString(delivered ? R.string.checkoutOrderTypeDelivery : R.string.checkoutOrderTypePickup);
            }
            orderTypeName.setText(orderType);
            orderStoreName.setText(store.getName());
            orderStoreAddress.setText(store.getAddress() != null ? store.getAddress().getDescription() : "");
        }
        // Delivery and dispatch orders show the delivery address, and only if the basket has one;
        // pickup hides the line.
        if ((deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) && basket.getDeliveryAddress() != null) {
            deliveryAddress.setVisibility(View.VISIBLE);
            deliveryAddress.setText(basket.getDeliveryAddress().getCompleteAddress());
        } else {
            deliveryAddress.setVisibility(View.GONE);
        }
        // A wanted time means a scheduled order; without one the order is made as soon as
        // possible, from the earliest ready time.
        if (basket.timeWanted != null && !basket.timeWanted.equals("null")) {
            readyText.setText(NomNomUtils.getFormattedReadyTime(this, basket.timeWanted));
            orderPlaceTime.setText(NomNomUtils.getFormattedReadyTime(this, basket.timeWanted));
        } else {
            readyText.setText(getString(R.string.basketOrderASAP));
            orderPlaceTime.setText(NomNomUtils.getFormattedReadyTime(this, basket.earliestReadyTime));
        }
    }

    private void showProducts() {
        Basket basket = getBasket();
        // Cleared first so that a repeated call does not append a second copy of every product
        // row.
        productLayout.removeAllViews();
        if (basket.products == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (BasketProduct product : basket.products) {
            // Inflated without attaching to the parent, then added explicitly at the end so rows
            // keep the basket's product order.
            CheckoutProductView productView = (CheckoutProductView) inflater.inflate(R.layout.row_checkout_product, productLayout, false);
            productView.update(product);
            productLayout.addView(productView, productLayout.getChildCount());
        }
    }

    /**
     * Rows in order: subtotal, delivery fee, fees, coupon and reward discounts, tip, tax.
     */
    private void updateLineItems(Basket basket) {
        // Rows are collected in a fresh list and swapped in afterwards, so the adapter is never
        // notified of a half-built list.
        List<LineItemModel> items = new ArrayList<>();
        // Subtotal and tax rows are always shown, even at zero; delivery fee, coupon and tip rows
        // appear only when above zero.
        items.add(new LineItemModel(new Fee(basket.subtotal, getString(R.string.orderSubtotal), "")));
        if (basket.deliveryFee > 0) {
            items.add(new LineItemModel(new Fee(basket.deliveryFee, getString(R.string.orderDeliveryFee), "")));
        }
        if (basket.fees != null) {
            for (Fee fee : basket.fees) {
                items.add(new LineItemModel(fee));
            }
        }
        if (basket.couponDiscount > 0) {
            // Discount rows are built with the true flag; the coupon row has an empty description,
            // while applied discounts carry their own.
            items.add(new LineItemModel(new Fee(basket.couponDiscount, getString(R.string.orderDiscount), ""), true, ""));
        }
        if (basket.appliedDiscounts != null) {
            for (Discount discount : basket.appliedDiscounts) {
                items.add(new LineItemModel(new Fee(discount.getAmount(), getString(R.string.orderDiscount), ""), true, discount.getDescription()));
            }
        }
        if (basket.tip > 0) {
            items.add(new LineItemModel(new Fee(basket.tip, getString(R.string.orderTip), "")));
        }
        items.add(new LineItemModel(new Fee(basket.salesTax, getString(R.string.orderTax), "")));
        lineItems.clear();
        lineItems.addAll(items);
        lineItemAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws totals, tip tiles and the amount each selected card pays.
     */
    public void updateView() {
        // The receiver can call this after the basket was deleted, so a missing basket draws
        // nothing.
        Basket basket = getBasket();
        if (basket == null) {
            return;
        }
        updateLineItems(basket);
        // Total shown with at least two fraction digits, so 12.5 appears as 12.50 inside the
        // currency format.
        totalAmount.setText(String.format(getString(R.string.format_currency), FormatterMap.getStringWithMinFractionDigits(basket.total, 2)));
        tipView.setPercentages();
        tipView.update(this);
        // Card shares are recomputed from the current total before the adapter is told to redraw,
        // so the rows never show shares for an old total.
        applyPaymentAmounts(basket.total);
        // The card list shows only when something is owed and the store takes cards; the
        // no-payment notice depends on the total alone, so a store that only takes payment in
        // store shows neither when the total is above zero.
        boolean paymentRequired = basket.total > 0 && !payInStoreOnly;
        noPaymentRequiredView.setVisibility(basket.total > 0 ? View.GONE : View.VISIBLE);
        creditRecycler.setVisibility(paymentRequired ? View.VISIBLE : View.GONE);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Selected gift cards pay first, each up to its balance, in list order; the selected credit
     * card pays the rest. Cards that are not selected pay nothing. Returns what is left unpaid.
     */
    double applyPaymentAmounts(double total) {
        // Example with total 25.00: gift card A (balance 10) selected pays 10, leaving 15; gift
        // card B (balance 20) selected pays min(20, 15) = 15, leaving 0; the selected credit card
        // then pays 0 and 0 is returned. With only A selected and no credit card, 15 is returned.
        double remaining = FormatterMap.roundToTwoFractions(total);
        for (StoreValueCard giftCard : giftCards) {
            // The max with 0 keeps a negative balance or remainder from producing a negative
            // share.
            double amount = giftCard.isSelected() ? Math.max(0, Math.min(giftCard.getBalance(), remaining)) : 0;
            giftCard.setAmount(FormatterMap.roundToTwoFractions(amount));
            remaining = FormatterMap.roundToTwoFractions(remaining - amount);
        }
        for (CreditCard creditCard : creditCards) {
            // The first selected credit card takes the whole remainder, which is already rounded;
            // any later selected card finds 0 left.
            double amount = creditCard.isSelected() ? remaining : 0;
            creditCard.setAmount(amount);
            remaining = FormatterMap.roundToTwoFractions(remaining - amount);
        }
        return remaining;
    }

    private List<StoreValueCard> getSelectedGiftCards() {
        List<StoreValueCard> selected = new ArrayList<>();
        for (StoreValueCard giftCard : giftCards) {
            // A selected gift card whose share came out as 0, because earlier cards already
            // covered the total, is not sent as a payment; this depends on applyPaymentAmounts
            // having run first.
            if (giftCard.isSelected() && giftCard.getAmount() > 0) {
                selected.add(giftCard);
            }
        }
        return selected;
    }

    private CreditCard getSelectedCreditCard() {
        // The first selected card wins; selectCreditCard keeps at most one selected.
        for (CreditCard creditCard : creditCards) {
            if (creditCard.isSelected()) {
                return creditCard;
            }
        }
        return null;
    }

    public double getTipPercentageSelected() {
        return tipPercentageSelected;
    }

    /**
     * Sends the tip to the basket as a percentage of the subtotal, then redraws the totals.
     */
    public void setTip(final double tipPercentage) {
        tipPercentageSelected = tipPercentage;
        // Placing the order is blocked until the basket carries the new tip, so an order cannot go
        // out with the old one.
        setPlaceOrderInactive();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Shares the lock with validateBasket so the two basket changes do not run at the
                // same time.
                synchronized (basketRequests) {
                    CheckoutService.sharedInstance().setTipAmount(tipPercentage);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // The button comes back whether or not the request failed; updateView then redraws
                // from the basket the service holds.
                setPlaceOrderActive();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(CheckoutActivity.this, exception);
                }
                updateView();
            }
        });
    }

    public void setPlaceOrderActive() {
        processOrder.setEnabled(true);
        processOrder.setActivated(true);
        // The accessibility description mirrors the button text when enabled; the inactive form
        // wraps the same text in the disabled-button phrase.
        processOrder.setContentDescription(processOrder.getText().toString());
    }

    public void setPlaceOrderInactive() {
        processOrder.setEnabled(false);
        processOrder.setActivated(false);
        processOrder.setContentDescription(String.format(getString(R.string.adaDisabledButton), processOrder.getText().toString()));
    }

    /**
     * Validation refreshes totals and can fail when the basket can no longer be ordered as it
     * stands; the error is shown and the screen stays.
     */
    private void validateBasket() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                synchronized (basketRequests) {
                    // Takes the same lock as setTip.
                    CheckoutService.sharedInstance().validateBasket();
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    NomNomUtils.showErrorAlert(CheckoutActivity.this, exception);
                }
                // Redraws even after a failure, so the screen shows whatever basket the service
                // holds.
                updateView();
            }
        });
    }

    /**
     * Loads the billing schemes the store takes, the signed-in user's saved credit cards and saved
     * gift cards.
     */
    private void loadPaymentOptions() {
        // Results are gathered in local lists in the background and moved into the shared card
        // lists only in the completion block.
        final List<CreditCard> savedCreditCards = new ArrayList<>();
        final List<StoreValueCard> savedGiftCards = new ArrayList<>();
        // A one-element array, because the anonymous block may only capture effectively final
        // locals but must hand back a value.
        final boolean[] cardsAccepted = {false};
        final boolean signedIn = !isGuest();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                for (BillingScheme scheme : CheckoutService.sharedInstance().getAvailableBillingSchemes()) {
                    // One scheme of either type is enough; an empty scheme list or one with only
                    // other types leaves payInStoreOnly set in the completion block.
                    if ("creditcard".equals(scheme.type) || "giftcard".equals(scheme.type)) {
                        cardsAccepted[0] = true;
                    }
                }
                // Guests get no saved cards; they can still add cards through the card forms.
                if (signedIn) {
                    savedCreditCards.addAll(CheckoutService.sharedInstance().getCreditCards());
                    savedGiftCards.addAll(StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData));
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // On failure payInStoreOnly stays false and no saved cards are added, so any order
                // above zero still needs a card.
                if (exception != null) {
                    NomNomUtils.showErrorAlert(CheckoutActivity.this, exception);
                    return;
                }
                payInStoreOnly = !cardsAccepted[0];
                // Saved cards go in front of any cards typed in while loading, which also makes
                // saved gift cards pay first in applyPaymentAmounts.
                creditCards.addAll(0, savedCreditCards);
                giftCards.addAll(0, savedGiftCards);
                updateView();
            }
        });
    }

    private boolean validatePhoneNumber() {
        String phoneNumber = phoneNumberEditText.getText().toString();
        // An empty field is rejected before the validity check is even called.
        if (phoneNumber.isEmpty() || !NomNomUtils.isValidPhoneNumber(phoneNumber)) {
            phoneNumberEditText.setError(getString(R.string.validateNeedPhone));
            // The same message is announced so screen reader users hear why nothing happened.
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
            return false;
        }
        return true;
    }

    void onProcessOrderClicked() {
        NomNomUIUtils.hideSoftKeyboard(this);
        Basket basket = getBasket();
        if (basket == null) {
            return;
        }
        // Guests skip this check, since submitOrder uses the guest's own contact number instead of
        // this field.
        if (!isGuest() && !validatePhoneNumber()) {
            return;
        }
        // Shares are recomputed now so a selection changed since the last redraw is counted.
        double remaining = applyPaymentAmounts(basket.total);
        // A zero total or a store that only takes payment in store skips every payment check
        // below.
        if (basket.total > 0 && !payInStoreOnly) {
            // With no card chosen at all, the add card sheet opens; the store id is narrowed to
            // int and is 0 without a store.
            if (getSelectedCreditCard() == null && getSelectedGiftCards().isEmpty()) {
                CheckoutAddCardBottomSheetFragment.show(this, basket.store != null ? (int) basket.store.getStoreId() : 0);
                return;
            }
            // Example: total 30.00 with only a gift card of balance 20 selected leaves 10 unpaid,
            // so the order is stopped with an alert.
            if (remaining > 0) {
                NomNomAlertViewUtils.showAlert(this, getString(R.string.paymentErrorSelectAmount));
                return;
            }
        }
        // The field text is passed as typed, including any formatting the watcher added.
        submitOrder(phoneNumberEditText.getText().toString());
    }

    /**
     * Runs the risk check for fraud-protected stores when a card pays, submits the basket with the
     * chosen payments and opens the success screen with the order.
     */
    private void submitOrder(final String phoneNumber) {
        final Basket basket = getBasket();
        final Store store = basket.store;
        // Users, cards and payments are captured here on the calling thread before the background
        // block runs.
        final User guestUser = getGuestUser();
        final User user = getCheckoutUser();
        final CreditCard creditCard = getSelectedCreditCard();
        final List<StoreValueCard> selectedGiftCards = getSelectedGiftCards();
        final String address = basket.getDeliveryAddress() != null ? basket.getDeliveryAddress().getCompleteAddress() : null;
        // The same fraud-protection test setUpView used to start data collection.
        final boolean fraudCheck = store != null && FraudService.sharedInstance().getFraudProtectionStoreIds().contains(store.getStoreId());
        // One-element arrays carry results out of the background block into the completion block.
        final RecentOrder[] order = new RecentOrder[1];
        final DeliveryStatus[] deliveryStatus = new DeliveryStatus[1];
        final boolean[] declined = {false};

        processDialog = new CheckoutOrderProcessDialog();
        // Not cancelable, so the user waits for the submission to finish.
        processDialog.setCancelable(false);
        processDialog.show(getSupportFragmentManager(), "orderProcess");
        setPlaceOrderInactive();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService checkoutService = CheckoutService.sharedInstance();
                // A signed-in user's number comes from the field; a guest's comes from the guest
                // user, since their field is hidden.
                if (guestUser == null) {
                    checkoutService.setPhoneNumber(phoneNumber);
                } else {
                    checkoutService.setPhoneNumber(guestUser.getContactNumber());
                }
                // The risk check runs only for fraud-protected stores with a credit card chosen;
                // an order paid by gift cards alone skips it. A decline returns before anything is
                // submitted.
                if (fraudCheck && creditCard != null && !KountService.isValid(basket, user, creditCard)) {
                    declined[0] = true;
                    return;
                }
                // Branch order: nothing owed, then payment in store, then a credit card alone,
                // then gift cards with the credit card, which may be null when gift cards cover
                // everything.
                if (!(basket.total > 0)) {
                    order[0] = guestUser == null ? checkoutService.submitBasket() : checkoutService.submitBasket(guestUser);
                } else if (payInStoreOnly) {
                    order[0] = checkoutService.submitBasket(guestUser);
                } else if (selectedGiftCards.isEmpty()) {
                    order[0] = checkoutService.submitBasket(creditCard, guestUser);
                } else {
                    order[0] = checkoutService.submitBasket(selectedGiftCards, creditCard, guestUser);
                }
                // Delivery status is fetched only for delivery or dispatch orders; failing to get
                // it is only logged, so the order still counts as placed and the success screen
                // gets a null status.
                DeliveryMode deliveryMode = DeliveryMode.fromString(order[0].deliveryMode);
                if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                    try {
                        deliveryStatus[0] = OrderService.sharedInstance().getDeliveryStatus(order[0]);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // dismissAllowingStateLoss is used because the completion may arrive after the
                // activity's state has been saved.
                processDialog.dismissAllowingStateLoss();
                setPlaceOrderActive();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(CheckoutActivity.this, exception);
                } else if (declined[0]) {
                    NomNomAlertViewUtils.showAlert(CheckoutActivity.this, getString(R.string.kountPaymentDeclinedErrorCopy));
                } else {
                    // Success passes the user and address captured before submission, not values
                    // read again afterwards.
                    CheckoutSuccessActivity.show(CheckoutActivity.this, store, order[0], user, address, deliveryStatus[0]);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form or a result without extras changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        // A missing cardIndex defaults to -1, which below means a newly added card.
        int index = bundle.getInt("cardIndex", -1);
        if (requestCode == CheckoutCreditCardActivity.RequestCodeCheckoutCreditCard) {
            CreditCard card = Parcels.unwrap(bundle.getParcelable("creditcard"));
            // An edited card is removed and put back at the same index; an out-of-range index
            // appends the card at the end.
            if (index >= 0 && index < creditCards.size()) {
                creditCards.remove(index);
            } else {
                index = creditCards.size();
            }
            creditCards.add(index, card);
            // The card just added or edited becomes the only selected credit card.
            selectCreditCard(card);
        } else if (requestCode == CheckoutGiftCardActivity.RequestCodeCheckoutGiftCard) {
            StoreValueCard card = Parcels.unwrap(bundle.getParcelable("giftcard"));
            // A gift card coming back from its form is always selected; an existing index replaces
            // it in place, otherwise it is appended.
            card.setSelected(true);
            if (index >= 0 && index < giftCards.size()) {
                giftCards.set(index, card);
            } else {
                giftCards.add(card);
            }
        } else if (requestCode == RequestCodeSelectPaymentCard) {
            // Only saved gift cards follow the picker's choice, matched by contains; cards typed
            // in for this order keep their selection, and a null list deselects every saved card.
            List<StoreValueCard> selectedCards = Parcels.unwrap(bundle.getParcelable("selectedCards"));
            for (StoreValueCard giftCard : giftCards) {
                if (giftCard.isSavedBillingAccount()) {
                    giftCard.setSelected(selectedCards != null && selectedCards.contains(giftCard));
                }
            }
        }
        updateView();
    }

    /**
     * One credit card pays at a time, so selecting one drops the others.
     */
    private void selectCreditCard(CreditCard card) {
        for (CreditCard creditCard : creditCards) {
            // Compared by identity; passing null deselects every card.
            creditCard.setSelected(creditCard == card);
        }
    }

    private List<StoreValueCard> getSelectedSavedGiftCards() {
        List<StoreValueCard> selected = new ArrayList<>();
        for (StoreValueCard giftCard : giftCards) {
            if (giftCard.isSavedBillingAccount() && giftCard.isSelected()) {
                selected.add(giftCard);
            }
        }
        return selected;
    }

    @Override
    public void onRecyclerClick(View view, int position, int section) {
        // The position is used directly as an index into the tapped section's own list.
        if (section == CheckoutCardAdapter.ItemViewType.CreditCard.val) {
            CreditCard card = creditCards.get(position);
            // Tapping the selected card passes null, which deselects all, so a card toggles off.
            selectCreditCard(card.isSelected() ? null : card);
        } else {
            StoreValueCard card = giftCards.get(position);
            // Gift cards toggle on their own, so several can pay together.
            card.setSelected(!card.isSelected());
        }
        updateView();
    }

    /**
     * A header's edit link switches delete mode, except the gift card header of a signed-in user,
     * which picks the saved gift cards to pay with. A row's edit link reopens the card's form.
     */
    @Override
    public void onRecyclerEditClick(View view, int position, int section) {
        Basket basket = getBasket();
        // Store id 0 is sent when there is no basket or no store.
        long storeId = basket != null && basket.store != null ? basket.store.getStoreId() : 0;
        if (section == CheckoutCardAdapter.ItemViewType.CustomSectionHeaderItemView.val) {
            // For a header, the position holds a section type, compared here with the gift card
            // type to tell which header was tapped.
            if (position == CheckoutCardAdapter.ItemViewType.GiftCard.val && !isGuest()) {
                // Passes the current saved gift card selection and the total, or 0 without a
                // basket.
                CheckoutSelectPaymentCardActivity.show(this, getSelectedSavedGiftCards(), basket != null ? basket.total : 0);
            } else {
                isActionMode = !isActionMode;
                cardAdapter.setIsActionMode(isActionMode);
            }
        } else if (section == CheckoutCardAdapter.ItemViewType.CreditCard.val) {
            // The position goes along with the card so an edit can come back under the same index.
            CheckoutCreditCardActivity.show(this, creditCards.get(position), position, storeId);
        } else {
            CheckoutGiftCardActivity.show(this, giftCards.get(position), position);
        }
    }

    /**
     * Saved credit cards are deleted from the account (deleteCreditCards passes over cards that
     * were only typed in); other cards only leave this order.
     */
    @Override
    public void onRecyclerDeleteClick(View view, int position, int section) {
        if (section == CheckoutCardAdapter.ItemViewType.CreditCard.val) {
            final List<CreditCard> cards = new ArrayList<>();
            // The card leaves the list at once and the deletion runs in the background; if it
            // fails only an error is shown and the card is not put back.
            cards.add(creditCards.remove(position));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    CheckoutService.sharedInstance().deleteCreditCards(cards);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    if (exception != null) {
                        NomNomUtils.showErrorAlert(CheckoutActivity.this, exception);
                    }
                }
            });
        } else {
            // Gift card removal is local to this order; nothing is sent to the server.
            giftCards.remove(position);
        }
        // Redraws so shares are recomputed without the removed card.
        updateView();
    }

    @Override
    public void onRecyclerLongClick(View view, int position, int section) {
        // A long press flips the same delete mode as a header edit link.
        isActionMode = !isActionMode;
        cardAdapter.setIsActionMode(isActionMode);
    }
}
