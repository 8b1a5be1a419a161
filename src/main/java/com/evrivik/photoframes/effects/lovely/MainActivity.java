package com.evrivik.photoframes.effects.lovely;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The step between picking a photo and the final screen: it shows the photo that HomePageFrames
 * put on its image view and hands it on to Allshare as bitmaps.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/** The photo that Allshare shows and shares. */
	public static Bitmap bitmaps;
	ImageView photo;
	LinearLayout next_frames;
	TextView text_next;
	Typeface face09;
	Bitmap bmp;
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		bmp = ((BitmapDrawable) HomePageFrames.image.getDrawable()).getBitmap();
		photo = findViewById(R.id.photo_id);
		photo.setImageBitmap(bmp);

		next_frames = findViewById(R.id.next_frames_id);
		text_next = findViewById(R.id.next_tex_id);
		face09 = Typeface.createFromAsset(getAssets(), "fonts/SlabThing.ttf");
		text_next.setTypeface(face09);
		next_frames.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		bitmaps = bmp;
		startActivity(new Intent(MainActivity.this, Allshare.class));
	}
}
