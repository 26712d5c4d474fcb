// Stand-in for the AdMob SDK's AdListener: a() opened, b() loaded, c() clicked, d() closed.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
