/*
 * Checks where the remote config comes from: the database node at CONFIG_PATH when its stamp
 * differs from the cached one, built-in defaults when offline or when no node exists, and the Gson
 * copy cached under "webmaster". network() switches connectivity through the shadow
 * ConnectivityManager, and read() gets a database value at once by settling after it attaches a
 * one-shot listener.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class SettingsTest extends Launch {

	@Test
	public void withoutNetworkTheDefaultsAreCachedLocally() {
		network(false);
		start();
		mind cached = cached();
		// Offline, the defaults (lakes 10, lemma 20) are cached, "extras" gets the LANDED stamp,
		// and nothing is written to the database.
		assertEquals(10, cached.lakes);
		assertEquals(20, cached.lemma);
		assertEquals("release", cached.mayo);
		assertEquals("", cached.colleague21);
		assertEquals(LANDED, prefs().getLong("extras", 0));
		assertFalse(prefs().getBoolean("gutenberg", true));
		assertNull(read(CONFIG_PATH, germany.class));
	}

	@Test
	public void withNoNodeTheDefaultsArePublished() {
		start();
		// An empty database gets the defaults published under the LANDED stamp.
		assertEquals(Long.valueOf(LANDED), read(CONFIG_PATH + "/zimbabwe", Long.class));
		assertEquals("release", read(CONFIG_PATH, germany.class).yaalmani.mayo);
		assertEquals(10, cached().lakes);
	}

	@Test
	public void anotherStampIsFetchedAndTheSameStampKeepsTheCache() {
		publish(5, stingy());
		start();
		assertEquals(0, cached().watches);
		assertEquals(5, prefs().getLong("extras", 0));
		assertFalse(prefs().getBoolean("rakesh", true));

		// The same stamp 5 with a different config is not fetched again, so watches stays at the
		// cached 0 and "rakesh" stays off.
		publish(5, config("", ""));
		start();
		assertEquals(0, cached().watches);
		assertFalse(prefs().getBoolean("rakesh", true));
	}

	@Test
	public void stamp999AndNoNetworkApplyACacheNoOlderThanLanded() {
		publish(5, stingy());
		start();
		network(false);
		start();
		// Offline, a cache stamped 5, older than LANDED, is not applied, so "rakesh" is on.
		assertTrue("a cache older than landed is not applied", prefs().getBoolean("rakesh", false));

		network(true);
		publish(LANDED + 1, stingy());
		start();
		publish(999, config("", ""));
		start();
		// Stamp 999 keeps the cache taken from stamp LANDED+1 instead of the new config; offline,
		// that cache is no older than LANDED, so it is applied.
		assertEquals(0, cached().watches);
		assertFalse(prefs().getBoolean("rakesh", true));
		network(false);
		start();
		assertFalse(prefs().getBoolean("rakesh", true));
	}

	@Test
	public void debugModeTurnsErrorToastsOnAndLoadsNoAd() {
		mind debug = config("admob,unit-start,5,5,0,1,101,0", "admob,unit-gallery,5,5,0,1,101,0");
		debug.mayo = "debug";
		publish(5, debug);
		parthapratim activity = start();
		assertTrue(prefs().getBoolean("gutenberg", false));
		assertEquals(0, AdHelper.getControlCount(activity, "start"));
		// Debug mode also leaves the start placement's "suday" counter unwritten.
		assertEquals(0, prefs().getLong("suday" + "start", 0));
	}

	/** A config whose launch gate (watches 0) turns "rakesh" off once it is applied. */
	private static mind stingy() {
		mind config = config("", "");
		config.watches = 0;
		return config;
	}

	private mind cached() {
		return new Gson().fromJson(prefs().getString("webmaster", ""), mind.class);
	}

	/**
	 * Holds the original active network from the first call, so turning the network back on
	 * restores it.
	 */
	private static NetworkInfo online;

	private void network(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (online == null) {
			online = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(on ? online : null);
	}

	private <T> T read(String path, Class<T> type) {
		Object[] value = new Object[1];
		FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				value[0] = dataSnapshot.getValue(type);
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}
		});
		settle();
		return type.cast(value[0]);
	}
}
