/*
 * Builds a store whose business hours start three hours from now, on the hour, and last four hours
 * on every weekday. It puts a basket with a 20-minute lead time into CheckoutService's shared
 * basket and checks the earliest pickup time that OrderTimeUtils computes. The basket is deleted
 * at the end because it is shared through the singleton.
 */
package com.seltatix.apps.stock.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class OrderTimeUtilsTest extends AppTestCase {

    @Test
    public void beforeOpeningTheEarliestTimeIsTheOpeningPlusTheBasketsLeadTimeUpToTheNextSlot() {
        Calendar opening = Calendar.getInstance();
        // Starting three hours ahead keeps the current time before opening. The add may roll over
        // to the next day, which is why the expected day is read from opening and not from today.
        opening.add(Calendar.HOUR_OF_DAY, 3);
        opening.set(Calendar.MINUTE, 0);
        opening.set(Calendar.SECOND, 0);
        opening.set(Calendar.MILLISECOND, 0);
        Calendar closing = (Calendar) opening.clone();
        closing.add(Calendar.HOUR_OF_DAY, 4);
        StartEndTime hours = new StartEndTime(opening.getTime(), closing.getTime());
        StoreSchedule pickupHours = new StoreSchedule();
        pickupHours.setSchedule(new ArrayList<>(Collections.singletonList(hours)));
        pickupHours.setMonday(hours);
        pickupHours.setTuesday(hours);
        pickupHours.setWednesday(hours);
        pickupHours.setThursday(hours);
        pickupHours.setFriday(hours);
        pickupHours.setSaturday(hours);
        pickupHours.setSunday(hours);
        Store store = new Store();
        // The UTC offset is the zone offset plus the DST offset in milliseconds, divided down to
        // whole hours: -18000000 + 3600000 = -14400000 gives -4.
        store.setUtcOffset((opening.get(Calendar.ZONE_OFFSET) + opening.get(Calendar.DST_OFFSET)) / 3600000);
        // Only the Business calendar type gets a schedule, and that single entry is what serves
        // the Pickup request below.
        store.addStoreSchedule(CalendarType.Business.val, pickupHours);
        Basket basket = new Basket();
        basket.leadEstimateTimeInMins = 20;
        CheckoutService.sharedInstance().setBasket(basket);

        // Worked example: opening at 10:00 plus the 20-minute lead is 10:20, which is pushed to
        // the next slot at 10:30.
        BasketTimeWanted earliest = OrderTimeUtils.getEarliestOrderTime(store, DeliveryMode.Pickup);

        opening.add(Calendar.MINUTE, 30); // 20 minutes, up to the quarter hour
        assertEquals(opening.get(Calendar.DAY_OF_MONTH), earliest.day);
        assertEquals(opening.get(Calendar.HOUR_OF_DAY), earliest.hour);
        assertEquals(opening.get(Calendar.MINUTE), earliest.minute);
        assertNull(OrderTimeUtils.getEarliestOrderTime(store, DeliveryMode.DriveThru)); // no drive-thru hours
        CheckoutService.sharedInstance().deleteBasket();
    }
}
