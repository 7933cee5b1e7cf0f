/*
 * Lists Station search results. Each row shows a name and an address, plus an icon that appears
 * only for entries whose isStation flag is true. Rows are reused through a ViewHolder stored in
 * the tag, and each bind sets all three views from the item at that position.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class SearchMapAdapter extends GenericListAdapter<Station> {

    private Context ctx;

    public SearchMapAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public void setItems(ArrayList<Station> items) {
        super.setItems(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;

        // Only a new row is inflated and bound; a reused convertView already holds its ViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_search_poi_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Items are read directly by position; a null entry skips binding and leaves the reused
        // row's views as they were.
        final Station info = items.get(position);
        if (null != info) {
            viewHolder.nameTv.setText(CommonUtils.safeText(info.getStationName()));
            viewHolder.addrTv.setText(CommonUtils.safeText(info.getAddress()));

            // Visibility is set in both branches, so a reused row never keeps the previous item's
            // icon state, and GONE also removes the icon's space.
            if (info.isStation()){
                viewHolder.stationIv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.stationIv.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Holds the three row views, bound by ButterKnife when the row is first inflated.
     */
    class ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.addr_tv)
        TextView addrTv;
        @BindView(R.id.station_iv)
        ImageView stationIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
