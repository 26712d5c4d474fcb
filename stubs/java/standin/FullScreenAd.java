// Stand-in helper, part of no SDK: what the full-screen ad stand-ins share. A load is answered on
// the main looper and gets no fill when the ad unit id is empty; show opens the ad as a full-screen
// Dialog, where a tap on the ad is a click and a dismiss is the close.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FullScreenAd {
	protected final Context context;
	protected String adUnitId;
	protected boolean loaded;

	protected FullScreenAd(Context context, String adUnitId) {
		this.context = context;
		this.adUnitId = adUnitId;
	}

	protected void answerLoad(Runnable onLoaded, Runnable onNoFill) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = !adUnitId.isEmpty();
			(loaded ? onLoaded : onNoFill).run();
		});
	}

	protected Dialog open(Runnable onClick, Runnable onClose) {
		loaded = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View ad = new View(context);
		ad.setOnClickListener(v -> onClick.run());
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> onClose.run());
		dialog.show();
		return dialog;
	}
}
