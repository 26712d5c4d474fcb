package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.game.ad.AdSDK;
import com.game.billing.BillingManager;

/**
 * The game's activity: its content is a FrameLayout that the banner is added to; billing starts
 * here and, once it is set up, the ads unless the no-ads product is owned.
 */
public class AppActivity extends Activity {
	/** How long a first launch shows no full-screen ads. */
	public static final int FIRST_NO_AD_MILLIS = 60 * 1000;

	private static AppActivity instance;
	private FrameLayout frameLayout;
	public boolean isFirstLaunch;
	public boolean isFirstNoAdTime;

	public static AppActivity getinstance() {
		return instance;
	}

	public FrameLayout getFrameLayout() {
		return frameLayout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because the ad sources call getinstance() while they are being built.
		instance = this;
		frameLayout = new FrameLayout(this);
		setContentView(frameLayout);

		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		isFirstLaunch = prefs.getBoolean("firstLaunch", true);
		// Written at once, so only the very first launch gets the no-ad period, even if that
		// launch ends early.
		prefs.edit().putBoolean("firstLaunch", false).apply();
		isFirstNoAdTime = isFirstLaunch;
		// Runs on the main looper and clears the flag after FIRST_NO_AD_MILLIS, that is 60 * 1000
		// = 60000 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				isFirstNoAdTime = false;
			}
		}, FIRST_NO_AD_MILLIS);

		// Billing starts last; the ads start only from initAdState, once billing is set up.
		BillingManager.getInstance().init(this);
	}

	/** Called once billing is set up. */
	public void initAdState() {
		// If the no-ads product is owned, no ad group is registered at all, the banner included.
		if (BillingManager.getInstance().hasPurchase("maya_noad", "inapp")) return;
		AdSDK.getInstance().initAds(this);
		AdSDK.getInstance().preloadAllGroups();
	}

	public static void startLoadingAd() {
		AdSDK.getInstance().showAd(2);
	}

	// Java => Cpp
	public static native void rewardVideoClosed(boolean complete);
}
