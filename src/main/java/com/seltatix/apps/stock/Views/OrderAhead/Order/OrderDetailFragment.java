/*
 * Shows one past order taken from the fragment's arguments: its store, one row per product, a fee
 * breakdown with total, and either pickup details or delivery status, and lets the user cancel,
 * edit or reorder it. onCreateView binds the views, unwraps the order, then setupViews fills
 * everything in. updateActionButtons picks the visible controls from recentOrder.isEditable and
 * the delivery mode. Service calls run through AsyncLoader off the UI thread and report back in
 * completion blocks; cancel, reload and edit show a LoadingDialog meanwhile and turn errors into
 * alerts. recentOrder is shared by every method and is replaced wholesale by reloadOrder, so it
 * must be unwrapped before setupViews or any click handler runs.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.VerticalSpacesEveryItemDecoration;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.LineItemModel;
import com.seltatix.apps.stock.Views.Store.StoreView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

/**
 * Acts as its own click listener; onClick tells the three buttons apart by comparing the clicked
 * view with each bound field.
 */
public class OrderDetailFragment extends BaseDashboardFragment implements View.OnClickListener {

    @BindView(R.id.storeView)
    StoreView storeView;
    @BindView(R.id.productLayout)
    LinearLayout productLayout;
    @BindView(R.id.ctaButton)
    Button ctaButton;
    @BindView(R.id.orderEditButtonLayout)
    LinearLayout orderEditLayout;
    @BindView(R.id.orderAgainButton)
    Button orderAgainButton;
    @BindView(R.id.orderModifyButton)
    Button orderModifyButton;
    @BindView(R.id.orderTypeDeliveryLayout)
    View orderTypeDeliveryLayout;
    @BindView(R.id.orderTypePickUpLayout)
    View orderTypePickUpLayout;
    /**
     * Bound to the orderReadyTime id, but populatePickupInfo fills it with the order's status
     * text.
     */
    @BindView(R.id.orderReadyTime)
    TextView orderStatus;
    @BindView(R.id.orderPlacedTimePickup)
    TextView orderPlacedTimePickup;
    @BindView(R.id.deliveryStatus)
    TextView deliveryStatus;
    @BindView(R.id.deliveryAddress)
    TextView deliveryAddress;
    @BindView(R.id.orderPlacedTime)
    TextView orderPlacedTime;
    @BindView(R.id.deliveryTitle)
    TextView deliveryTitle;
    @BindView(R.id.pickUpOrderHeader)
    TextView pickupOrderHeader;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.orderNumberLabel)
    TextView orderNumberLabel;
    @BindView(R.id.orderNumberVal)
    TextView orderNumberVal;
    @BindView(R.id.line_item_recycler)
    RecyclerView lineItemRecycler;
    /**
     * Null until loadOrderFromArguments runs; reloadOrder may later swap in a fresh copy from the
     * service.
     */
    RecentOrder recentOrder = null;
    /**
     * The adapter holds this exact list instance, so updateLineItems refills it in place rather
     * than assigning a new list.
     */
    ArrayList<LineItemModel> lineItems = new ArrayList<>();
    OrderLineItemAdapter lineItemAdapter;
    /**
     * Overwritten by every loadDeliveryStatus call, so only the latest delivery-status load is
     * unsubscribed in onDestroy.
     */
    Subscription loadSubscription;
    /**
     * Written on a background thread in setupViews and read in that load's completion block.
     */
    Location currentLocation;

    /**
     * The Yes choice cancels the order on a background thread and, on success, reloads it so the
     * changed isEditable flag swaps the buttons; the No choice has no handler.
     */
    private void showCancelConfirmation() {
        NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.orderCancelPrompt), getString(R.string.orderCancelTitle), getString(R.string.confirmationYES), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Captured at click time so the completion block alerts on the same Activity the
                // request started from.
                final Activity activity = getActivity();
                LoadingDialog.show(OrderDetailFragment.this.getActivity(), getString(R.string.pleaseWait));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        OrderService.sharedInstance().cancelOrder(recentOrder);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        if (exception == null) {
                            reloadOrder();
                        } else {
                            NomNomAlertViewUtils.showAlert(activity, exception.getMessage());
                        }
                    }
                });
            }
        }, getString(R.string.confirmationNO), null, true);
    }

    private void loadOrderFromArguments() {
        recentOrder = Parcels.unwrap(getArguments().getParcelable("order"));
    }

    /**
     * Fetches the recent-order list with DataOrigin.OriginalData and replaces recentOrder with the
     * entry whose orderId matches. If nothing matches, the old object stays; the loop does not
     * break, so with duplicate ids the last match wins. The completion runs updateActionButtons
     * even on failure, re-rendering with whichever order is held.
     */
    private void reloadOrder() {
        final Activity activity = getActivity();
        LoadingDialog.show(OrderDetailFragment.this.getActivity(), getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                List<RecentOrder> orders = OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);

                for (RecentOrder order : orders) {
                    if (order.orderId.equals(recentOrder.orderId)) {
                        recentOrder = order;
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                updateActionButtons();
                if (exception != null) {
                    NomNomAlertViewUtils.showAlert(activity, exception.getMessage());
                }
            }
        });
    }

    /**
     * Asks the service to open this order for editing, then returns to the dashboard on success or
     * shows the error message on failure.
     */
    private void startEditOrder() {
        final Activity activity = getActivity();
        LoadingDialog.show(OrderDetailFragment.this.getActivity(), getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().editOrder(recentOrder);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception == null) {
                    navigateToDashboard();
                } else {
                    NomNomAlertViewUtils.showAlert(activity, exception.getMessage());
                }
            }
        });
    }

    /**
     * Starts a new order from this one through OrderStarter, passing the prompt strings it shows
     * when a basket already exists. When the callback reports success, it tracks the event only if
     * a user is logged in, then opens the dashboard; on failure it just closes the loading dialog.
     */
    private void reorder() {
        final Activity activity = getActivity();
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        OrderStarter.newOrder(getActivity(), this.recentOrder, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean ok) {
                LoadingDialog.dismiss();
                if (ok) {
                    User user = UserService.sharedInstance().getLoggedInUser();
                    Basket basket = CheckoutService.sharedInstance().getBasket();
                    // An empty id is sent to analytics when no basket exists.
                    String basketId = basket != null ? basket.basketId : "";
                    if (user != null) {
                        Analytics.getInstance().trackStartNewOrder("recent", recentOrder.store.getName(), recentOrder.store.getStoreId(), user.getEmailAddress(), basketId);
                    }
                    navigateToDashboard();
                }
            }
        }, activity.getString(R.string.basketOrderAlreadyWarningText), activity.getString(R.string.basketStartNewOrderTitle),
                activity.getString(R.string.basketStartNewOrderText), activity.getString(R.string.basketDontDeleteOrderText));
    }

    /**
     * Fetches the delivery status in the background and posts showDeliveryStatus to the UI thread
     * from inside the sync block, because the completion block receives no result value. The
     * delivery layout is revealed only in that post. If the fetch throws, the layout stays as it
     * was, and the empty completion block ignores the exception.
     */
    private void loadDeliveryStatus() {
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final DeliveryStatus status = OrderService.sharedInstance().getDeliveryStatus(recentOrder);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        showDeliveryStatus(status);
                        orderTypeDeliveryLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {

            }
        });
    }

    /**
     * When the order is editable, the main button means cancel and the again/modify row is shown;
     * otherwise the main button reorders and the row is hidden. Each call also reruns
     * updateOrderTypeLayout, so a reload starts another delivery-status fetch.
     */
    private void updateActionButtons() {

        updateOrderTypeLayout();
        if (recentOrder.isEditable) {
            ctaButton.setText(getActivity().getString(R.string.orderCancel));
            orderEditLayout.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setText(getString(R.string.orderAgain));
            orderEditLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A null or empty readyTime clears and hides the view; otherwise it shows
     * NomNomUtils.getThrottledReadyTime's text, passing 10.
     */
    private void showReadyTime(TextView view) {
        if (recentOrder.readyTime != null && !recentOrder.readyTime.isEmpty()) {
            view.setText(NomNomUtils.getThrottledReadyTime(requireActivity(), recentOrder.readyTime, 10));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Delivery and Dispatch use the delivery layout and any other mode uses pickup. The delivery
     * layout is not shown here; loadDeliveryStatus reveals it once a status arrives.
     */
    private void updateOrderTypeLayout() {
        DeliveryMode mode = DeliveryMode.fromString(recentOrder.deliveryMode);
        if (mode == DeliveryMode.Delivery || mode == DeliveryMode.Dispatch) {
            orderTypePickUpLayout.setVisibility(View.GONE);
            loadDeliveryStatus();
        } else {
            orderTypePickUpLayout.setVisibility(View.VISIBLE);
            orderTypeDeliveryLayout.setVisibility(View.GONE);
            populatePickupInfo();
        }
    }

    /**
     * The store view is first drawn with the store's own location, then redrawn with the device
     * location once it is fetched, falling back to the store location on error. Hiding its arrow
     * and disabling clicks happen only after that fetch completes.
     */
    private void setupViews() {
        updateActionButtons();

        ctaButton.setOnClickListener(this);
        orderAgainButton.setOnClickListener(this);
        orderModifyButton.setOnClickListener(this);

        storeView.isAddressSingleLine(true);
        storeView.update(recentOrder.store, recentOrder.store.getLocation());
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                currentLocation = UserLocation.fetchCurrentLocation(getActivity());

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception == null) {
                    storeView.update(recentOrder.store, currentLocation);
                } else {
                    storeView.update(recentOrder.store, recentOrder.store.getLocation());
                }
                View view = storeView.findViewById(R.id.arrow);
                view.setVisibility(View.INVISIBLE);
                storeView.setClickable(false);
            }
        });

        final LayoutInflater inflater = getActivity().getLayoutInflater();
        List<OrderProduct> allProducts = new ArrayList<>();
        // Available products are listed first, then unavailable ones, each in one inflated row;
        // either list may be null.
        if (recentOrder.orderProducts != null) {
            allProducts.addAll(recentOrder.orderProducts);
        }
        if (recentOrder.unavailableOrderProducts != null) {
            allProducts.addAll(recentOrder.unavailableOrderProducts);
        }
        for (OrderProduct orderProduct : allProducts) {
            View productView = inflater.inflate(R.layout.recent_order_product_view, productLayout, false);
            TextView nameView = productView.findViewById(R.id.productName);
            TextView optionsView = productView.findViewById(R.id.productOptions);
            TextView costView = productView.findViewById(R.id.productCost);
            costView.setText("$" + FormatterMap.getStringWithMinFractionDigits(orderProduct.totalCost, 2));
            // Quantity 2 uses the productNameWithQuantity format with name and quantity; a
            // quantity of 1 or less shows the bare name.
            if (orderProduct.quantity > 1)
                nameView.setText(String.format(getString(R.string.productNameWithQuantity), orderProduct.getName(), orderProduct.quantity));
            else
                nameView.setText(orderProduct.getName());

            // The options row is hidden when the product's choices and instructions produce an
            // empty string.
            if (orderProduct.commaSeparatedChoicesAndInstructions().isEmpty()) {
                optionsView.setVisibility(View.GONE);
            } else {
                optionsView.setVisibility(View.VISIBLE);
                optionsView.setText(orderProduct.commaSeparatedChoicesAndInstructions());
            }
            // Inserting at the current child count appends, so rows keep the list's order.
            productLayout.addView(productView, productLayout.getChildCount());

        }
        // The adapter must exist before updateLineItems, which calls notifyDataSetChanged on it;
        // that is why updateLineItems runs last.
        lineItemAdapter = new OrderLineItemAdapter(lineItems);
        lineItemRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        lineItemRecycler.setAdapter(lineItemAdapter);
        lineItemRecycler.addItemDecoration(new VerticalSpacesEveryItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(0)));

        totalAmount.setText(String.format(getString(R.string.format_currency), FormatterMap.getStringWithMinFractionDigits(recentOrder.total, 2)));
        orderNumberVal.setText(recentOrder.oloId);

        updateLineItems();
    }

    /**
     * Fills the pickup fields only when an order is held; the header and ready time additionally
     * need a store.
     */
    private void populatePickupInfo() {
        if (recentOrder != null) {
            orderStatus.setText(recentOrder.status);
            DeliveryMode deliveryMode = DeliveryMode.fromString(recentOrder.deliveryMode);
            if (recentOrder.store != null) {
                pickupOrderHeader.setText(NomNomUtils.getOrderDescription(recentOrder.store, deliveryMode));
                showReadyTime(orderPlacedTimePickup);
            }
        }
    }


    /**
     * Passes the onfavOrRecentOrder flag as true in the extras for DashboardActivity.
     */
    private void navigateToDashboard() {
        Bundle b = new Bundle();
        b.putBoolean("onfavOrRecentOrder", true);
        TransitionManager.startActivity(getActivity(), DashboardActivity.class, b);
    }

    /**
     * The deliveryAddress view receives the delivery service name from the status, not an address.
     */
    private void showDeliveryStatus(DeliveryStatus status) {
        deliveryStatus.setText(status.getStatus());
        deliveryAddress.setText(status.getDeliveryService());
        showReadyTime(orderPlacedTime);
    }

    /**
     * Builds rows in a fixed order: subtotal, delivery fee if above zero, each order fee, discount
     * if above zero (built with the true flag), tip if above zero, and tax. Subtotal and tax rows
     * always appear, even at zero. Example: subtotal 20, hand-off charge 0, no fees, discount 2,
     * tip 0, taxes 1.5 gives Subtotal, Discount and Tax rows.
     */
    private void updateLineItems() {
        List<LineItemModel> fees = new ArrayList<>();
        Fee subTotal = new Fee(recentOrder.subtotal, getString(R.string.orderSubtotal), "");
        fees.add(new LineItemModel(subTotal));

        if (recentOrder.customerHandOffCharge > 0) {
            Fee deliveryFee = new Fee(recentOrder.customerHandOffCharge, getString(R.string.orderDeliveryFee), "");
            fees.add(new LineItemModel(deliveryFee));
        }

        // recentOrder.fees is iterated without a null check, so it must be non-null here.
        for (Fee fee : recentOrder.fees) {
            fees.add(new LineItemModel(fee));
        }

        if (recentOrder.discount > 0) {
            Fee discount = new Fee(recentOrder.discount, getString(R.string.orderDiscount), "");
            fees.add(new LineItemModel(discount, true, ""));
        }

        if (recentOrder.tip > 0) {
            Fee tip = new Fee(recentOrder.tip, getString(R.string.orderTip), "");
            fees.add(new LineItemModel(tip));
        }

        Fee tax = new Fee(recentOrder.taxes, getString(R.string.orderTax), "");
        fees.add(new LineItemModel(tax));
        // Clearing and refilling keeps the list instance the adapter holds.
        lineItems.clear();
        lineItems.addAll(fees);
        lineItemAdapter.notifyDataSetChanged();
    }

    /**
     * The intended way to create the fragment, since loadOrderFromArguments reads the "order" key
     * written here.
     */
    public static OrderDetailFragment getInstance(RecentOrder order) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", Parcels.wrap(order));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderDetailTitle);
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected boolean showCrossButton() {
        return true;
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * The main button's action depends on isEditable at click time, matching the label
     * updateActionButtons last set.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(ctaButton)) {
            if (recentOrder.isEditable) {
                showCancelConfirmation();
            } else {
                reorder();
            }
        } else if (view.equals(orderAgainButton)) {
            reorder();
        } else if (view.equals(orderModifyButton)) {
            startEditOrder();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must come before loading the order, and both before setupViews, which reads the
        // bound views and recentOrder.
        final View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        loadOrderFromArguments();
        setupViews();
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return view;
    }

    /**
     * Only the most recent delivery-status load is unsubscribed; the other loads are not tracked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when hosted by RecentOrderActivity does it set the title and swap the back arrow
        // for the cancel drawable.
        if (getActivity() != null && getActivity() instanceof RecentOrderActivity) {
            ((RecentOrderActivity) getActivity()).setCustomTitle(getString(R.string.orderDetailTitle));
            ((RecentOrderActivity) getActivity()).setCustomArrowImaege(R.drawable.cancel_btn);
        }
    }

}
