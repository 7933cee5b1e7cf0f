/*
 * Base for list adapters that keep a typed ArrayList and answer the count, item and id queries
 * from it. Subclasses supply getView and read the protected items, context and inflater fields
 * directly. A null list counts as empty.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public abstract class GenericListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected ArrayList<T> items;
    protected ListView listView;
    protected LayoutInflater inflater;

    public GenericListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list asks for no views until setItems supplies data.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items == null) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }
}
