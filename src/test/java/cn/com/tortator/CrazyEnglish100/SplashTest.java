/*
 * Checks that the launcher entry is the splash and that it waits two seconds before opening the
 * list screen and finishing itself.
 */
package cn.com.tortator.CrazyEnglish100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest
{
	@Test
	public void launcherSplashOpensListScreenAfterDelayAndFinishes()
	{
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(Splash.class.getName(), splash.getPackageManager()
				.getLaunchIntentForPackage(splash.getPackageName()).getComponent().getClassName());
		// Nothing may start before the delay has elapsed.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advancing the clock by exactly the posted delay must be enough for the start and finish
		// to happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(CrazyEnglish100Activity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
