/*
 * Shows a full-screen activity with one centered white message, then, after an optional delay,
 * closes itself and returns RESULT_OK. The delay and the message come from the launching intent's
 * extras. A result key comes from private shared preferences, and the timer's finish callback puts
 * that key into the result intent. onDestroy cancels the timer so the callback cannot run after
 * the activity is gone.
 */
package com.TaldeLio.planetwallpaper.universewallpaper.background;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class sundar extends Activity {
   Bundle extras;
   long timeoutMillis;
   String resultKey;
   String message;
   SharedPreferences preferences;
   CountDownTimer timer;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();

		// Without extras the timeout stays 0, so no timer starts and the activity stays open until
		// something else closes it.
		if (extras == null)
		{
			timeoutMillis = 0;
			message = "";
		}
		else
		{
			timeoutMillis = extras.getLong("holloway");
			message = extras.getString("chanyana");
		}

		preferences = getSharedPreferences("abigail", MODE_PRIVATE);

		resultKey = preferences.getString("prepare", "");

		String screenMarker = preferences.getString("kiranmay", "");

		// Copies one stored preference value to another key on every creation; apply() writes
		// asynchronously.
		preferences.edit().putString("prey", screenMarker).apply();


		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);
		
		TextView textView = new TextView(this);

		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		textView.setText(message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(Color.WHITE);

		RelativeLayout.LayoutParams textParms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textParms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(textView, textParms);

		setContentView(layout);
		
		// Close with RESULT_OK once the timeout has passed
		if (timeoutMillis > 0)
			timer = new CountDownTimer(timeoutMillis, timeoutMillis)
			{
				// The tick interval equals the total time, so only onFinish matters; for example,
				// 3000 ms closes the activity after three seconds.
				@Override
				public void onTick(long millisUntilFinished) {}
	
				@Override
				public void onFinish()
				{
					Intent errorInfo = new Intent();
					errorInfo.putExtra(resultKey, "");
					setResult(RESULT_OK, errorInfo);
					finish();
				}
			}.start();
		
	}
	
	@Override
    protected void onDestroy()
	{
        // The timer is null when the timeout was not positive.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
	
	@Override
    protected void onResume()
	{
        super.onResume();
    }
}
