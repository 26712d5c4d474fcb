/*
 * Holds the ad list for one network and format; subclasses fill it in setupAds, and AdSDK.initAds
 * reads it through getAds.
 */
package com.game.ad;

import java.util.ArrayList;

public class AdGroup {
    int pageSize = 1;
    int groupType;

    protected ArrayList<AdBase> ads = new ArrayList<AdBase>();
    
    protected void setupAds() {
    	
    }

	public ArrayList<AdBase> getAds() {
		return ads;
	}
}
