// Stand-in for Play Billing's BillingClient: the store sells nothing. The connection is set up on
// the main looper and ready from then on; a() is ready, a(type) the owned purchases, which only a
// test's own call puts in owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
	public static final int ITEM_UNAVAILABLE = 4;
	public static final Map<String, List<Purchase>> owned = new HashMap<>();
	private static final String TAG = "BillingClient";
	private final Handler main = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener listener;
	private boolean ready;

	BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(BillingClientStateListener stateListener) {
		main.post(() -> {
			ready = true;
			stateListener.onBillingSetupFinished(0);
		});
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
		Log.d(TAG, "querySkuDetails " + params.type + " " + params.skus);
		main.post(() -> detailsListener.onSkuDetailsResponse(0, new ArrayList<>()));
	}

	public boolean a() {
		return ready;
	}

	public Purchase.PurchasesResult a(String type) {
		return new Purchase.PurchasesResult(owned.getOrDefault(type, new ArrayList<>()));
	}

	/**
	 * Always answers ITEM_UNAVAILABLE, unlike Play Billing, which opens the purchase screen for a
	 * product on sale.
	 */
	public int launchBillingFlow(Activity activity, BillingFlowParams params) {
		Log.d(TAG, "launchBillingFlow " + params.type + " " + params.sku + ": not for sale");
		main.post(() -> listener.onPurchasesUpdated(ITEM_UNAVAILABLE, null));
		return ITEM_UNAVAILABLE;
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}
}
