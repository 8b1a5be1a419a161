// Stand-in for Facebook Audience Network's banner. With no ad server it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
