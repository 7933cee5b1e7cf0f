/*
 * Binds special-line entries to rows that show the line with its origin and destination names. It
 * uses the base adapter's list and caches a holder in each row.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.SpecialLineList;

import java.util.ArrayList;

public class SpecialLineAdapter extends GenericListAdapter<SpecialLineList> {
    public SpecialLineAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItems(ArrayList<SpecialLineList> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params and leaves attaching to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.specialline_item, parent, false);
            holder = new ViewHolder();
            holder.lineView = (TextView) convertView.findViewById(R.id.special_line);
            holder.originView = (TextView) convertView.findViewById(R.id.special_o_name);
            holder.destinationView = (TextView) convertView.findViewById(R.id.special_d_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With items null the row is returned without text. getCount is zero then, so the list
        // should not request rows.
        if (items != null) {
            holder.lineView.setText(items.get(position).getLine());
            holder.originView.setText(items.get(position).getOname());
            holder.destinationView.setText(items.get(position).getDname());
        }

        return convertView;
    }

    /**
     * Holds the three TextViews so rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView lineView;
        TextView originView;
        TextView destinationView;
    }
}
