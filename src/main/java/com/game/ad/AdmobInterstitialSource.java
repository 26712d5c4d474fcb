/*
 * Sets groupType 2 and one ad per page, then calls setupAds, which fills the group with four Admob
 * interstitials for positions 2 to 5. All four share one unit id read from resources, are named by
 * position and get priority 3.
 */
package com.game.ad;

import com.game.mayablockpuzzle_android.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Supplies one Admob interstitial at each of positions 2 to 5, priority 3.
 */
public class AdmobInterstitialSource extends AdGroup {

	public AdmobInterstitialSource() {
		this.groupType = 2;
		this.pageSize = 1;
		setupAds();
	}

	@Override
	protected void setupAds() {
		AppActivity activity = AppActivity.getinstance();
		String id = activity.getResources().getString(R.string.admob_interstitial_id);
		for (int position = 2; position <= 5; position++) {
			ads.add(new AdmobInterstitialAd(activity, position, id, "admob_interstitial_" + position, 3));
		}
	}
}
