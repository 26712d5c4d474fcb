/*
 * Splits the ads of one screen position into pages ordered by priority, and moves through the
 * pages as ads are displayed. Only the current page is requested, so lower-priority ads load only
 * after the ones before them have been used. Once every ad has been counted, the whole group is
 * reloaded once through AdSDK.
 */
package com.game.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AdPositionGroup {
	int shownCount = 0;
	int shownInPage = 0;//shown in same page
	int pageIndex = 0;
	protected int groupType;
	protected int adCount = 0;
	protected int pageSize = 1;
	protected boolean pageFilled = false;
	protected String tag = "AdPositionGroup";

	protected ArrayList<ArrayList<AdBase>> pages = new ArrayList<ArrayList<AdBase>>();
	
	public AdPositionGroup() {

    }
    
	public void reset() {
		//Reset pageIndex to 0, reset shownCount and shownInpage to 0;
		shownInPage = 0;
		pageIndex = 0;
		shownCount = 0;
		
	}

	public void loadPage(int id) {
		//Load all adSource in group with the id
		if (id >= this.pages.size())//out of bound
			return;
		ArrayList<AdBase> page = pages.get(id);
		for (AdBase ad : page) {
			// Ads already loaded (3) or loading (1) are skipped, so refreshing never issues a
			// second request for the same ad.
			if (ad.state == 3 || ad.state == 1)
				continue;
			ad.load();
		}
	}
	
	public void onAdDisplayed(AdBase ad) {
		shownCount += 1;
		shownInPage += 1;
		// Example with pageSize 1 and three ads: the first display sets shownInPage to 1, which
		// reaches pageSize, so pageIndex becomes 1 and page 1 starts loading.
		if(shownInPage >= pageSize) {
			shownInPage = 0;
			pageIndex += 1;
			loadPage(pageIndex);
		}
		// pageFilled is never cleared by reset, so this reload happens at most once per group;
		// loadGroup calls refresh, which starts again from page 0.
		if(!pageFilled && shownCount >= adCount && ad.position != 1 && ad.position != 2) {
			pageFilled = true;
			if(groupType != 5) {
				AdSDK.getInstance().loadGroup(groupType);
			}
		}
	}
	
	public void splitIntoPages(ArrayList<AdBase> ads) {
		this.adCount = ads.size();

		// highest priority first
		Collections.sort(ads, new Comparator<AdBase>() {

			@Override
			public int compare(AdBase a1, AdBase a2) {
				// Negating the difference sorts in descending order, e.g. priorities 1, 3, 2
				// become 3, 2, 1.
				return -(a1.priority-a2.priority);
			}
		});

		for(int i=0;i<ads.size();i+=pageSize) {
			ArrayList<AdBase> page = new ArrayList<AdBase>();
			for(int k=i;k<i+pageSize && k<ads.size();k++) {
				ads.get(k).group = this;
				// groupIndex records the index where the ad's page starts, not the page number;
				// with pageSize 2 the ads are given 0, 0, 2, 2.
				ads.get(k).groupIndex = i;
				page.add(ads.get(k));
			}
			pages.add(page);
		}
	}

	public void onIdle() {

	}

	public void refresh() {
		reset();

		if (pages.size() > 0) {
			loadPage(pageIndex);
		}
	}

}
