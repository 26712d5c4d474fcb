// Stand-in for Play Billing's Purchase: a() is its JSON, b() its sku.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
	private final String json;

	/**
	 * Takes only the JSON here; Play Billing's constructor also takes a signature.
	 */
	public Purchase(String json) {
		this.json = json;
	}

	public String a() {
		return json;
	}

	public String b() {
		try {
			return new JSONObject(json).getString("productId");
		} catch (JSONException e) {
			return "";
		}
	}

	public static class PurchasesResult {
		private final List<Purchase> purchases;

		PurchasesResult(List<Purchase> purchases) {
			this.purchases = purchases;
		}

		public List<Purchase> a() {
			return purchases;
		}
	}
}
