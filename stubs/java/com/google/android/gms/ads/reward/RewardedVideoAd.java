// Stand-in for the AdMob SDK's RewardedVideoAd: the reward is granted when the video has stayed
// open for its length; dismissed before then, it closes without one.
package com.google.android.gms.ads.reward;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import standin.FullScreenAd;

public class RewardedVideoAd extends FullScreenAd {
	public static final int VIDEO_LENGTH_MILLIS = 30 * 1000;
	private RewardedVideoAdListener listener;

	public RewardedVideoAd(Context context) {
		super(context, "");
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		this.adUnitId = adUnitId;
		answerLoad(() -> listener.onRewardedVideoAdLoaded(),
				() -> listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Dialog video = open(() -> {
		}, () -> listener.onRewardedVideoAdClosed());
		listener.onRewardedVideoAdOpened();
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (video.isShowing()) listener.onRewarded();
		}, VIDEO_LENGTH_MILLIS);
	}
}
