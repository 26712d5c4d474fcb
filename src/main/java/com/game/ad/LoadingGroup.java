package com.game.ad;

/**
 * The ads at position 2.
 */
public class LoadingGroup extends AdPositionGroup {
	public LoadingGroup() {
		groupType = 2;
		tag = "LoadingGroup";
	}
}
