package com.game.ad;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.cpp.AppActivity;

/**
 * Reads the device's advertising id off the main thread and logs it.
 */
public class AdvertisingIdFetcher extends Thread {
	@Override
	public void run() {
		// Play services forbids this call on the main thread, hence the separate thread; any
		// failure is only logged.
		try {
			String id = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.getinstance()).getId();
			Log.d("AdvertisingIdFetcher", "advertising id: " + id);
		} catch (Exception e) {
			Log.e("AdvertisingIdFetcher", "advertising id unavailable", e);
		}
	}
}
