// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.FullScreenAd;

public class MaxInterstitialAd extends FullScreenAd implements MaxAd {
	public static final int NO_FILL = 204;
	private MaxAdListener listener;

	public MaxInterstitialAd(String adUnitId, Activity activity) {
		super(activity, adUnitId);
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		answerLoad();
	}

	public boolean isReady() {
		return loaded;
	}

	public void showAd() {
		open();
	}

	@Override
	protected void onLoaded() {
		listener.onAdLoaded(this);
	}

	@Override
	protected void onNoFill() {
		listener.onAdLoadFailed(adUnitId, () -> NO_FILL);
	}

	@Override
	protected void onOpen() {
		listener.onAdDisplayed(this);
	}

	@Override
	protected void onClick() {
		listener.onAdClicked(this);
	}

	@Override
	protected void onClose() {
		listener.onAdHidden(this);
	}
}
