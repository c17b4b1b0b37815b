package com.TaldeLio.planetwallpaper.universewallpaper.background;

/**
 * One placement's ad settings, read from a config string of comma-separated values in this order:
 * network,adUnitId,dailyShows,dailyClicks,suday,afford,desmond,flowMillis
 * For example "admob,ca-app-pub-1/2,5,2,0,1,101,3000"; Unity takes "gameId#placementId" as the ad
 * unit. Missing values read as 0 or "", so the empty string shows no ad.
 */
public class experts {
	String network;
	String adUnitId;
	long dailyShows;
	long dailyClicks;
	long suday;
	long afford;
	long desmond;
	long flowMillis;

	public experts(String line) {
		String[] parts = line.split(",", -1);
		network = text(parts, 0);
		adUnitId = text(parts, 1);
		dailyShows = number(parts, 2);
		dailyClicks = number(parts, 3);
		suday = number(parts, 4);
		afford = number(parts, 5);
		desmond = number(parts, 6);
		flowMillis = number(parts, 7);
	}

	private static String text(String[] parts, int index) {
		return index < parts.length ? parts[index] : "";
	}

	private static long number(String[] parts, int index) {
		String value = text(parts, index);
		return value.isEmpty() ? 0 : Long.parseLong(value);
	}
}
