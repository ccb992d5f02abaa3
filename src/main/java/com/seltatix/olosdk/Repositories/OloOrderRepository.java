/*
 * Implements the order repository on top of the Olo services, keeping favorite and recent orders
 * both remote and in a local Realm cache. The list methods either read the Realm cache, or fetch
 * fresh data with the user's token for provider "olo", attach a Store to each order, rewrite the
 * cache and broadcast OrdersUpdated. Single-order actions (add, remove, fire, cancel) call the
 * service, update the matching Realm rows and the checkout basket where relevant, then broadcast.
 * Each Realm access opens the default instance and closes it within the same method, with writes
 * wrapped in one transaction.
 */
package com.seltatix.olosdk.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OrderRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.olosdk.Models.OloBasketCustomField;
import com.seltatix.olosdk.Models.OloFave;
import com.seltatix.olosdk.Models.OloManualOrder;
import com.seltatix.olosdk.Models.OloOrderStatus;
import com.seltatix.olosdk.OloUtils;
import com.seltatix.olosdk.Services.OloFaveService;
import com.seltatix.olosdk.Services.OloOrderService;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class OloOrderRepository implements OrderRepositoryType {

    @Override
    public List<FavoriteOrder> favoriteOrders(final DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedFavoriteOrders();
        }

        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        OloFave[] olofFaves = OloFaveService.getFavesForUser(userToken);
        // Stores already resolved during this call, shared by every map step, so faves with the
        // same vendor trigger one store lookup; for vendor ids 5, 5, 7 getStore runs twice.
        final ArrayList<Store> stores = new ArrayList<>();

        // toBlocking runs the mapping synchronously on the calling thread, and firstOrDefault
        // yields an empty list when there are no faves; that empty list then clears the cache
        // through the reset save below.
        List<FavoriteOrder> favoriteOrders = Observable.from(olofFaves)
                .map(new Func1<OloFave, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(OloFave loFave) {
                        // Find store for order
                        Store store = null;
                        for (Store s : stores) {
                            if (loFave.vendorId == s.getStoreId()) {
                                store = s;
                                break;
                            }
                        }

                        FavoriteOrder favoriteOrder = loFave.toFavoriteOrder();
                        // On a miss the store is fetched with the caller's origin. If that throws,
                        // the error is logged and the fave is still returned without a store,
                        // whereas recentOrders drops such orders.
                        if (store == null) {
                            try {
                                store = StoreService.sharedInstance().getStore(favoriteOrder, origin);
                                favoriteOrder.store = store;
                                // Keep list
                                if (store != null) {
                                    stores.add(store);
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        } else {
                            favoriteOrder.store = store;
                        }

                        return favoriteOrder;
                    }

                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<FavoriteOrder>());

        // Persist favorite orders locally in realm
        saveFavoriteOrders(favoriteOrders, true);

        // Sent after the cache write, so listeners that reload from the cache get the new
        // favorites.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);

        return favoriteOrders;
    }
    @Override
    public void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception {
        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        OloFaveService.deleteFave(favoriteOrder.favoriteOrderId, userToken);

        // removing from the Realm
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes by favoriteOrderId; when nothing matches this is a no-op.
        realm.where(RealmFavoriteOrder.class).equalTo("favoriteOrderId", favoriteOrder.favoriteOrderId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        //Is the currently checkout basket a favoritebasket
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // If the checkout basket is linked to this favorite (compared with equals), the link is
        // cleared so the basket is no longer treated as that favorite.
        if ((basket != null) && (basket.favoriteOrder != null)) {
            if (basket.favoriteOrder.equals(favoriteOrder)) {
                //remove the current basket as favorite
                basket.favoriteOrder = null;
            }
        }
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }
    
    @Override
    public String getRepositoryProviderName() {
        // Provider key used to pick this repository's user token from UserService.
        return "olo";
    }
    @Override
    public List<RecentOrder> recentOrders(final DataOrigin origin) throws Exception {
        // Defaults to including pending manual-fire orders.
        return recentOrders(origin, true);
    }
    @Override
    public List<RecentOrder> recentOrders(final DataOrigin origin, boolean includeManual) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedRecentOrders();
        }

        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        // Get recent orders for user
        OloOrderStatus[] olRecentOrders = OloUserService.getRecentOrdersForUser(userToken);

        final ArrayList<RecentOrder> recentOrders = new ArrayList<>();

        // Get stores for the orders
        final ArrayList<Store> orderStores = new ArrayList<>();

        for (OloOrderStatus recentOrder : olRecentOrders) {
            // Converted before the store search, because the match uses the converted order's
            // vendorId.
            RecentOrder o = recentOrder.toRecentOrder();
            // Find store for order
            Store store = null;
            for (Store s : orderStores) {
                if (o.vendorId == s.getStoreId()) {
                    store = s;
                    break;
                }
            }

            // Only orders with a resolved store are kept; a null store or an exception from
            // getStore leaves the order out of the result.
            if (store == null) {
                try {
                    store = StoreService.sharedInstance().getStore(o, origin);
                    if (store != null) {
                        o.store = store;
                        recentOrders.add(o);
                        orderStores.add(o.store);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                o.store = store;
                recentOrders.add(o);
            }
        }

        // Get pending (manual) orders
        if(includeManual) {
            // Pending orders come from a separate call, and each one's status is then fetched by
            // its id; a pending order whose id equals an existing orderRef is skipped, so it is
            // not listed twice.
            OloManualOrder[] pendingOrders = OloUserService.getPendingManualFireOrders(userToken);

            for (OloManualOrder manualOrder : pendingOrders) {
                // 1st check if the order is not already in the orders
                RecentOrder existing = findRecentOrderByRef(recentOrders, manualOrder);
                if (existing != null) {
                    // Order exists
                    continue;
                }

                // Each pending order fails on its own: the error is logged, that order is skipped
                // and the loop continues.
                try {
	                OloOrderStatus loOrderStatus = OloOrderService.getOrderStatusByRef(manualOrder.id);
	                RecentOrder order = loOrderStatus.toRecentOrder();

	                // Get store for order
	                Store store = StoreService.sharedInstance().getStore(order, origin);
	                if (store != null) {
	                    order.store = store;
	                    // Inserted at the front, but the sort below sets its final position.
	                    recentOrders.add(0, order);
	                }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        sortRecentOrdersByDate(recentOrders);

        // Persist recent orders locally in realm
        saveRecentOrders(recentOrders);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);

        return recentOrders;
    }
    @Override
    public void addToRecentOrders(RecentOrder order, Store store) {
        if (order.store == null) {
            order.store = store;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites a row with the same primary key, so saving an updated
        // status replaces the earlier copy of that order.
        realm.copyToRealmOrUpdate(new RealmRecentOrder(order));
        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }
    @Override
    public FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception {
        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        OloFave result = OloFaveService.createFave(basket.basketId, name, userToken)[0];
        FavoriteOrder favoriteOrder = result.toFavoriteOrder();
        favoriteOrder.store = StoreService.sharedInstance().getStore(favoriteOrder, DataOrigin.CachedData);

        // Add to realm
        List<FavoriteOrder> list = new ArrayList<>();
        list.add(favoriteOrder);
        saveFavoriteOrders(list, false);

        Basket currentBasket = CheckoutService.sharedInstance().getBasket();
        // The current basket is linked to the new favorite, and initialFavoriteProducts is set to
        // the same products list reference.
        if(currentBasket != null) {
            currentBasket.favoriteOrder = favoriteOrder;
            currentBasket.initialFavoriteProducts = currentBasket.products;
        }

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);

        return favoriteOrder;
    }
    @Override
    public Basket editOrder(RecentOrder order) throws Exception {
        // The status object only carries the order id into the edit call.
        OloOrderStatus olOrderStatus = new OloOrderStatus();
        olOrderStatus.orderStatusId = order.orderId;
        Store store = StoreService.sharedInstance().getStore(order, DataOrigin.CachedData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }

        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));

        // Loads the store's menu before the basket is built
        ProductMenuService.sharedInstance().productCategories(store);

        return OloOrderService.editOrder(olOrderStatus.orderStatusId).toBasket(store, null);
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmOrderProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
    @Override
    public RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception {
        List<OloBasketCustomField> oloBasketCustomFields = new ArrayList<>();
        if(customFields != null) {
            for (BasketCustomField basketCustomField : customFields) {
                oloBasketCustomFields.add(new OloBasketCustomField(basketCustomField.getId(), basketCustomField.isRequired(), basketCustomField.getLabel(), basketCustomField.getScope(), basketCustomField.getValidationRegex(), basketCustomField.getValue()));
            }
        }

        // The service is addressed by orderRef (not orderId) and the delivery mode's val; the
        // returned status becomes the updated order.
        RecentOrder updatedOrder = OloOrderService.manualFireOrder(order.orderRef, deliveryMode.val, oloBasketCustomFields).toRecentOrder();

        // Pass the update into repo
        Store store = StoreService.sharedInstance().getStore(updatedOrder, DataOrigin.CachedData);

        // The store comes from the cache and may be null; addToRecentOrders then persists the
        // order and broadcasts OrdersUpdated.
        addToRecentOrders(updatedOrder, store);

        return updatedOrder;
    }

    @Override
    public RecentOrder cancelOrder(RecentOrder order) throws Exception {
        OloOrderStatus oloOrderStatus = OloOrderService.cancelOrder(order.orderId);
        RecentOrder updatedOrder = oloOrderStatus.toRecentOrder();
        addToRecentOrders(updatedOrder, order.store);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrderCancelled);
        return updatedOrder;
    }

    @Override
    public DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception {
        boolean userAuthenticated = UserService.sharedInstance().isUserAuthenticated();

        if (userAuthenticated) {
            String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
            return OloOrderService.getDeliveryStatus(order.orderId, userToken).toDeliveryStatus();
        }

        return OloOrderService.getGuestDeliveryStatus(order.orderId).toDeliveryStatus();
    }

    private List<RecentOrder> loadCachedRecentOrders() {
        // The whole list is built before close, because the map reads RealmRecentOrder and
        // RealmStore rows, and Realm objects cannot be read after their instance is closed.
        Realm realm = Realm.getDefaultInstance();
        List<RecentOrder> orders = Observable.from(realm
                .where(RealmRecentOrder.class)
                .findAll())
                .map(new Func1<RealmRecentOrder, RecentOrder>() {
                    @Override
                    public RecentOrder call(RealmRecentOrder realmRecentOrder) {
                        RecentOrder recentOrder = realmRecentOrder.recentOrder();
                        // The store is joined by storeId; when no RealmStore is cached, this step
                        // leaves the order's store unset.
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", realmRecentOrder.getStoreId()).findFirst();
                        if (realmStore != null) {
                            recentOrder.store = realmStore.store();
                        }

                        return recentOrder;
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RecentOrder>());

        realm.close();
        return orders;
    }
    private List<FavoriteOrder> loadCachedFavoriteOrders() {
        // Same pattern as loadCachedRecentOrders: rows are converted and joined to cached stores
        // by storeId before the instance is closed.
        Realm realm = Realm.getDefaultInstance();
        List<FavoriteOrder> orders = Observable.from(realm
                .where(RealmFavoriteOrder.class)
                .findAll())
                .map(new Func1<RealmFavoriteOrder, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(RealmFavoriteOrder realmFavoriteOrder) {
                        FavoriteOrder favoriteOrder = realmFavoriteOrder.favoriteOrder();
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", realmFavoriteOrder.getStoreId()).findFirst();
                        if (realmStore != null) {
                            favoriteOrder.store = realmStore.store();
                        }

                        return favoriteOrder;
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<FavoriteOrder>());

        realm.close();
        return orders;
    }
    /**
     * With reset true, every cached favorite is deleted in the same transaction before writing, so
     * the list replaces the cache atomically; an empty list then just clears it. With reset false,
     * rows are upserted by primary key and the other favorites are kept.
     */
    private void saveFavoriteOrders(List<FavoriteOrder> favoriteOrders, boolean reset) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (reset) {
            realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
        }

        // Converts to Realm models in memory first, then writes them all with one
        // copyToRealmOrUpdate call.
        List<RealmFavoriteOrder> orders = Observable.from(favoriteOrders)
                .map(new Func1<FavoriteOrder, RealmFavoriteOrder>() {
                    @Override
                    public RealmFavoriteOrder call(FavoriteOrder favoriteOrder) {
                        return new RealmFavoriteOrder(favoriteOrder);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmFavoriteOrder>());

        realm.copyToRealmOrUpdate(orders);
        realm.commitTransaction();
        realm.close();
    }
    private void saveRecentOrders(List<RecentOrder> recentOrders) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Recent orders are always replaced as a whole: the old rows are deleted and the new list
        // written in one transaction.
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();

        List<RealmRecentOrder> orders = Observable.from(recentOrders)
                .map(new Func1<RecentOrder, RealmRecentOrder>() {
                    @Override
                    public RealmRecentOrder call(RecentOrder recentOrder) {
                        return new RealmRecentOrder(recentOrder);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmRecentOrder>());

        realm.copyToRealmOrUpdate(orders);

        // Still inside the transaction, each order's store labels are written onto the cached
        // RealmStore found by storeNumber. Orders without a store, a labels map or a cached store
        // are skipped.
        Observable.from(recentOrders)
                .forEach(new Action1<RecentOrder>() {
                    @Override
                    public void call(RecentOrder recentOrder) {
                        Store orderStore = recentOrder.store;
                        if (orderStore != null) {
                            HashMap<String, String> labels = orderStore.getLabels();
                            if (labels != null) {
                                RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeNumber", recentOrder.store.getStoreNumber()).findFirst();
                                if (realmStore != null) {
                                    // Reuse labels already stored under the same key
                                    RealmList<RealmStringGroup> realmLabels = new RealmList<>();
                                    for (String key : labels.keySet()) {
                                        String value = labels.get(key);
                                        RealmStringGroup realmStringGroup = realm.where(RealmStringGroup.class)
                                                .equalTo("key", key)
                                                .findFirst();
                                        if (realmStringGroup != null) {
                                            realmLabels.add(realmStringGroup);
                                        } else {
                                            // New groups are copied into Realm first, so the list
                                            // assigned to the store holds managed rows.
                                            realmLabels.add((realm.copyToRealm(new RealmStringGroup(key, value))));
                                        }
                                    }
                                    realmStore.setLabels(realmLabels);
                                }
                            }
                        }
                    }
                });

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Linear scan that returns the first order whose orderRef equals the manual order's id, or
     * null when none matches.
     */
    private RecentOrder findRecentOrderByRef(ArrayList<RecentOrder> recentOrders, OloManualOrder manualOrder) {
        RecentOrder recentOrder = null;

        for (RecentOrder order : recentOrders) {
            if (order.orderRef.equals(manualOrder.id)) {
                recentOrder = order;
                break;
            }
        }

        return recentOrder;
    }


    /**
     * Sorts in place by timePlaced parsed through OloUtils.getFormattedDate. Comparing date2 with
     * date1 reverses the natural order: for orders placed at 10:00 and 12:00, the 12:00 order
     * comes first.
     */
    private void sortRecentOrdersByDate(ArrayList<RecentOrder> recentOrders) {
        // Recent orders sort, newest first
        Collections.sort(recentOrders, new Comparator<RecentOrder>() {
            @Override
            public int compare(RecentOrder o1, RecentOrder o2) {
                Date date1 = OloUtils.getFormattedDate(o1.timePlaced);
                Date date2 = OloUtils.getFormattedDate(o2.timePlaced);
                return date2.compareTo(date1);
            }
        });
    }

}
