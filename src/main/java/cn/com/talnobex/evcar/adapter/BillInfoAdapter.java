/*
 * Builds an expandable bill summary row for each BillInfo: a header with a title and an arrow, and
 * a content area that is filled at bind time with one TravelBillLayout per detail line. getView
 * rebuilds that content from scratch on every bind. It takes the vehicle and station rows from the
 * service order and the duration rows from the travel bill, and it counts the rows it adds in
 * addedCount, which callers can read after a bind. Tapping the header toggles the content area and
 * posts a FlagHolder through EventBusManager, so other components learn the new state.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.FlagHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.BillInfo;
import cn.com.talnobex.evcar.network.response.entity.TravelBillLine;
import cn.com.talnobex.evcar.ui.view.TravelBillLayout;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class BillInfoAdapter extends GenericListAdapter<BillInfo> {

    private final String TAG = BillInfoAdapter.class.getSimpleName();

    public BillInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(ArrayList<BillInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // The item is read before the holder is created because the ViewHolder constructor also
        // receives it.
        BillInfo data = items.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_bill_info_item, parent, false);
            holder = new ViewHolder(convertView, data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (data != null) {

            // The arrow follows the holder's own expanded flag, which stays with the recycled view
            // rather than with the item, so a reused row keeps the expanded state of whatever it
            // showed before.
            if (holder.expanded) {
                holder.billInfoTipIv.setImageResource(R.drawable.ic_arow_up);
            } else {
                holder.billInfoTipIv.setImageResource(R.drawable.ic_arow_down);
            }


            holder.billInfoTv.setText(R.string.bill_info_text);
            // Clearing first stops the rows of the item this view showed before from piling up
            // under the new ones.
            holder.billInfoContentLl.removeAllViews();

            // The counters are shared by all rows and reset here, so they describe only the most
            // recent bind. With several visible rows, getAddedCount reflects whichever position
            // was bound last.
            addedCount = 0;
            extraCount = 0;


            if (data.getServiceOrder() != null) {

                if (data.getServiceOrder().getVehicle() != null) {
                    // The content ends with the plate number and a slash, and the vehicle type is
                    // passed separately as the unit.
                    addRowWithUnit(context.getString(R.string.car_info_text),
                            CommonUtils.safeString(data.getServiceOrder().getVehicle().getPlateNumber()) + "/", CommonUtils.safeString(data.getServiceOrder().getVehicle().getVehicleType()), false,
                            holder.billInfoContentLl);
                }
                addRow(context.getString(R.string.return_car2_text),
                        CommonUtils.safeString(data.getServiceOrder().getDestinationStation().getStationName()), false,
                        holder.billInfoContentLl);
                addRow(context.getString(R.string.take_car2_text),
                        CommonUtils.safeString(data.getServiceOrder().getOriginalStation().getStationName()), false,
                        holder.billInfoContentLl);
            }
            if (data.getTravelBillInfo() != null) {

                // Order time and take time are each a formatted number followed by the same unit
                // string.
                addRow(context.getString(R.string.service_item_type6),
                        CommonUtils.formatNumber(data.getTravelBillInfo().getOrderTime()) + context.getString(R.string.contract_unit4_text), false,
                        holder.billInfoContentLl);
                addRow(context.getString(R.string.service_item_type3),
                        CommonUtils.formatNumber(data.getTravelBillInfo().getTakeTime()) + context.getString(R.string.contract_unit4_text), false,
                        holder.billInfoContentLl);

                // Only lines whose valuation rule is 0 and whose service item type is 1 add a row.
                // For example, a line with rule 0, type 1 and quantity 30 adds one
                // service_item_type2 row with the formatted 30 plus the unit, and any other
                // combination is skipped.
                for (TravelBillLine temp : data.getTravelBillInfo().getTravelBillLine()) {

                    if (temp.getValuationRule() == 0 && temp.getServiceItemType() == 1) {
                        addRow(context.getString(R.string.service_item_type2),
                                CommonUtils.formatNumber(temp.getQty()) + context.getString(R.string.contract_unit4_text), false,
                                holder.billInfoContentLl);
                    }
                }
            }

        }

        return convertView;
    }

    /**
     * Each added row raises addedCount by one; this helper and addRowWithUnit differ only in
     * whether a separate unit string is passed.
     */
    private void addRow(String title, String content, boolean fillTip, LinearLayout layout) {
        TravelBillLayout t1 = new TravelBillLayout(context, title, content, fillTip);
        layout.addView(t1);
        addedCount++;
    }

    private void addRowWithUnit(String title, String content, String unit, boolean fillTip,
                                LinearLayout layout) {
        TravelBillLayout t1 = new TravelBillLayout(context, title, content, unit, fillTip);
        layout.addView(t1);
        addedCount++;
    }

    /**
     * Rows added during the last getView call; extraCount is reset alongside it.
     */
    private int addedCount = 0; //被添加的个数
    private int extraCount = 0;

    public int getAddedCount() {
        return addedCount;
    }

    public int getExtraCount() {
        return extraCount;
    }

    class ViewHolder {

        @BindView(R.id.bill_info_tip_iv)
        ImageView billInfoTipIv;
        @BindView(R.id.bill_info_tv)
        TextView billInfoTv;
        @BindView(R.id.bill_info_content_ll)
        LinearLayout billInfoContentLl;
        @BindView(R.id.bill_info_ll)
        LinearLayout billInfoLl;

        /**
         * Starts collapsed and belongs to the holder, so every item this row view later shows
         * shares it.
         */
        boolean expanded = false;

        public ViewHolder(View itemView, BillInfo data) {
            ButterKnife.bind(this, itemView);
            billInfoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick();
                }
            });
        }

        /**
         * When not yet expanded, a tap hides the content, shows the up arrow and posts true;
         * otherwise it shows the content and the down arrow and posts false. The flag flips
         * afterwards, so the posted value equals the new expanded state.
         */
        private void doClick() {
            LogUtil.log("doClick", "doClick------------" + expanded);
            if (!expanded) {
                billInfoContentLl.setVisibility(View.GONE);
                billInfoTipIv.setImageResource(R.drawable.ic_arow_up);
                EventBusManager.getInstance().post(new FlagHolder(true));
            } else {
                billInfoContentLl.setVisibility(View.VISIBLE);
                billInfoTipIv.setImageResource(R.drawable.ic_arow_down);
                EventBusManager.getInstance().post(new FlagHolder(false));
            }
            expanded = !expanded;
        }
    }
}
