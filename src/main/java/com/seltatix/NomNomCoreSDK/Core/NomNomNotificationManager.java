/*
 * Wraps LocalBroadcastManager so in-app events can be sent and received by an action string or by
 * a NomNomNotificationTypes value, whose val field supplies the action. Each registration is also
 * recorded as a weak reference in a static list. That list lets unRegisterAllReceiversForceFully
 * unregister every receiver still alive without keeping receivers from being garbage collected.
 * unRegisterReceiver removes the receiver's entries from the list before unregistering it.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class NomNomNotificationManager {

    /**
     * Weak references only; cleared entries are dropped when a receiver is unregistered
     * individually or when the whole list is cleared.
     */
    private static ArrayList<WeakReference> receivers = new ArrayList<WeakReference>();

    /**
     * Removes every entry pointing at this receiver, so a receiver registered twice loses both
     * entries, and removes entries whose referent was collected along the way. A null receiver
     * leaves the list untouched.
     */
    private static void pruneReceiverReference(BroadcastReceiver receiver) {

        if (receiver != null) {
            Iterator it = receivers.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (item != null) {
                    BroadcastReceiver r = (BroadcastReceiver) ((WeakReference) item).get();
                    if ((null == r) || (r == receiver)) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * A null receiver is ignored; each call adds a new list entry, even for a receiver that is
     * already registered.
     */
    public static void registerReceiver(Context ctx, BroadcastReceiver receiver, String action) {
        if (receiver != null) {
            WeakReference<BroadcastReceiver> receiverWeakReference = new WeakReference<BroadcastReceiver>(receiver);
            receivers.add(receiverWeakReference);
            LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public static void registerReceiver(Context ctx, BroadcastReceiver receiver, NomNomNotificationTypes action) {
        if (receiver != null) {
            WeakReference<BroadcastReceiver> receiverWeakReference = new WeakReference<BroadcastReceiver>(receiver);
            receivers.add(receiverWeakReference);
            LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, new IntentFilter(action.val));
        }
    }

    public static void sendBroadcast(Context ctx, Intent intent) {
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    public static void sendBroadcast(Context ctx, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(ctx, intent);

    }

    /**
     * Same as the string overload, but the action comes from the enum's val.
     */
    public static void sendBroadcast(Context ctx, NomNomNotificationTypes action) {
        Intent intent = new Intent(action.val);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    /**
     * False when the intent or its action is null.
     */
    public static boolean isIntentActionEqual(Intent intent, String action) {
        return intent != null && (intent.getAction() != null && intent.getAction().equals(action));
    }

    /**
     * Unregisters each live receiver through the given context's manager, then empties the list,
     * including entries whose receivers were already collected.
     */
    public static void unRegisterAllReceiversForceFully(Context ctx) {
        for (WeakReference reference : receivers) {
            if (reference != null) {
                BroadcastReceiver receiver = (BroadcastReceiver) reference.get();
                if (receiver != null) {
                    LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
                }
            }
        }
        receivers.clear();
    }

    public static void unRegisterReceiver(Context ctx, BroadcastReceiver receiver) {
        pruneReceiverReference(receiver);
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
    }

}
