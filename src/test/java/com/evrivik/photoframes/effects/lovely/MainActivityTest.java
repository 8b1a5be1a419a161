/*
 * Checks that MainActivity shows the bitmap found on HomePageFrames.image and, when next is
 * clicked, passes that same object through MainActivity.bitmaps to Allshare's modifiedimage.
 */
package com.evrivik.photoframes.effects.lovely;

import static com.evrivik.photoframes.effects.lovely.HomePageFramesTest.bitmapOf;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsPhotoAndHandsItToAllshare() throws Exception {
		Activity home = HomePageFramesTest.launch();
		Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		// The home screen is launched first because its static image view is what MainActivity
		// reads in onCreate.
		HomePageFrames.image.setImageBitmap(photo);
		Activity main = HomePageFramesTest.open(new Intent(home, MainActivity.class));
		assertSame(photo, bitmapOf(main.findViewById(R.id.photo_id)));

		// The intent the click started is opened as a real activity, so Allshare builds its view
		// from bitmaps.
		Activity allshare = HomePageFramesTest.open(HomePageFramesTest.click(main, R.id.next_frames_id));
		assertSame(photo, MainActivity.bitmaps);
		// assertSame at each step shows the bitmap is passed along by reference through both
		// screens.
		assertSame(photo, bitmapOf(allshare.findViewById(R.id.modifiedimage)));
	}
}
