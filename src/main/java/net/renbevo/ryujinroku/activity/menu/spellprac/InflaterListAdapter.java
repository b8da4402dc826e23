/*
 * Feeds a ListView from a list of DtoInflater items. It inflates a row layout only when the
 * ListView has no row to recycle, then writes that item's spell name into the row's text view. Row
 * positions double as item IDs.
 */
package net.renbevo.ryujinroku.activity.menu.spellprac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.renbevo.ryujinroku.R;

public class InflaterListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater = null;
	private ArrayList<DtoInflater> listDtoInflater = null;

	public InflaterListAdapter(Context context, ArrayList<DtoInflater> _listDtoInflater) {
		layoutInflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Stores the caller's list reference, not a copy; getCount, getItem and getView all read
		// that same list.
		listDtoInflater = _listDtoInflater;
	}
 
    //リストビューの各アイテムの表示
    public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; a new one is inflated only when none is offered, with no
		// parent given to the inflater.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.inflater_list_men_top, null);
		}

		//名前表示
		TextView name = convertView.findViewById(R.id.txt_MenuItemeName);
		name.setText(listDtoInflater.get(position)._spellName);

		//貼り付け先
        return convertView;
    }
 
    //リストビューのアイテム数
    public int getCount() {
        return listDtoInflater.size();
    }
 
    //リストビューのアイテムデータ
    public Object getItem(int position) {
        return listDtoInflater.get(position);
    }
 
    //リストビューのアイテムID
    public long getItemId(int position) {
        return position;
    }
}
