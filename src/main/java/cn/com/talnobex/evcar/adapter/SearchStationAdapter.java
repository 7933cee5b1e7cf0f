/*
 * Shows station search results as list rows. getView reuses or inflates a row and keeps its
 * ViewHolder in the view tag. It then fills the name, address, distance and a station marker from
 * the Station at that position. Items arrive through setItems and are read from the inherited
 * items list.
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
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

/**
 * 搜索充电站Adapter
 */

public class SearchStationAdapter extends GenericListAdapter<Station> {

    private Context context;

    public SearchStationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setItems(ArrayList<Station> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is nothing to recycle. Its holder is stored as the
        // tag, so a recycled row gets the same bound views back without new lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_search_station_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Station station = items.get(position);

        // A null entry leaves the recycled row showing whatever the previous station put there.
        if (station != null) {

            holder.nameTv.setText(CommonUtils.formatText(station.getStationName()));
            holder.addrTv.setText(CommonUtils.formatText(station.getAddress()));

            StationDistanceSorter.showDistanceWithDefaultUnits(context, station, holder.disTv);

            // The marker uses GONE, not INVISIBLE, so it takes no space in rows where isStation is
            // false.
            if (station.isStation()) holder.stationIv.setVisibility(View.VISIBLE);
            else holder.stationIv.setVisibility(View.GONE);

        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.dis_tv)
        TextView disTv;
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
