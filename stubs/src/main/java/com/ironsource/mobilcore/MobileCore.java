// Stand-in for the MobileCore ad SDK. It shows nothing; interstitialsAsked counts showInterstitial.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static int interstitialsAsked;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void showInterstitial(Activity activity, Object callback) {
		interstitialsAsked++;
	}
}
