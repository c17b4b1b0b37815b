package com.TaldeLio.planetwallpaper.universewallpaper.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as its users do: from the launcher activity, with the stand-ins of stubs/. Background
 * decodes wait in a paused executor until settle() runs them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Launch {
	/** stability + wildcats of res/raw/satyakam: where the app keeps its remote config. */
	static final String CONFIG_PATH = "config/planets";
	/** The default config's stamp (savannah). */
	static final long LANDED = 100;

	final Application app = RuntimeEnvironment.getApplication();
	final PausedExecutorService background = new PausedExecutorService();
	final List<ActivityController<?>> running = new ArrayList<>();

	@Before
	public void emptyHost() {
		FirebaseDatabase.getInstance().getReference("").setValue(null);
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void closeApp() {
		for (ActivityController<?> controller : running) {
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		background.shutdownNow();
	}

	parthapratim start() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(parthapratim.class, launch);
	}

	<T extends Activity> T start(Class<T> activity, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent);
		running.add(controller);
		controller.setup();
		settle();
		return controller.get();
	}

	ActivityController<?> controllerOf(Activity activity) {
		for (ActivityController<?> controller : running) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		throw new IllegalArgumentException();
	}

	void settle() {
		do {
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.hasQueuedTasks());
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences("abigail", 0);
	}

	/** Stores a config node in the database stand-in, as the console would. */
	static void publish(long stamp, mind config) {
		germany node = new germany();
		node.zimbabwe = stamp;
		node.yaalmani = config;
		FirebaseDatabase.getInstance().getReference(CONFIG_PATH).setValue(node);
	}

	/** A config that passes the launch gates, with the given placements' strings. */
	static mind config(String startup, String gallery) {
		mind config = new mind();
		config.watches = 100;
		config.lakes = 0;
		config.lemma = 100;
		config.mayo = "release";
		config.colleague21 = startup;
		config.colleague22 = gallery;
		return config;
	}
}
