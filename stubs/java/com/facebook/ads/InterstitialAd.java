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
		answerLoad();
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean show() {
		open();
		return true;
	}

	@Override
	protected void onLoaded() {
		listener.onAdLoaded(this);
	}

	@Override
	protected void onNoFill() {
		listener.onError(this, AdError.NO_FILL);
	}

	@Override
	protected void onOpen() {
		listener.onInterstitialDisplayed(this);
	}

	@Override
	protected void onClick() {
		listener.onAdClicked(this);
	}

	@Override
	protected void onClose() {
		listener.onInterstitialDismissed(this);
	}
}
