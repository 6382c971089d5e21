/*
 * Prints what a user would see at launch. The splash runs and the clock advances past its delay.
 * The activity it tried to open is then started from that same intent, and every list row's two
 * text views are printed.
 */
package cn.com.tortator.CrazyEnglish100;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host, as the launcher does, and prints the list screen that
 * the splash opens. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void launch()
	{
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Advancing two seconds of main-looper time runs the splash's delayed post, which records
		// the next started activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent started = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finished: " + splash.isFinishing() + ", opened " + started.getComponent().getShortClassName());

		// The recorded intent is passed on so the list screen starts just as the splash asked.
		CrazyEnglish100Activity activity = Robolectric.buildActivity(CrazyEnglish100Activity.class, started).setup().get();
		System.out.println("== " + activity.getTitle() + " ==");
		ListView list = activity.findViewById(R.id.mainListView);
		for (int i = 0; i < list.getCount(); i++)
		{
			// Each row view is built straight from the adapter, so rows outside the visible area
			// are printed too.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.topTextView)).getText());
			System.out.println("    " + ((TextView) row.findViewById(R.id.bottomTextView)).getText());
		}
	}
}
