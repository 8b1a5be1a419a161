// Stand-in for Facebook Audience Network's interstitial. With no ad server a load ends in onError,
// posted as a network answer would be; a test's fill makes it onAdLoaded. shown counts show().
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	public static boolean fill;
	public static int shown;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fill) {
				listener.onAdLoaded(this);
			} else {
				listener.onError(this, new AdError());
			}
		});
	}

	public void show() {
		shown++;
	}
}
