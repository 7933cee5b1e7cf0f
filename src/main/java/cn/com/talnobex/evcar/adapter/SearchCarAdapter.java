/*
 * Lists Vehicle entries, each row showing only the vehicle's plate number through
 * CommonUtils.safeText. Rows are reused through a ViewHolder kept in the view's tag, so its single
 * TextView is looked up once per inflated row.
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
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class SearchCarAdapter extends GenericListAdapter<Vehicle> {

    private Context ctx;

    public SearchCarAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public void setItems(ArrayList<Vehicle> items) {
        super.setItems(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;

        // Only a new row is inflated and bound; a reused convertView already holds its ViewHolder
        // in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_search_car_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final Vehicle info = items.get(position);
        // A null entry skips binding, so the row's text is left as it was.
        if (null != info) {
            viewHolder.carNoTv.setText(CommonUtils.safeText(info.getPlateNumber()));
        }

        return view;
    }

    /**
     * Holds the plate-number view, bound by ButterKnife when the row is first inflated.
     */
    class ViewHolder {

        @BindView(R.id.car_no_tv)
        TextView carNoTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
