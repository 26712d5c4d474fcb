/*
 * Central ad controller, kept as one shared instance. initAds builds each network's AdGroup, sorts
 * their ads into six position lists and pages them into AdPositionGroups. showAd picks the
 * highest-priority ready ad for a position, and the ad callbacks report back here. Showing an ad
 * turns ads off, and each close reloads the full-screen groups and turns ads back on after a
 * cooldown.
 */
package com.game.ad;

import android.os.Handler;

import com.game.mayablockpuzzle_android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;

public class AdSDK {

	static {
		// The native library must be loaded before adShowedToJni or adClickedToJni are called.
		System.loadLibrary("MyGame");
	}

	Map<String, AdGroup> adGroups = new HashMap<String, AdGroup>();
	/**
	 * The numbers mark the position code that initAds uses to route an ad into each list.
	 */
	private ArrayList<AdBase> bannerAds = new ArrayList<AdBase>(); //1
	private ArrayList<AdBase> loadingAds = new ArrayList<AdBase>(); //2
	private ArrayList<AdBase> gameOverAds = new ArrayList<AdBase>(); //3
	private ArrayList<AdBase> backFrontAds = new ArrayList<AdBase>(); //4
	private ArrayList<AdBase> freeAds = new ArrayList<AdBase>(); //5
	private ArrayList<AdBase> rewardVideoAds = new ArrayList<AdBase>(); //6

	private AdPositionGroup bannerGroup = new BannerGroup();
	private AdPositionGroup loadingGroup = new LoadingGroup();
	private AdPositionGroup gameOverGroup = new GameOverGroup();
	private AdPositionGroup backFrontGroup = new BackFrontGroup();
	private AdPositionGroup freeGroup = new FreeGroup();
	private AdPositionGroup rewardVideoGroup = new RewardVideoGroup();

	/**
	 * Cleared by onAdShown and set again only when the cooldown timer runs out; showAd refuses
	 * every position except 6 while it is false.
	 */
	boolean adsEnabled = true;

	private int cooldownSeconds = 10;

	private static AdSDK instance = null;
	public boolean loadOnDemand = false;

	public static AdSDK getInstance() {
		// The instance is created lazily on first use, and the constructor starts an
		// advertising-id fetch.
		if (instance == null) instance = new AdSDK();
		return instance;
	}

	public String adTag = null;
	
	public AdSDK() {
		new AdvertisingIdFetcher().start();
	}

	void onAdShown() {
		adsEnabled = false;
		adShowedToJni();
	}

	void onAdClicked() {
		adClickedToJni();
	}
	
