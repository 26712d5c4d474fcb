/*
 * Play Billing wrapper kept as one shared instance. init builds the client with this object as its
 * purchase listener and connects. Once setup succeeds, it queries product details and tells the
 * activity to set up its ad state. hasPurchase and launchBillingFlow use the client, so init must
 * run first.
 */
package com.game.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class BillingManager implements PurchasesUpdatedListener {

	private static BillingManager instance;
	private BillingClient billingClient;
	private AppActivity activity;
	private static String TAG = "===BillingSDK: ";

	public static BillingManager getInstance() {
		if (instance == null)
			instance = new BillingManager();
		return instance;
	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> list) {
		Log.d(TAG, "onPurchasesUpdated: responseCode="+responseCode);
		if(list != null) {
			for(Purchase p : list) {
				Log.d(TAG, "onPurchasesUpdated: "+p.toString());
			}
		}


		if(responseCode == 0 && list != null) {
			for(Purchase p: list) {
				Log.d(TAG, "onPurchasesUpdated: purchase= "+p.a());
			}
		}
	}

	/**
	 * Queries four fixed product ids for the given type, "inapp" or "subs".
	 */
	public void querySkuDetails(String type) {
		List<String> skuList = new ArrayList<String>();
		skuList.add("maya_noad");
		skuList.add("maya_fortest");
		skuList.add("test_multime");
		skuList.add("test_subscription2");
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(type);

		billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(int responseCode, List list) {
				for(int index=0;index<list.size();index++) {
				}
			}
		});
	}

	public void init(AppActivity app) {
		instance = getInstance();
		activity = app;
		instance.billingClient = BillingClient.newBuilder(activity).setListener(instance).build();

		instance.billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingServiceDisconnected() {
				// reconnect with the activity stored on the shared instance
				init(BillingManager.instance.activity);
			}

			@Override
			public void onBillingSetupFinished(int responseCode) {
				if(responseCode == 0) {
					Log.d(TAG, "onBillingSetupFinished: ");
					querySkuDetails("inapp");
					querySkuDetails("subs");
					// initAdState runs only after setup succeeds, so ad state can depend on
					// purchase queries being possible.
					app.initAdState();
				}
			}
		});
	}

	public boolean hasPurchase(String sku, String type) {
		// Returns false when billingClient.a() is false; the loop checks every purchase, so
		// duplicates still give true.
		boolean ready = billingClient.a();
		if(!ready) return false;
		boolean result = false;

		List<Purchase> purchaseList = billingClient.a(type).a();
		for(Purchase purchase: purchaseList) {
			if(purchase.b().equals(sku)) result = true;
		}
		return result;
	}

	public void launchBillingFlow(String sku,  String type) {
		BillingFlowParams params = BillingFlowParams.newBuilder()
				.a(sku)
				.b(type)
				.build();
		// Needs init to have set billingClient and activity first.
		billingClient.launchBillingFlow(activity, params);
	}
}
