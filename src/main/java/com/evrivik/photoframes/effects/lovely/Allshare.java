/*
 * Shows the finished framed picture held in MainActivity.bitmaps and offers two actions: share it
 * as a JPEG through any app that handles ACTION_SEND, or go back to HomePageFrames. onCreate
 * starts loading a Facebook interstitial and a Facebook banner. The activity is itself the
 * interstitial listener, so a loaded ad is shown at once and a failed one starts an AdMob
 * interstitial instead. The home button and the back key both bring HomePageFrames forward with
 * CLEAR_TOP and finish this screen.
 */
package com.evrivik.photoframes.effects.lovely;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Allshare extends Activity implements View.OnClickListener ,InterstitialAdListener{

	LinearLayout share_frames, home_frames;
	TextView text_share, text_hm;
	Typeface face08; 
	private AlphaAnimation buttonClickeffect;
	public byte[] image;
	String filepath;
	Bitmap bit, bmap;
    FileOutputStream fo;
    
	ImageView modifiedimage;
	
	// FACEBOOK
	public Facebook mFacebook;
	public ProgressDialog mProgress;
	public Handler mRunOnUi = new Handler();

	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static final String[] PERMISSIONS =
	    new String[] {"publish_stream", "read_stream", "offline_access"};
	
	AdView adViewFB;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	private static final String bannerIDFB   = "YOUR_FB_BANNER_PLACEMENT_ID";
	private static final String interstitialIDFB   = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	
	/**
	 * Builds a new Facebook interstitial on each call and registers this activity as its listener,
	 * so onAdLoaded or onError decides what happens after loading.
	 */
	private void loadInterstitialAdFB(){
		interstitialAd_fb=new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allshare1);

		loadInterstitialAdFB();
		// The banner is created in code and appended to the layout's root RelativeLayout rather
		// than declared in XML.
		adViewFB=new AdView(Allshare.this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		RelativeLayout lay=findViewById(R.id.allShare_relative);
		lay.addView(adViewFB);
		adViewFB.loadAd();

		// Fades from full opacity to 20% and is shared by both buttons in onClick.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		
		share_frames = findViewById(R.id.share_image_frames_final);
		home_frames = findViewById(R.id.home_final_frames);
		text_share=findViewById(R.id.share_tex_id);
		text_hm=findViewById(R.id.home_tex_id);
		face08=Typeface.createFromAsset(getAssets(),"fonts/SlabThing.ttf");
		text_share.setTypeface(face08);
		text_hm.setTypeface(face08);
		
		share_frames.setOnClickListener(this);
		home_frames.setOnClickListener(this);

		modifiedimage = findViewById(R.id.modifiedimage);
		// MainActivity.bitmaps must already hold the edited picture when this activity starts,
		// because it is displayed here and encoded again when sharing.
		modifiedimage.setImageBitmap(MainActivity.bitmaps);
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		MainActivity.bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_allshare1, menu);
		return true;
	}



	@Override
	public void onClick(View v) {

		// Every tap on a registered view plays the fade before its branch runs.
		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		case R.id.share_image_frames_final:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Re-encodes the current bitmap at JPEG quality 100 on every press, so the shared file
			// matches MainActivity.bitmaps at the moment of sharing.
			MainActivity.bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			// createNewFile leaves an existing file in place and FileOutputStream then overwrites
			// it, so every share reuses the one name image_frame.jpg.
			File f = new File(Environment.getExternalStorageDirectory()+ File.separator + "image_frame.jpg");
			try {
				f.createNewFile();
				fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
				fo.close();
			} catch (IOException e) {
				e.printStackTrace();
				// If writing fails, the share intent is never started.
				return;
			}
			share.putExtra(Intent.EXTRA_STREAM,Uri.parse("file:///sdcard/image_frame.jpg"));
			share.putExtra(Intent.EXTRA_TITLE, "Photo Frames");
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.sa.photo.best.photoframe");
			startActivity(share);

			break;

		case R.id.home_final_frames:

			// With CLEAR_TOP, an existing HomePageFrames in the task is brought forward and the
			// activities above it are removed; finish() also closes this one.
			Intent i=new Intent(getApplicationContext(),HomePageFrames.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

			break;

		default:
			break;
		}

	}




	@Override
	public void onBackPressed() {
		// Back does the same as the home button instead of returning to the previous screen.
		Intent intent=new Intent(getApplicationContext(),HomePageFrames.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Fall back to an AdMob interstitial when the Facebook one fails
		InterstitialAd mInterstitialAd = new InterstitialAd(Allshare.this);
		// The unit id is read from string resources, and the listener below shows the ad as soon
		// as it finishes loading.
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));		
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
			@Override
			public void onAdLoaded(){
				super.onAdLoaded();	
				mInterstitialAd.show();
			}
		});
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the interstitial as soon as it loads, so it can appear over this screen at any
		// time after onCreate.
		interstitialAd_fb.show();
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}
}
