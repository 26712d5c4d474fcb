/*
 * Supplies the single AdMob banner ad, using position 1 and page size 1.
 */
package com.game.ad;

import com.game.mayablockpuzzle_android.R;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBannerGroup extends AdGroup {

	public AdmobBannerGroup() {
		this.groupType = 1;
		this.pageSize = 1;
		setupAds();
	}
	
	@Override
	protected void setupAds() {
		// The ad is given position 1, priority 1 and the unit id read from resources.
		AdmobBannerAd banner = new AdmobBannerAd(AppActivity.getinstance(), 1, AppActivity.getinstance().getResources().getString(R.string.admob_banner_id), "adbom_banner", 1);
		ads.add(banner);
	}

}
