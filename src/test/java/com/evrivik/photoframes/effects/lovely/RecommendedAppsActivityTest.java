/*
 * Reaches the list through the home screen's recommended button, then checks the first name shown
 * and that tapping row 0 opens the store page of the first id.
 */
package com.evrivik.photoframes.effects.lovely;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsActivityTest {

	@Test
	public void listsAppsAndOpensTheChosenOnesPage() throws Exception {
		ListActivity recommended = (ListActivity) HomePageFramesTest.open(
				HomePageFramesTest.click(HomePageFramesTest.launch(), R.id.btn_recom_id));
		ListView list = recommended.getListView();
		assertEquals("Photo Frames", list.getItemAtPosition(0));

		// Routes through onListItemClick with position 0, which picks the first entry of the id
		// array.
		shadowOf(list).performItemClick(0);
		Intent page = shadowOf(recommended).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse(HomePageFramesTest.PLAY + "com.sa.photo.best.photoframe"), page.getData());
	}
}
