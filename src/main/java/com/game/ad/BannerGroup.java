package com.game.ad;

/**
 * The ads at position 1.
 */
public class BannerGroup extends AdPositionGroup {
	public BannerGroup() {
		groupType = 1;
		tag = "BannerGroup";
	}
}
