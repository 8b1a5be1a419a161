/*
 * Robolectric tests for the home screen, started as the launcher would start it, covering the font
 * and banner, the interstitial with its MobileCore fallback, gallery and camera results that lead
 * to MainActivity, cancelled picks, the instructions dialog, and the recommended-apps, rate and
 * share buttons. The static helpers open, click, assertOpened and bitmapOf are reused by the other
 * test classes to drive screens and read started intents. Ad counters are static, so they are
 * reset after each test.
 */
package com.evrivik.photoframes.effects.lovely;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageFramesTest {

	/**
	 * Shared with RecommendedAppsActivityTest for building the expected store page URIs.
	 */
	static final String PLAY = "https://play.google.com/store/apps/details?id=";

	@After
	public void resetAds() {
		InterstitialAd.fill = false;
		InterstitialAd.shown = 0;
		MobileCore.interstitialsAsked = 0;
	}

	/** Opens the activity that the manifest's launcher entry names, as the launcher does. */
	static Activity launch() throws Exception {
		// Going through the package manager means these tests fail if the manifest's launcher
		// entry stops naming HomePageFrames.
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evrivik.photoframes.effects.lovely"));
	}

	static Activity open(Intent intent) throws Exception {
		// The intent must name an explicit component; setup runs create, start and resume, so the
		// views exist when this returns.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click started nothing, and takes the intent off the queue, so a
		// second call sees only later starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	static IntentForResult clickForResult(Activity activity, int id, String action, int requestCode) {
		activity.findViewById(id).performClick();
		// Checks the action and request code the screen used and returns the pair so the test can
		// answer it with receiveResult.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	static Bitmap bitmapOf(ImageView view) {
		// Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static void assertOpened(Class<?> screen, Intent started) {
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	@Test
	public void startsFromLauncherWithFontBannerAndInterstitial() throws Exception {
		Activity home = launch();
		assertTrue(home instanceof HomePageFrames);
		TextView head = home.findViewById(R.id.head_home_id);
		// Robolectric's typeface shadow records the asset path it was created from as the family
		// name.
		assertEquals("fonts/SlabThing.ttf", shadowOf(head.getTypeface()).getFontDescription().getFamilyName());
		RelativeLayout lay = home.findViewById(R.id.home_relative);
		// The banner is expected as the last child, after the views from the layout.
		assertTrue(lay.getChildAt(lay.getChildCount() - 1) instanceof AdView);
		// With no ad server the interstitial fails and MobileCore is asked instead.
		shadowOf(home.getMainLooper()).idle();
		assertEquals(0, InterstitialAd.shown);
		assertEquals(1, MobileCore.interstitialsAsked);
	}

	@Test
	public void interstitialThatLoadsIsShown() throws Exception {
		InterstitialAd.fill = true;
		shadowOf(launch().getMainLooper()).idle();
		assertEquals(1, InterstitialAd.shown);
		assertEquals(0, MobileCore.interstitialsAsked);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the gallery's photo as Android does
	public void galleryPhotoOpensMainActivity() throws Exception {
		Activity home = launch();
		IntentForResult pick = clickForResult(home, R.id.gallery_fram_id, Intent.ACTION_PICK, 1);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// The gallery's photo, in the host's MediaStore.
		Uri photo = home.getContentResolver().insert(pick.intent.getData(), new ContentValues());
		try (OutputStream out = home.getContentResolver().openOutputStream(photo)) {
			// A 40×30 PNG, so a height of 30 on HomePageFrames.image shows the picked photo was
			// decoded from the returned URI.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivers the result to the screen's onActivityResult under the pick's own intent and
		// request code.
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(30, bitmapOf(HomePageFrames.image).getHeight());
		assertOpened(MainActivity.class, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void cancelledPickOrPhotoOpensNothing() throws Exception {
		Activity home = launch();
		// Cancelled results with null data for both pickers must start no activity.
		shadowOf(home).receiveResult(click(home, R.id.gallery_fram_id), Activity.RESULT_CANCELED, null);
		shadowOf(home).receiveResult(click(home, R.id.camera_fram_id), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void cameraPhotoOpensMainActivity() throws Exception {
		Activity home = launch();
		// The camera returns its thumbnail as the "data" extra of the result.
		IntentForResult capture = clickForResult(home, R.id.camera_fram_id, MediaStore.ACTION_IMAGE_CAPTURE, 1888);
		Bitmap bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", bmp));
		// assertSame shows the returned bitmap object itself is placed on the image view.
		assertSame(bmp, bitmapOf(HomePageFrames.image));
		assertOpened(MainActivity.class, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void instructionsDialogClosesOnOk() throws Exception {
		launch().findViewById(R.id.instr_frames_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = dialog.findViewById(R.id.text_inst_id);
		assertTrue(text.getText().toString().contains("Select Image from Gallery or Camera"));
		dialog.findViewById(R.id.button_ok_fram).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void recommendedAppsButtonAndBackCloseHome() throws Exception {
		Activity home = launch();
		assertOpened(RecommendedAppsActivity.class, click(home, R.id.btn_recom_id));
		// The home screen finishes after starting the list, and back also leads there rather than
		// only closing.
		assertTrue(home.isFinishing());
		home = launch();
		home.onBackPressed();
		assertOpened(RecommendedAppsActivity.class, shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateOpensPlayStorePage() throws Exception {
		Activity home = launch();
		Intent rate = click(home, R.id.img_rate_id);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(PLAY + home.getPackageName()), rate.getData());
	}

	@Test
	public void shareSendsNameAndLink() throws Exception {
		Activity home = launch();
		// The started intent is a chooser that wraps the send intent under EXTRA_INTENT.
		Intent share = click(home, R.id.img_share_id).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/*", share.getType());
		// The text is the app name, a newline, then the store link for this package.
		assertEquals("Photo Frames and Effects Lovely\n" + PLAY + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
