package com.TaldeLio.planetwallpaper.universewallpaper.background;

/**
 * The database node: the config and its stamp.
 */
public class germany {
	public mind yaalmani;
	public long zimbabwe;

	public germany() {
	}
}
