/*
 * Runs a dress-up screen where a figure is built from stacked ImageView layers (hair, shirt,
 * trouser, dress, shoe, accessory), and tapping thumbnail items swaps the drawable on the matching
 * layer. Category menu buttons show one item strip at a time. Done and Save switch the screen to a
 * finished background and show New1, and Save also renders the FinalPic layout to a PNG file. New1
 * resets the figure, returns to edit mode and counts rounds in indi to decide when full-screen ads
 * appear. The soundon flag is shared by every click handler and set by the Sound button; the
 * looping player mp is paused and restarted by the lifecycle methods, and handler drives an eye
 * blink until onDestroy.
 */
package com.evsaren.ndshiprejh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class game extends Activity {
	
	/**
	 * Category menu buttons, which pick the visible item strip, plus the Done, New, Save and Sound
	 * controls.
	 */
	ImageView HairMenu,ShirtMenu,TrouserMenu,ShoeMenu,AccesoireMenu,DressMenu,Done,New,Save,Sound;
	/**
	 * The six layer views that make up the figure, the blinking eye overlay, and New1, which is
	 * shown only in finished mode.
	 */
	ImageView Hair,Shirt,Trouser,Dress,Shoe,Accesoire,eyeanima,New1;
	/**
	 * Six thumbnails per category follow; each click sets its own drawable on the matching layer
	 * view.
	 */
	ImageView Hair1,Hair2,Hair3,Hair4,Hair5,Hair6;
	ImageView Shirt1,Shirt2,Shirt3,Shirt4,Shirt5,Shirt6;
	ImageView Dress1,Dress2,Dress3,Dress4,Dress5,Dress6;
	ImageView Trouser1,Trouser2,Trouser3,Trouser4,Trouser5,Trouser6;
	ImageView Shoe1,Shoe2,Shoe3,Shoe4,Shoe5,Shoe6;
	ImageView Accesoire1,Accesoire2,Accesoire3,Accesoire4,Accesoire5,Accesoire6;
	
	ImageView FinalPic_Background;
	
	/**
	 * Item strips, exactly one of which is visible after any menu click; LinearLayout2 is hidden
	 * in finished mode and shown again by New1.
	 */
	LinearLayout HairIteam,ShirtItem,TrouserIteam,ShoeIteam,DressItem,LinearLayout2,AccesoireIteam;
	
	/**
	 * FinalPic is the view tree that Save draws into the bitmap.
	 */
	RelativeLayout FinalPic,Control,clothesMenu;
	/**
	 * Holds only the most recently created click-sound player; earlier ones are reachable only
	 * through their own completion listener.
	 */
	MediaPlayer soundbtn;
	MediaPlayer mp;
	/**
	 * Round counter that starts at 1 and is incremented before the ad check, so the first New1
	 * click tests 2.
	 */
	int indi=1;
	private InterstitialAd interstitial;
	private InterstitialAd interstitial2;
	/**
	 * Created during field initialization with this activity as context, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	boolean touched=false;
	boolean soundon=true;
	int eyeanimaint=0;
	int blinkPhase=1;
	private Animation show;
	Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
				// The Handler is built on the main thread, so the blink runnable runs on the UI
				// thread and may change view visibility.
				handler = new Handler();

		// toggles the eye overlay once a second
		handler.postDelayed(new Runnable() {
		  @Override
		  public void run() {
		        // blinkPhase only ever holds 1 or 2. Case 1 hides the eye overlay and case 2 shows
		        // it again, so one blink cycle takes two seconds.
		        switch(blinkPhase)
		        {
		        case 1:
					eyeanima.setVisibility(View.GONE);
					blinkPhase++;
		        	break;
		        case 2:
		        	eyeanima.setVisibility(View.VISIBLE);
		        	blinkPhase=1;
		        	break;
		        }
		    

		    // The runnable reposts itself, so the blink keeps running until onDestroy removes it.
		    // No removal is made in onPause or onStop.
		    handler.postDelayed(this, 1000);
		  }
		}, 1000);
        
		 // The background music player lives as long as this activity. Lifecycle methods pause and
		 // restart it, and onDestroy releases it.
		 mp= MediaPlayer.create(game.this,R.raw.bg_sound);
        // setLooping is called after start; it still applies to the playing track, so the music
        // repeats when it ends.
        mp.start();
        mp.setLooping(true);
       // The SDK is initialised before showSlider, which depends on it.
       StartAppSDK.init(this,getResources().getString(R.string.StartApp_ID), true);
		 StartAppAd.showSlider(this);

		// One AdRequest is shared by the banner load and the first interstitial load.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.Admob_Interstitial));
		interstitial.loadAd(adRequest);
		// As soon as the first interstitial loads, it is shown, so an ad appears shortly after the
		// screen opens whenever loading succeeds.
		interstitial.setAdListener(new AdListener() {
		    public void onAdLoaded() {
		        displayInterstitial();
		    }
		});
		Shirt=(ImageView)findViewById(R.id.Shirt);
		Hair=(ImageView)findViewById(R.id.Hair);
		Trouser=(ImageView)findViewById(R.id.Trouser);
		Dress=(ImageView)findViewById(R.id.Dress);
		Shoe=(ImageView)findViewById(R.id.Shoe);
		Accesoire=(ImageView)findViewById(R.id.Accesoire);
		FinalPic=(RelativeLayout)findViewById(R.id.FinalPic);
		Control=(RelativeLayout)findViewById(R.id.Control);
		clothesMenu=(RelativeLayout)findViewById(R.id.clothesMenu);
		
		HairMenu=(ImageView)findViewById(R.id.HairMenu);
		ShirtMenu=(ImageView)findViewById(R.id.ShirtMenu);
		TrouserMenu=(ImageView)findViewById(R.id.TrouserMenu);
		ShoeMenu=(ImageView)findViewById(R.id.ShoeMenu);
		AccesoireMenu=(ImageView)findViewById(R.id.AccesoireMenu);
		
		HairIteam=(LinearLayout)findViewById(R.id.HairIteam);
		ShirtItem=(LinearLayout)findViewById(R.id.ShirtItem);
		TrouserIteam=(LinearLayout)findViewById(R.id.TrouserIteam);
		LinearLayout2=(LinearLayout)findViewById(R.id.LinearLayout2);
		ShoeIteam=(LinearLayout)findViewById(R.id.ShoeIteam);
		DressItem=(LinearLayout)findViewById(R.id.DressItem);
		AccesoireIteam=(LinearLayout)findViewById(R.id.AccesoireIteam);
		
		Done=(ImageView)findViewById(R.id.Done);
		New=(ImageView)findViewById(R.id.New);
		New1=(ImageView)findViewById(R.id.new1);
		Save=(ImageView)findViewById(R.id.Save);
		Sound=(ImageView)findViewById(R.id.Sound);
		DressMenu=(ImageView)findViewById(R.id.DressMenu);
		
		FinalPic_Background=(ImageView)findViewById(R.id.FinalPic_Background);
		
		Hair1=(ImageView)findViewById(R.id.Hair1);
		Hair2=(ImageView)findViewById(R.id.Hair2);
		Hair3=(ImageView)findViewById(R.id.Hair3);
		Hair4=(ImageView)findViewById(R.id.Hair4);
		Hair5=(ImageView)findViewById(R.id.Hair5);
		Hair6=(ImageView)findViewById(R.id.Hair6);
		
		Shirt1=(ImageView)findViewById(R.id.Shirt1);
		Shirt2=(ImageView)findViewById(R.id.Shirt2);
		Shirt3=(ImageView)findViewById(R.id.Shirt3);
		Shirt4=(ImageView)findViewById(R.id.Shirt4);
		Shirt5=(ImageView)findViewById(R.id.Shirt5);
		Shirt6=(ImageView)findViewById(R.id.Shirt6);
		
		Dress1=(ImageView)findViewById(R.id.Dress1);
		Dress2=(ImageView)findViewById(R.id.Dress2);
		Dress3=(ImageView)findViewById(R.id.Dress3);
		Dress4=(ImageView)findViewById(R.id.Dress4);
		Dress5=(ImageView)findViewById(R.id.Dress5);
		Dress6=(ImageView)findViewById(R.id.Dress6);
		
		Trouser1=(ImageView)findViewById(R.id.Trouser1);
		Trouser2=(ImageView)findViewById(R.id.Trouser2);
		Trouser3=(ImageView)findViewById(R.id.Trouser3);
		Trouser4=(ImageView)findViewById(R.id.Trouser4);
		Trouser5=(ImageView)findViewById(R.id.Trouser5);
		Trouser6=(ImageView)findViewById(R.id.Trouser6);
		
		Shoe1=(ImageView)findViewById(R.id.Shoe1);
		Shoe2=(ImageView)findViewById(R.id.Shoe2);
		Shoe3=(ImageView)findViewById(R.id.Shoe3);
		Shoe4=(ImageView)findViewById(R.id.Shoe4);
		Shoe5=(ImageView)findViewById(R.id.Shoe5);
		Shoe6=(ImageView)findViewById(R.id.Shoe6);
		
		Accesoire1=(ImageView)findViewById(R.id.Accesoire1);
		Accesoire2=(ImageView)findViewById(R.id.Accesoire2);
		Accesoire3=(ImageView)findViewById(R.id.Accesoire3);
		Accesoire4=(ImageView)findViewById(R.id.Accesoire4);
		Accesoire5=(ImageView)findViewById(R.id.Accesoire5);
		Accesoire6=(ImageView)findViewById(R.id.Accesoire6);
		
		eyeanima=(ImageView)findViewById(R.id.eyeanima);
		
		// One Animation instance is started on both the control panel and the clothes menu, so
		// they animate together.
		show=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show); 
		Control.startAnimation(show);
		clothesMenu.startAnimation(show);
		
		// Each menu listener below follows one pattern: make its own strip visible and set the
		// other five to GONE. A second click on the same menu leaves its strip visible.
		HairMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HairIteam.setVisibility(View.VISIBLE);
				ShirtItem.setVisibility(View.GONE);
				TrouserIteam.setVisibility(View.GONE);
				ShoeIteam.setVisibility(View.GONE);
				DressItem.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.GONE);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		
		ShirtMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShirtItem.setVisibility(View.VISIBLE);
				HairIteam.setVisibility(View.GONE);
				TrouserIteam.setVisibility(View.GONE);
				ShoeIteam.setVisibility(View.GONE);
				DressItem.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.GONE);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		DressMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DressItem.setVisibility(View.VISIBLE);
				ShirtItem.setVisibility(View.GONE);
				HairIteam.setVisibility(View.GONE);
				TrouserIteam.setVisibility(View.GONE);
				ShoeIteam.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.GONE);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		TrouserMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TrouserIteam.setVisibility(View.VISIBLE);
				ShirtItem.setVisibility(View.GONE);
				HairIteam.setVisibility(View.GONE);
				ShoeIteam.setVisibility(View.GONE);
				DressItem.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.GONE);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		ShoeMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShoeIteam.setVisibility(View.VISIBLE);
				TrouserIteam.setVisibility(View.GONE);
				ShirtItem.setVisibility(View.GONE);
				HairIteam.setVisibility(View.GONE);
				DressItem.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.GONE);

				if(soundon)
				{
				soundbtn();
				}
			}
		});
		
	AccesoireMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShoeIteam.setVisibility(View.GONE);
				TrouserIteam.setVisibility(View.GONE);
				ShirtItem.setVisibility(View.GONE);
				HairIteam.setVisibility(View.GONE);
				DressItem.setVisibility(View.GONE);
				AccesoireIteam.setVisibility(View.VISIBLE);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		// Enters finished mode: the controls are hidden, the background is swapped and New1
		// appears. The layer images are kept, so the dressed figure stays on screen.
		Done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LinearLayout2.setVisibility(View.GONE);
				FinalPic_Background.setImageResource(R.drawable.bgfinish);
				New1.setVisibility(View.VISIBLE);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		// Resets the figure without leaving edit mode: hair goes back to hair1, and resource id 0
		// clears the drawable on every other layer.
		New.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Hair.setImageResource(R.drawable.hair1);
				Dress.setImageResource(0);
				Shirt.setImageResource(0);
				Trouser.setImageResource(0);
				Shoe.setImageResource(0);
				Accesoire.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}

				
			}
		});
		// Does the same reset as New, and also leaves finished mode by restoring the game
		// background and the controls and hiding New1 again.
		New1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Worked example: from 1, successive clicks give 2 (a new interstitial), 3 (no
				// ad), 4 (the StartAppAd), 5 (no ad), 6 (an interstitial), and so on. Past 16,
				// neither branch matches, so no more ads are shown.
				indi=indi+1;
				Hair.setImageResource(R.drawable.hair1);
				Dress.setImageResource(0);
				Shirt.setImageResource(0);
				Trouser.setImageResource(0);
				Shoe.setImageResource(0);
				Accesoire.setImageResource(0);
				FinalPic_Background.setImageResource(R.drawable.gamebackground);
				LinearLayout2.setVisibility(View.VISIBLE);
				New1.setVisibility(View.GONE);
				if(indi==2||indi==6||indi==10||indi==14){
					
						// A fresh InterstitialAd replaces interstitial2 on each qualifying round,
						// and it is shown from its own listener once loading ends.
						AdRequest adRequest2 = new AdRequest.Builder().build();
						interstitial2 = new InterstitialAd(game.this);
						interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
						interstitial2.loadAd(adRequest2);
						interstitial2.setAdListener(new AdListener() {
						    public void onAdLoaded() {
						        displayInterstitial2();
						    }
					});
				}
				else if(indi==4||indi==8||indi==12||indi==16){
					// Shows the ad the StartAppAd object already holds, then asks it to load
					// another for the next qualifying round.
					startAppAd.showAd(); 
					startAppAd.loadAd();
				}
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		// Saves the current figure as an image, then puts the screen in finished mode, the same
		// way Done does.
		Save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The finished background is set before drawing, so the saved image carries it
				// instead of the game background.
				FinalPic_Background.setImageResource(R.drawable.bgfinish);
				LinearLayout2.setVisibility(View.GONE);
				Calendar cal = Calendar.getInstance();
				// FinalPic must already be laid out with a non-zero width and height, because
				// createBitmap throws for zero sizes. That call sits outside the try block.
				Bitmap bitmap = Bitmap.createBitmap(FinalPic.getWidth(),FinalPic.getHeight(), Bitmap.Config.ARGB_8888);
			 	// The target size equals the source size, so the bitmap keeps FinalPic's
			 	// dimensions.
			 	bitmap = ThumbnailUtils.extractThumbnail(bitmap, FinalPic.getWidth(), FinalPic.getHeight());
		        Canvas canvas = new Canvas(bitmap);
		        // Draws the whole FinalPic view tree, background and all layers, onto the bitmap
		        // in its current state.
		        FinalPic.draw(canvas);
		     		        
		        // Files go into the root of external storage; mkdirs returns false without error
		        // when the directory already exists.
		        File filepath = Environment.getExternalStorageDirectory();
		        File dir = new File(filepath.getAbsolutePath() + "/" );
		        dir.mkdirs();
		        
		        // The name is the app name followed by the current epoch milliseconds and .png, so
		        // each save gets a new file unless two saves land in the same millisecond.
		        String Imagename = getResources().getString(R.string.app_name) + cal.getTimeInMillis() + ".png";
		       			        
		        File file = new File(dir, Imagename);
			// try-with-resources closes the stream even when writing fails. Any exception, such as
			// a file that cannot be created, is only printed: no toast appears and the handler
			// goes on.
			try (OutputStream output = new FileOutputStream(file))
			{
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
				output.flush();
				Toast.makeText(game.this, "Image Saved successfully", Toast.LENGTH_LONG).show();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			// New1 is shown whether or not the write succeeded.
			New1.setVisibility(View.VISIBLE);
			if(soundon)
			{
			soundbtn();
			}
			}	
		});
		// The toggle reads mp.isPlaying rather than soundon, so it follows the real player state
		// and then sets soundon to match. This button plays no click sound.
		Sound.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				if (mp.isPlaying()) {
                    mp.pause();
                    Sound.setImageResource(R.drawable.soundoff);
                    soundon=false;
                } else {
                    mp.start();
                    Sound.setImageResource(R.drawable.soundon);
                    soundon=true;
                }
				
			}
		});
		
		// Hair choices replace only the Hair layer and clear no other layer.
		Hair1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair1);
				
			}
		});
		
		Hair2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair2);
				
			}
		});
		
		Hair3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair3);
				
			}
		});
		
		Hair4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair4);
				
			}
		});
		
		Hair5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair5);
				
			}
		});
		
		Hair6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair6);
				
			}
		});
		
		// A shirt and a dress cannot be worn together: picking a shirt clears Dress but leaves
		// Trouser in place.
		Shirt1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt1);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
				
			}
		});
		Shirt2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt2);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Shirt3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt3);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Shirt4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt4);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Shirt5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt5);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Shirt6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt6);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
				
			}
		});
		// A dress replaces both the shirt and the trousers, so both of those layers are cleared.
		Dress1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress1);
				if(soundon)
				{
				soundbtn();
				}
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);
				
			}
		});
		Dress2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress2);
				if(soundon)
				{
				soundbtn();
				}
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);
				
			}
		});
		Dress3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress3);
				if(soundon)
				{
				soundbtn();
				}
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);
				
			}
		});
		Dress4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress4);
				if(soundon)
				{
				soundbtn();
				}
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);
				
			}
		});
		Dress5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress5);
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Dress6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress6);
				if(soundon)
				{
				soundbtn();
				}
				Trouser.setImageResource(0);
				Shirt.setImageResource(0);				
			}
		});
		// Trousers clear only the Dress layer; any shirt stays.
		Trouser1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser1);
				if(soundon)
				{
				soundbtn();
				}
				Dress.setImageResource(0);
			}
		});
		Trouser2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser2);
				if(soundon)
				{
				soundbtn();
				}
				Dress.setImageResource(0);
				
			}
		});
		Trouser3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser3);
				if(soundon)
				{
				soundbtn();
				}
				Dress.setImageResource(0);
			}
		});
		Trouser4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser4);
				if(soundon)
				{
				soundbtn();
				}
				Dress.setImageResource(0);
				
			}
		});
		Trouser5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser5);
				if(soundon)
				{
				soundbtn();
				}
				Dress.setImageResource(0);
				
			}
		});
		Trouser6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser6);
				Dress.setImageResource(0);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		// Shoes are independent of every other layer.
		Shoe1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shoe.setImageResource(R.drawable.shoe1);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Shoe2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe2);
				
			}
		});
		Shoe3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe3);
				
			}
		});
		Shoe4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe4);
				
			}
		});
		Shoe5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe5);
				
			}
		});
		Shoe6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe6);
				
			}
		});
		// Accessories are independent of every other layer and are cleared only by New or New1.
		Accesoire1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire1);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Accesoire2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire2);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Accesoire3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire3);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Accesoire4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire4);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Accesoire5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire5);
				if(soundon)
				{
				soundbtn();
				}
				
			}
		});
		Accesoire6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire6);
				if(soundon)
				{
				soundbtn();
				}
			}
		});
		
	}
	/**
	 * The isLoaded check means nothing happens if the ad is not ready; the only caller is the load
	 * listener.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	/**
	 * Uses the interstitial2 created by the most recent qualifying New1 click, whose listener is
	 * the only caller.
	 */
	public void displayInterstitial2() {
	    if (interstitial2.isLoaded()) {
	        interstitial2.show();
	    }
	}
	/**
	 * Plays the click sound. Every caller checks soundon first, so this method itself ignores the
	 * mute state.
	 */
	public void soundbtn()
	{
		// A new player is created for each click sound, and the previous reference is overwritten.
		// Each player releases itself when its sound ends.
		soundbtn=MediaPlayer.create(game.this,R.raw.btnsound);
		soundbtn.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		soundbtn.start();
	}
	/**
	 * onResume also runs right after onCreate, while mp is already playing; a start call on a
	 * playing MediaPlayer has no effect.
	 */
	@Override
  	public void onResume() {

  		super.onResume();
  		
  			startAppAd.onResume();
  		
  			// Music restarts on resume and the icon shows sound on, unless the user had muted it
  			// before leaving. soundon is not changed here.
  			if (soundon) {
  			mp.start();
    		Sound.setImageResource(R.drawable.soundon);
  			}
  	}
  	
  	
  	@Override
  	public void onPause() {

  		// The pause is forwarded to the StartAppAd object so it can keep track of the activity
  		// state.
  		super.onPause();
  		startAppAd.onPause();

  	}
 	/**
 	 * Pauses the music and shows the off icon while the screen is not visible, but keeps soundon.
 	 * onResume uses soundon to decide whether to restart the music and reset the icon.
 	 */
 	@Override
    protected void onStop()
    {
      super.onStop();
      mp.pause();
      Sound.setImageResource(R.drawable.soundoff);

    }
	/**
	 * Passing null removes every pending callback on the handler, which stops the self-reposting
	 * blink runnable. mp must not be used after release.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		mp.release();
	}
	/**
	 * Goes to the home activity and finishes this one, so Back does not return here. The later
	 * onDestroy releases the music player.
	 */
	@Override
	public void onBackPressed() {
		if (mp.isPlaying()) {
            mp.pause();
		 }
		Intent i=new Intent(game.this,home.class);
		startActivity(i);
		finish();
	    
	}
}
