/*
 * Parses a saved billing account from JSON. The same account can then be viewed as a generic
 * BillingAccount, a CreditCard or a StoreValueCard.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BillingAccount;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingAccount {

	public long accountId;
	public String accountType;
	public String cardType;
	public String cardSuffix;
	public String description;
	public String expiration;
	public OloBillingBalance balance;

	/**
	 * Every key except "balance" is required. balance stays null when that key is missing or JSON
	 * null.
	 */
	public OloBillingAccount(JSONObject js) throws JSONException {

		accountId = js.getLong("accountid");
		accountType = js.getString("accounttype");
		cardType = js.getString("cardtype");
		cardSuffix = js.getString("cardsuffix");
		description = js.getString("description");
		expiration = js.getString("expiration");

		if (!js.isNull("balance")) {
			balance = new OloBillingBalance(js.getJSONObject("balance"));
		}
	}

	/**
	 * The nested balance is unwrapped to its value only when present. Otherwise the core field
	 * keeps the default that BillingAccount gives it.
	 */
	public BillingAccount toBillingAccount(){

		BillingAccount billingAccount = new BillingAccount();
		billingAccount.accountId = accountId;
		billingAccount.accountType = accountType;
		billingAccount.cardType = cardType;
		billingAccount.cardSuffix = cardSuffix;
		billingAccount.description = description;
		billingAccount.expiration = expiration;
		if (balance != null){
			billingAccount.balance = balance.balance;
		}
		return  billingAccount;
	}

	/**
	 * Copies only the card-identifying fields, and leaves out accountType and balance.
	 */
	public CreditCard toCreditCard()
	{
		CreditCard creditCard = new CreditCard();
		creditCard.setAccountId(accountId);
		creditCard.setCardSuffix(cardSuffix);
		creditCard.setCardType(cardType);
		creditCard.setDescription(description);
		creditCard.setExpiration(expiration);
		return creditCard;
	}

	/**
	 * The numeric accountId doubles as the string card id, so an accountId of 42 gives the cardId
	 * "42". description becomes the card name, and the balance is set only when parsed.
	 */
	public StoreValueCard toStoreValueCard()
	{
		StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setAccountId(accountId);
        storeValueCard.setCardId(String.valueOf(accountId));
        storeValueCard.setCardName(description);
		if (balance != null){
			storeValueCard.setBalance(balance.balance);
		}
		return storeValueCard;
	}
}
