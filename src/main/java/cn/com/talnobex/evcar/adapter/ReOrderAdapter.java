/*
 * Shows ReOrderInfo entries as selectable cards and reports the card the user taps to a listener.
 * getView reuses rows through a ViewHolder stored in the view's tag and fills in times, duration,
 * stations and price. It labels the first row as recommended and gives the selected card its own
 * background. Tapping a row makes that item the only selected one, redraws the list, then passes
 * the position to the listener. selectedPosition is shared by drawing, which records the selected
 * item it draws, and the click handlers, which compare against it.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class ReOrderAdapter extends GenericListAdapter<ReOrderInfo> {

    private Context ctx;
    /**
     * Receives the tapped position after the selection changes; when it is null, rows get no click
     * handler at all.
     */
    private OnItemSelectListener listener;
    /**
     * Position of the last selected item that was drawn or tapped; it starts at 0 before any row
     * is bound.
     */
    private int selectedPosition=0;

    public interface OnItemSelectListener{
        public void onItemSelected(int position);
    }

    public ReOrderAdapter(Context context, OnItemSelectListener listener) {
        super(context);
        this.ctx = context;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<ReOrderInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;

        // A recycled convertView already carries its ViewHolder in its tag, so only a new row is
        // inflated and bound.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.list_re_order_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The item from getItem is cast to ReOrderInfo, and all binding below runs only when it is
        // not null.
        final ReOrderInfo info = (ReOrderInfo) getItem(position);
        if (null != info) {

            //状态
            if (position==0){
                // Only position 0 shows the recommend label. Other rows use INVISIBLE rather than
                // GONE, so the label keeps its space and the rows stay aligned.
                viewHolder.statusTv.setVisibility(View.VISIBLE);
                viewHolder.statusTv.setText(R.string.recommend_text);
            }else{
                viewHolder.statusTv.setVisibility(View.INVISIBLE);
            }

            //起始时间
            String defaultText = ctx.getString(R.string.sampleText);
            String sText = defaultText;
            // A start time of 0 or less keeps the sampleText string; only a positive timestamp is
            // turned into a formatted date.
            if (info.getStartTime() > 0) {
                sText = CommonUtils.formatDateTime(CommonUtils.timestampToDate(info.getStartTime()));
            }
            viewHolder.startTime2Tv.setText(sText);

            //结束时间
            String defaultText2 = ctx.getString(R.string.sampleText);
            String eText = defaultText2;
            if (info.getEndTime() > 0) {
                eText = CommonUtils.formatDateTime(CommonUtils.timestampToDate(info.getEndTime()));
            }
            viewHolder.endTime2Tv.setText(eText);

            //时间长度
            viewHolder.timeDisTv.setText(CommonUtils.formatDuration(ctx, info.getEndTime() - info.getStartTime()));

            //起始站
            if (info.getOriginalStation() != null) {
                viewHolder.sStationTv.setText(CommonUtils.safeText(info.getOriginalStation().getStationName()));
            }

            //结束站
            if (info.getDestinationStation() != null) {
                viewHolder.eStationTv.setText(CommonUtils.safeText(info.getDestinationStation().getStationName()));
            }

            //总金额
            if (info.getTravelPrice() != null) {
                viewHolder.price1Tv.setText(CommonUtils.formatPrice(ctx, info.getTravelPrice().getTotalAmount()));
            }

            //是否选择
            if (info.isSelect()){
                // A selected item gets the bg_white_green_r background and, as it is drawn, stores
                // its position in selectedPosition for the click check.
                viewHolder.contractLl.setBackgroundResource(R.drawable.bg_white_green_r);
                selectedPosition=position;
            }else{
                viewHolder.contractLl.setBackgroundResource(R.drawable.bg_white_grey_r);
            }

            if (listener!=null){
                // A new listener is set on each bind, so the closure holds this row's current
                // position and item even when the view is reused.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap does nothing only when this row is both the recorded position
                        // and already selected. For example, with selectedPosition 2 and item 2
                        // selected, tapping row 2 is ignored, while tapping row 0 goes on.
                        if (selectedPosition!=position || !info.isSelect()){
                            // Flips this item's flag, then clears the flag on every other item, so
                            // at most one item stays selected.
                            info.setSelect(!info.isSelect());
                            for (int i=0;i<getCount();i++){
                                if (i!=position){
                                    ((ReOrderInfo) getItem(i)).setSelect(false);
                                }
                            }
                            // Redraws all rows so every background matches the new flags, then
                            // tells the listener and records the new position.
                            notifyDataSetChanged();

                            listener.onItemSelected(position);
                            selectedPosition=position;
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * Holds one row's views, bound by ButterKnife from the inflated row. rootView is the whole row
     * and receives the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.left_v)
        View leftV;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.contract_state_tv)
        TextView contractStateTv;
        @BindView(R.id.start_time2_tv)
        TextView startTime2Tv;
        @BindView(R.id.s_station_tv)
        TextView sStationTv;
        @BindView(R.id.time_dis_tv)
        TextView timeDisTv;
        @BindView(R.id.time_dis_ll)
        LinearLayout timeDisLl;
        @BindView(R.id.end_time2_tv)
        TextView endTime2Tv;
        @BindView(R.id.e_station_tv)
        TextView eStationTv;
        @BindView(R.id.car_iv)
        ImageView carIv;
        @BindView(R.id.car_type_tv)
        TextView carTypeTv;
        @BindView(R.id.price1_tv)
        TextView price1Tv;
        @BindView(R.id.price2_tv)
        TextView price2Tv;
        @BindView(R.id.contract_ll)
        CardView contractLl;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }
}
