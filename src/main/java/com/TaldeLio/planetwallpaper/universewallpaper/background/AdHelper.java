/*
 * Loads, counts and shows full-screen interstitial ads from one of three networks (AdMob, Facebook
 * Audience Network or Unity Ads), chosen by matching the lowercased type from setAdType against
 * type names that init reads from the "abigail" preferences file. All state is static: init and
 * setAdType must run before any load or show call, and every method re-reads the same preferences
 * handle. There are two ad slots. loadAd fills the first and starts showing it as soon as it
 * loads, while loadAdSimple only preloads the second, which isAdReady checks and onAdFlowStart
 * shows. Shows are counted per day and placement under "control" keys, and clicks or finishes
 * under "lakhan" keys, both in that preferences file.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static-only helper; the fromBardFlow flag set by the two flow-start methods tells showLoadedAd
 * and onActivityResult which of the two slots to show.
 */
public class AdHelper {

    public static String unityGameId = "";
    /**
     * First slot for AdMob, filled by loadAd; destroyAds may set it to null while a load is still
     * in progress.
     */
    private static com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    private static InterstitialAd fbInterstitial;
    public static String unityPlacementId = "";
    private static String unityType;
    /**
     * Second AdMob slot, filled by loadAdSimple and polled by isAdReady.
     */
    public static com.google.android.gms.ads.InterstitialAd gmsInterstitialLog;
    private static InterstitialAd fbInterstitialLog;
    public static String unityGameId2 = "";
    public static String unityPlacementId2 = "";
    /**
     * Placement of the latest loadAd call; every Unity finish callback counts against this value,
     * including those registered by loadAdSimple.
     */
    public static String adPlacement;
    private static AdRequest adRequest;
    public static String lastPlacement;
    public static String requestedPlacement;
    /**
     * Incremented by each load call; isAdReady returns false while it is still zero.
     */
    private static int adRequestCount;
    /**
     * Shared preferences handle; most methods reassign it from their activity argument before
     * reading, so it follows the most recent caller.
     */
    private static SharedPreferences prefs;
    private static String errorSuffix;
    private static String emptyString;
    private static Activity pendingActivity;
    private static Activity currentActivity;
    private static Context appContext;
    /**
     * Request code used to launch sundar for result and matched again in onActivityResult; init
     * parses it from the "nixon" preference.
     */
    private static int requestCode;
    private static String requestCodeDefault;
    private static String adType;
    private static String facebookType;
    private static String admobType;
    public static String shownPlacement;
    private static Context toastContext;
    private static String dash;
    /**
     * True after onAdFlowStartFromBard and false after onAdFlowStart, so the slot shown depends on
     * which flow ran last.
     */
    private static boolean fromBardFlow;

    public static void setAdType(String adTypeIn) {
        // Lowercases only the input; the later equals checks against the stored type names are
        // case-sensitive, so those names must already match exactly.
        adType = adTypeIn.toLowerCase();
    }

    public static void init(Activity act) {
        // facebookType stays null until the first call, and getString returns a non-null default,
        // so every later call skips this block.
        if (facebookType == null) {
            prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
            adRequestCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("awesome", emptyString);
            requestCodeDefault = prefs.getString("built", emptyString);
            facebookType = prefs.getString("wardrobe", emptyString);
            admobType = prefs.getString("island", emptyString);
            unityType = prefs.getString("accents", emptyString);
            // Integer.parseInt throws NumberFormatException when "nixon" is missing and "built" is
            // not numeric, which leaves the remaining fields unset.
            requestCode = Integer.parseInt(prefs.getString("nixon", requestCodeDefault));
            // The dash is removed from java.sql.Date strings (yyyy-mm-dd), so the date part of
            // every counter key has the form yyyymmdd.
            dash = "-";
        }
    }

    public static long getControlCount(Activity act, String placement) {
        // The key is "control", then the yyyymmdd date, then the placement; a new day gives a new
        // key, so the count read here starts again at 0 each day.
        String controlCount = "control" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + placement;
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        return prefs.getLong(controlCount, 0);
    }

