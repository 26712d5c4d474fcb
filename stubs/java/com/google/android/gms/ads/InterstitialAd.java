// Stand-in for the AdMob SDK's InterstitialAd: a() is loaded, b() shows it.
package com.google.android.gms.ads;

import android.content.Context;

import standin.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
		super(context, "");
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Any failure here reports ERROR_CODE_NO_FILL; AdMob passes the actual code.
		answerLoad(() -> listener.b(), () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		open(() -> listener.c(), () -> listener.d());
		listener.a();
	}
}
