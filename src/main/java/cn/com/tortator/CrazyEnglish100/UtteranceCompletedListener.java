/*
 * Completion callback that TtsInitListener registers once the speech engine is ready; it does
 * nothing when an utterance ends.
 */
package cn.com.tortator.CrazyEnglish100;

import android.speech.tts.TextToSpeech;

final class UtteranceCompletedListener implements TextToSpeech.OnUtteranceCompletedListener {
	
	UtteranceCompletedListener(CrazyEnglish100Activity activity)
	{
		this.activity = activity;
	}

	final CrazyEnglish100Activity activity;

	@Override
	public final void onUtteranceCompleted(String uttId)
	{
	}
	
}
