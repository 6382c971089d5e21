/*
 * Builds the long-press menu for the list: a header icon and title, plus one item with id 0. The
 * item's label comes from the activity's current menuLabel, and the activity's
 * onContextItemSelected handles the selection.
 */
package cn.com.tortator.CrazyEnglish100;

import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

final class ListContextMenuListener implements View.OnCreateContextMenuListener {
	
	ListContextMenuListener(CrazyEnglish100Activity activity)
	{
		this.activity = activity;
	}
	
	final CrazyEnglish100Activity activity;
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		ListView lv = (ListView) v;
		// 获取列表的第一个子项
		RelativeLayout layout = (RelativeLayout) lv.getChildAt(0);
		layout.getChildAt(1);

		// 设置上下文菜单标题和图标
		menu.setHeaderIcon(R.drawable.icon);
		menu.setHeaderTitle("菜单");
		// 生成菜单项
		menu.add(Menu.NONE, 0, Menu.NONE, activity.menuLabel);
		
	}
	
}
