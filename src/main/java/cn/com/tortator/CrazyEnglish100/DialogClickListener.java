/*
 * Listens for taps on the dialog's OK button; onClick does nothing, so the tap only closes the
 * dialog.
 */
package cn.com.tortator.CrazyEnglish100;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
	
	DialogClickListener(CrazyEnglish100Activity activity)
	{
		this.activity = activity;
	}
	
	final CrazyEnglish100Activity activity;
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
	}
	
}
