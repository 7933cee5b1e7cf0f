/*
 * Builds rows for a list of points entries, reusing recycled row views through a ViewHolder kept
 * in each view's tag. getView inflates list_integral_item only when no view is offered, then
 * writes the entry's name, formatted time and increment into the row.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.IntegralInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class IntegralAdapter extends GenericListAdapter<IntegralInfo> {
    private final String tag = IntegralAdapter.class.getSimpleName();

    private Context adapterContext;

    public IntegralAdapter(Context context) {
        super(context);
        this.adapterContext = context;
    }

    @Override
    public void setItems(ArrayList<IntegralInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // 获得表现层
            convertView = LayoutInflater.from(context).inflate(R.layout.list_integral_item, parent, false);
            // 获得一个新的视图持有对象
            holder = new ViewHolder(convertView);
            // 与表现层做数据绑定
            convertView.setTag(holder);
        } else {
            // The tag set at inflation already holds this row's ViewHolder, so the views need no
            // second lookup by id.
            holder = (ViewHolder) convertView.getTag();
        }

        //当前项数据
        IntegralInfo integralInfo = items.get(position);
        // A null entry leaves the row's texts as they were.
        if (integralInfo != null) {//界面元素与数据关联
            holder.nameTv.setText(integralInfo.getIntegralName());
            holder.timeTv.setText(CommonUtils.formatTime(integralInfo.getTime()));
            // A plus sign is prefixed to the increment as it stands, so 10 shows as "+10".
            holder.integralTv.setText("+" + integralInfo.getIncrement());
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.integral_tv)
        TextView integralTv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
