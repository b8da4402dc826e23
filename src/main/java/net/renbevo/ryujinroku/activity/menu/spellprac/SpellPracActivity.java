/*
 * Shows a list of three spells and starts GameActivity when one is tapped, passing the tapped
 * row's position as the spell number. onCreate builds the list, binds it through
 * InflaterListAdapter and registers this activity as the click listener, so onItemClick receives
 * every tap.
 */
package net.renbevo.ryujinroku.activity.menu.spellprac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.base.BaseRyujinrokuActivity;
import net.renbevo.ryujinroku.activity.game.GameActivity;

/**
 * メニューのスペルプラを選択するView。
 *
 */
public class SpellPracActivity extends BaseRyujinrokuActivity implements AdapterView.OnItemClickListener {
	private ListView _listView = null;

	/** onCreateイベントです。 */
	@Override public void onCreate(Bundle savedInstanceState) {
		//べーすのonCreateを呼びます。
		super.onCreate(savedInstanceState);

		//メインメニューのレイアウトファイルを指定します。
		setContentView(R.layout.main_menu_spellprac);

		//Viewの中身設定
		_listView = findViewById(R.id.list_menu_top);
		// The order of entries fixes the number sent on a tap: the first row sends 0 and the third
		// sends 2.
		ArrayList<DtoInflater> listDtoInflater = new ArrayList<DtoInflater>();
		listDtoInflater.add(new DtoInflater("リポジトリ・オブ・リリア"));
		listDtoInflater.add(new DtoInflater("スターになりし者"));
		listDtoInflater.add(new DtoInflater("羽ばたきし者"));
		InflaterListAdapter adapter = new InflaterListAdapter(this, listDtoInflater);
		_listView.setAdapter(adapter);
		_listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, GameActivity.class);
		// The raw row position, 0 to 2, goes into the extra as an int.
		intent.putExtra(GameActivity.INTENT_TAG_SPELL, position);
		startActivity(intent);
	}
}
