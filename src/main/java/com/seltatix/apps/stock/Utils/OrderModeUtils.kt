/*
 * Chooses a store's default handoff mode by testing its supported modes in a fixed order: pickup,
 * curbside, drive-thru, then dispatch.
 */
package com.seltatix.apps.stock.Utils

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode
import com.seltatix.NomNomCoreSDK.Models.Store

class OrderModeUtils {
    companion object {
        @JvmStatic
        fun getDefaultHandoffMode(store: Store): DeliveryMode? {
            // Every branch yields an enum value, so pickup is also the fallback when none match
            // and the nullable result is never null here.
            return when {
                store.canPickup() -> DeliveryMode.Pickup
                store.isSupportsCurbside -> DeliveryMode.Curbside
                store.isSupportDriveThru -> DeliveryMode.DriveThru
                store.isSupportsDispatch() -> return DeliveryMode.Dispatch
                else -> DeliveryMode.Pickup
            }
        }
    }

}
