/*
 * Shows a horizontal gallery of bundled wallpaper images and decodes the selected one in the
 * background for a large preview. The user can set it as the wallpaper, save it to Downloads or
 * share it. On launch onCreate() stores settings that pari() decodes from a raw resource into the
 * "abigail" preferences, then builds the gallery. It then compares a locally cached ad
 * configuration with a stamp held in Firebase Realtime Database, refreshing the cache through
 * fetchRemoteConfig() when they differ. applyConfig() uses that cached JSON and AdHelper's
 * per-placement counters to decide whether to load the start-up and gallery ads; getView() and
 * onResume() later show or reload the gallery ad.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as both the gallery's selection listener and the click listener for its three buttons, so
 * one instance handles every user action on the screen.
 */
public class parthapratim extends Activity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	// wallpaper images
	private ArrayList<Integer> thumbnails;
	private ArrayList<Integer> wallpapers;

	// gallery view
	private Gallery gallery;

	// image view
	private ImageView preview;

	/**
	 * chris turns true once a Firebase callback in onCreate() has run, whether the read succeeded
	 * or was cancelled.
	 */
	boolean chris;
	/**
	 * ekanath counts gallery ad attempts made from getView(); while it is 0 the first-ad threshold
	 * lakes applies, and afterwards lemma does.
	 */
	long ekanath;
	/**
	 * dashed counts onResume() calls since onCreate() reset it, so the resume right after launch
	 * can be told apart from later returns.
	 */
	long dashed;
	/**
	 * lifestyle counts getView() calls since the last gallery ad attempt; each attempt and
	 * setUpGallery() reset it to 0.
	 */
	int lifestyle=0;

	/**
	 * zaafir holds the default config built by publishDefaultConfig() or cacheDefaultConfig();
	 * elliott holds the config most recently parsed from the "webmaster" JSON.
	 */
	mind zaafir;
	mind elliott;
	mind mLocalConfig;
	/**
	 * arindam receives the whole remote node in fetchRemoteConfig(): a stamp in zimbabwe and a
	 * config in yaalmani.
	 */
	germany arindam;
	germany artwork;
	/**
	 * bernardino is the "abigail" preferences file that every method reads; indicates is the
	 * editor, reopened before most batches of writes.
	 */
	SharedPreferences bernardino;
	SharedPreferences.Editor indicates;

	/**
	 * landed is the stamp parsed from "savannah"; a cached config stamped below it is not applied
	 * when the remote stamp cannot be checked.
	 */
	long landed = 0, natl = 0;
	/**
	 * harshad is parsed from the same "savannah" text as landed and bounds each random draw in
	 * onCreate(); nextInt(harshad)+1 gives 1..harshad, so harshad must be above 0.
	 */
	int harshad = 0;

	/**
	 * otter is the stamp read from Firebase and truth is the stamp of the cached config.
	 */
	Long otter;
	Long truth;
	/**
	 * forgot is the database instance; ahsan points at the same "zimbabwe" child that onCreate()
	 * reads through myref.
	 */
	FirebaseDatabase forgot ;
	DatabaseReference ahsan ;
	/**
	 * While date is true, onItemSelected() starts no new preview decode.
	 */
	boolean date,dwijaraj ;

	/**
	 * Each of these strings is read from preferences in onCreate() and supplies keys, path parts
	 * or labels; roundtable is the exception, set later by saveToDownloads() to the name of the
	 * last saved image.
	 */
	String conn;
	String roundtable;
	String anchorage;
	String unabridged;
	String braun;
	String chiang;
	String cocks;
	String dividends;
	String entities;
	String especially;
	String metals;
	String incredibly;
	String lesser;
	String lied;
	String postponed;
	String mrna;
	String motivate;
	String better;
	String reilly;
	String swami;
	String zine;
	String everywhere;
	String pitcher;
	String aqueous;
	/**
	 * The two placement names identify the start-up ad and the gallery ad to AdHelper's
	 * per-placement counters.
	 */
	String startUpPlacement;
	String galleryPlacement;
	String caesar;
	String tablet;
	String machinery;
	String annotate;
	String tasty;
	String supporter;
	String skipping;
	String chemistry;
	String ignition;
	String satyaki;
	/**
	 * waive records which action is waiting on the permission dialog: 1 for save, 2 for share.
	 */
	int waive=0;
	/**
	 * assumed is the value pari() returns and serves as the default for every preference lookup,
	 * so a missing key reads back equal to it.
	 */
	String assumed;



	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		dashed= 0;
		ekanath= 0;

		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		indicates = bernardino.edit();
		// pari() must run before the lookups below, because it writes the decoded settings into
		// this same preferences file.
		assumed=pari();
		swami=bernardino.getString("built", assumed);
		annotate=bernardino.getString("nitish", assumed);
		postponed=bernardino.getString("preserving", assumed);
		anchorage=bernardino.getString("awful", assumed);
		unabridged=bernardino.getString("overcome", assumed);
		reilly=bernardino.getString("ranganath", assumed);
		startUpPlacement=bernardino.getString("whispered", assumed);
		galleryPlacement=bernardino.getString("coaxial", assumed);
		tablet=bernardino.getString("labor", assumed);
		pitcher=bernardino.getString("sourabh", assumed);
		aqueous=bernardino.getString("asserts", assumed);
		everywhere=bernardino.getString("ohas", assumed);
		zine=bernardino.getString("franc", assumed);
		machinery=bernardino.getString("nahusha", assumed);
		entities=bernardino.getString("stability", assumed);
		cocks=bernardino.getString("fadi", assumed);
		supporter=bernardino.getString("kiranmay", assumed);
		chiang=bernardino.getString("nightclub", assumed);
		especially=bernardino.getString("finding", assumed);
		chemistry=bernardino.getString("awesome", assumed);
		skipping=bernardino.getString("elegant", assumed);
		tasty=bernardino.getString("students", assumed);
		motivate=bernardino.getString("dealing", assumed);
		conn=bernardino.getString("sequences", assumed);
		mrna=bernardino.getString("ponds", assumed);
		better=bernardino.getString("frontgate", assumed);
		dividends=bernardino.getString("miniature", assumed);
		lied=bernardino.getString("prabodh", assumed);
		caesar=bernardino.getString("ment", assumed);
		braun=bernardino.getString("mailed", assumed);
		incredibly=bernardino.getString("attached", assumed);
		ignition=bernardino.getString("smooth", assumed);
		lesser=bernardino.getString("ramnath", assumed);
		metals=bernardino.getString("anterior", assumed);
		// Each parse throws NumberFormatException when the stored text is not a number, which ends
		// onCreate(). harshad reads the same key as landed, so both hold the same number when it
		// fits in an int.
		landed=Long.parseLong(bernardino.getString("savannah", swami));
		natl=Long.parseLong(bernardino.getString("strive", swami));
		harshad=Integer.parseInt(bernardino.getString("savannah", swami));
		try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		lifestyle=0;
		AdHelper.init(this);
		// secretary is drawn once per launch in 1..harshad, and applyConfig() turns rakesh off
		// when it exceeds the config's watches. With harshad 100 and watches 30, ads stay enabled
		// on about 30 of 100 launches.
		secretary =new Random().nextInt(harshad)+1;
		indicates=bernardino.edit();
		indicates.putString("prey",reilly);
		// devaraj counts launches across sessions. cinemas and nadin are reset here, so
		// showWallpaperSet() and showDownloadSaved() count them per session; cashmere is reset as
		// well.
		indicates.putLong("devaraj", 1+bernardino.getLong("devaraj", 0));
		indicates.putLong("cinemas",0);
		indicates.putLong("nadin", 0);
		indicates.putLong("cashmere", 0);

		// Each placement gets its own random value in 1..harshad, stored under a key made of
		// "afford" and the placement name.
		indicates.putLong("afford"+anchorage, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+unabridged, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+startUpPlacement, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+galleryPlacement, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+pitcher, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+aqueous, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+zine, new Random().nextInt(harshad)+1);
		indicates.putLong("afford"+machinery, new Random().nextInt(harshad)+1);
		// rakesh is switched on before applyConfig() can run, so each launch starts with ads
		// allowed until the secretary check turns them off.
		indicates.putBoolean("rakesh",true );
		// gutenberg turns on the error toasts. It is cleared on each launch and set again only in
		// applyConfig() when mayo matches chiang.
		indicates.putBoolean("gutenberg", false);
		indicates.putString("chanyana",bernardino.getString("zoology", assumed));
		indicates.apply();

		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);



		// setUpGallery() fills the image lists and the gallery before a Firebase callback can call
		// applyConfig() or showPreloadedAd().
		setUpGallery();

		// The cached config is stored as the JSON text of a mind under "webmaster", with its stamp
		// kept separately under "extras".
		Gson gson=new Gson();
		String json= bernardino.getString("webmaster", assumed);
		change = new germany();
		truth = 0L;
		// With no cached config, truth stays 0, so cacheDefaultConfig() stores defaults stamped
		// with landed and truth becomes landed.
		if(!json.equals(assumed)) {
			change.yaalmani = gson.fromJson(json, mind.class);
			truth= bernardino.getLong("extras", 0);
			change.zimbabwe = truth ;
		}
		if(truth ==0) {
			cacheDefaultConfig();
			truth =landed;
		}
		// With no connection, with no Play services, or when the database call fails or is
		// cancelled, the cached config is applied only if its stamp is at least landed.
		if (isNetworkConnected()) {
			try {
				if (isPlayServicesAvailable(this)) {
					// otter is cleared so that only the value from this read is compared.
					otter=null;
					forgot= FirebaseDatabase.getInstance();
					ahsan = forgot.getReference(entities+bernardino.getString("wildcats", assumed)).child("zimbabwe");
					chris = false;
					DatabaseReference myref=forgot.getReference(entities+bernardino.getString("wildcats", assumed)).child("zimbabwe");

					// A single-value listener reads the stamp once; its callbacks run on the main
					// thread after onCreate() has returned.
					myref.addListenerForSingleValueEvent(new ValueEventListener() {

						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							chris = true;
							otter=dataSnapshot.getValue(Long.class);
							// When no remote stamp exists, the defaults are pushed and treated as
							// stamped with landed, which matches what cacheDefaultConfig() stored
							// on a first launch, so that launch applies them directly.
							if(otter==null){
								publishDefaultConfig();
								otter=landed;
							}
							// The cached config is used when the remote stamp equals the local
							// one, or when the remote stamp is 999 and the local one is not older
							// than landed. Any other stamp fetches the node in fetchRemoteConfig().
							if(otter.equals(truth)){
								applyConfig();
							} else {
								if(otter==999 && truth>=landed){
									applyConfig();
								} else {
									fetchRemoteConfig();
								}
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							chris = true;
							if(getSharedPreferences("abigail", MODE_PRIVATE).getBoolean("gutenberg", false)) {
								Toast.makeText(parthapratim.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if(truth>=landed)applyConfig();
						}
					});
				} else {
					if(getSharedPreferences("abigail", MODE_PRIVATE).getBoolean("gutenberg", false)) {
						Toast.makeText(this, "leadership", Toast.LENGTH_LONG).show();
					}
					if(truth>=landed)applyConfig();
				}
			}catch (Exception e){
				if(getSharedPreferences("abigail", MODE_PRIVATE).getBoolean("gutenberg", false)) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if(truth>=landed)applyConfig();
			}
		} else {
			if(truth>=landed)applyConfig();
		}

	}


	germany change;

	/**
	 * Asks for storage write and read permission at run time; the answer arrives in
	 * onRequestPermissionsResult().
	 */
	private void requestStoragePermissions() {
		ActivityCompat.requestPermissions(this, new
				String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_EXTERNAL_STORAGE,
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, swell);
	}
	/**
	 * swell is the request code sent with that request; onRequestPermissionsResult() does not
	 * compare it.
	 */
	int swell;
	/**
	 * Builds a default config from the bundled settings with every colleague slot left at assumed.
	 * It writes that config with stamp landed over the whole remote node, so later launches read
	 * landed back from the zimbabwe child.
	 */
	private void publishDefaultConfig() {
		zaafir = new mind();
		zaafir.watches=Long.parseLong(bernardino.getString("fist", assumed));
		zaafir.myths=0;
		zaafir.lakes=Long.parseLong(bernardino.getString("kaustav", assumed));
		zaafir.lemma=Long.parseLong(bernardino.getString("army", assumed));
		zaafir.july=Long.parseLong(bernardino.getString("exceeding", assumed));
		zaafir.mistakes=bernardino.getString("encode", assumed);
		zaafir.duplicate=bernardino.getString("notebook", assumed);
		zaafir.hillary=bernardino.getString("supp", assumed);
		zaafir.mayo = especially;
		zaafir.colleague11=assumed;
		zaafir.colleague12=assumed;
		zaafir.colleague21=assumed;
		zaafir.colleague22=assumed;
		zaafir.colleague31=assumed;
		zaafir.colleague32=assumed;
		zaafir.colleague41=assumed;
		zaafir.colleague42=assumed;
		germany pushed=new germany();
		pushed.zimbabwe=landed;
		pushed.yaalmani=zaafir;
		forgot.getReference(entities+bernardino.getString("wildcats", assumed)).setValue(pushed);
	}

	/**
	 * Builds the same defaults as publishDefaultConfig() but only caches them locally, as JSON
	 * under "webmaster" with the stamp under "extras".
	 */
	private void cacheDefaultConfig() {
		zaafir = new mind();
		zaafir.watches=Long.parseLong(bernardino.getString("fist", assumed));
		zaafir.myths=0;
		zaafir.lakes=Long.parseLong(bernardino.getString("kaustav",assumed));
		zaafir.lemma=Long.parseLong(bernardino.getString("army", assumed));
		zaafir.july=Long.parseLong(bernardino.getString("exceeding", assumed));
		zaafir.mistakes=bernardino.getString("encode", assumed);
		zaafir.duplicate=bernardino.getString("notebook", assumed);
		zaafir.hillary=bernardino.getString("supp", assumed);
		zaafir.mayo = especially;
		zaafir.colleague11=assumed;
		zaafir.colleague12=assumed;
		zaafir.colleague21=assumed;
		zaafir.colleague22=assumed;
		zaafir.colleague31=assumed;
		zaafir.colleague32=assumed;
		zaafir.colleague41=assumed;
		zaafir.colleague42=assumed;
		Gson gson=new Gson();
		String json=gson.toJson(zaafir);
		indicates.putLong("extras", landed);
		indicates.putString("webmaster" , json);
		indicates.apply();
		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
	}

	/**
	 * Reads the whole remote node once, caches its config and stamp locally, then applies them;
	 * when the node is empty, nothing is cached or applied.
	 */
	private void fetchRemoteConfig() {
		forgot.getReference(entities+bernardino.getString("wildcats", assumed)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {

				arindam=null;
				arindam=dataSnapshot.getValue(germany.class);


				if(arindam!=null) {
					indicates = bernardino.edit();
					Gson gson=new Gson();
					String json=gson.toJson(arindam.yaalmani);
					indicates.putString("webmaster" , json);
					indicates.putLong("extras",arindam.zimbabwe );
					indicates.apply();
					bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
					applyConfig();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				// This failure toast shows regardless of gutenberg, unlike the toasts in
				// onCreate().
				Toast.makeText(parthapratim.this, "calendars", Toast.LENGTH_LONG).show();

			}
		});
	}


	/**
	 * Callers reach this only after onCreate() has made sure "webmaster" holds a config, either
	 * read from the cache, stored by cacheDefaultConfig() or stored by fetchRemoteConfig().
	 */
	private void applyConfig() {

		Gson gson=new Gson();
		elliott=gson.fromJson(bernardino.getString("webmaster", assumed), mind.class);



		// The rakesh check runs before the ad gates below because they read rakesh back from the
		// same preferences.
		if(secretary>elliott.watches){
			indicates.putBoolean("rakesh", false);
			indicates.apply();
			bernardino = getSharedPreferences("abigail", MODE_PRIVATE);

		}

		// When mayo equals chiang, this pass only enables error toasts and loads no ad.
		if(elliott.mayo.equals(chiang)){
			indicates.putBoolean("gutenberg", true);
			indicates.apply();
			bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		}else{
			// A missing slot is replaced with assumed before it reaches the experts constructor.
			if(elliott.colleague21 ==null)elliott.colleague21 =assumed;
			experts startUpAd=new experts(elliott.colleague21);
			// Every check here must hold: the counters for startUpPlacement are below the limits in
			// colleague21, customized is still 0, and rakesh is on.
			if(AdHelper.getControlCount(this, startUpPlacement)<startUpAd.dailyShows &&AdHelper.getLakhanCount(this, startUpPlacement)<startUpAd.dailyClicks&&bernardino.getLong("customized", 0)<1&&bernardino.getBoolean("rakesh", false)&&AdHelper.shouldShowAd(this, startUpPlacement, startUpAd.suday , startUpAd.afford , startUpAd.desmond)) {
				AdHelper.setAdType(startUpAd.network);
				AdHelper.loadAd(startUpAd.adUnitId, this, startUpAd.flowMillis, startUpPlacement);
			}
			if(elliott.colleague22 ==null)elliott.colleague22 =assumed;
			// The gallery ad is preloaded without the shouldShowAd() check; that check runs when
			// showPreloadedAd() decides whether to display it.
			experts galleryAd=new experts(elliott.colleague22);



			if(AdHelper.getControlCount(this, galleryPlacement)<galleryAd.dailyShows &&AdHelper.getLakhanCount(this, galleryPlacement)<galleryAd.dailyClicks&&bernardino.getLong("customized", 0)<1&&bernardino.getBoolean("rakesh", false)) {
				AdHelper.setAdType(galleryAd.network);
				AdHelper.loadAdSimple(galleryAd.adUnitId, this, galleryPlacement);
			}






		}
	}

	/**
	 * Only write permission is checked, although read permission is requested alongside it.
	 */
	public boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED;
	}




	private Bitmap bitmap;
	private ImageLoadTask imageLoadTask;

	/**
	 * set bitmap method helps assign bitmap instance to latest
	 * bitmap created from image resource
	 *
	 * @param paramBitmap
	 */
	static void setBitmap(parthapratim paramImageGallery,
											Bitmap paramBitmap) {
		paramImageGallery.bitmap = paramBitmap;
	}

	/**
	 * set async task method helps assign reference to latest
	 * task created
	 * @param paramImageLoadTask
	 */
	static void setImageLoadTask(parthapratim paramImageGallery,
											ImageLoadTask paramImageLoadTask) {
		paramImageGallery.imageLoadTask = paramImageLoadTask;
	}



	/**
	 * The index is a gallery position in wallpapers, so wallpapers and thumbnails must keep the
	 * same order and length.
	 */
	private void setAsWallpaper(int position) {
		InputStream nowhere;

		try {
			// The raw resource is streamed straight into the system wallpaper, without decoding it
			// into a Bitmap here.
			nowhere = getResources().openRawResource(wallpapers.get(position));

			setWallpaper(nowhere);
			nowhere.close();

			// set result for parent activity
			setResult(RESULT_OK);
			// return to our menu
			showWallpaperSet();
		} catch (IOException e) {
			// On failure the error is logged, and neither a result nor the confirmation screen is
			// produced.
			Log.e("vegan", e.getMessage());
			return;
		}
	}
	/**
	 * Shows the gallery interstitial only if the same gates as applyConfig() pass and
	 * AdHelper.isAdReady() also reports true.
	 */
	private void showPreloadedAd() {

		Gson gson=new Gson();
		elliott=gson.fromJson(bernardino.getString("webmaster", assumed), mind.class);
		if(elliott.colleague22 ==null)elliott.colleague22 =assumed;
		experts galleryAd=new experts(elliott.colleague22);

		if(AdHelper.getControlCount(this, galleryPlacement)<galleryAd.dailyShows &&AdHelper.getLakhanCount(this, galleryPlacement)<galleryAd.dailyClicks&&bernardino.getLong("customized", 0)<1&&bernardino.getBoolean("rakesh", false)&&AdHelper.shouldShowAd(this, galleryPlacement, galleryAd.suday , galleryAd.afford , galleryAd.desmond)
				&&AdHelper.isAdReady(this)) {
			AdHelper.onAdFlowStart(this,galleryAd.flowMillis,galleryPlacement);
		}

	}
	/**
	 * secretary is the per-launch random draw that applyConfig() compares with the config's
	 * watches.
	 */
	long secretary;

	/**
	 * Resolves each name in the two string arrays to a resource id of type lesser and drops names
	 * that resolve to 0. If the second of three names is missing, wallpapers holds two ids and
	 * position 1 is the third image.
	 */
	private
	void addImageIds(Resources res, String pkgName, int leakage,
											   int houses) {
		String[] images = res.getStringArray(leakage);
		for (String imageRes : images) {
			int resID = res.getIdentifier(imageRes, lesser, pkgName);
			if (resID != 0) {
				wallpapers.add(resID);
			}
		}

		images = res.getStringArray(houses);
		for (String imageRes : images) {
			int resID = res.getIdentifier(imageRes, lesser, pkgName);
			if (resID != 0) {
				thumbnails.add(resID);
			}
		}
	}

	/**
	 * retrieve image resources from res/array.xml file
	 */
	private void loadImageIds() {
		// get resources availble in package
		thumbnails = new ArrayList<Integer>(24);
		// 24 is only an initial capacity; the lists grow to fit the arrays.
		wallpapers = new ArrayList<Integer>(24);
		Resources res = getResources();
		String pkgName = getApplication().getPackageName();

		addImageIds(res, pkgName, R.array.leakage,
				R.array.houses);
	}



	/**
	 * Stores a message taken from adikavi under sankalpa and bumps the per-session cinemas counter
	 * and oclc, which onCreate() never resets. It then opens elsevier.
	 */
	public void showWallpaperSet(){
		indicates=bernardino.edit();
		indicates.putString("sankalpa", bernardino.getString("adikavi", assumed));
		indicates.putLong("cinemas", 1 + bernardino.getLong("cinemas", 0));
		indicates.putLong("oclc", 1 + bernardino.getLong("oclc", 0));
		indicates.apply();
		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		Intent i = new Intent(this,elsevier.class);
		startActivity(i);
	}

	public void showDownloadSaved(){
		indicates=bernardino.edit();
		// The message includes roundtable, so this call must follow saveToDownloads(), which sets
		// roundtable to the saved image's name.
		indicates.putString("sankalpa", bernardino.getString("snacks", assumed) + bernardino.getString("fargo", assumed) + conn + roundtable + motivate + lied);
		indicates.putLong("nadin", 1 + bernardino.getLong("nadin", 0));
		indicates.putLong("separated",1+bernardino.getLong("separated", 0));
		indicates.apply();
		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		Intent i = new Intent(this,elsevier.class);
		startActivity(i);
	}

	/**
	 * click listener for view objects created in *.xml
	 */
	public void onClick(View view) {
		// On Android 6.0 and up, storage access is checked at run time. When it is missing, the
		// action code goes into waive and the action resumes in onRequestPermissionsResult() once
		// permission is granted.
		switch(view.getId()){
			case R.id.cynthia:
				if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						shareImage(gallery.getSelectedItemPosition());

					}else{
						waive=2 ;
						requestStoragePermissions();
					}
				} else {
					shareImage(gallery.getSelectedItemPosition());
				}

				break;
			case R.id.behave:
				setAsWallpaper(gallery.getSelectedItemPosition());
				break;
			case R.id.executive:
				if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					if (hasStoragePermission()) {
						if (saveToDownloads(gallery.getSelectedItemPosition()))
							showDownloadSaved();
					}else{
						waive=1 ;
						requestStoragePermissions();
					}
				}else{
					if (saveToDownloads(gallery.getSelectedItemPosition()))
						showDownloadSaved();
				}
		}
	}
	/**
	 * Decodes the selected wallpaper, writes it as PNG into a cache folder named tasty, and shares
	 * it through FileProvider in a chooser titled metals, granting the receiver read access.
	 */
	private void shareImage(int activeImg) {
		InputStream shipped=getResources().openRawResource(wallpapers.get(activeImg));
		Bitmap nowhere=BitmapFactory.decodeStream(shipped);
		Uri wallpaperUri;
		try {
			shipped.close();
			File cachePath = new File(getCacheDir(), tasty);
			cachePath.mkdirs();
			// The write path is joined as plain text, while the shared File below is built from
			// folder and name, so both point at the same file only when better supplies the
			// separator between them.
			FileOutputStream stream = new FileOutputStream(
					cachePath + better + skipping + motivate + dividends);
			// PNG is lossless, so the harshad quality value does not change the output.
			nowhere.compress(Bitmap.CompressFormat.PNG, harshad, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		File imagePath = new File(getCacheDir(), tasty);
		File newFile = new File(imagePath, skipping + motivate + dividends);
		// The authority must match a FileProvider declared in the manifest, and the file must lie
		// under one of that provider's configured paths.
		wallpaperUri = FileProvider.getUriForFile(this, "com.TaldeLio.planetwallpaper.universewallpaper.background", newFile);
		if (wallpaperUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(wallpaperUri, getContentResolver().getType(wallpaperUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, wallpaperUri);
			startActivity(Intent.createChooser(shareIntent, metals));
		}

	}



	@Override
	protected void onDestroy() {
		// Ads are released before super.onDestroy(), and a decode that is still running is
		// cancelled along with the activity.
		AdHelper.destroyAds(this);
		super.onDestroy();
		if (imageLoadTask != null && imageLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
			// cancel task - if it has been previously invoked
			imageLoadTask.cancel(true);
			// free object
			imageLoadTask = null;
		}

	}

	@Override
	public void onItemSelected(AdapterView paramAdapterView, View paramView,
							   int paramInt, long paramLong) {
		// cancel task when task in progress and not yet finished - previously
		// invoked
		if (imageLoadTask != null && imageLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
			// cancelDecode() aborts the decode that is still running, so only the latest selection
			// reaches the ImageView.
			imageLoadTask.cancelDecode();

		}
		// Starts a fresh decode of the full-size image for the selected position.
		if (!date)
			imageLoadTask = ((ImageLoadTask) new ImageLoadTask(this).execute(paramInt));
	}

	@Override
	protected void onResume() {
		super.onResume();
		bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		// dashed restarts at 0 in each onCreate(), so the first resume after launch skips
		// everything below.
		dashed++;

		boolean path = false;
		if (dashed > 1) {
			if (dashed == 2) {
				if (!bernardino.getString("prey", assumed).equals(supporter)
						&& !bernardino.getString("prey", assumed).equals(
								supporter))
					path = true;
				else
					path = true;
			}
			if (dashed > 2)

				path = true;
			// From the second resume on, the gallery ad is checked again. An ad that is ready for
			// another placement is destroyed and replaced, one ready for the gallery is kept, and
			// when none is ready a new one is loaded.
			if (path) {
				// This relies on elliott having been loaded by applyConfig(), showPreloadedAd() or
				// getView() before the user returns.
				if(elliott.colleague22 ==null)elliott.colleague22 =assumed;
				experts galleryAd=new experts(elliott.colleague22);



				if(AdHelper.getControlCount(this, galleryPlacement)<galleryAd.dailyShows &&AdHelper.getLakhanCount(this, galleryPlacement)<galleryAd.dailyClicks&&bernardino.getLong("customized", 0)<1&&bernardino.getBoolean("rakesh", false)) {
					if(AdHelper.isAdReady(this)){
						if(!AdHelper.requestedPlacement.equals(galleryPlacement)){
							AdHelper.destroyAds(this);
							AdHelper.setAdType(galleryAd.network);
							AdHelper.loadAdSimple(galleryAd.adUnitId, this, galleryPlacement);
						}else{

						}
					}else{
						AdHelper.setAdType(galleryAd.network);
						AdHelper.loadAdSimple(galleryAd.adUnitId, this, galleryPlacement);
					}



				}

			}
			if (path){

			} else
				finish();



		}



	}


	/**
	 * Decodes one full wallpaper off the main thread and hands it to the preview. It keeps its
	 * Options so that a newer selection can abort the decode.
	 */
	class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

		BitmapFactory.Options options;
		parthapratim activity;
		ImageLoadTask(
								   parthapratim paramImageGallery) {
			activity = paramImageGallery;
			// set options
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		/**
		 * stops the running decode when a newer gallery selection
		 * replaces this task
		 */
		 void cancelDecode() {
			// requestCancelDecode() stops a decode in progress, and cancel(true) also interrupts
			// the worker and marks the task cancelled.
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... paramArrayOfInteger) {
			if (isCancelled())
				return null;
			try {
				return BitmapFactory.decodeResource(activity.getResources(),
						wallpapers.get(paramArrayOfInteger[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap paramResult) {
			if (paramResult == null)
				return;
			if (isCancelled() || options.mCancel) {
				paramResult.recycle();
				return;
			}
			// The previous full bitmap is recycled before the new one is shown, so the activity
			// keeps one preview bitmap at a time.
			if (activity.bitmap != null) {
				activity.bitmap.recycle();
			}
			preview.setImageBitmap(paramResult);
			setBitmap(parthapratim.this, paramResult);
			Drawable paramBitmap1 = preview.getDrawable();
			paramBitmap1.setFilterBitmap(true);
			paramBitmap1.setDither(true);
			preview.postInvalidate();
			// Clearing the reference lets onItemSelected() and onDestroy() skip the finished task.
			setImageLoadTask(parthapratim.this, null);

		}

	}

	@Override
	public void onNothingSelected(AdapterView paramAdapterView) {

	}

	/**
	 * adapter class that loads images requested
	 *
	 */
	private class ImageAdapter extends BaseAdapter {

		/**
		 * Serves positions from thumbnails and also drives gallery ad timing, since each getView()
		 * call counts as one view.
		 */
		parthapratim activity;
		private LayoutInflater aperture;

		ImageAdapter(
								  parthapratim paramImageGallery) {
			activity = paramImageGallery;
			aperture = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return activity.thumbnails.size();
		}

		@Override
		public Object getItem(int paramInt) {
			return paramInt;
		}

		@Override
		public long getItemId(int paramInt) {
			return paramInt;
		}

		@Override
		public View getView(int paramInt, View paramView,
							ViewGroup paramViewGroup) {
			lifestyle++;
			ImageView image;
			// The config is parsed again on each call, so a config stored by fetchRemoteConfig()
			// takes effect without a restart.
			elliott=new Gson().fromJson(bernardino.getString("webmaster", assumed), mind.class);
			if(elliott !=null) {
				// The first attempt needs more than lakes plus 5 views, and later ones need more
				// than lemma. With lakes 10 the first showPreloadedAd() runs on the 16th call;
				// with lemma 20 the next runs 21 calls later. The counter resets even if no ad is
				// shown.
				if(ekanath == 0) {
					if(lifestyle-5>elliott.lakes){
						showPreloadedAd();
						lifestyle=0;
						ekanath++;
					}
				}else{
					if(lifestyle>elliott.lemma){
						showPreloadedAd();
						lifestyle=0;
						ekanath++;
					}
				}
			}

			// A recycled view is reused; otherwise dindayal is inflated as an ImageView.
			if (paramView == null) {
				image = (ImageView) aperture
						.inflate(R.layout.dindayal, paramViewGroup, false);
			} else {
				image = (ImageView) paramView;
			}
			int resource = activity.thumbnails.get(paramInt);
			image.setImageResource(resource);
			Drawable drawable = image.getDrawable();

			if (drawable == null) {
				Log.e("thighs", String.format("advocacy",
						resource, paramInt));
			} else {
				drawable.setDither(true);
			}
			return image;
		}
	}

	public boolean isPlayServicesAvailable(Context context) {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	/**
	 * Reads the raw resource satyakam in one pass and decodes it with licenses(). Each line is
	 * split on the double quote and stored when it has at least four parts, with the second part
	 * as key and the fourth as value. For example, "a":"b" splits into empty, a, colon and b, so a
	 * maps to b.
	 */
	private String pari() {
		String bundled=assumed;
		InputStream inputStream=null;
		BufferedReader bufferedReader=null;
		try {
			inputStream = getResources().openRawResource(R.raw.satyakam);
			bufferedReader= new BufferedReader(new InputStreamReader(inputStream));
			// The buffer is sized from available() and filled by a single read.
			char []inputBuffer=new char[inputStream.available()];
			bufferedReader.read(inputBuffer);
			bufferedReader.close();
			String data = new String(inputBuffer);
			// The key passed to licenses() is itself the hex text that energies() builds from two
			// literals.
			data=licenses(data,energies("com.TaldeLio.planetwallpaper.universewallpaper.backgroundgoogle","dnuorgkcab.repapllawesrevinu.repapllawtenalp.repapllaWhtraE.moc"));
			indicates = bernardino.edit();
			String[] returned = data.split("\n");
			for (int i=0;i< returned.length;i++) {
				String[] returns=returned[i].split("\"");
				if(returns.length>3)
					indicates.putString(returns[1], returns[3]);
			}
			indicates.apply();
			bernardino = getSharedPreferences("abigail", MODE_PRIVATE);
		}catch (IOException e){
			Log.e("ContentValues",e.getMessage());
		}finally {
			try {
				if(bufferedReader!=null)
					bufferedReader.close();
			}catch (IOException e){
				Log.e("ContentValues",e.getMessage());
			}
		}
		// This return value becomes assumed in onCreate().
		return "";
	}


	/**
	 * Fills the image lists before setting the adapter, since getCount() reads thumbnails, then
	 * binds the three buttons and the preview view.
	 */
	private void setUpGallery(){


		lifestyle=0;
		// set layout view
		setContentView(R.layout.shaan);

		// fill arrays with integers
		loadImageIds();

		// set layout view to gallery view
		setContentView(R.layout.shaan);
		// get gallery view
		gallery = findViewById(R.id.serials);

		// set adapter for gallery view
		gallery.setAdapter(new ImageAdapter(parthapratim.this));
		// set on item selected listener for gallery
		gallery.setOnItemSelectedListener(this);
		// With callbacks off during a fling, onItemSelected() fires only where the gallery stops,
		// not for each image it passes.
		gallery.setCallbackDuringFling(false);


		// set on click listener for buttons in gallery view

		findViewById(R.id.behave).setOnClickListener(this);

		findViewById(R.id.executive).setOnClickListener(this);

		findViewById(R.id.cynthia).setOnClickListener(this);

		// image view object to hold gallery's bitmap
		preview = findViewById(R.id.jewellery);
	}
	/**
	 * Copies the selected image into Downloads under a name built from settings and the resource
	 * name, and returns false when the copy fails.
	 */
	private boolean saveToDownloads(int activeImg){
		InputStream shipped = getResources().openRawResource(wallpapers.get(activeImg));
		Bitmap paramBitmap1 = BitmapFactory.decodeStream(shipped);
		// The name is taken by position from leakage, which matches wallpapers only if each name in
		// that array resolved.
		String resourceNames = getResources().getStringArray(
				R.array.leakage)[activeImg];
		roundtable=resourceNames;
		String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath()+better+bernardino.getString("fargo", assumed)+conn+resourceNames+motivate+lied;
		File file= new File(path);
		// The copy reopens the resource by name, so the saved file keeps its original bytes rather
		// than being re-encoded.
		InputStream ins =getResources().openRawResource(getResources().getIdentifier(roundtable, lesser, getPackageName()));

		try {
			shipped.close();
			copyToFile(ins,file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Copies the image into the file, replacing an earlier download of the same name.
	 */
	public void copyToFile(InputStream in,File file) throws IOException{
		// Missing parent folders are created, and opening the stream truncates any existing file.
		file.getParentFile().mkdirs();
		file.createNewFile();
		FileOutputStream out = new FileOutputStream(file);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0){ out.write(buf, 0, len);
		}
		in.close();
		out.close();
		// Once the copy is complete, the file is registered so that media apps can list it.
		addToMediaStore(file);
	}
	private void addToMediaStore(File file){
		ContentValues values = new ContentValues();
		values.put(conn+caesar, file.getAbsolutePath());
		values.put(incredibly, skipping+"/*");
		values.put(braun, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	/**
	 * Returns true when the folder already exists or mkdirs() succeeds, and logs when creation
	 * fails.
	 */
	public static boolean createFolder(String filePath) {
		File file = new File(filePath);
		boolean flag=false;
		if (!file.exists()){
			flag = file.mkdirs();
			if(!flag){
				Log.e("mrigankamouli :: ", "industry");
			};
		}else{
			flag=true;
		}
		return flag;
	}
	/**
	 * Reverses energies(): each pair of hex digits is parsed and XORed with the key character at
	 * half its index, and the key is repeated until it covers half the input. For example, "03"
	 * with key "B" gives 0x03 XOR 0x42 = 0x41, which is "A". The input must have even length.
	 */
	private static String licenses(String strn1,String strn2){
		StringBuilder strnfin = new StringBuilder();
		if (strn2.length()< strn1.length()/2) {
		    String strn2temp = strn2;
		    while (strn2.length()< strn1.length()/2) {
		        strn2 += strn2temp;
		    }
		}
		for (int i = 0; i < strn1.length(); i += 2) {
			strnfin.append(Character
			    .toString((char) (Integer.parseInt(strn1.substring(i,i+2),16)^strn2.charAt(i/2))));
		}
		return strnfin.toString();
	}
	/**
	 * XORs each character with the repeated key and writes each result as two hex digits, padding
	 * single digits with a leading zero. For example, "A" with key "B" gives 0x41 XOR 0x42 = 3,
	 * written "03". Results must stay below 256 for licenses() to read them back.
	 */
	private static String energies(String s, String keyString) {
		String output = "";
		if (keyString.length() < s.length()) {
		    String strn2temp = keyString;
		    while (keyString.length() < s.length()) {
		        keyString += strn2temp;
		    }
		}
		for (int i=0; i<s.length(); i++) {
			String c=Integer.toHexString(Integer.valueOf(s.charAt(i)) ^  Integer.valueOf(keyString.charAt(i)));
			if (c.length()<2) {
				c="0"+c;
			}
			if (i==0) {
				output=c;
			} else {
				output = output + c;
			}

		}
		return output;
	}
	/**
	 * Returns true only for an active network that reports a connection; having no active network
	 * counts as offline.
	 */
	private boolean isNetworkConnected() {
		final ConnectivityManager conMgr=(ConnectivityManager)
		this.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork!=null&&activeNetwork.isConnected( )) {
		 return true;
		}
		return false;
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the order that
		// requestStoragePermissions() requests.
		if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
			// A refusal leaves the pending action undone until the user taps the button again.
			if(waive ==1){
				if (saveToDownloads(gallery.getSelectedItemPosition()))
					showDownloadSaved();
			}
			if(waive ==2){
				shareImage(gallery.getSelectedItemPosition());
			}

		}
	}

	/**
	 * Forwards every activity result to AdHelper.
	 */
	protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdHelper.onActivityResult(requestCode, resultCode, data);
	}
}
