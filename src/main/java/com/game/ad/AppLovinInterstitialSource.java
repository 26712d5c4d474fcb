/*
 * Sets groupType 2 and one ad per page, then adds four AppLovin interstitials for positions 2 to 5
 * on one unit id from resources. Each is named by position and gets priority 1, below the Admob
 * (3) and Facebook (2) sources.
 */
package com.game.ad;

import com.game.mayablockpuzzle_android.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Supplies one AppLovin interstitial at each of positions 2 to 5, priority 1.
 */
public class AppLovinInterstitialSource extends AdGroup {

	public AppLovinInterstitialSource() {
		this.groupType = 2;
		this.pageSize = 1;
		setupAds();
	}

	@Override
	protected void setupAds() {
		AppActivity activity = AppActivity.getinstance();
		String id = activity.getResources().getString(R.string.applovin_interstitial_id);
		for (int position = 2; position <= 5; position++) {
			ads.add(new AppLovinInterstitialAd(activity, position, id, "applovin_interstitial_" + position, 1));
		}
	}
}
