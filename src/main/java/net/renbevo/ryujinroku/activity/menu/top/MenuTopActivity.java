/*
 * Shows the top menu as a three-row list and routes each tap by its position. The first row opens
 * SpellPracActivity, the second opens OperationActivity, and the third closes this activity.
 * onCreate fills and binds the list, then registers this activity for item clicks.
 */
package net.renbevo.ryujinroku.activity.menu.top;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.base.BaseRyujinrokuActivity;
import net.renbevo.ryujinroku.activity.menu.config.OperationActivity;
import net.renbevo.ryujinroku.activity.menu.spellprac.SpellPracActivity;

/**
 * メニューを選択するView。
 *
 */
public class MenuTopActivity extends BaseRyujinrokuActivity implements AdapterView.OnItemClickListener {
	private ListView _listView = null;

	/** onCreateイベントです。 */
	@Override public void onCreate(Bundle savedInstanceState) {
		//べーすのonCreateを呼びます。
		super.onCreate(savedInstanceState);

		//メインメニューのレイアウトファイルを指定します。
		setContentView(R.layout.main_menu_top);

		//Viewの中身設定
		_listView = findViewById(R.id.list_menu_top);
		// Row order must match the cases in onItemClick, which choose the action by position
		// alone.
		ArrayList<DtoInflater> listDtoInflater = new ArrayList<DtoInflater>();
		listDtoInflater.add(new DtoInflater("スペルプラクティス"));
		listDtoInflater.add(new DtoInflater("操作説明"));
		listDtoInflater.add(new DtoInflater("終了"));
		InflaterListAdapter adapter = new InflaterListAdapter(this, listDtoInflater);
		_listView.setAdapter(adapter);
		_listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		switch(position) {
			case 0: intent.setClass(this, SpellPracActivity.class); break;
			case 1: intent.setClass(this, OperationActivity.class); break;
			// Returns before startActivity, so the third row only finishes this activity and
			// launches nothing.
			case 2: finish(); return;
			default: break;
		}
		startActivity(intent);
	}
}
