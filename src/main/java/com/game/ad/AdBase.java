/*
 * Base type for one ad placement: it holds the ad's position, priority, type and a numeric
 * load/show state, and forwards load, show, click and close events to the AdSDK singleton and to
 * the AdPositionGroup it belongs to. Subclasses set adType and priority and override load and
 * show. The group field is assigned only by AdPositionGroup.splitIntoPages, so load callbacks need
 * that split to have happened first.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import org.cocos2dx.cpp.AppActivity;

public class AdBase implements Comparable {
	protected String name;
	protected int position;
	protected String adUnitId = "";
	protected int adType;
	protected int priority;
	/**
	 * State codes used across the ad classes: 1 after load(), 2 after a failed load, 3 when
	 * loaded, 4 after onShown, 5 once closed after showing.
	 */
	protected int state = 0;
	protected int groupIndex;
	public AdPositionGroup group;
	public int showCount = 0;
	AppActivity activity;

	public AdBase() {
	}
	
	public AdBase(AppActivity activity, int position, String name, String id) {
		this.activity = activity;
		this.position = position;
		this.name = name;
		this.adUnitId = id;
	}
	
	//<0 this<other =0 this=other >0 this>other
	public int compareWith(AdBase other) {
		// Orders ads by priority alone, so two ads with equal priority compare as 0.
		return Integer.compare(priority, other.priority);
	}

	@Override
	public int compareTo(Object other) {
		return compareWith((AdBase)other);
	}


	public void onLoadFailed(){
		Log.d("===AdBase===", "onLoadFailed: "+name+" 1 "+priority);
		state = 2;

		AdSDK.getInstance().onLoadFailed();

		// A failed load is counted as a display, which moves the group on to its next page of ads
		// instead of waiting on this one.
		group.onAdDisplayed(this);
	}

	public void onLoadSuccess(){
		AdSDK.getInstance().preloadIfNeeded(this);
		group.onIdle();
		state = 3;
		Log.d("===AdBase===", "onLoadSuccess: "+name+" "+priority);
	}


	public void onShown() {
		// adType 1 is the banner type; banner shows and clicks are not counted and do not disable
		// other ads.
		if (adType == 1) {
			return;
		}

		showCount += 1;
		AdSDK.getInstance().onAdShown();
		state = 4;
	}

	public void onClicked() {
		if (adType == 1) {
			return;
		}
		AdSDK.getInstance().onAdClicked();
	}

	public void onClosed() {
		// Only an ad that reached state 4 moves to 5, but the cooldown restarts on every close.
		if (state == 4) {
			state = 5;
		}
		AdSDK.getInstance().resetAdCooldown();
	}

	public void notifyRewardClosed(boolean complete) {
		AdSDK.getInstance().onRewardClosed(complete);
	}
	
	public void load() {
		Log.d("===AdBase===", "loadAd: "+name+" "+priority+" "+adUnitId);

		state = 1;
	}
	
	public void showAfterDelay(float delay) {
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one. Example: a delay of 0.02f becomes (int)(20.0) = 20 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (state == 4) //Showing
					return;

				show();
			}
		}, (int)(delay * 1000));
	}
	
	public void show() {
		Log.d("===AdBase===", "showAd: "+name+"position: "+position+"priority"+priority);

	}
}
