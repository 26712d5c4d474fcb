/*
 * Adapts a Facebook Audience Network interstitial to AdBase. The listener maps a load to state 3
 * and onLoadSuccess, an error to state 2 and onLoadFailed, and dismissal to state 5 and onClosed;
 * display and clicks are only forwarded. load and show run AdBase's versions first, and show calls
 * the SDK only when isAdLoaded is true; otherwise it just logs.
 */
package com.game.ad;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.cpp.AppActivity;

/**
 * Facebook Audience Network interstitial with adType 2.
 */
public class FacebookInterstitialAd extends AdBase {
	private final String logTag = "=== FacebookInterstitial";
	private com.facebook.ads.InterstitialAd interstitialAd;

	public FacebookInterstitialAd(AppActivity activity, int position, String unitId, String name, int priority) {
		super(activity, position, name, unitId);
		adType = 2;
		this.priority = priority;

		interstitialAd = new com.facebook.ads.InterstitialAd(activity, unitId);
		interstitialAd.setAdListener(new InterstitialAdListener() {
			public void onAdLoaded(Ad ad) {
				state = 3;
				onLoadSuccess();
			}

			// Every error the SDK reports arrives here and is handled as a failed load, which
			// drops the ad to state 2.
			public void onError(Ad ad, AdError error) {
				Log.d(logTag, "onError: " + error.getErrorMessage());
				state = 2;
				onLoadFailed();
			}

			public void onInterstitialDisplayed(Ad ad) {
				onShown();
			}

			public void onAdClicked(Ad ad) {
				onClicked();
			}

			public void onInterstitialDismissed(Ad ad) {
				state = 5;
				onClosed();
			}
		});
	}

	public void load() {
		super.load();
		interstitialAd.loadAd();
	}

	public void show() {
		super.show();
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else {
			Log.d(logTag, "showAd: The interstitial wasn't loaded yet.");
		}
	}
}
