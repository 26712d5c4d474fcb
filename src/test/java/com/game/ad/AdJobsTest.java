/*
 * Robolectric tests of the ad and billing flow. Each test starts from fresh AdSDK and
 * BillingManager singletons and no owned purchases, and most then launch AppActivity. The tests
 * drive the main looper by hand with idle, so stubbed SDK answers posted to it run at chosen
 * moments. Helpers reach into group pages, stub SDK fields and the log to check which ad loaded,
 * showed or failed. The last two tests build bare AdBase lists to check page splitting and ad
 * selection without any SDK.
 */
package com.game.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.billing.BillingManager;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
	AdSDK sdk;

	@Before
	public void fresh() throws Exception {
		// Both classes keep a static instance. Clearing it by reflection stops groups or a ready
		// billing client left by an earlier test from leaking into this one.
		for (Class<?> c : new Class<?>[] {AdSDK.class, BillingManager.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// owned is static in the billing stub, so a maya_noad purchase put there by one test would
		// otherwise make every later test skip all ads.
		BillingClient.owned.clear();
	}

	AppActivity start() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		sdk = AdSDK.getInstance();
		return activity;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Finds a group holding an ad at this position and returns the first ad on page index of that
	 * ad's own group. With pageSize 1, index 0, 1 and 2 are the Admob, Facebook and AppLovin ads;
	 * the method returns null if no ad sits at the position.
	 */
	static AdBase page(int position, int index) {
		for (AdGroup g : AdSDK.getInstance().adGroups.values())
			for (AdBase ad : g.getAds())
				if (ad.position == position) return ad.group.pages.get(index).get(0);
		return null;
	}

	/** Empties the id that the ad's SDK object holds, so that its loads get no fill. */
	static void noFill(AdBase ad) throws Exception {
		Field sdkAd = ad.getClass().getDeclaredField("interstitialAd");
		sdkAd.setAccessible(true);
		// adUnitId is declared on the shared stub base FullScreenAd, and getDeclaredField does not
		// see inherited fields, so it is looked up there.
		Field id = FullScreenAd.class.getDeclaredField("adUnitId");
		id.setAccessible(true);
		id.set(sdkAd.get(ad), "");
	}

	static Dialog shown() {
		// Lets 100 ms of main-looper work run so a posted show can open its dialog. The result is
		// the latest dialog ever shown, which may be an older one.
		idle(100);
		return ShadowDialog.getLatestDialog();
	}

	static void tap(Dialog d) {
		((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	static long logged(String tag, String text) {
		// Counts log lines under the tag whose message contains the text, so 1 means exactly one
		// matching call.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	@Test
	public void startRegistersPagesAndLoadsAdsByPosition() {
		AppActivity activity = start();
		assertEquals(1, logged("BillingClient", "inapp [maya_noad, maya_fortest, test_multime, test_subscription2]"));
		assertEquals(1, logged("BillingClient", "subs [maya_noad, maya_fortest, test_multime, test_subscription2]"));
		AdBase banner = page(1, 0);
		assertTrue(banner instanceof AdmobBannerAd);
		ViewGroup bar = (ViewGroup) activity.getFrameLayout().getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) bar.getChildAt(0).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		for (int position = 2; position <= 5; position++) {
			assertTrue(page(position, 0) instanceof AdmobInterstitialAd);
			assertTrue(page(position, 1) instanceof FacebookInterstitialAd);
			assertTrue(page(position, 2) instanceof AppLovinInterstitialAd);
			// At start, only position 2's first page is still unloaded (0), while positions 3 to 5
			// have it loaded (3); second pages stay at 0.
			assertEquals(position == 2 ? 0 : 3, page(position, 0).state);
			assertEquals(0, page(position, 1).state);
		}
		assertTrue(page(6, 0) instanceof AdmobRewardVideoAd);
		assertEquals(3, page(6, 0).state);
	}

	@Test
	public void ownedNoAdsRegistersNoAd() {
		BillingClient.owned.put("inapp", List.of(new Purchase("{\"productId\":\"maya_noad\"}")));
		start();
		assertTrue(BillingManager.getInstance().hasPurchase("maya_noad", "inapp"));
		// With maya_noad owned, initAdState returns before initAds, so no group is registered.
		assertTrue(sdk.adGroups.isEmpty());
	}

	@Test
	public void showAdOneLoadsTheBanner() {
		start();
		sdk.showAd(1);
		idle(0);
		// The stub answers the banner load on the main looper, so idle(0) is needed before the
		// state reads 3.
		assertEquals(3, page(1, 0).state);
	}

	@Test
	public void interstitialShowsAfterTheNoAdPeriodThenCoolsDown() {
		start();
		for (int position = 2; position <= 5; position++) sdk.showAd(position);
		// AppActivity starts as a first launch here, so during the no-ad period none of positions
		// 2 to 5 opens a dialog.
		assertNull(shown());
		idle(AppActivity.FIRST_NO_AD_MILLIS);
		sdk.showAd(5);
		sdk.showAd(7);
		// Even after the period, showAd(5) and showAd(7) open no dialog.
		assertNull(shown());

		AdBase ad = page(3, 0);
		sdk.showAd(3);
		Dialog dialog = shown();
		assertTrue(dialog.isShowing());
		assertEquals(4, ad.state);
		sdk.showAd(4);
		// While a full-screen ad is up, another show opens nothing new.
		assertSame(dialog, shown());
		tap(dialog);
		dialog.dismiss();
		idle(0);
		// After dismissal the ad is back to loaded, state 3.
		assertEquals(3, ad.state);
		sdk.showAd(4);
		// Right after a close another show is refused. After 10 s more of looper time, position
		// 4's ad opens a new dialog.
		assertSame(dialog, shown());
		idle(10_000);
		sdk.showAd(4);
		assertNotSame(dialog, shown());
		assertEquals(4, page(4, 0).state);
	}

	@Test
	public void groupWhoseAdsAllFailReloadsOnce() throws Exception {
		start();
		// Empty ids on all three pages of position 4 make every load fail.
		for (int i = 0; i < 3; i++) noFill(page(4, i));
		page(4, 0).load();
		idle(0);
		for (int i = 0; i < 3; i++) assertEquals(2, page(4, i).state);
		// Admob logs three loads: one at start, the explicit one, and one when the group reloads
		// after all three fail. AppLovin's two are the fall-through and that same reload, so the
		// reload runs once and does not loop.
		assertEquals(3, logged("===AdBase===", "loadAd: admob_interstitial_4"));
		assertEquals(2, logged("===AdBase===", "loadAd: applovin_interstitial_4"));
	}

	@Test
	public void failedLoadsFallThroughFacebookToAppLovin() throws Exception {
		start();
		idle(AppActivity.FIRST_NO_AD_MILLIS);
		AdBase admob = page(5, 0), facebook = page(5, 1), appLovin = page(5, 2);
		noFill(admob);
		admob.load();
		idle(0);
		// Admob's failure passes loading on to the next page, Facebook, and Facebook's failure
		// then passes it on to AppLovin.
		assertEquals(3, facebook.state);
		noFill(facebook);
		facebook.load();
		idle(0);
		assertEquals(3, appLovin.state);
		sdk.showAd(2);
		Dialog dialog = shown();
		assertEquals(4, appLovin.state);
		tap(dialog);
		dialog.dismiss();
		idle(0);
		assertEquals(3, appLovin.state);
	}

	@Test
	public void rewardVideoTellsTheGameWhetherItWasWatched() {
		start();
		AdBase video = page(6, 0);
		sdk.showAd(6);
		// Dismissed at once, before the stub's video length has passed, so no reward is granted.
		shown().dismiss();
		idle(0);
		assertEquals(1, logged("=== AdmobRewardVideo", "complete=false"));
		assertEquals(3, video.state);
		sdk.showAd(6);
		Dialog dialog = shown();
		// Keeping the dialog open for the full video length lets the stub grant the reward before
		// the close.
		idle(RewardedVideoAd.VIDEO_LENGTH_MILLIS);
		dialog.dismiss();
		idle(0);
		assertEquals(1, logged("=== AdmobRewardVideo", "complete=true"));
	}

	@Test
	public void purchaseFlowEndsUnpaid() {
		start();
		BillingManager billing = BillingManager.getInstance();
		assertFalse(billing.hasPurchase("maya_noad", "inapp"));
		billing.launchBillingFlow("maya_noad", "inapp");
		idle(0);
		// The billing stub answers every purchase with ITEM_UNAVAILABLE, 4, and the manager logs
		// that code.
		assertEquals(1, logged("===BillingSDK: ", "responseCode=4"));
	}

	@Test
	public void creatingAdSdkLogsTheAdvertisingId() throws Exception {
		new AdSDK();
		// The fetcher runs on its own thread, so the test polls up to 100 times every 20 ms, 2 s
		// in all.
		for (int i = 0; i < 100 && logged("AdvertisingIdFetcher", "advertising id: ") == 0; i++) Thread.sleep(20);
		assertTrue(logged("AdvertisingIdFetcher", "advertising id: ") > 0);
	}

	@Test
	public void loadOnDemandShowsTheLoadingAdOnceLoaded() {
		start();
		idle(AppActivity.FIRST_NO_AD_MILLIS);
		// With loadOnDemand set, loadGroup(2) shows the ad as soon as it loads, with no separate
		// showAd call.
		sdk.loadOnDemand = true;
		sdk.loadGroup(2);
		assertNotNull(shown());
		assertEquals(4, page(2, 0).state);
	}

	/**
	 * Bare AdBase objects need no SDK. All are put at position 5, the FreeGroup's position, with
	 * the priorities in the order given.
	 */
	static ArrayList<AdBase> ads(int... priorities) {
		ArrayList<AdBase> ads = new ArrayList<>();
		for (int p : priorities) {
			AdBase ad = new AdBase();
			ad.priority = p;
			ad.position = 5;
			ads.add(ad);
		}
		return ads;
	}

	@Test
	public void pagesRunHighestPriorityFirstAndAdvanceWhenFull() {
		FreeGroup group = new FreeGroup();
		group.pageSize = 2;
		ArrayList<AdBase> ads = ads(1, 3, 2);
		group.splitIntoPages(ads);
		// splitIntoPages sorts the given list in place, highest first. With priorities 1, 3, 2 and
		// pageSize 2, ads becomes 3, 2, 1, so page 0 holds the first two ads and page 1 holds the
		// priority-1 ad.
		assertEquals(List.of(ads.get(0), ads.get(1)), group.pages.get(0));
		assertEquals(1, group.pages.get(1).get(0).priority);
		group.onAdDisplayed(ads.get(0));
		assertEquals(0, group.pageIndex);
		group.onAdDisplayed(ads.get(1));
		// pageIndex moves to 1 only after both ads on page 0 have been displayed, and the next
		// page's ad is then set to state 1.
		assertEquals(1, group.pageIndex);
		assertEquals(1, ads.get(2).state);
	}

	@Test
	public void selectAdPicksTheHighestLoadedOrABanner() {
		AdSDK sdk = new AdSDK();
		ArrayList<AdBase> ads = ads(1, 3, 2);
		assertNull(sdk.selectAd(ads));
		ads.get(0).state = 3;
		ads.get(2).state = 3;
		// Of the loaded ads, with priorities 1 and 2, the priority-2 one wins.
		assertSame(ads.get(2), sdk.selectAd(ads));
		ads.get(1).adType = 1;
		// An adType 1 ad is chosen even though its state is still 0, ahead of the loaded ones.
		assertSame(ads.get(1), sdk.selectAd(ads));
	}
}
