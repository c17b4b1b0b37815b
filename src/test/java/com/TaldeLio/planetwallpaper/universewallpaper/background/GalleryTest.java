/*
 * Checks the gallery screen's image actions through Robolectric: preview decoding, setting the
 * wallpaper, downloading into the public Downloads folder with a MediaStore entry, the storage
 * permission flow, and sharing a PNG through a content URI. Each action that succeeds must open
 * elsevier, whose TextView the confirmation helper reads. Decodes wait on a paused executor, so
 * each test picks the moment they complete.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends Launch {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void selectingShowsTheLatestWallpaperInThePreview() {
		parthapratim activity = start();
		Gallery gallery = activity.findViewById(R.id.serials);
		ImageView preview = activity.findViewById(R.id.jewellery);
		// Native graphics give real pixels, and pixel (0,0) tells which planet image the preview
		// holds.
		assertEquals(Color.rgb(193, 68, 14), colour(preview));
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Running only the first queued decode, for item 1, must leave the preview unchanged
		// because selecting item 2 replaced it; only item 2's decode may update the preview.
		background.runNext();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("the replaced decode shows nothing", Color.rgb(193, 68, 14), colour(preview));
		settle();
		assertEquals(Color.rgb(230, 200, 90), colour(preview));
	}

	private static int colour(ImageView preview) {
		return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void setWallpaperThenConfirms() {
		parthapratim activity = start();
		activity.findViewById(R.id.behave).performClick();
		// Robolectric's WallpaperManager keeps the bitmap that was set for the system screen.
		assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Wallpaper set", confirmation(activity));
	}

	@Test
	public void downloadCopiesTheImageAndRegistersIt() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		parthapratim activity = start();
		activity.findViewById(R.id.executive).performClick();
		// After a second click, planet_mars.png must still hold exactly the bytes of the shipped
		// mars resource.
		activity.findViewById(R.id.executive).performClick();

		File file = downloaded();
		try (InputStream shipped = app.getResources().openRawResource(R.drawable.mars)) {
			assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(file.getAbsolutePath(), values.getAsString("_data"));
		assertEquals("image/*", values.getAsString("mime_type"));
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
		assertEquals("Saved in Downloads as planet_mars.png", confirmation(activity));
	}

	@Test
	public void savingThatFailsIsNotShownAsDone() {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		parthapratim activity = start();
		// A directory at the download path and another at the share cache file's path make both
		// writes fail, because a file cannot be written over a directory.
		assertTrue(downloaded().mkdirs());
		assertTrue(new File(app.getCacheDir(), "images/image.png").mkdirs());
		shadowOf(activity).clearNextStartedActivities();

		activity.findViewById(R.id.executive).performClick();
		activity.findViewById(R.id.cynthia).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A failed save opens no confirmation screen and leaves the "nadin" counter at 0.
		assertEquals(0, prefs().getLong("nadin", 0));
	}

	@Test
	public void downloadAsksForStorageAndWaitsForTheGrant() {
		parthapratim activity = start();
		activity.findViewById(R.id.executive).performClick();
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
		// Clears the activities queued so far, so the null check below sees only what the denial
		// started.
		shadowOf(activity).clearNextStartedActivities();

		// results() fills three entries, which covers the number of permissions requested here.
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results(PackageManager.PERMISSION_DENIED));
		assertFalse(downloaded().exists());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The grant alone, with no second click, must complete the pending download.
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results(PackageManager.PERMISSION_GRANTED));
		assertTrue(downloaded().exists());
		assertEquals("Saved in Downloads as planet_mars.png", confirmation(activity));
	}

	@Test
	public void shareOffersAPngThroughTheFileProvider() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		parthapratim activity = start();
		activity.findViewById(R.id.cynthia).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share wallpaper", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// ACTION_CHOOSER wraps the real send intent in EXTRA_INTENT; its stream must be a content
		// URI whose authority is the package name.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.TaldeLio.planetwallpaper.universewallpaper.background", uri.getAuthority());
		assertEquals("image/png", send.getType());
		// The shared PNG is written to images/image.png in the cache and must decode as a bitmap.
		File shared = new File(app.getCacheDir(), "images/image.png");
		assertNotNull(BitmapFactory.decodeFile(shared.getPath()));
	}

	private File downloaded() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "planet_mars.png");
	}

	private static int[] results(int result) {
		return new int[] {result, result, result};
	}

	/** Opens the screen that the activity started last and returns the message it shows. */
	private String confirmation(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(elsevier.class.getName(), next.getComponent().getClassName());
		elsevier screen = start(elsevier.class, next);
		// elsevier's content view is a RelativeLayout whose only child is the message TextView.
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		return ((TextView) layout.getChildAt(0)).getText().toString();
	}
}
