/*
 * Computes the earliest wanted-time for a basket at a store. It starts from the store-local
 * current time plus the basket's lead estimate, or 15 minutes when there is none, rounded by
 * NomNomUtils.roundMinutes. The delivery mode picks which store calendar is read. Today's hours
 * are used if they still fit, otherwise the next slot ending after the offset, and the time moves
 * to opening plus lead when the slot has not started yet. The basket comes from the shared
 * CheckoutService instance.
 */
package com.seltatix.apps.stock.Utils

import com.seltatix.NomNomCoreSDK.Enums.CalendarType
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted
import com.seltatix.NomNomCoreSDK.Models.StartEndTime
import com.seltatix.NomNomCoreSDK.Models.Store
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule
import com.seltatix.NomNomCoreSDK.Service.CheckoutService
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils
import java.util.Date
import org.joda.time.DateTime

class OrderTimeUtils {
    companion object {
        @JvmStatic
            fun getEarliestOrderTime(store: Store, deliveryMode: DeliveryMode): BasketTimeWanted? {

            val checkoutService = CheckoutService.sharedInstance()

            val basketLeadTime = checkoutService.basket?.let {
                // Minutes become milliseconds, e.g. 20 gives 1,200,000; a non-positive estimate
                // counts as 0, so the 15-minute default below applies.
                if (it.leadEstimateTimeInMins > 0) (it.leadEstimateTimeInMins*60*1000).toInt() else 0
            } ?: 0

            val leadtime = if (basketLeadTime == 0) 15 * 60 * 1000 else basketLeadTime //15 mins

            val now = Date()
            val currentTime = NomNomCoreUtils.getTimeInStoreTimezone(now, store)

            var earliestTime = Date(currentTime.time+leadtime.toLong())
            earliestTime = NomNomUtils.roundMinutes(earliestTime, Constants.RoundToNextInMinutes)
            // The offset is the whole minutes from the store-local now to the rounded earliest
            // time; it serves as the closing-soon window and as the lookahead for the next slot.
            val offset = ((earliestTime.time - currentTime.time)/(1000*60)).toInt()
            val calendarType = getCalenderTypeFromDeliveryMode(deliveryMode)



            val schedule = store.getStoreSchedule(calendarType.`val`)
            if (schedule != null){
                // && binds tighter than ||, so today's hours are used either when the store is
                // open and not closing within the offset, or when it opens later today.
                val schedule = if (schedule.isOpenNow && !schedule.isClosingSoon(offset) ||  schedule.willOpenToday()) schedule.todayHours else getNextAvailableDay(schedule, offset, currentTime)
                if (schedule != null){

                    // Before opening, the earliest time restarts from the slot's start plus the
                    // lead time, so it is never earlier than opening plus lead.
                    if(currentTime.before(schedule.startTime)) {
                        earliestTime = Date(schedule.startTime.time+leadtime.toLong())
                        earliestTime = NomNomUtils.roundMinutes(earliestTime, Constants.RoundToNextInMinutes)
                    }
                    val joda = DateTime(earliestTime)
                    return BasketTimeWanted(joda)
                }
            }
            // Null when the store has no calendar of this type or no later slot has hours.
            return null

        }

        @JvmStatic
        fun getCalenderTypeFromDeliveryMode(deliveryMode: DeliveryMode) : CalendarType {
            // Modes without their own calendar fall back to the business calendar.
            return when(deliveryMode) {
                DeliveryMode.Pickup -> CalendarType.Business;
                DeliveryMode.Curbside -> CalendarType.Curbside;
                DeliveryMode.Dispatch -> CalendarType.Dispatch;
                DeliveryMode.DriveThru -> CalendarType.DriveThru;
                else -> CalendarType.Business
            }
        }

        /**
         * Measures the lookahead from the device's current time.
         */
        @JvmStatic
        fun getNextAvailableDay(schedule : StoreSchedule, leadtime: Int): StartEndTime? {
            return getNextAvailableDay(schedule, leadtime, Date())
        }

        /**
         * Returns the first slot, in list order, that has hours and ends after from plus leadtime
         * minutes, e.g. from 10:00 with leadtime 20 it returns the first slot ending after 10:20.
         */
        private fun getNextAvailableDay(schedule : StoreSchedule, leadtime: Int, from: Date): StartEndTime? {
            val now = Date(from.time+leadtime*60*1000) //might return null outside store schedule
            for ( option in schedule.schedule) {
                if(option.hasHours()) {
                    if(option.endTime.after(now)) {
                        return option
                    }
                }
            }
            return null

        }
    }
}
