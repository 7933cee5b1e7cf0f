/*
 * Lists Bluetooth devices by name and marks one position as selected with a visible arrow and a
 * blue name. All other rows hide the arrow without collapsing its space and use a dark text color.
 * The selection is a plain position index, set in the constructor or through setSelectedPosition,
 * which redraws the list.
 */
package cn.com.talnobex.evcar.adapter;

import android.bluetooth.BluetoothDevice;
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
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class BlueToothAdapter extends GenericListAdapter<BluetoothDevice> {

    private Context context3;

    private int selectedPosition;

    public BlueToothAdapter(Context context, int selectedPosition) {
        super(context);
        this.context3 = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void setItems(ArrayList<BluetoothDevice> items) {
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

        BluetoothDevice devices = items.get(position);
        if (devices != null) {

            holder.nameTv.setText(CommonUtils.safeString(devices.getName()));


            // Matching is by position, not by device, so if the items change order the mark stays
            // on the same row index. For example, selectedPosition 2 highlights the third row,
            // while -1 or any index past the end highlights none.
            if (selectedPosition == position) {
                holder.arrowIv.setVisibility(View.VISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(context3, R.color.textColorBlue3));
            } else {
                // INVISIBLE keeps the arrow's space, so names stay aligned across rows.
                holder.arrowIv.setVisibility(View.INVISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(context3, R.color.textColorBlackC2));
            }

        }

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged makes every visible row run getView again, so both the old and the new
     * selection repaint.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
