// Stand-in for the Facebook Audience Network SDK's InterstitialAd.
package com.facebook.ads;

import android.content.Context;

import standin.FullScreenAd;

public class InterstitialAd extends FullScreenAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		super(context, placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		// Any failure here reports NO_FILL; Audience Network passes the actual error.
		answerLoad(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean show() {
		open(() -> listener.onAdClicked(this), () -> listener.onInterstitialDismissed(this));
		listener.onInterstitialDisplayed(this);
		return true;
	}
}
