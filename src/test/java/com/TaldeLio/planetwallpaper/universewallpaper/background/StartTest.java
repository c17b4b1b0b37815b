/*
 * Starts whichever activity the manifest marks as launcher, checks the gallery, the preview and
 * the three buttons on the first screen, then prints the visible view tree and saves a PNG
 * screenshot of the decor view. Native graphics mode makes drawing produce real pixels for the
 * screenshot.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host: resolves the launcher activity from the manifest, starts it, prints
 * what the first screen shows and writes a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends Launch {

	@Test
	public void launcherShowsTheGallery() throws Exception {
		Context context = app;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(launch);
		// The class is resolved from the launch intent and not named in the test, so the test
		// follows the manifest.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = start(launcher, launch);

		assertEquals("started", context.getSharedPreferences("abigail", 0).getString("prey", ""));
		Gallery gallery = activity.findViewById(R.id.serials);
		assertEquals(3, gallery.getAdapter().getCount());
		// A positive child count shows that the gallery was laid out, not only given an adapter.
		assertTrue(gallery.getChildCount() > 0);
		assertNotNull(((ImageView) activity.findViewById(R.id.jewellery)).getDrawable());
		assertEquals("Set wallpaper", ((Button) activity.findViewById(R.id.behave)).getText().toString());
		assertEquals("Download", ((Button) activity.findViewById(R.id.executive)).getText().toString());
		assertEquals("Share", ((Button) activity.findViewById(R.id.cynthia)).getText().toString());

		View screen = activity.getWindow().getDecorView();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(screen, "  ");
		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The relative path resolves against the working directory, and the target folder must
		// already exist or opening the stream throws.
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// Views that are invisible or gone are skipped together with their subtrees.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view without an id reports -1 and prints no name; a positive id prints its resource
		// entry name.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String shows = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
				: view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? " image" : " empty") : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + shows + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
