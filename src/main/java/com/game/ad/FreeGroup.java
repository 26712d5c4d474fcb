package com.game.ad;

/**
 * The ads at position 5.
 */
public class FreeGroup extends AdPositionGroup {
	public FreeGroup() {
		groupType = 5;
		tag = "FreeGroup";
	}
}
