/*
 * Lists payment types, one list_pay_item row each showing the type's name and icon, and marks one
 * selected row with an arrow. getView reuses recycled rows through a ViewHolder kept in the view's
 * tag. setSelectedIndex moves the arrow by redrawing the rows.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.PayType;

import java.util.List;

/**
 * 支付类型
 */
public class PayAdapter extends BaseAdapter {
    private final static String TAG = PayAdapter.class.getSimpleName();
    private Context context;
    private List<PayType> payTypes;

    /**
     * Position whose arrow is shown, starting at the first row. An index outside the list shows no
     * arrow at all.
     */
    private int selectedIndex = 0;

    public PayAdapter(Context context, List<PayType> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return payTypes != null ? payTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payTypes != null ? payTypes.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    class ViewHolder {
        @BindView(R.id.recharge_type_iv)
        ImageView rechargeTypeIv;
        @BindView(R.id.recharge_type_tv)
        TextView rechargeTypeTv;
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the holder of the row drawn most recently.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_pay_item, null);
            // The holder is bound once and kept in the tag, so a recycled row skips the view
            // lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayType payType = (PayType) getItem(position);

        // Only the selected position shows the arrow. Other rows use INVISIBLE rather than GONE,
        // so they keep its space and stay aligned.
        if (position == selectedIndex)
            holder.arrowIv.setVisibility(View.VISIBLE);
        else
            holder.arrowIv.setVisibility(View.INVISIBLE);

        holder.rechargeTypeTv.setText(payType.getResName());
        holder.rechargeTypeIv.setImageResource(payType.getResIcon());
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
