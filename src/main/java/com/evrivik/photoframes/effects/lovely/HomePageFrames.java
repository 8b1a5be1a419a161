/*
 * Start screen of the flow: the user picks a photo from the gallery or takes one with the camera,
 * and onActivityResult puts the result into the static ImageView image and then starts
 * MainActivity for editing. Other buttons show an instruction dialog, open
 * RecommendedAppsActivity, open the app's store page for rating, or share a text link to the app.
 * Like Allshare, onCreate loads a Facebook banner and interstitial, and the activity acts as the
 * interstitial listener. A loaded ad is shown immediately, and a failed one falls back to a
 * MobileCore interstitial. Back leads to RecommendedAppsActivity rather than to the previous
 * screen.
 */
package com.evrivik.photoframes.effects.lovely;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.ironsource.mobilcore.MobileCore;

public class HomePageFrames extends Activity implements View.OnClickListener,InterstitialAdListener {

	private ProgressDialog progressDialog;
	LinearLayout gallery, camera,inst_frame;
	/**
	 * Public and static, so the picture set in onActivityResult can be reached without a reference
	 * to this activity. It is kept invisible on this screen.
	 */
	public static ImageView image;
	private AlphaAnimation buttonClickeffect;
	TextView head_main_f,t1_hf,t2_hf,t3_hf,t4_hf,t5_hf,t6_hf;
	Typeface face11;
	Bitmap bmp;


	AdView adViewFB;
	
	private InterstitialAd interstitial;
	AdRequest adRequest;

	/**
	 * Request code for the camera; the gallery pick uses request code 1, and onActivityResult
	 * tells the two results apart by these values.
	 */
	private static final int CAMERA_REQUEST = 1888;

	//Reccom,rateapp,shareapp
	LinearLayout Recomm,rate_app,share_app;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;


	public static final String bannerIDFB   = "YOUR_FB_BANNER_PLACEMENT_ID";
	public static final String interstitialIDFB   = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	
	private void loadInterstitialAdFB(){
		interstitialAd_fb=new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_home_pg_frames);

		loadInterstitialAdFB();
		adViewFB=new AdView(HomePageFrames.this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		RelativeLayout lay=findViewById(R.id.home_relative);
		lay.addView(adViewFB);
		adViewFB.loadAd();
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		head_main_f=findViewById(R.id.head_home_id);
		t1_hf=findViewById(R.id.text_id_1);
		t2_hf=findViewById(R.id.text_id_2);
		t3_hf=findViewById(R.id.text_id_3);
		t4_hf=findViewById(R.id.text_id_4);
		t5_hf=findViewById(R.id.text_id_5);
		t6_hf=findViewById(R.id.text_id_6);
		face11=Typeface.createFromAsset(getAssets(),"fonts/SlabThing.ttf");
		head_main_f.setTypeface(face11);
		t1_hf.setTypeface(face11);
		t2_hf.setTypeface(face11);
		t3_hf.setTypeface(face11);
		t4_hf.setTypeface(face11);
		t5_hf.setTypeface(face11);
		t6_hf.setTypeface(face11);
		gallery = findViewById(R.id.gallery_fram_id);
		camera = findViewById(R.id.camera_fram_id);

		image = findViewById(R.id.image);
		// Hidden from the start because the view only carries the chosen picture and is not part
		// of the visible home layout.
		image.setVisibility(View.INVISIBLE);

		inst_frame=findViewById(R.id.instr_frames_id);
		Recomm=findViewById(R.id.btn_recom_id);	
		rate_app=findViewById(R.id.img_rate_id);		
		share_app=findViewById(R.id.img_share_id);


		camera.setOnClickListener(this);
		gallery.setOnClickListener(this);
		inst_frame.setOnClickListener(this);
		Recomm.setOnClickListener(this);
		rate_app.setOnClickListener(this);
		share_app.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		case R.id.gallery_fram_id:

			// Opens a picker on the external image store; the chosen item comes back as a content
			// URI in onActivityResult with request code 1.
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(photoPickerIntent, 1);
			break;

		case R.id.camera_fram_id:

			// No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail bitmap in the
			// "data" extra, which onActivityResult reads.
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
			break;

		case R.id.instr_frames_id:

			// Declared final so the OK button's anonymous listener can close it.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_pg_frames);
			TextView text_inst = dialog.findViewById(R.id.text_inst_id);
			LinearLayout ok_inst = dialog.findViewById(R.id.button_ok_fram);

			String inst_msg = "\n\n\ufffd Select Image from Gallery or Camera\n\n"
					+ "\ufffd You can rotate, drag , zoom in, zoom out image to adjust perfectly. \n\n" 
					+ "\ufffd Add Effects and frames to the Image. \n\n"
					+ "\ufffd You can share the image with your Family and Friends.";
			text_inst.setText(inst_msg);

			dialog.dismiss();
			// The OK button is the dialog's own way to close it.
			ok_inst.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}});

			dialog.show();
			break;

		case R.id.btn_recom_id:

			// Finishing removes this screen from the back stack, so Back from the recommended apps
			// screen does not return here.
			Intent ingo = new Intent(getApplicationContext(),RecommendedAppsActivity.class);
			startActivity(ingo);
			finish();


			break;

		case R.id.img_rate_id:

			// Opens the app's store page in whatever app handles the URL.
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrivik.photoframes.effects.lovely"));
			startActivity(myIntent);

			break;

		case R.id.img_share_id:

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/*");
			share.putExtra(Intent.EXTRA_TITLE, "Photo Frames and Effects Lovely");
			share.putExtra(Intent.EXTRA_TEXT, "Photo Frames and Effects Lovely" +"\n"+"https://play.google.com/store/apps/details?id=com.evrivik.photoframes.effects.lovely");
			// createChooser asks the user each time instead of using a remembered default app.
			startActivity(Intent.createChooser(share, "share"));

			break;

		default:
			break;
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
		super.onActivityResult(requestCode, resultcode, intent);
		// Camera result is used only on RESULT_OK; the thumbnail is shown in the hidden view
		// before MainActivity opens.
		if (requestCode == CAMERA_REQUEST) {
			if(resultcode == RESULT_OK){
				bmp = (Bitmap) intent.getExtras().get("data");
				image.setImageBitmap(bmp);
				Intent i = new Intent(HomePageFrames.this, MainActivity.class);
				startActivity(i);
			}
		}
		if (requestCode == 1) {
			// A cancelled pick can deliver a null intent, so both the intent and the result code
			// are checked before reading the URI.
			if (intent != null&&resultcode == RESULT_OK){
				Uri imageUri = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(imageUri,filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				cursor.getString(columnIndex);
				cursor.close();
				// The picture is loaded straight from the content URI; the path read from the
				// cursor is not used.
				image.setImageURI(imageUri);
				Intent i = new Intent(HomePageFrames.this, MainActivity.class);
				startActivity(i);
			}else {
				Log.d("Status:", "Photopicker canceled");
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Opens RecommendedAppsActivity and finishes this screen, and super.onBackPressed still
		// runs afterward.
		Intent i =new Intent(getApplicationContext(),RecommendedAppsActivity.class);
		startActivity(i);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Fall back to a MobileCore interstitial when the Facebook one fails
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(this, null);
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the Facebook interstitial as soon as it finishes loading.
		interstitialAd_fb.show();
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

}
