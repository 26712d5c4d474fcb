package com.game.ad;

/**
 * The ads at position 3.
 */
public class GameOverGroup extends AdPositionGroup {
	public GameOverGroup() {
		groupType = 3;
		tag = "GameOverGroup";
	}
}
