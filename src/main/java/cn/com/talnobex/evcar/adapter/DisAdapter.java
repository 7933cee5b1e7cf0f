/*
 * Shows a list of DisInfo entries, one name per row, passed through CommonUtils.toDisplayText. Row
 * views are recycled with a ViewHolder kept in the view's tag. Items and context come from
 * GenericListAdapter, and setItems only delegates to it.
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
import cn.com.talnobex.evcar.network.response.entity.DisInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class DisAdapter extends GenericListAdapter<DisInfo> {
    private Context mContext;

    public DisAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public void setItems(ArrayList<DisInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        DisInfo info;
        // A null entry skips the text update, so a recycled row keeps its previous name.
        info = items.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_search_dis_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        if(info != null) {
            holder.nameTv.setText(CommonUtils.toDisplayText(info.getName()));

        }

        return view;
    }

    class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
