/*
 * Fills a popup list of plain strings, one inflated list_name_pop_item row per string, with the
 * row's arrow hidden.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;

/**
 * 字符串列表适配器（StringPopupWindow），每行一个名称。
 */
public class StringAdapter extends GenericListAdapter<String> {

    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The arrow is hidden only when a row is first inflated; recycled rows keep it invisible,
        // so only the name text is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_name_pop_item, parent, false);
            convertView.findViewById(R.id.arrow_iv).setVisibility(View.INVISIBLE);
        }
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(items.get(position));
        return convertView;
    }
}
