/*
 * Shows the app names from one string array as a list in the asset font, and a tap opens a Play
 * Store page built from the id at the same position in a second array. The two arrays are matched
 * only by index, so they must keep the same length and order: the name at position 2 opens the
 * page of the id at position 2.
 */
package com.evrivik.photoframes.effects.lovely;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the recommended apps from the string arrays recommended_app_names and recommended_app_ids,
 * and opens the Play Store page of the one that is tapped.
 */
public class RecommendedAppsActivity extends ListActivity {

	/**
	 * Read once in onCreate and indexed by the tapped row's position in onListItemClick.
	 */
	String[] app_ids;
	/**
	 * Loaded once here and then shared by every row that getView builds, rather than loaded again
	 * for each row.
	 */
	Typeface face10;
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		app_ids = getResources().getStringArray(R.array.recommended_app_ids);
		face10 = Typeface.createFromAsset(getAssets(), "fonts/SlabThing.ttf");
		// simple_list_item_1's root view is a TextView, which is why the cast in getView holds.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.recommended_app_names)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The parent may hand back a recycled convertView, so the font is set on each
				// call, not only when a row is first built.
				TextView name = (TextView) super.getView(position, convertView, parent);
				name.setTypeface(face10);
				return name;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		v.startAnimation(buttonClickeffect);
		// For an id "a.b" at the tapped position, this opens the view intent for the page ending
		// in "details?id=a.b".
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + app_ids[position])));
	}
}
