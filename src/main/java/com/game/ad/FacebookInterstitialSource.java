/*
 * Sets groupType 2 and one ad per page, then adds four Facebook interstitials for positions 2 to 5
 * on one unit id from resources. Each is named by position and gets priority 2, between Admob's 3
 * and AppLovin's 1.
 */
package com.game.ad;

import com.game.mayablockpuzzle_android.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Supplies one Facebook interstitial at each of positions 2 to 5, priority 2.
 */
public class FacebookInterstitialSource extends AdGroup {

	public FacebookInterstitialSource() {
		this.groupType = 2;
		this.pageSize = 1;
		setupAds();
	}

	@Override
	protected void setupAds() {
		AppActivity activity = AppActivity.getinstance();
		String id = activity.getResources().getString(R.string.facebook_interstitial_id);
		for (int position = 2; position <= 5; position++) {
			ads.add(new FacebookInterstitialAd(activity, position, id, "facebook_interstitial_" + position, 2));
		}
	}
}
