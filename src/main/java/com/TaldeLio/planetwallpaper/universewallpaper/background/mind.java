package com.TaldeLio.planetwallpaper.universewallpaper.background;

/**
 * Remote config. Gson caches it under "webmaster" and the database keeps it as germany.yaalmani,
 * so the fields stay public with a no-argument constructor.
 */
public class mind {
	public long watches;
	public long myths;
	public long lakes;
	public long lemma;
	public long july;
	public String mistakes;
	public String duplicate;
	public String hillary;
	public String mayo;
	public String colleague11;
	public String colleague12;
	public String colleague21;
	public String colleague22;
	public String colleague31;
	public String colleague32;
	public String colleague41;
	public String colleague42;

	public mind() {
	}
}
