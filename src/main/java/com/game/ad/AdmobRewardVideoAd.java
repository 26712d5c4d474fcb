/*
 * Adapts the AdMob rewarded video to AdBase. Its listener maps a load to state 3 and
 * onLoadSuccess, a failed load to state 2 and onLoadFailed, opening to onShown, and closing to
 * state 5. load and show run AdBase's versions before the SDK call, and show only logs when
 * nothing has loaded. The complete flag is cleared on opening and set by onRewarded.
 * notifyRewardClosed receives it, so the game learns whether the reward came before the close.
 */
package com.game.ad;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.cpp.AppActivity;

/**
 * AdMob reward video with adType 3; on close the game is told whether it was watched to its end.
 */
public class AdmobRewardVideoAd extends AdBase {
	private final String logTag = "=== AdmobRewardVideo";
	private RewardedVideoAd rewardedVideoAd;
	private boolean complete;

	public AdmobRewardVideoAd(AppActivity activity, int position, String unitId, String name, int priority) {
		super(activity, position, name, unitId);
		adType = 3;
		this.priority = priority;

		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			public void onRewardedVideoAdLoaded() {
				state = 3;
				onLoadSuccess();
			}

			public void onRewardedVideoAdFailedToLoad(int errorCode) {
				state = 2;
				onLoadFailed();
			}

			public void onRewardedVideoAdOpened() {
				complete = false;
				onShown();
			}

			public void onRewarded() {
				complete = true;
			}

			public void onRewardedVideoAdClosed() {
				Log.d(logTag, "onRewardedVideoAdClosed: complete=" + complete);
				state = 5;
				notifyRewardClosed(complete);
			}
		});
	}

	public void load() {
		super.load();
		rewardedVideoAd.loadAd(adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	public void show() {
		super.show();
		if (rewardedVideoAd.isLoaded()) {
			rewardedVideoAd.show();
		} else {
			Log.d(logTag, "showAd: The reward video wasn't loaded yet.");
		}
	}
}
