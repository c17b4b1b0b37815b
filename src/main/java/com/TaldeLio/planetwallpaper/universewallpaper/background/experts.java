package com.TaldeLio.planetwallpaper.universewallpaper.background;

/**
 * One placement's ad settings, read from a config string of comma-separated values in this order:
 * network,adUnitId,dailyShows,dailyClicks,suday,afford,desmond,flowMillis
 * For example "admob,ca-app-pub-1/2,5,2,0,1,101,3000"; Unity takes "gameId#placementId" as the ad
 * unit. Missing values read as 0 or "", so the empty string shows no ad.
 */
public class experts {
	String losers;
	String moran;
	long thru;
	long centennial;
	long call;
	long clad;
	long involved;
	long pleasant;

	public experts(String line) {
		String[] parts = line.split(",", -1);
		losers = text(parts, 0);
		moran = text(parts, 1);
		thru = number(parts, 2);
		centennial = number(parts, 3);
		call = number(parts, 4);
		clad = number(parts, 5);
		involved = number(parts, 6);
		pleasant = number(parts, 7);
	}

	private static String text(String[] parts, int index) {
		return index < parts.length ? parts[index] : "";
	}

	private static long number(String[] parts, int index) {
		String value = text(parts, index);
		return value.isEmpty() ? 0 : Long.parseLong(value);
	}
}
