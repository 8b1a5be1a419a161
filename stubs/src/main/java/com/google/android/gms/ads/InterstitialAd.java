// Stand-in for AdMob's interstitial. With no ad server a load never reports onAdLoaded; a test's
// fill makes it, posted as a network answer would be. shown lists the ad unit ids shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {

	public static boolean fill;
	public static final List<String> shown = new ArrayList<>();
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fill) {
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		shown.add(adUnitId);
	}
}
