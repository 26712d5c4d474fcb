package com.game.ad;

/**
 * The ads at position 4.
 */
public class BackFrontGroup extends AdPositionGroup {
	public BackFrontGroup() {
		groupType = 4;
		tag = "BackFrontGroup";
	}
}
