/*
 * Holds one process-wide order service that forwards favorite- and recent-order calls to a
 * repository set once through configure(OrderRepositoryType). sharedInstance returns null until
 * that call, and a second configure is logged and ignored. Most methods pass straight through.
 * editOrder also hands the returned basket to CheckoutService and broadcasts BasketCreated.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OrderRepositoryType;

import java.util.List;

import timber.log.Timber;

/**
 * Delegates {@link RecentOrder} and {@link FavoriteOrder} requests
 * to the repository specified in {@link OrderService#configure(OrderRepositoryType)}.
 */
public class OrderService implements NomNomServiceType {

    /************
     Enums
     ************/

    public enum OrderServiceProvider{
        Olo;
    }

    /************
     Properties
     ************/

    private static OrderService instance;

    /**
     * Set once in the constructor; every instance method forwards to it.
     */
    private OrderRepositoryType orderRepository;

    /************
     Lifecycle
     ************/

    public static void configure(OrderServiceProvider orderServiceProvider){
        // Same first-wins rule as the repository overload: an existing instance is kept and the
        // call only logs.
        if (instance != null){
            Timber.e("Instance is already initialized");
            return;
        }

        switch (orderServiceProvider){
            case Olo: {
                break;
            }
        }
    }

    /**
     * Must run before sharedInstance is used; the first call fixes the repository for the rest of
     * the process.
     */
    public static void configure(OrderRepositoryType orderRepository) {
        if (instance != null ) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new OrderService(orderRepository);
    }

    private OrderService(OrderRepositoryType orderRepository) {
        this.orderRepository = orderRepository;
    }

    // Shared instance
    public static OrderService sharedInstance() {
        return instance;
    }

    public FavoriteOrder addToFavoriteOrders(Basket basket, String orderName) throws Exception {
        return orderRepository.addToFavoriteOrders(basket, orderName);
    }

    /**
     * The only forwarding method without a throws clause, so failures from it can only be
     * unchecked exceptions.
     */
    public void addToRecentOrders(RecentOrder order, Store store) {
        orderRepository.addToRecentOrders(order, store);
    }

    public RecentOrder cancelOrder(RecentOrder order) throws Exception {

        return orderRepository.cancelOrder(order);
    }

    public Basket editOrder(RecentOrder order) throws Exception {
        // The basket is stored in CheckoutService before the broadcast, so receivers of
        // BasketCreated can read it there; if the repository throws, neither step happens.
        Basket basket = orderRepository.editOrder(order);
        CheckoutService.sharedInstance().setBasket(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketCreated);

        return basket;
    }

    public List<FavoriteOrder> favoriteOrders(DataOrigin dataOrigin) throws Exception {
        return orderRepository.favoriteOrders(dataOrigin);
    }

    public DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception {
        return orderRepository.getDeliveryStatus(order);
    }

    public RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception {
        return orderRepository.manualFireOrder(order, deliveryMode, customFields);
    }

    /**
     * Performs a call forward to "recentOrders(dataOrigin, true)"
     *
     * @param dataOrigin {@link DataOrigin}
     * @return a list of {@link RecentOrder}s
     * @throws Exception when something goes wrong
     */
    public List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception  {
        return recentOrders(dataOrigin, true);
    }

    public void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception {
        orderRepository.removeFromFavoriteOrders(favoriteOrder);
    }

    public void removePersistedUserData() throws Exception {
        // Clears only the order repository's persisted user data.
        orderRepository.removePersistedUserData();
    }

    /**
     * Asks the repository for its {@link RecentOrder}s
     *
     * @param dataOrigin {@link DataOrigin}
     * @param throwExceptions passed on to the repository
     * @return a list of {@link RecentOrder}s
     * @throws Exception when the repository fails
     *
     */
    public List<RecentOrder> recentOrders(DataOrigin dataOrigin, boolean throwExceptions) throws Exception  {
        return orderRepository.recentOrders(dataOrigin, throwExceptions);
    }

}
