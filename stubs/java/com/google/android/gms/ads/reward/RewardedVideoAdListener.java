// Stand-in for the AdMob SDK's RewardedVideoAdListener, with the callbacks that the project uses.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewardedVideoAdOpened();

	void onRewarded();

	void onRewardedVideoAdClosed();
}
