package cn.com.tortator.CrazyEnglish100;

import android.app.Activity;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

final class TtsInitListener implements TextToSpeech.OnInitListener {
	
	TtsInitListener(CrazyEnglish100Activity activity)
	{
		this.activity = activity;
	}
	
	final CrazyEnglish100Activity activity;

	/**
	 * Preference "category" equal to "2" selects Locale.US. Any other value or no value keeps
	 * Locale.UK. The language is only set when the engine reports it available.
	 */
	@Override
	public final void onInit(int status) {
		
		// status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
			Locale defaultLanguage = Locale.UK;
	        
	        SharedPreferences prefs = activity.getSharedPreferences("wordroid.model_preferences",
					Activity.MODE_PRIVATE);
			
			String categorySetting = prefs.getString("category", "1");
			
			if(categorySetting.equals("2"))
			{
				defaultLanguage = Locale.US;
			}
	        if(activity.tts.isLanguageAvailable(defaultLanguage) >= TextToSpeech.LANG_AVAILABLE)
	        {
	        	activity.tts.setLanguage(defaultLanguage);
	        }
			
			activity.tts.setOnUtteranceCompletedListener(activity.utteranceListener);
	}
	
}
