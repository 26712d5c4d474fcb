package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.ad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, the Android host, starts AppActivity; then the game's first call shows
 * the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		// Sends log output to standard out, so the run can be followed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		// Runs the billing setup posted to the main looper; that starts the ads before the game's
		// first call.
		shadowOf(Looper.getMainLooper()).idle();
		AdSDK.getInstance().showAd(1);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
