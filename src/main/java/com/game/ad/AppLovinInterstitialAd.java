/*
 * Adapts an AppLovin MAX interstitial to AdBase. The listener maps a load to state 3 and
 * onLoadSuccess, a failure to state 2 and onLoadFailed, and hiding to state 5 and onClosed;
 * display and clicks are only forwarded. load and show run AdBase's versions first, and show calls
 * MAX only when isReady is true; otherwise it just logs.
 */
package com.game.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.cpp.AppActivity;

/**
 * AppLovin interstitial with adType 2.
 */
public class AppLovinInterstitialAd extends AdBase {
	private final String logTag = "=== AppLovinInterstitial";
	private MaxInterstitialAd interstitialAd;

	public AppLovinInterstitialAd(AppActivity activity, int position, String unitId, String name, int priority) {
		super(activity, position, name, unitId);
		adType = 2;
		this.priority = priority;

		// Each wrapper builds its own MAX object, so the four positions that share one unit id
		// each load and show their own ad.
		interstitialAd = new MaxInterstitialAd(unitId, activity);
		interstitialAd.setListener(new MaxAdListener() {
			public void onAdLoaded(MaxAd ad) {
				state = 3;
				onLoadSuccess();
			}

			public void onAdLoadFailed(String adUnitId, MaxError error) {
				Log.d(logTag, "onAdLoadFailed: " + error.getCode());
				state = 2;
				onLoadFailed();
			}

			public void onAdDisplayed(MaxAd ad) {
				onShown();
			}

			public void onAdClicked(MaxAd ad) {
				onClicked();
			}

			public void onAdHidden(MaxAd ad) {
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
		if (interstitialAd.isReady()) {
			interstitialAd.showAd();
		} else {
			Log.d(logTag, "showAd: The interstitial wasn't loaded yet.");
		}
	}
}
