/*
 * Holds the state of an order basket as public fields: products, applied rewards and discounts,
 * fees, custom fields, delivery details, store and the money totals. Callers and
 * Basket$$Parcelable read and write these fields directly. The methods derive values from them:
 * the tip from subtotal and a percentage, product counts, whether a reward is applied, whether
 * required custom fields exist for a scope, whether the contents still match a favorite order, and
 * a readable countdown to earliestReadyTime.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Parcel
public class Basket {
  public String contactNumber;
  public DeliveryAddress deliveryAddress;
  public String timeWanted;
  public List<BasketProduct> products;
  public List<LoyaltyReward> appliedRewards;
  public boolean isAsapOrder = true;
  public String deliveryMode;
  public FavoriteOrder favoriteOrder;
  public Store store;
  public List<BasketCustomField> customFields;

  public boolean isDeliveryModeSelected = false;
  public List<Fee> fees;
  public DeliveryMode getDeliveryMode() {
    return DeliveryMode.fromString(deliveryMode);
  }

  public DeliveryAddress getDeliveryAddress() {
    return deliveryAddress;
  }

  public double leadEstimateTimeInMins;
  public String basketId;
  public double couponDiscount;
  public double deliveryFee;
  public double salesTax;
  public double tip;
  public double tipPercentage;
  public double total;
  public double subtotal;
  public double discount;
  public String earliestReadyTime;
  public long vendorId;
  public boolean vendorOnline;
  public boolean allowsTip;
  public List<Discount> appliedDiscounts;
  private boolean autoAdjustAsap;
  public List<BasketProduct> initialFavoriteProducts ;
  public FavoriteOrder initialFavoriteOrder;

  /**
   * True only when favoriteOrder is set and each current product has an equals() match in
   * initialFavoriteProducts. Extra initial products are not checked, so removing items keeps the
   * result true while adding a new one makes it false. An empty product list also yields true.
   */
  public boolean isFavoriteOrder() {
    if(favoriteOrder!=null){
      for(BasketProduct p:products){
        boolean exist=false;
        for(BasketProduct ip:initialFavoriteProducts){
          if(ip.equals(p)){
            exist=true;
            break;
          }
        }
        if(!exist){
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public boolean isAutoAdjustAsap() {
    return autoAdjustAsap;
  }

  public void setAutoAdjustAsap (boolean autoAdjustAsap) {
    this.autoAdjustAsap = autoAdjustAsap;
  }

  /**
   * Returns text such as "1 day, 2 hours, 5 minutes" for the time left until earliestReadyTime.
   * Returns "" when that time is absent, is the literal "null", cannot be parsed, or has already
   * passed.
   */
  public String getFormattedRemainingReadyTime() {
    if (earliestReadyTime == null || "null".equals(earliestReadyTime)) return "";
    long currentTime = System.currentTimeMillis();
    SimpleDateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
    try {
      Date result = dateFormatter.parse(earliestReadyTime);
      result = NomNomCoreUtils.getTimeInLocalTimezone(result,store);
      // Worked case: 93,900 s left gives toDays 1, toHours 26 - 24 = 2, and toMinutes 1565 - 26*60
      // = 5. A negative or sub-minute difference leaves all three parts at 0 or below, so nothing
      // is shown.
      long dif = result.getTime() - currentTime;
      long diffSeconds = dif / 1000;
      int diffInDays = (int) TimeUnit.SECONDS.toDays(diffSeconds);
      long diffInHours = TimeUnit.SECONDS.toHours(diffSeconds) - diffInDays * 24;
      long diffInMin = TimeUnit.SECONDS.toMinutes(diffSeconds) - TimeUnit.SECONDS.toHours(diffSeconds)*60;
      String[] timeComponents = new String[] {"","",""};
      // A part that is zero stays empty and is dropped by the filter below, so exactly two hours
      // prints "2 hours".
      if (diffInDays > 0)
        timeComponents[0] = String.valueOf(diffInDays) + (diffInDays > 1?" days":" day");
      if (diffInHours > 0)
        timeComponents[1] = String.valueOf(diffInHours) + (diffInHours > 1?" hours":" hour");
      if (diffInMin > 0)
        timeComponents[2] = String.valueOf(diffInMin) + (diffInMin > 1?" minutes":" minute");

      //remove empty items & join them.
      return TextUtils.join(", ", Observable.from(timeComponents).filter(new Func1<String, Boolean>() {
          @Override
          public Boolean call(String s) {
              return s != null && !s.isEmpty();
          }
      }).toList().toBlocking().firstOrDefault(new ArrayList<String>()));
    } catch (ParseException e) {
      Timber.e(e);
      return "";
    }
  }

  public double calculateTip(double tipPercentage) {
    return NomNomCoreUtils.calculateTipAmount(this.subtotal, tipPercentage);
  }

  public void update(double subtotal, double tax, double total) {
    this.subtotal = subtotal;
    this.salesTax = tax;
    this.total = total;
  }

  /**
   * Setting an amount directly clears tipPercentage to 0, so no stored percentage claims to have
   * produced this tip.
   */
  public void setTip(double tip) {
    this.tipPercentage = 0;
    this.tip = tip;
  }

  /**
   * The tip amount is computed from the subtotal at this moment; a later update() does not
   * recalculate it.
   */
  public void setTipPercentage(double tipPercentage) {
    this.tipPercentage = tipPercentage;
    this.tip = calculateTip(tipPercentage);
  }

  /**
   * Counts product lines, while getTotalProductsCount sums quantities. Lines with quantities 3 and
   * 1 give 2 here and 4 there.
   */
  public int getTotalDifferentProductsCount() {
    if (products != null) {
      return products.size();
    } else {
      return 0;
    }
  }

  public int getTotalProductsCount() {
    int total = 0;
    for (BasketProduct product : products) {
      total += product.quantity;
    }
    return total;
  }

  public boolean hasApplied(final LoyaltyReward loyaltyReward) {
    return loyaltyReward != null
        && appliedRewards != null
        && Observable.from(appliedRewards).filter(new Func1<LoyaltyReward, Boolean>() {
      @Override
      public Boolean call(LoyaltyReward reward) {
        // Rewards match only by non-null, equal references; a null reference on either side never
        // counts as applied.
        return loyaltyReward.getReference() != null && reward.getReference() != null && loyaltyReward.getReference().equals(reward.getReference());
      }
    }).toBlocking().firstOrDefault(null) != null;

  }
  /**
   * True as soon as one custom field is required and its scope equals the given scope; optional
   * fields and fields of other scopes never trigger it.
   */
  public boolean needCustomFields(String scope){
    boolean resutlt=false;
    for(BasketCustomField cf : customFields){
      if(cf.isRequired() && cf.getScope().equals(scope)){
        resutlt=true;
        break;
      }
    }
    return resutlt;
  }
}