    /**
     * Reads the same kind of daily key under the "lakhan" prefix, which the click and finish
     * callbacks increment.
     */
    public static long getLakhanCount(Activity act, String placement) {
        String lakhanCount = "lakhan" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + placement;
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        return prefs.getLong(lakhanCount, 0);
    }

    /**
     * Counts this call, then allows an ad on the first call after suday calls and on every
     * afford-th call after that, while the stored "afford" count stays below desmond. Example:
     * with suday=2, afford=3 and desmond=5, calls 3, 6 and 9 return true.
     */
    public static Boolean shouldShowAd(Activity act, String placement, Long suday, Long afford, Long desmond) {
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        SharedPreferences.Editor mp = prefs.edit();
        long sm = prefs.getLong("suday" + placement, 0);
        sm++;
        mp.putLong("suday" + placement, sm);
        // The increment is saved before the decision, so every call counts, including calls that
        // return false.
        mp.apply();
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        long mk = prefs.getLong("afford" + placement, 0);
        // Offset from the first call that may show; subtracting 1 makes call suday+1 give tz=0,
        // which always passes the modulo test.
        long tz = sm - suday - 1;
        // sm > suday is checked first, so the modulo runs only after the warm-up; from then on an
        // afford of 0 throws ArithmeticException, and a null Long argument throws
        // NullPointerException on unboxing.
        if (sm > suday && (tz % afford) == 0 && mk < desmond) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the first slot for the selected network. AdMob goes on to onAdFlowStartFromBard with
     * flowValue once it loads, Facebook shows as soon as it loads, and Unity shows when its
     * placement reports ready.
     */
    public static void loadAd(final String bannerId, final Activity activity, final Long flowValue, final String placement) {
        prefs = activity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        try {
            // These fields are set before the try branches so that the listeners and the catch
            // block can use them later, even after the call has returned.
            currentActivity = activity;
            toastContext = activity;
            adPlacement = placement;
            lastPlacement = placement;
            adRequestCount++;

            // Throws NullPointerException, caught below, when setAdType has not been called yet.
            if ((adType.equals(admobType))) {
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                gmsInterstitial.setAdUnitId(bannerId);
                adRequest = new AdRequest.Builder().build();
                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Error codes are printed with the suffix read from "awesome"; a toast is
                        // also shown only when the "gutenberg" debug flag is set.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("gutenberg", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts a tap that leaves the app twice, once under today's adPlacement
                        // and once under the placement name stored in "taruntapan", with both
                        // counts written in a single apply.
                        SharedPreferences.Editor mp = prefs.edit();
                        String ka = new Date(System.currentTimeMillis()).toString();
                        String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                        long co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);

                        n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                        co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);
                        mp.apply();
                        // Re-points the shared handle at the latest activity's preferences so that
                        // later reads run against that context.
                        prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The null check stops the flow from starting after destroyAds has already
                        // cleared this slot.
                        if (gmsInterstitial != null) {
                            // flowValue and placement are the values captured from this loadAd
                            // call, not the later contents of the static fields.
                            onAdFlowStartFromBard(currentActivity, flowValue, placement);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                gmsInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                fbInterstitial = new InterstitialAd(activity, bannerId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("gutenberg", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitial != null) {
                            // Shows at once, without the control count and without the flowValue
                            // step that AdMob goes through.
                            fbInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double lakhan count as the AdMob leave-app callback, here triggered
                        // by a click.
                        SharedPreferences.Editor mp = prefs.edit();
                        String ka = new Date(System.currentTimeMillis()).toString();
                        String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                        long co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);

                        n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                        co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);
                        mp.apply();
                        prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                fbInterstitial.loadAd();
            } else if (adType.equals(unityType)) {
                String sequal = "#";

                // bannerId holds "gameId#placementId"
                String[] parts = bannerId.split(sequal);
                // Cleared first, so a malformed id leaves the first slot's Unity ids empty rather
                // than keeping the previous ones.
                unityGameId = "";
                unityPlacementId = "";
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    // When the placement is already ready, nothing is initialized or shown during
                    // this call.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(activity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The ready callback fires for every placement, so only the
                                // placement parsed for this slot is shown, and it goes straight to
                                // UnityAds.show.
                                if (placementId.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Both COMPLETED and ERROR increment the lakhan counters, while
                                // SKIPPED leaves them unchanged.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor mp = prefs.edit();
                                    String ka = new Date(System.currentTimeMillis()).toString();
                                    String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                                    long co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);

                                    n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                                    co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);
                                    mp.apply();
                                    prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor mp = prefs.edit();
                                    String ka = new Date(System.currentTimeMillis()).toString();
                                    String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                                    long co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);

                                    n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                                    co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);
                                    mp.apply();
                                    prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("gutenberg", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("gutenberg", false));
                    }
                } else {
                    if (prefs.getBoolean("gutenberg", false)) {
                        // Reached only for a malformed Unity id; the message text is the "illicit"
                        // preference.
                        Toast.makeText(toastContext, prefs.getString("illicit", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a missing adType, is printed, and it is toasted only in
            // debug mode; the method never rethrows.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads the second slot without showing it, so a later isAdReady and onAdFlowStart can
     * decide when it appears.
     */
    public static void loadAdSimple(final String bannerId, final Activity activity, final String placement) {

        prefs = activity.getSharedPreferences("abigail", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;

            // Kept apart from adPlacement so that clicks on this slot are counted against its own
            // placement.
            requestedPlacement = placement;
            lastPlacement = placement;
            adRequestCount++;

            if ((adType.equals(admobType))) {
                gmsInterstitialLog = new com.google.android.gms.ads.InterstitialAd(activity);
                gmsInterstitialLog.setAdUnitId(bannerId);
                adRequest = new AdRequest.Builder().build();
                gmsInterstitialLog.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("ringtones", errorCode + errorSuffix);
                        if (prefs.getBoolean("gutenberg", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor mp = prefs.edit();
                        String ka = new Date(System.currentTimeMillis()).toString();
                        String n = "lakhan" + ka.replace(dash, emptyString) + requestedPlacement;
                        long co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);

                        n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                        co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);
                        mp.apply();
                        prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    // Left empty on purpose for this slot: nothing is shown when loading ends.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                gmsInterstitialLog.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                fbInterstitialLog = new InterstitialAd(activity, bannerId);
                fbInterstitialLog.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The Facebook error goes to the "ringtones" log tag with the suffix,
                        // while the toast shows only the bare message.
                        Log.e("ringtones", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("gutenberg", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor mp = prefs.edit();
                        String ka = new Date(System.currentTimeMillis()).toString();
                        String n = "lakhan" + ka.replace(dash, emptyString) + requestedPlacement;
                        long co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);

                        n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                        co = prefs.getLong(n, 0);
                        co++;
                        mp.putLong(n, co);
                        mp.apply();
                        prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });
                fbInterstitialLog.loadAd();
            } else if (adType.equals(unityType)) {
                String sequal = "#";

                // bannerId holds "gameId#placementId"
                String[] parts = bannerId.split(sequal);
                // Uses its own id fields so that preloading does not overwrite the Unity ids of
                // the first slot.
                unityGameId2 = "";
                unityPlacementId2 = "";
                if (parts.length == 2) {
                    unityGameId2 = parts[0];
                    unityPlacementId2 = parts[1];

                    // When the placement is already ready, the SDK is not initialized again, and
                    // isAdReady will report true.
                    if (!UnityAds.isReady(unityPlacementId2)) {
                        UnityAds.initialize(activity, unityGameId2, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor mp = prefs.edit();
                                    String ka = new Date(System.currentTimeMillis()).toString();
                                    // Counts against adPlacement, the placement of the last loadAd
                                    // call, not requestedPlacement.
                                    String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                                    long co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);

                                    n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                                    co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);
                                    mp.apply();
                                    prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor mp = prefs.edit();
                                    String ka = new Date(System.currentTimeMillis()).toString();
                                    String n = "lakhan" + ka.replace(dash, emptyString) + adPlacement;
                                    long co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);

                                    n = "lakhan" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
                                    co = prefs.getLong(n, 0);
                                    co++;
                                    mp.putLong(n, co);
                                    mp.apply();
                                    prefs = currentActivity.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("gutenberg", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("gutenberg", false));
                    }
                }
            } else {
                if (prefs.getBoolean("gutenberg", false)) {
                    SharedPreferences sharedPref = toastContext.getSharedPreferences("abigail", Context.MODE_PRIVATE);
                    Toast.makeText(toastContext, sharedPref.getString("illicit", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("ringtones", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the second slot can be shown in the given activity, and returns false on
     * every failed precondition or exception.
     */
    public static boolean isAdReady(Activity act) {

        if (currentActivity == null) {
            return false;
        }

        if (act == null) {
            return false;
        }

        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        // Compares local class names, so another instance of the same activity class also passes.
        if (!currentActivity.getLocalClassName().equals(act.getLocalClassName())) {
            return false;
        }

        try {
            // Stays false until at least one load has run since the class was loaded.
            if (adRequestCount == 0) {
                return false;
            } else {
                if ((adType.equals(admobType))) {
                    if (gmsInterstitialLog == null) {
                        return false;
                    } else {
                        return gmsInterstitialLog.isLoaded();
                    }
                } else if (adType.equals(facebookType)) {
                    if (fbInterstitialLog == null) {
                        return false;
                    } else {
                        return fbInterstitialLog.isAdLoaded();
                    }
                } else if (adType.equals(unityType)) {
                    // Clears the first slot's Unity ids before checking the second slot's
                    // placement.
                    unityGameId = "";
                    unityPlacementId = "";
                    return UnityAds.isReady(unityPlacementId2);
                } else {
                    if (prefs.getBoolean("gutenberg", false)) {
                        // appContext is set only by onAdFlowStart, so this toast uses whatever
                        // application context that method stored last.
                        Toast.makeText(appContext, prefs.getString("illicit", emptyString), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }
        } catch (Exception ex) {
            Log.e("ringtones", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return false;
    }


    /**
     * Shows the second slot. It counts the attempt, then either launches sundar for a result with
     * flowValue or shows right away when flowValue is 0.
     */
    public static void onAdFlowStart(Activity act, long flowValue, String placement) {
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        fromBardFlow = false;
        try {
            pendingActivity = act;
            appContext = act.getApplicationContext();

            // Throws NullPointerException, caught below, when no load has run yet; a different
            // activity class gets the "massey" toast and nothing is shown or counted.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("gutenberg", false)) {
                    Toast.makeText(appContext, prefs.getString("massey", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownPlacement = placement;

            // Increments the control counters for the placement and for the "taruntapan" name
            // before showing, so an attempt counts even if the show then fails.
            SharedPreferences.Editor mp = prefs.edit();
            String ka = new Date(System.currentTimeMillis()).toString();
            String n = "control" + ka.replace(dash, emptyString) + placement;
            long co = prefs.getLong(n, 0);
            co++;
            mp.putLong(n, co);

            n = "control" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
            co = prefs.getLong(n, 0);
            co++;
            mp.putLong(n, co);
            mp.apply();
            prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);

            // A nonzero flowValue delays the show until onActivityResult gets RESULT_OK with the
            // matching requestCode; any other result never shows the ad.
            if (flowValue != 0) {
                Intent buys = new Intent(appContext, sundar.class);
                buys.putExtra("holloway", flowValue);
                buys.putExtra("chanyana", prefs.getString("chanyana", emptyString));
                // The host activity must pass its onActivityResult arguments on to this class for
                // the ad ever to appear.
                pendingActivity.startActivityForResult(buys, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            Log.e("ringtones", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Version of onAdFlowStart used by the first slot's AdMob load callback; it skips the activity
     * check and launches from currentActivity.
     */
    public static void onAdFlowStartFromBard(Activity act, long flowValue, String placement) {
        prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);
        fromBardFlow = true;
        try {
            shownPlacement = placement;

            SharedPreferences.Editor mp = prefs.edit();
            String ka = new Date(System.currentTimeMillis()).toString();
            String n = "control" + ka.replace(dash, emptyString) + placement;
            long co = prefs.getLong(n, 0);
            co++;
            mp.putLong(n, co);

            n = "control" + ka.replace(dash, emptyString) + prefs.getString("taruntapan", emptyString);
            co = prefs.getLong(n, 0);
            co++;
            mp.putLong(n, co);
            mp.apply();
            prefs = act.getSharedPreferences("abigail", Context.MODE_PRIVATE);

            if (flowValue != 0) {
                // Only this flow writes "prey" from "kiranmay" before launching; showLoadedAd
                // overwrites it with "fadi" when the ad is finally shown.
                prefs.edit().putString("prey", prefs.getString("kiranmay", emptyString)).apply();
                // toastContext is the activity passed to the last load call, so the intent is
                // built from that activity rather than from act.
                Intent buys = new Intent(toastContext, sundar.class);
                buys.putExtra("holloway", flowValue);
                buys.putExtra("chanyana", prefs.getString("chanyana", emptyString));
                currentActivity.startActivityForResult(buys, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Releases the slots of the current network only. AdMob references are set to null, Facebook
     * ads are destroyed but their references are kept, and Unity needs nothing here.
     */
    public static void destroyAds(Activity act) {
        try {
            // With no adType set, nothing happens, and the prefs field, which may still be unset,
            // is never read.
            if (adType != null) {
                if ((adType.equals(admobType))) {
                    if (gmsInterstitialLog != null) {
                        gmsInterstitialLog = null;
                    }
                    if (gmsInterstitial != null) {
                        gmsInterstitial = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (fbInterstitialLog != null) {
                        fbInterstitialLog.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (adType.equals(unityType)) {

                } else {
                    if (prefs.getBoolean("gutenberg", false)) {
                        Toast.makeText(act, prefs.getString("illicit", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("ringtones", ex.getMessage());
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(act, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Package-private entry point for forwarding activity results; only the configured requestCode
     * with RESULT_OK leads on to a show.
     */
    static void onActivityResult(int requestCodeIn, int resultCode, Intent data) {
        if (requestCodeIn == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows whichever slot fromBardFlow selects, writing the "fadi" preference into "prey" just
     * before each show.
     */
    static void showLoadedAd() {
        try {
            String fd = prefs.getString("fadi", emptyString);
            if ((adType.equals(admobType))) {
                // true shows the slot loaded by loadAd, false the one loaded by loadAdSimple; a
                // slot that is null is skipped without any message.
                if (fromBardFlow) {
                    if (gmsInterstitial != null) {
                        prefs.edit().putString("prey", fd).apply();
                        gmsInterstitial.show();
                    }
                } else {
                    if (gmsInterstitialLog != null) {
                        prefs.edit().putString("prey", fd).apply();
                        gmsInterstitialLog.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if (fromBardFlow) {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("prey", fd).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (fbInterstitialLog != null) {
                        prefs.edit().putString("prey", fd).apply();
                        fbInterstitialLog.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                // Unity has no object to null-check, so "prey" is written and show is called even
                // when that placement id is empty.
                if (fromBardFlow) {
                    prefs.edit().putString("prey", fd).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("prey", fd).apply();
                    UnityAds.show(currentActivity, unityPlacementId2);
                }
            } else {
                if (prefs.getBoolean("gutenberg", false)) {
                    Toast.makeText(appContext, prefs.getString("illicit", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Failures are logged and toasted only in debug mode, and the caller never sees them.
            Log.e("ringtones", ex.getMessage());
            if (prefs.getBoolean("gutenberg", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
