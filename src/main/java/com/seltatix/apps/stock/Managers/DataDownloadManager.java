/*
 * Tracks and starts background refreshes of user data, using three shared static lists that record
 * each ServiceType as pending, running or succeeded. startDownloadingData picks the authenticated
 * or guest set of downloads. Each per-type method claims its type through claimDownload, hands the
 * service call to AsyncLoader, and reports through onDownloadFinished, which moves the type to
 * succeeded or back to pending, stores a timestamp and broadcasts DataDownloaded. Callers then
 * read areAllCallsDownloaded, isSuccess and getFailures. forceDownload re-queues chosen types for
 * a non-forced run, and separate helpers check the app version and fetch metadata without touching
 * the lists.
 */
package com.seltatix.apps.stock.Managers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.NomNomPromoService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.ApplicationStateHandler;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.Service.FraudService;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DataDownloadManager {
    /**
     * A type is never in both succeededTypes and pendingTypes, because every add to either list
     * comes after removing the type from both; it can be in pendingTypes and runningTypes
     * together, because claimDownload adds to runningTypes without removing it from pendingTypes.
     */
    static List<ServiceType> succeededTypes = new ArrayList<>();
    /**
     * Holds types queued by forceDownload and types whose last download failed; a non-forced run
     * starts only these.
     */
    static List<ServiceType> pendingTypes = new ArrayList<>();
    /**
     * claimDownload refuses a type listed here, so the claim never starts a second request while
     * one is in flight, unless forceDownload or a forced start has removed the type first.
     */
    static List<ServiceType> runningTypes = new ArrayList<>();

    /**
     * The type string equals the constant's name and serves as the SharedPreferences key for the
     * last-update time, in log lines and as the names getFailures returns; for example GiftCards
     * is stored under the key "GiftCards".
     */
    public enum ServiceType {
        UserData("UserData"),
        AccountStatus("AccountStatus"),
        AccountHistory("AccountHistory"),
        CheckInHistory("CheckInHistory"),
        Notifications("Notifications"),
        GiftCards("GiftCards"),
        RecentOrders("RecentOrders"),
        FavoriteOrders("FavoriteOrders"),
        FraudProtectionData("FraudProtectionData"),
        RichMessages("RichMessages"),
        DeliveryAddress("DeliveryAddress"),
        UserOffers("UserOffers"),
        Promotions("Promotions");

        public String type;

        ServiceType(String type) {
            this.type = type;
        }

    }

    /**
     * Set to true when checkVersionUpdates gets a false check result; nothing here sets it back to
     * false.
     */
    public static boolean isForcedUpdate = false;


    /**
     * Returns true only if no given type is running and each is in pendingTypes or succeededTypes.
     * An idle pending type counts, so a failed download, which is re-added to pendingTypes, still
     * counts as done. A type never queued gives false, and an empty argument list gives true.
     */
    public static boolean areAllCallsDownloaded(ServiceType... types) {
        for (int i = 0; i < types.length; i++) {
            ServiceType type = types[i];
            if (runningTypes.contains(type)) {
                return false;
            } else {
                if (pendingTypes.contains(type) || succeededTypes.contains(type)) {
                    //NO-OP Do nothing here
                } else {
                    return false;
                }
            }

        }
        return true;
    }

    // Marks the type as running when it is forced or pending and not already running
    private static boolean claimDownload(boolean force, ServiceType type) {
        // Example: with force false, a type that succeeded earlier is not pending, so it is
        // skipped; with force true it is claimed unless it is still running.
        boolean claim = (force || pendingTypes.contains(type)) && (!runningTypes.contains(type));
        if (claim) {
            runningTypes.add(type);
        }
        return claim;
    }

    private static void onDownloadFinished(ServiceType type, Exception error) {
        // Removing from all lists first keeps the type in exactly one of them. A failure is
        // re-added to pendingTypes so the next non-forced run retries it and getFailures reports
        // it.
        runningTypes.remove(type);
        pendingTypes.remove(type);
        succeededTypes.remove(type);
        // Timber.tag applies only to the next log call, so it is set just before the Timber.i
        // below.
        Timber.tag("DataDownload");
        if (error == null) {
            // The timestamp is written only on success, so getLastUpdatedAt reports the last
            // successful download of this type.
            persistLastUpdated(type.type);
            succeededTypes.add(type);
            Timber.i(type.type + ": Success");
        } else {
            pendingTypes.add(type);
            Timber.i(type.type + ": Failed");
        }
        // The broadcast is sent on success and on failure alike, so listeners must ask isSuccess
        // or getFailures to tell which happened.
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.DataDownloaded);
    }

    /**
     * Same pattern as the other per-type downloaders: claim, run the service call in an
     * AsyncLoader block, then let the completion's error decide whether the type ends in
     * succeededTypes or pendingTypes; the service's return value is not read here.
     */
    private static void downloadAccountHistory(boolean force) {
        if (claimDownload(force, ServiceType.AccountHistory)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    RewardService.sharedInstance().getAccountHistory(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.AccountHistory, error);
                }
            });
        }
    }

    /**
     * Unlike the other downloaders this skips claimDownload, so it starts on every
     * startDownloadingData call whatever force and the lists hold; its outcome is still recorded
     * under FraudProtectionData. Both loads share one block, so an exception from loadFraudStores
     * means loadAVSStores is not reached.
     */
    public static void downloadFraudProtectionStoresData() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                FraudService.sharedInstance().loadFraudStores();
                FraudService.sharedInstance().loadAVSStores();
            }

        }, new AsyncLoader.CompletionBlock() {
            public void run(Exception error) {
                onDownloadFinished(ServiceType.FraudProtectionData, error);
            }
        });
    }

    /**
     * Public so callers can refresh promotions alone; with force false it starts only if
     * Promotions is pending.
     */
    public static void downloadPromotions(boolean force) {
        if (claimDownload(force, ServiceType.Promotions)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    NomNomPromoService.sharedInstance().fetchPromos(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.Promotions, error);
                }
            });
        }
    }

    private static void downloadAccountStatus(boolean force, User user) {
        if (claimDownload(force, ServiceType.AccountStatus)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.AccountStatus, error);
                }
            });
        }
    }

    /**
     * Each call below only claims its type and hands work to AsyncLoader. RecentOrders and
     * FavoriteOrders are also requested again from inside downloadUserData once the user details
     * arrive.
     */
    private static void downloadAuthenticatedData(boolean force) {
        User user = UserService.sharedInstance().getLoggedInUser();
        downloadUserData(force, user);
        downloadAccountStatus(force, user);
        downloadPromotions(force);

        downloadAccountHistory(force);
        downloadNotifications(force);
        downloadCheckInHistory(force);
        downloadGiftCards(force);
        downloadRecentOrders(force, user);
        downloadFavoriteOrders(force, user);
        downloadRichMessages(force);
        downloadDeliveryAddresses(force);
        downloadUserOffers(force);
        downloadFraudProtectionStoresData();
    }

    /**
     * Has no completion block, so its result leaves the three lists unchanged and sends no
     * DataDownloaded broadcast.
     */
    public static void fetchMetaData() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
            }
        });
    }

    public static void forceDownload(ServiceType... types) {
        for (int i = 0; i < types.length; i++) {
            ServiceType type = types[i];
            succeededTypes.remove(type);
            // Removing before adding keeps pendingTypes free of duplicates.
            pendingTypes.remove(type);
            pendingTypes.add(type);
            // Dropping the type from runningTypes lets claimDownload start it again even if an
            // earlier request for it has not finished.
            runningTypes.remove(type);
        }

        // A non-forced start claims only pending types, so the listed types are fetched together
        // with any earlier failures while succeeded types are left alone; the fraud store download
        // also runs, since it is never claimed.
        startDownloadingData(false);
    }

    private static void downloadCheckInHistory(boolean force) {
        if (claimDownload(force, ServiceType.CheckInHistory)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    RewardService.sharedInstance().getCheckInHistory(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.CheckInHistory, error);
                }
            });
        }
    }


    private static void downloadGiftCards(boolean force) {
        if (claimDownload(force, ServiceType.GiftCards)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.GiftCards, error);
                }
            });
        }
    }

    /**
     * Returns the type strings of the given types that are in pendingTypes, in argument order. A
     * retried type stays pending while it runs, so it is reported too. Example: (GiftCards,
     * Notifications) with only Notifications pending gives {"Notifications"}.
     */
    public static String[] getFailures(ServiceType... types) {
        ArrayList<String> failTypes = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            ServiceType type = types[i];
            if (pendingTypes.contains(type)) {
                failTypes.add(type.type);
            }
        }
        String[] stringTypes = new String[failTypes.size()];
        return failTypes.toArray(stringTypes);
    }

    public static long getLastUpdatedAt(String key) {
        SharedPreferences preferences = NomNomApplication.getAppContext().getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        // Epoch milliseconds written by persistLastUpdated, or 0 when nothing has been stored for
        // the key.
        return preferences.getLong(key, 0);
    }

    private static void downloadDeliveryAddresses(boolean force) {
        if (claimDownload(force, ServiceType.DeliveryAddress)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    UserService.sharedInstance().getDeliveryAddresses(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.DeliveryAddress, error);
                }
            });
        }
    }

    private static void downloadFavoriteOrders(boolean force, User user) {
        if (claimDownload(force, ServiceType.FavoriteOrders)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    // The sign-in check runs inside the block, so if the user has signed out by
                    // then the order request is skipped and this block throws nothing.
                    if (UserService.sharedInstance().isUserAuthenticated()) {
                        OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData);
                    }
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.FavoriteOrders, error);
                }
            });
        }
    }

    /**
     * True only if each given type's last finished download succeeded and it has not been
     * re-queued or cleared since; an empty argument list gives true.
     */
    public static boolean isSuccess(ServiceType... types) {
        for (int i = 0; i < types.length; i++) {
            ServiceType type = types[i];
            if (!succeededTypes.contains(type)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Used when isUserAuthenticated is false; only these three downloads start.
     */
    private static void downloadUnauthenticatedData(boolean force) {
        downloadRichMessages(force);
        downloadPromotions(force);
        downloadFraudProtectionStoresData();
    }


    public static void persistLastUpdated(String key) {
        SharedPreferences preferences = NomNomApplication.getAppContext().getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, System.currentTimeMillis());

        // commit writes synchronously, so the timestamp is stored before onDownloadFinished adds
        // the type to succeededTypes.
        editor.commit();
    }

    private static void downloadNotifications(boolean force) {
        if (claimDownload(force, ServiceType.Notifications)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    NewsService.sharedInstance().availableNews(DataOrigin.OriginalData);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.Notifications, error);
                }
            });
        }
    }

    private static void downloadRecentOrders(boolean force, User user) {
        if (claimDownload(force, ServiceType.RecentOrders)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    if (UserService.sharedInstance().isUserAuthenticated()) {
                        OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
                    }
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.RecentOrders, error);
                }
            });
        }
    }

    private static void downloadRichMessages(boolean force) {
        if (claimDownload(force, ServiceType.RichMessages)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    List messages = NewsService.sharedInstance().getRichMessages(DataOrigin.OriginalData);
                    Timber.tag("richMessage");
                    Timber.i("" + messages.size());
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.RichMessages, error);
                }
            });
        }
    }

    private static void downloadUserData(boolean force, User user) {
        if (claimDownload(force, ServiceType.UserData)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    User usr = UserService.sharedInstance().getUserInformation(user, DataOrigin.OriginalData);
                    // These are issued again after getUserInformation returns; claimDownload skips
                    // each one whose request from downloadAuthenticatedData is still running, and
                    // with force false each starts only if its type is pending.
                    DataDownloadManager.downloadRecentOrders(force, usr);
                    DataDownloadManager.downloadFavoriteOrders(force, usr);
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.UserData, error);
                }
            });
        }
    }

    private static void downloadUserOffers(boolean force) {
        if (claimDownload(force, ServiceType.UserOffers)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    UserOffers offers = RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData);
                    // The fetched offers reach BadgeManager through loadOnUIThread instead of
                    // directly from this block.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            BadgeManager.getInstance().appendItems(offers);
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(Exception error) {
                    onDownloadFinished(ServiceType.UserOffers, error);
                }
            });
        }
    }

    /**
     * With force true all three lists are cleared first, so every download for the current sign-in
     * state is claimed. With force false only pending types start, so a first call with empty
     * lists starts only the fraud store download.
     */
    public static void startDownloadingData(boolean force) {
        if (force) {
            succeededTypes.clear();
            pendingTypes.clear();
            runningTypes.clear();
        }

        if (UserService.sharedInstance().isUserAuthenticated()) {
            downloadAuthenticatedData(force);
        } else {
            downloadUnauthenticatedData(force);
        }
    }

    /**
     * Passes a fixed version string to the metadata service inside an AsyncLoader block, then acts
     * on the UI thread: a false result sets isForcedUpdate and shows the upgrade alert, a true
     * result does nothing.
     */
    public static void checkVersionUpdates() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                boolean checkResult = MetaDataService.sharedInstance().checkAppVersion("2.4.6");
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    public void run(Exception e) {
                        if (!checkResult) {
                            DataDownloadManager.isForcedUpdate = true;
                            DataDownloadManager.showUpgradeAlert();
                        }
                    }
                });
            }
        });
    }


    public static void showUpgradeAlert() {
        final AppCompatActivity currentActivity = ApplicationStateHandler.get().getCurrentActivity();
        // Shows nothing when there is no current activity or it is finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            String msg = "You are using an outdated version of this app. Please update to the latest version to continue using the app.";
            DialogInterface.OnClickListener onAlertClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The alert's button opens the store page for this app's own package name.
                    NomNomUIUtils.showGooglePlayPage(currentActivity, currentActivity.getApplication().getPackageName());
                }
            };
            NomNomAlertViewUtils.showAlert(currentActivity, msg, null, onAlertClickListener, false);
        }
    }

}
