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
		// Any failure here reports code 204; MAX passes the actual error.
		answerLoad(() -> listener.onAdLoaded(this), () -> listener.onAdLoadFailed(adUnitId, () -> NO_FILL));
	}

	public boolean isReady() {
		return loaded;
	}

	public void showAd() {
		open(() -> listener.onAdClicked(this), () -> listener.onAdHidden(this));
		listener.onAdDisplayed(this);
	}
}
