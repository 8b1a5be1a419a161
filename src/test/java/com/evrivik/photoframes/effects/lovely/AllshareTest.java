/*
 * Robolectric tests for Allshare: each seeds MainActivity.bitmaps with a 40×30 bitmap, opens the
 * screen, then checks that sharing writes a JPEG to external storage and sends it, that an
 * unwritable path sends nothing, that home and back both return to HomePageFrames with clear-top,
 * and the order in which the interstitials are tried. The ad classes keep static flags and
 * counters that outlive each activity, so resetAds clears them after every test.
 */
package com.evrivik.photoframes.effects.lovely;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllshareTest {

	@After
	public void resetAds() {
		// Without this a fill left true would make the next test's load succeed and skew its
		// counts.
		InterstitialAd.fill = false;
		InterstitialAd.shown = 0;
		com.google.android.gms.ads.InterstitialAd.fill = false;
		com.google.android.gms.ads.InterstitialAd.shown.clear();
	}

	static Activity allshare() throws Exception {
		// Must be set before open, because Allshare is driven through setup by then; the width 40
		// is what the decoded JPEG is later checked against.
		MainActivity.bitmaps = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		return HomePageFramesTest.open(new Intent(RuntimeEnvironment.getApplication(), Allshare.class));
	}

	@Test
	public void shareWritesJpegAndSendsIt() throws Exception {
		Intent share = HomePageFramesTest.click(allshare(), R.id.share_image_frames_final);
		// Reads back the file the click wrote, so decoding it to width 40 shows the seeded bitmap
		// was the one saved.
		byte[] jpeg = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "image_frame.jpg").toPath());
		assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.parse("file:///sdcard/image_frame.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareSendsNothingWhenTheImageCannotBeWritten() throws Exception {
		// A directory sitting at the file's path makes the write fail, and the test then expects
		// no activity to have been started.
		new File(Environment.getExternalStorageDirectory(), "image_frame.jpg").mkdir();
		assertNull(HomePageFramesTest.click(allshare(), R.id.share_image_frames_final));
	}

	@Test
	public void homeAndBackReturnHome() throws Exception {
		Activity allshare = allshare();
		assertHome(allshare, HomePageFramesTest.click(allshare, R.id.home_final_frames));
		allshare = allshare();
		// Back is checked the same way as the home button, through assertHome.
		allshare.onBackPressed();
		assertHome(allshare, shadowOf(allshare).getNextStartedActivity());
	}

	static void assertHome(Activity allshare, Intent home) {
		HomePageFramesTest.assertOpened(HomePageFrames.class, home);
		// Masked so that other flags on the intent do not break the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(allshare.isFinishing());
	}

	@Test
	public void interstitialShownOrAdMobFallback() throws Exception {
		InterstitialAd.fill = true;
		// Idling runs the load answer that loadAd posted; with fill set it is onAdLoaded and one
		// show is counted.
		shadowOf(allshare().getMainLooper()).idle();
		assertEquals(1, InterstitialAd.shown);
		// When the Facebook ad fails, the AdMob fallback is shown.
		InterstitialAd.fill = false;
		com.google.android.gms.ads.InterstitialAd.fill = true;
		// A fresh Allshare, now with the Facebook load ending in onError and AdMob's fill set.
		Activity allshare = allshare();
		shadowOf(allshare.getMainLooper()).idle();
		// Still 1 from the first part, so the failed Facebook ad added no show and only AdMob's
		// was shown, under the unit id from resources.
		assertEquals(1, InterstitialAd.shown);
		assertEquals(allshare.getString(R.string.interstitial_ad_unit_id), com.google.android.gms.ads.InterstitialAd.shown.get(0));
	}
}
