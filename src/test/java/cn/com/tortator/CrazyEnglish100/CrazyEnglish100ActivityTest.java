/*
 * Robolectric tests for the list screen: a fresh activity is built per test, with an options menu
 * filled beforehand. Tests drive the screen through list clicks, long presses and menu selections.
 * They then check the text-to-speech shadow, the readAloud flag, the menu titles and the dialogs
 * that result. The shared layout, row data and speech setup are the state each test reads.
 */
package cn.com.tortator.CrazyEnglish100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import java.util.Locale;
import java.util.Map;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class CrazyEnglish100ActivityTest
{
	/**
	 * JUnit makes a new test-class instance for every test, so each test gets its own activity and
	 * list with no state carried over.
	 */
	CrazyEnglish100Activity activity = Robolectric.buildActivity(CrazyEnglish100Activity.class).setup().get();
	ListView list = activity.findViewById(R.id.mainListView);

	/**
	 * RoboMenu stands in for the system menu so the activity's own onCreateOptionsMenu can fill it
	 * and items can be looked up by id.
	 */
	Menu options = new RoboMenu(activity);

	{
		// Instance initializers run in text order after the field initializers above, so the
		// activity exists here. Idling the main looper runs any posted work before the menu is
		// built.
		shadowOf(Looper.getMainLooper()).idle();
		activity.onCreateOptionsMenu(options);
	}

	/**
	 * Goes through onMenuItemSelected with the options-panel feature, the same entry point the
	 * framework uses, rather than calling a handler directly.
	 */
	private void chooseOption(int id)
	{
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, options.findItem(id));
	}

	@Test
	public void listScreenShowsRowsAboveAdBanner()
	{
		assertEquals("英语句子朗读", activity.getTitle());
		// The list is sized to the screen height minus 160, which leaves space beneath it for the
		// banner.
		assertEquals(activity.screenHeight - 160, list.getLayoutParams().height);
		ViewGroup content = activity.findViewById(android.R.id.content);
		View ad = content.getChildAt(1);
		assertTrue(ad instanceof AdView);
		// The banner's bottom edge equals the content height, so it sits flush at the bottom below
		// the list.
		assertEquals(content.getHeight(), ad.getBottom());
		assertTrue(list.getChildCount() > 0);
	}

	@Test
	public void populateScreenPairsTitleAndTextSkippingUnitAndBlankLines()
	{
		assertEquals(5, list.getCount());
		Map first = (Map) list.getItemAtPosition(0);
		assertEquals("早上好。", first.get("ItemTitle"));
		assertEquals("Good morning.", first.get("ItemText"));
		Map last = (Map) list.getItemAtPosition(4);
		assertEquals("明天见。", last.get("ItemTitle"));
		assertEquals("See you tomorrow.", last.get("ItemText"));
	}

	@Test
	public void tapStopsSpeechAndReadsEnglishLineOnlyWhenReadingIsOn()
	{
		ShadowTextToSpeech tts = shadowOf(activity.tts);
		// Position 1 is the second row, so its English line is what should be queued with
		// QUEUE_ADD.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("Nice to meet you.", tts.getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());

		// With reading off, a tap still stops any speech but queues nothing, so the last spoken
		// text stays null.
		activity.readAloud = false;
		tts.clearLastSpokenText();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(tts.isStopped());
		assertNull(tts.getLastSpokenText());
	}

	@Test
	public void speechSetUpChoosesEnglishFromPreferenceAndDestroyShutsItDown()
	{
		// Marking UK English available lets the default preference resolve to it once the init
		// callback reports success.
		ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
		ShadowTextToSpeech tts = shadowOf(activity.tts);
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.UK, tts.getCurrentLanguage());
		assertTrue(tts.getUtteranceProgressListener() != null);

		ActivityController<CrazyEnglish100Activity> controller = Robolectric.buildActivity(CrazyEnglish100Activity.class).setup();
		CrazyEnglish100Activity other = controller.get();
		// The preference is written before onInit fires, because the language is chosen inside
		// that callback; category "2" leads to US English.
		other.getSharedPreferences("wordroid.model_preferences", 0).edit().putString("category", "2").commit();
		shadowOf(other.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, shadowOf(other.tts).getCurrentLanguage());
		controller.destroy();
		assertTrue(shadowOf(other.tts).isShutdown());
	}

	@Test
	public void optionsToggleSwitchesReadingAndRenamesItsItem()
	{
		chooseOption(0);
		assertFalse(activity.readAloud);
		// The item's title names the action the next selection will take: "阅读" while reading is
		// off, "不阅读" while it is on.
		assertEquals("阅读", options.findItem(0).getTitle());
		chooseOption(0);
		assertTrue(activity.readAloud);
		assertEquals("不阅读", options.findItem(0).getTitle());
	}

	@Test
	public void aboutShowsDialogThatOkCloses()
	{
		chooseOption(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.dialog_msg), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal posted by the button click finish before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitFinishesActivity()
	{
		chooseOption(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void longPressMenuShowsAndTogglesCurrentLabel()
	{
		assertEquals("菜单", longPressMenuItem("不阅读").getTitle());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertFalse(activity.readAloud);
		longPressMenuItem("阅读");
	}

	private ShadowAlertDialog longPressMenuItem(String label)
	{
		// A long press opens a one-item dialog whose label mirrors the options toggle. Picking
		// item 0 flips readAloud, so the next long press shows the other label.
		list.performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, menu.getListView().getAdapter().getCount());
		assertEquals(label, menu.getListView().getAdapter().getItem(0).toString());
		return shadowOf(menu);
	}
}
