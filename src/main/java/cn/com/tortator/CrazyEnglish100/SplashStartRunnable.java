/*
 * Opens the phrase list activity, then finishes the splash screen so Back does not return to it.
 */
package cn.com.tortator.CrazyEnglish100;

import android.content.Intent;

final class SplashStartRunnable implements Runnable {
	
	SplashStartRunnable(Splash splash)
	{
		this.splash = splash;
	}
	
	final Splash splash;
	
	@Override
	public final void run()
	{
		splash.startActivity(new Intent(splash.getApplication(),
				CrazyEnglish100Activity.class));
		splash.finish();

	}

}
