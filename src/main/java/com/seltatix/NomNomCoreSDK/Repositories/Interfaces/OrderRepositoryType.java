package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface OrderRepositoryType extends NomNomRepositoryType {


    /**
     * Method to return a de-serialized array list of the recently made orders
     *
     * @param origin the method to retrieve recent orders
     * @return List of recent orders
     * @throws Exception exception thrown from server
     */
    List<RecentOrder> recentOrders(DataOrigin origin) throws Exception;


    /**
     * Method to return a de-serialized array list of the recently made orders
     *
     * @param origin         the method to retrieve recent orders
     * @param showTestOrders boolean flag for showing test orders
     * @return List of recent orders
     * @throws Exception exception thrown from server
     */
    List<RecentOrder> recentOrders(DataOrigin origin, boolean showTestOrders) throws Exception;

    /**
     * Method to add recently made orders
     *
     * @param order recent order to save
     * @param store store that order has been made from
     */
    void addToRecentOrders(RecentOrder order, Store store);

    /**
     * Method to trigger a cancel order
     *
     * @param order recent order to manually cancel
     * @return cancelled recent order to map into
     * @throws Exception exception thrown from server
     */
    RecentOrder cancelOrder(RecentOrder order) throws Exception;

    /**
     * Method to trigger order fire
     *
     * @param order        recent order to fire
     * @param deliveryMode delivery preference
     * @param fields       custom fields to add to supplied order
     * @return returns a refreshed and updated recent order
     * @throws Exception exception thrown from server
     */
    RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> fields) throws Exception;

    /**
     * Method to return information on how far away an order is from being delivered
     *
     * @param order that has been created and fired
     * @return DeliveryStatus object
     * @throws Exception exception thrown from server
     */
    DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception;

    /**
     * Method to get favorite orders
     *
     * @param origin method to use when retrieving order information
     * @return array that contains available favorite orders
     * @throws Exception exception thrown from server
     */
    List<FavoriteOrder> favoriteOrders(DataOrigin origin) throws Exception;

    /**
     * Method to create a favorites objects for a basket. Order needs to have existed in the past
     */
    FavoriteOrder addToFavoriteOrders(Basket basket, String orderName) throws Exception;

    /**
     * Method to remove an order from the favorite orders
     *
     * @param order favorite order to delete
     * @throws Exception exception thrown from server
     */
    void removeFromFavoriteOrders(FavoriteOrder order) throws Exception;

    /**
     * Method to edit order
     *
     * @param order recent order to edit
     * @return basket for editing
     * @throws Exception exception thrown from server
     */
    Basket editOrder(RecentOrder order) throws Exception;
}
