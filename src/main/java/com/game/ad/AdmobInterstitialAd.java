/*
 * AdMob interstitial ad: load() requests an ad and records state 1, the listener updates state and
 * forwards events, and show() displays only when the SDK reports it ready.
 */
package com.game.ad;

import android.util.Log;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInterstitialAd extends AdBase {
	private final String logTag = "=== AdmobInterstitial";
	private com.google.android.gms.ads.InterstitialAd interstitialAd;

	private AdmobInterstitialAd() {

	}

	public AdmobInterstitialAd(AppActivity activity, int position, String unitId, String name, int priority) {

		super(activity, position, name, unitId);
		adType = 2;
		this.priority = priority;

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
		interstitialAd.setAdUnitId(unitId);

		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

			public void a() {
				onShown();
				// onShown already sets state 4 for adType 2; this keeps it 4 even so.
				state = 4;
			}

			public void onAdFailedToLoad(int errorCode) {
				// onLoadFailed also advances the group's page, so the next lower-priority ad
				// starts loading.
				state = 2;
				onLoadFailed();
			}

			public void b() {
				state = 3;
				onLoadSuccess();
			}

			public void c() {
				onClicked();
			}

			public void d() {

				// Setting state 5 first means onClosed's state-4 check does not apply; onClosed
				// still restarts the cooldown and reloads groups 3 to 6.
				state = 5;
				onClosed();
			}

		});
	}

	public void load() {
		super.load();

		state = 1;

		com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder()
				.b("904A6B33484A14DA90E3573E2A7411E2")
				.b("D9A5CEA3CBBC6DA54F1D0EEC6751A058")
				.b("AB5E5B0AF7346F4ACA84B5DF81D417EA")
				 .b("C03DB793C01660DFAD14823D3836C312")
				.build();

		interstitialAd.loadAd(request);
	}

	public void show() {
		super.show();
		// If the SDK check fails, nothing is shown and only a log line is written.
		if(interstitialAd.a()) {
			interstitialAd.b();
		}else{
			Log.d(logTag, "showAd: The interstitial wasn't loaded yet.");
		}
	}
}