	void resetAdCooldown() {
		// reload the full-screen groups and allow ads again after the cooldown
		loadGroup(3);
		loadGroup(4);
		loadGroup(5);
		loadGroup(6);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				adsEnabled = true;
			}
		}, cooldownSeconds * 1000);
	}
	
	void onLoadFailed() {

	}
	
	void preloadIfNeeded(AdBase ad) {
		switch (ad.position) {
		case 2:
			// Only position 2 reacts: when loadOnDemand is on and this ad has never been shown,
			// the activity is asked to start its loading ad.
			if (this.loadOnDemand && ad.showCount < 1) {
				AppActivity.startLoadingAd();
			}
			break;
		default:
			break;
		}
	}
	
	public void loadAllGroups() {
		bannerGroup.splitIntoPages(bannerAds);

		loadingGroup.splitIntoPages(loadingAds);

		gameOverGroup.splitIntoPages(gameOverAds);

		backFrontGroup.splitIntoPages(backFrontAds);

		freeGroup.splitIntoPages(freeAds);

		rewardVideoGroup.splitIntoPages(rewardVideoAds);
	}
	
	public void loadGroup(int group) {		
		AdPositionGroup g;

		switch (group) {
		case 2:
			g = loadingGroup;
			break;
		case 3:
			g = gameOverGroup;
			break;
		case 4:
			g = backFrontGroup;
			break;
		case 5:
			g = freeGroup;
			break;
		case 6:
			g = rewardVideoGroup;
			break;
		// Position 1 and unknown codes do nothing, so banners are never refreshed through this
		// path.
		default:
			return;
		}
		g.refresh();
	}

	public void initAds(AppActivity activity) {
		// The app id comes from resources; each group constructor then builds its ads and views
		// through setupAds.
		com.google.android.gms.ads.MobileAds.initialize(activity, AppActivity.getinstance().getResources().getString(R.string.admob_app_id));
		adGroups.put("AdmobBannerGroup", new AdmobBannerGroup());
		adGroups.put("AdmobInterstitialGroup", new AdmobInterstitialSource());
		adGroups.put("FacebookInterstitialGroup", new FacebookInterstitialSource());
		adGroups.put("ApplovinInterstitialGroup", new AppLovinInterstitialSource());
		adGroups.put("AdmobRewardVideoGroup", new AdmobRewardVideoSource());

		for (AdGroup group : adGroups.values()) {
		  	ArrayList<AdBase> ads = group.getAds();
		  	for (AdBase ad : ads) {
		  		ArrayList<AdBase> destGroup;
		  		// Ads with a position outside 1 to 6 are dropped. HashMap order does not matter,
		  		// because splitIntoPages sorts each list by priority afterwards.
		  		switch (ad.position) {
		  		case 1:
		  			destGroup = this.bannerAds;
		  			break;
		  		case 2:
					destGroup = loadingAds;
		  			break;
		  		case 3:
					destGroup = gameOverAds;
		  			break;
		  		case 4:
		  			destGroup = backFrontAds;
		  			break;
		  		case 5:
		  			destGroup = freeAds;
		  			break;
		  		case 6:
		  			destGroup = rewardVideoAds;
		  			break;
		  		default:
					continue;
		  		}
		  		destGroup.add(ad);
		  	}
		}
		loadAllGroups();
	}

	// Java => Cpp
	public static native void adShowedToJni();
	public static native void adClickedToJni();
	void onRewardClosed(boolean complete) {
		resetAdCooldown();
		AppActivity.rewardVideoClosed(complete);
	}
	
	public void preloadAllGroups() {
		// On first launch the loading-screen group is not preloaded.
		if (!AppActivity.getinstance().isFirstLaunch) {
			this.loadGroup(2);
		}
		this.loadGroup(3);
		this.loadGroup(4);
		this.loadGroup(5);
		this.loadGroup(6);
	}
	
	public AdBase selectAd(ArrayList<AdBase> adGroup) {
		AdBase ad = null;
		for (AdBase a : adGroup) {
			// An ad is a candidate if it is loaded (state 3) or is a banner; ties keep the first
			// ad found, because the comparison is strict.
			if (a.state == 3 || a.adType == 1) {

				if (ad == null) {
					ad = a;
				}
				if (a.priority > ad.priority) {
					ad = a;
				}
			}
		}
		// A banner or adType 3 winner is returned at once; otherwise the loading and free lists
		// are also searched.
		if(ad != null && ad.adType == 1) {
			return ad;
		}
		if(ad != null && ad.adType == 3) {
			return ad;
		}
		// Fallback example: if no game-over ad is ready but a loading ad with priority 2 is
		// loaded, that loading ad is returned for position 3.
		for (AdBase a : this.loadingAds) {
			if (a.state == 3 || a.adType == 1) {
				if (ad == null) {
					ad = a;
				}
				if (a.priority > ad.priority) {
					ad = a;
				}
			}
		}
		for (AdBase a : this.freeAds) {
			if (a.state == 3 || a.adType == 1) {
				if (ad == null) {
					ad = a;
				}
				if (a.priority > ad.priority) {
					ad = a;
				}
			}
		}
		return ad;
	}
	
	public void showAd(int position) {
		// During the first-launch no-ad window only banners (1) and rewarded videos (6) can show.
		if (AppActivity.getinstance().isFirstLaunch && AppActivity.getinstance().isFirstNoAdTime && position != 1 && (position != 6)) return;

		if (!adsEnabled && position != 6) {
			return;
		}

		AdBase ad;
		switch (position) {
			case 1:
				if (selectAd(bannerAds) != null) selectAd(bannerAds).show();
				return ;
			case 2:
				ad = selectAd(loadingAds);
				// The short delay runs the show through the Handler, and a show is skipped if the
				// ad is already in state 4 by then.
				if (ad != null) ad.showAfterDelay(0.02f);
				return;
			case 3:
				ad = selectAd(gameOverAds);
				if (ad != null) ad.showAfterDelay(0.02f);
				return;
			case 4:
				ad = selectAd(backFrontAds);
				if (ad != null) ad.showAfterDelay(0.02f);
				return;
			case 6:
				ad = selectAd(rewardVideoAds);
				if (ad != null) ad.showAfterDelay(0.02f);
				return;
			// Position 5 has no case here, so free ads show only as fallbacks through selectAd.
			default:
				return;
		}
	}

}
