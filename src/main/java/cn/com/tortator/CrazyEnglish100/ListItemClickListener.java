/*
 * Handles a tap on a list row by stopping any speech in progress. If reading is on, it then speaks
 * the text of the row layout's second child.
 */
package cn.com.tortator.CrazyEnglish100;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	ListItemClickListener(CrazyEnglish100Activity activity)
	{
		this.activity = activity;
	}
	
	final CrazyEnglish100Activity activity;
	
	@Override
	public final void onItemClick(final AdapterView av, final View v, final int position,
			final long id) {
		//通过传入的View视图参数得到ListView Item子项布局
		activity.tts.stop();
		
		// stop() runs first, so a tap also silences playback while reading is off.
		if(!activity.readAloud) 
		{
			return ;
		}
	
		RelativeLayout layout = (RelativeLayout) v;
		//得到子项中的第二个TextView
		TextView textView = (TextView) layout.getChildAt(1);
		
		// 阅读
		activity.tts.speak(textView.getText().toString(), activity.mode, null);
	}
	
}
