/*
 * Sets groupType 3 and one ad per page, then adds a single AdMob reward video for position 6 at
 * priority 1, with its unit id read from resources.
 */
package com.game.ad;

import com.game.mayablockpuzzle_android.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Supplies the AdMob reward video at position 6.
 */
public class AdmobRewardVideoSource extends AdGroup {

	public AdmobRewardVideoSource() {
		this.groupType = 3;
		this.pageSize = 1;
		setupAds();
	}

	@Override
	protected void setupAds() {
		AppActivity activity = AppActivity.getinstance();
		ads.add(new AdmobRewardVideoAd(activity, 6, activity.getResources().getString(R.string.admob_reward_video_id), "admob_reward_video", 1));
	}
}
