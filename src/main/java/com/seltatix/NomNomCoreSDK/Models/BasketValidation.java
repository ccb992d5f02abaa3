/*
 * Holds the totals a validated basket comes back with: tax, subtotal and total, which callers read
 * through the getters, plus the basket id and ready time, which are only set.
 */
package com.seltatix.NomNomCoreSDK.Models;

/**
 * The totals and ready time the ordering backend gives for a basket when it validates it.
 */
public class BasketValidation {
    private String basketId;
    private double tax;
    private double subtotal;
    /**
     * total is stored as given, not computed from subtotal and tax, so the three can disagree if
     * set from different sources.
     */
    private double total;
    /**
     * The ready time stays a raw string; nothing here parses it into a date.
     */
    private String readyTime;

    public BasketValidation() {
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }
}
