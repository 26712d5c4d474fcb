package com.game.ad;

/**
 * The ads at position 6.
 */
public class RewardVideoGroup extends AdPositionGroup {
	public RewardVideoGroup() {
		groupType = 6;
		tag = "RewardVideoGroup";
	}
}
