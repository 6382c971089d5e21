/*
 * Loads phrase pairs from the asset 1.dat into a list and speaks the tapped entry aloud while
 * reading is on. onCreate fills items through populateScreen, then builds the adapter and wires
 * the click, long-press and speech listeners, which reach back into this activity's
 * package-visible fields. The options menu and the context menu both flip readAloud and menuLabel,
 * and the context menu reads menuLabel each time it opens.
 */
package cn.com.tortator.CrazyEnglish100;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import net.youmi.android.AdView;

public class CrazyEnglish100Activity extends Activity
{
	private ListView listView;
	private String dataFile = "";
	private String unitName = "";
	String menuLabel = "";

	/**
	 * Holds HashMaps keyed "ItemTitle" and "ItemText"; populateScreen fills this same list object,
	 * which the adapter then shows.
	 */
	private ArrayList items = new ArrayList(); // 存放列表项的文字信息
	final int topIndex = 8;
	final int bottomIndex = 9;
	final int mode = TextToSpeech.QUEUE_ADD;
	boolean readAloud = true;
	TextToSpeech tts;
	private boolean exiting = false;
	int counter = 0;
	int screenWidth = 0;
	int screenHeight = 0;

	static
	{
		net.youmi.android.a.a("YOUR_APP_ID", "YOUR_APP_SECRET");
	}

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		listView = findViewById(R.id.mainListView);

		menuLabel = "不阅读";

		dataFile = "1.dat";

		// Must run before the adapter is built so the list has its rows on first display.
		this.populateScreen(dataFile);

		setTitle(R.string.app_name);

		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, items, // 数据源
				R.layout.listview_style, // ListItem的XML实现
				// 动态数组与ListItem对应的子项
				new String[] { "ItemText", "ItemTitle" },
				// ListItem的XML文件里面的两个TextView ID
				new int[] { R.id.bottomTextView, R.id.topTextView });
		// 添加并且显示
		listView.setAdapter(listItemAdapter);
		// 添加消息处理
		listView.setOnItemClickListener(new ListItemClickListener(this));

		listView.setOnCreateContextMenuListener(new ListContextMenuListener(this));
		
		tts = new TextToSpeech(this, this.initListener);

		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)listView.getLayoutParams();
		// Leaves 160 pixels below the list, for example 800 - 160 = 640 on an 800-pixel-high
		// screen.
		lp.height = screenHeight - 160;
		listView.setLayoutParams(lp);
		
		//打开有米广告
		AdView adView = new AdView(this);
		FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		// The ad view is laid over the existing content at the bottom-right instead of replacing
		// the layout.
		addContentView(adView, lp2);
	}

	private void populateScreen(String assetName)
	{
		items.clear();

		try
		{
			InputStream is = getResources().getAssets().open(assetName);

			InputStreamReader isr = new InputStreamReader(is, "GB2312");
			BufferedReader br = new BufferedReader(isr);
			String line = "";
			boolean nextLine = false;
			String ItemTitle = "";
			String ItemText = "";

			// Lines alternate title then text, with blank lines and "Unit #" lines skipped; for
			// example "Hello" then "你好" gives one row. A trailing title with no text line adds no
			// row.
			while ((line = br.readLine()) != null)
			{
				if(line.contains("Unit #"))
				{
					// Only the last unit line read is kept, with its '#' removed.
					unitName = line.replace("#", "");
					continue;
				}
				
				// 跳过空行
				if(line.length() == 0)
				{
					continue;
				}
				if(nextLine)
				{
					ItemText = line;
					//生成动态数组，加入数据  
					HashMap<String, String> map = new HashMap<String, String>();  
					map.put("ItemTitle", ItemTitle);  
					map.put("ItemText", ItemText);  
					items.add(map);
				}

				nextLine = !nextLine;
				if(nextLine)
				{
					ItemTitle = line;
				}
			}
			br.close();
		}
		catch (Exception e)
		{
			// A read error leaves any rows already added in items.
			e.printStackTrace();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;

		switch (id)
		{
		case 1:
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.title);
			builder.setMessage(R.string.dialog_msg);
			builder.setPositiveButton(R.string.ok, new DialogClickListener(this));

			dialog = builder.create();
		}
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(Menu.NONE, 0, Menu.NONE, menuLabel);
		menu.add(Menu.NONE, 1, Menu.NONE, "关于");
		menu.add(Menu.NONE, 2, Menu.NONE, "退出");

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{

		super.onOptionsItemSelected(item);

		switch (item.getItemId())
		{
		case 0:
		{
			if (readAloud)
			{
				readAloud = false;
			}
			else
			{
				readAloud = true;
			}
			// readAloud is true while the label is "不阅读", and false while it is "阅读".
			if (readAloud)
			{
				menuLabel = "不阅读";
			}
			else
			{
				menuLabel = "阅读";
			}
			item.setTitle(menuLabel);
			break;
		}

		case 1:
			this.showDialog(1);
			break;

		case 2:
			exiting = true;
			finish();
			break;
		}

		return true;
	}

	public boolean onContextItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case 0:
		{
			if (readAloud)
			{
				readAloud = false;
			}
			else
			{
				readAloud = true;
			}
			if (readAloud)
			{
				menuLabel = "不阅读";
			}
			else
			{
				menuLabel = "阅读";
			}
			item.setTitle(menuLabel);
			break;
		}
		}
		return super.onContextItemSelected(item);
	}
	
	protected void onDestroy()
	{
	    super.onDestroy();
	    tts.shutdown();
	    // Only the exit menu item sets exiting, so only that path ends the process after the
	    // speech engine is shut down.
	    if(exiting)
	    {
	    	System.exit(1);
	    }
	}
	
	protected void onStart()
	{
		super.onStart();
	}
	
	TextToSpeech.OnInitListener initListener ;
	
	TextToSpeech.OnUtteranceCompletedListener utteranceListener;
	
	{
		initListener = new TtsInitListener(this);
		utteranceListener = new UtteranceCompletedListener(this);
	}

	
}
