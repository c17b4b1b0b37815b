/*
 * Drives the launcher activity through Robolectric to check ads end to end: each test publishes a
 * config whose colleague21 and colleague22 strings set the startup and gallery placements, starts
 * the app, then checks counters, readiness and the "prey" preference. Loads complete on the main
 * looper after the load call returns, so readiness holds only after settle() or an idle. When the
 * activity asks for the sundar screen, throughSundar opens it from the requested intent, lets it
 * time out and delivers its result back, as the system would.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdsTest extends Launch {

	@Test
	public void startupAdIsShownAfterTheSundarScreen() {
		// The 3000 ms flow value must match the timeout that throughSundar expects on the sundar
		// intent's "holloway" extra.
		publish(5, config("admob,unit-start,5,5,0,1,101,3000", ""));
		parthapratim activity = start();
		assertEquals(1, AdHelper.getControlCount(activity, "start"));
		assertEquals(1, AdHelper.getControlCount(activity, "all"));
		throughSundar(activity, 3000);
		// Once the sundar result is delivered back, the app is expected to record "advert" under
		// "prey".
		assertEquals("advert", prefs().getString("prey", ""));
	}

	@Test
	public void galleryAdIsPreloadedAndShownAfterEnoughViews() {
		publish(5, config("", "admob,unit-gallery,5,5,0,1,101,2000"));
		parthapratim activity = start();
		// The gallery ad is already loaded here because start() settles the posted load callback.
		assertTrue(AdHelper.isAdReady(activity));
		view(activity, 6);
		assertEquals(1, AdHelper.getControlCount(activity, "gallery"));
		throughSundar(activity, 2000);
		assertEquals("advert", prefs().getString("prey", ""));
		// Showing consumes the ad: the AdMob interstitial clears its loaded flag in show().
		assertFalse(AdHelper.isAdReady(activity));
	}

	@Test
	public void resumeLoadsTheGalleryAdAgainUnlessOneWaits() {
		publish(5, config("", "admob,unit-gallery,5,5,0,1,101,0"));
		parthapratim activity = start();
		InterstitialAd preloaded = AdHelper.gmsInterstitialLog;
		resume(activity);
		// While an ad is still loaded, resuming keeps the same interstitial object; after it has
		// been shown, resume builds and loads a new one.
		assertSame(preloaded, AdHelper.gmsInterstitialLog);

		view(activity, 6);
		assertFalse(AdHelper.isAdReady(activity));
		resume(activity);
		assertNotSame(preloaded, AdHelper.gmsInterstitialLog);
		assertTrue(AdHelper.isAdReady(activity));
	}

	@Test
	public void sundarClosesItselfOnlyWithATimeout() {
		start();
		// "holloway" is the timeout in milliseconds; the second screen gets none, so it must still
		// be open after 1000 ms.
		sundar timed = start(sundar.class, new Intent(app, sundar.class).putExtra("holloway", 1000L).putExtra("chanyana", "wait"));
		sundar open = start(sundar.class, new Intent(app, sundar.class).putExtra("chanyana", "wait"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(timed.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(timed).getResultCode());
		assertTrue(shadowOf(timed).getResultIntent().hasExtra("result"));
		assertFalse(open.isFinishing());
	}

	@Test
	public void theNetworkNameChoosesTheSdk() {
		parthapratim activity = start();
		// Each network name routes the load to its own SDK; readiness after settle() shows that
		// SDK's load completed.
		AdHelper.setAdType("FaceBook");
		AdHelper.loadAdSimple("fb-gallery", activity, "gallery");
		settle();
		assertTrue(AdHelper.isAdReady(activity));

		AdHelper.setAdType("Unity");
		// A Unity ad unit has the form gameId#placementId.
		AdHelper.loadAdSimple("game#gallery-video", activity, "gallery");
		settle();
		assertTrue(AdHelper.isAdReady(activity));

		AdHelper.setAdType("AdMob");
		AdHelper.loadAdSimple("unit-gallery", activity, "gallery");
		// AdMob fills only when its posted callback runs, so readiness stays false until settle().
		assertFalse(AdHelper.isAdReady(activity));
		settle();
		assertTrue(AdHelper.isAdReady(activity));
	}

	@Test
	public void debugModeShowsABadUnityIdAndAFailedLoad() {
		mind debug = config("", "admob,,5,5,0,1,101,0");
		// The empty ad unit fails with error code 1 (ERROR_CODE_INVALID_REQUEST), and debug mode
		// turns that failure into the toast "1 ad error".
		debug.mayo = "debug";
		publish(5, debug);
		parthapratim activity = start();
		resume(activity);
		assertEquals("1 ad error", ShadowToast.getTextOfLatestToast());

		AdHelper.setAdType("unity");
		// A Unity unit without the '#' separator is expected to be rejected with the "Unknown ad
		// network" toast.
		AdHelper.loadAd("no-placement", activity, 0L, "start");
		assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void finishedUnityAdsAndShowsAreCountedPerDay() {
		publish(5, config("unity,game#start-video,5,5,0,1,101,0", ""));
		parthapratim activity = start();
		// A finished Unity start ad is counted by getLakhanCount for both "start" and "all", and
		// getControlCount stays 0.
		assertEquals(1, AdHelper.getLakhanCount(activity, "start"));
		assertEquals(1, AdHelper.getLakhanCount(activity, "all"));
		assertEquals(0, AdHelper.getControlCount(activity, "start"));

		// Stamp 6 brings a config with a cap of one start show per day, so two more launches must
		// leave the count at one.
		publish(6, config("admob,unit-start,1,5,0,1,101,0", ""));
		start();
		start();
		assertEquals("the day's cap of one show holds", 1, AdHelper.getControlCount(activity, "start"));
	}

	@Test
	public void shouldShowAdLetsEveryAffordthCallThroughAfterSuday() {
		parthapratim activity = start();
		long afford = prefs().getLong("afford" + "share", 0);
		// With suday 2 and afford 3, the first two calls are held back and then one call in three
		// passes, so calls 3 and 6 of the seven pass.
		boolean[] expected = {false, false, true, false, false, true, false};
		for (boolean pass : expected) {
			assertEquals(pass, AdHelper.shouldShowAd(activity, "share", 2L, 3L, afford + 1));
		}
		// Passing the stored afford counter itself as the last argument, one less than in the
		// loop, must block the call.
		assertFalse("at desmond no call passes", AdHelper.shouldShowAd(activity, "share", 2L, 3L, afford));
	}

	@Test
	public void placementStringsReadInOrderAndEmptyMeansNoAd() {
		experts unity = new experts("Unity,game#video,5,2,1,3,101,4000");
		assertEquals("Unity", unity.network);
		assertEquals("game#video", unity.adUnitId);
		assertEquals(5, unity.dailyShows);
		assertEquals(2, unity.dailyClicks);
		assertEquals(1, unity.suday);
		assertEquals(3, unity.afford);
		assertEquals(101, unity.desmond);
		assertEquals(4000, unity.flowMillis);
		// An empty string splits into one empty field, so the network reads "" and every number
		// falls back to 0.
		experts none = new experts("");
		assertEquals("", none.network);
		assertEquals(0, none.dailyShows);
		assertEquals(0, none.flowMillis);
	}

	@Test
	public void destroyDropsTheAdsAndCancelsTheDecode() {
		publish(5, config("", "admob,unit-gallery,5,5,0,1,101,0"));
		parthapratim activity = start();
		ImageView preview = activity.findViewById(R.id.jewellery);
		Drawable shown = preview.getDrawable();
		((Gallery) activity.findViewById(R.id.serials)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(background.hasQueuedTasks());

		// Destroying before the decode runs must drop the interstitial and cancel the decode, so
		// the preview keeps its first drawable even after settle().
		controllerOf(activity).pause().stop().destroy();
		settle();
		assertNull(AdHelper.gmsInterstitialLog);
		assertSame(shown, preview.getDrawable());
	}

	/** The gallery hands out this many item views, as when the user scrolls. */
	private void view(parthapratim activity, int views) {
		Gallery gallery = activity.findViewById(R.id.serials);
		for (int i = 0; i < views; i++) {
			// i % 3 keeps each position inside the adapter's three items.
			gallery.getAdapter().getView(i % 3, null, gallery);
		}
	}

	private void resume(Activity activity) {
		// Pausing comes first because only a paused activity can be resumed; settle() then lets
		// any new load fill.
		controllerOf(activity).pause().resume();
		settle();
	}

	/** Opens the sundar screen that the activity asked for, lets it time out and hands back its result. */
	private void throughSundar(parthapratim activity, long millis) {
		// The activity must start sundar for a result, so the test reads it from the for-result
		// queue and not from the plain started-activity queue.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		assertNotNull(asked);
		assertEquals(sundar.class.getName(), asked.intent.getComponent().getClassName());
		assertEquals(millis, asked.intent.getLongExtra("holloway", 0));
		sundar screen = start(sundar.class, asked.intent);
		// While sundar is open, "prey" must read "waiting"; after the timeout it finishes itself
		// and its result code and intent are handed back.
		assertEquals("waiting", prefs().getString("prey", ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		assertTrue(screen.isFinishing());
		shadowOf(activity).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}
}
