/*
 * Reads the message stored under "sankalpa" in the private "abigail" preferences and shows it as
 * white 20sp text, centred on a black layout built in code without a layout resource.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Confirmation screen: shows the message that showWallpaperSet() or showDownloadSaved() stored
 * under "sankalpa".
 */
public class elsevier extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// A missing key gives the empty string, so the screen then shows blank text instead of
		// failing.
		String message = getSharedPreferences("abigail", MODE_PRIVATE).getString("sankalpa", "");

		RelativeLayout layout = new RelativeLayout(this);
		layout.setBackgroundColor(Color.BLACK);

		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(Color.WHITE);

		RelativeLayout.LayoutParams textParms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT with WRAP_CONTENT keeps the text centred whatever its length.
		textParms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(textView, textParms);

		setContentView(layout);
	}
}
