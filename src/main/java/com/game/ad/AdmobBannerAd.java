/*
 * Wraps an AdMob banner view that is placed across the bottom of the game's frame layout. The
 * listener methods pass view events to the shared AdBase handlers, and each show() call sends a
 * new ad request into the same view.
 */
package com.game.ad;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBannerAd extends AdBase {
    private AdView adView;

    public AdmobBannerAd() {

    }

    public AdmobBannerAd(AppActivity activity, int position, String unitId, String name, int priority) {
    super(activity, position, name, unitId);
    // adType 1 makes selectAd treat this ad as always available and makes onShown and onClicked
    // return early.
    adType = 1;
        this.priority = priority;
    adView = new AdView(activity);
    adView.setAdSize(com.google.android.gms.ads.AdSize.a);
    adView.setAdUnitId(unitId);
    adView.setBackgroundColor(Color.TRANSPARENT);

    // The wrapper layout pins the view to the bottom of the frame, full width and wrap-content
    // height.
    RelativeLayout rel = new RelativeLayout(activity);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rel.addView(adView, params);
    activity.getFrameLayout().addView(rel);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {
                onShown();
            }

            public void onAdFailedToLoad(int errorCode) {

            }

            // onLoadSuccess calls group.onIdle, so this requires the ad to have been paged by
            // splitIntoPages first.
            public void b() {
                state = 3;
                onLoadSuccess();
            }

            public void c() {
                onClicked();
            }

            public void d() {
                onClosed();
            }
        });
    }

    public void show() {
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder()
                .b("904A6B33484A14DA90E3573E2A7411E2")
                .b("D9A5CEA3CBBC6DA54F1D0EEC6751A058")
                .b("AB5E5B0AF7346F4ACA84B5DF81D417EA")
                .build();
        // Each call starts a fresh load; the listener records state 3 once it arrives.
        adView.loadAd(request);

    }
}
