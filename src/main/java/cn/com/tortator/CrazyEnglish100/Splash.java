/*
 * Shows the splash layout, then posts a SplashStartRunnable built with this activity to run on the
 * main thread two seconds later.
 */
package cn.com.tortator.CrazyEnglish100;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashStartRunnable(this), 2000);
	}
}
