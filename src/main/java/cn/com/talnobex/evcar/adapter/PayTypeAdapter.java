/*
 * Shows payment types as rows with an icon, a name and a radio button, and marks one row as
 * selected. The selected index starts at 0, so the first row is checked until setSelectedPosition
 * moves the mark and redraws the visible rows.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.PayType;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    private static final String TAG = PayTypeAdapter.class.getSimpleName();
    private List<PayType> payTypes;
    private int selectedPosition = 0;
    /**
     * Reassigned on each getView call, so it only refers to the holder of the row being bound at
     * that moment.
     */
    private ViewHolder holder;
    private Context context;

    public PayTypeAdapter(Context context, List<PayType> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }


    @Override
    public int getCount() {
        return payTypes != null ? payTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payTypes != null ? payTypes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent. The holder is stored as the view's tag so a reused row
            // skips the findViewById lookups.
            convertView = View.inflate(context, R.layout.list_pay_type_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.recharge_type_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.recharge_type_tv);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.recharge_type_rb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayType payType = (PayType) getItem(position);
        // Both branches set the checked state because a recycled row keeps whatever state it had
        // for its previous position.
        if (position == selectedPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.nameView.setText(payType.getResName());
        holder.iconView.setImageResource(payType.getResIcon());
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView nameView;
        ImageView iconView;
        RadioButton radioButton;
    }
}
