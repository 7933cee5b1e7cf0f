/*
 * Lists sex options in a popup. Each item is a string resource id that getView shows as text. The
 * row at selectedPosition shows the arrow and blue text, while the others hide the arrow and use
 * the darker color. setSelectedPosition moves the mark and redraws the list.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

import java.util.ArrayList;

/**
 * 性别PopupWindow适配器
 */

public class SexPopupAdapter extends GenericListAdapter<Integer> {

    private Context context;
    /**
     * A list index, not a resource id; a value that matches no row leaves every row unmarked.
     */
    private int selectedPosition;

    public SexPopupAdapter(Context context, int selectedPosition) {
        super(context);
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void setItems(ArrayList<Integer> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_name_pop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Integer id = items.get(position);

        if (id != null) {
            // intValue selects the setText(int) overload, so the number is looked up as a string
            // resource instead of being printed.
            holder.nameTv.setText(id.intValue());

            if (selectedPosition == position) {
                holder.arrowIv.setVisibility(View.VISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue3));
            } else {
                // INVISIBLE keeps the arrow's space, so the text lines up the same in marked and
                // unmarked rows.
                holder.arrowIv.setVisibility(View.INVISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC2));
            }
        }

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds the visible rows, which removes the old mark and draws the
        // new one.
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
