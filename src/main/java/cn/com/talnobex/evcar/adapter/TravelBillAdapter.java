/*
 * Shows each BillInfo as a collapsible row of contract details. getView recycles or inflates the
 * row and sets the arrow from the holder's expanded flag. It then empties the content container
 * and, when travel bill info exists, adds one TravelBillLayout per label/value line through
 * addBillLine. Clicking the header toggles the container and posts a BoolHolder on the event bus.
 * The two counters are adapter-wide and are reset at the start of each row that has travel info.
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
import cn.com.talnobex.evcar.event.BoolHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.BillInfo;
import cn.com.talnobex.evcar.network.response.entity.TravelBillLine;
import cn.com.talnobex.evcar.ui.view.TravelBillLayout;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;

import java.util.ArrayList;

/**
 * 旅程账单Adapter
 */

public class TravelBillAdapter extends GenericListAdapter<BillInfo> {

    private final String simpleName = TravelBillAdapter.class.getSimpleName();
    /**
     * After a bind, this holds the count for the most recently bound bill that had travel info,
     * not a sum over the list.
     */
    private int addedViewCount = 0;
    /**
     * Counts only the quantity lines written for service item types 1 and 3 under valuation rule
     * 0, and is reset at the same point.
     */
    private int serviceLineCount = 0;

    public TravelBillAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(ArrayList<BillInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillInfo billInfo = items.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_travel_bill_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (billInfo != null) {

            // The flag belongs to the recycled row view, not to the bill, so a reused row keeps
            // the previous bill's arrow state.
            if (holder.expanded) holder.travelTipIv.setImageResource(R.drawable.ic_arow_up);
            else holder.travelTipIv.setImageResource(R.drawable.ic_arow_down);

            holder.travelBillTv.setText(R.string.contract_info_text);

            // Cleared first because rows are reused. Otherwise lines from earlier bills would
            // pile up or stay under a bill without travel info.
            holder.travelBillContentLl.removeAllViews();
            if (billInfo.getTravelBillInfo() != null) {
                addedViewCount = 0;
                serviceLineCount = 0;
                // A null or empty contract name is shown as the unused-contract text.
                String contractName = context.getString(R.string.unused_contract_text);
                if (billInfo.getTravelBillInfo().getContractName() != null && !billInfo.getTravelBillInfo().getContractName().equals("")) {
                    contractName = billInfo.getTravelBillInfo().getContractName();
                }
                addBillLine(context.getString(R.string.service_shop3_text), contractName, false, holder.travelBillContentLl);

                // The line list is iterated directly, so it must not be null whenever travel info
                // is present.
                for (TravelBillLine line : billInfo.getTravelBillInfo().getTravelBillLine()) {
                    // Rule 0 itemizes. Item types 1 and 3 each add a small quantity line and a
                    // unit price line, and every type adds a total line. Rules 1 to 3 add one
                    // total line under their own label, and other rule values add nothing.
                    // Example: a rule 0 line of type 3 adds three views and raises
                    // serviceLineCount by one, while a rule 2 line adds one view.
                    if (line.getValuationRule() == 0) {
                        if (line.getServiceItemType() == 1) {
                            addBillLine(context.getString(R.string.service_item_type2), CommonUtils.formatNumber(line.getQty()) + context.getString(R.string.contract_unit4_text), true, holder.travelBillContentLl);
                            serviceLineCount++;
                            addBillLine(context.getString(R.string.pay_unit_text), String.format(context.getString(R.string.contract_unit_text), CommonUtils.formatNumber(line.getUnitPrice())) + context.getString(R.string.contract_unit4_text), false, holder.travelBillContentLl);
                        } else if (line.getServiceItemType() == 3) {
                            addBillLine(context.getString(R.string.service_item_type5), CommonUtils.formatNumber(line.getQty()) + context.getString(R.string.kilometer_text), true, holder.travelBillContentLl);
                            serviceLineCount++;
                            addBillLine(context.getString(R.string.pay_unit_text), String.format(context.getString(R.string.contract_unit_text), CommonUtils.formatNumber(line.getUnitPrice())) + context.getString(R.string.kilometer_text), false, holder.travelBillContentLl);
                        }
                        addBillLine(context.getString(R.string.pay_total_text), CommonUtils.formatNumber(line.getTotalAmountLine()) + context.getString(R.string.total_amount3_text), false, holder.travelBillContentLl);
                    } else if (line.getValuationRule() == 1) {
                        addBillLine(context.getString(R.string.valuation_rule1), CommonUtils.formatNumber(line.getTotalAmountLine()) + context.getString(R.string.total_amount3_text), false, holder.travelBillContentLl);
                    } else if (line.getValuationRule() == 2) {
                        addBillLine(context.getString(R.string.valuation_rule2), CommonUtils.formatNumber(line.getTotalAmountLine()) + context.getString(R.string.total_amount3_text), false, holder.travelBillContentLl);
                    } else if (line.getValuationRule() == 3) {
                        addBillLine(context.getString(R.string.valuation_rule3), CommonUtils.formatNumber(line.getTotalAmountLine()) + context.getString(R.string.total_amount3_text), false, holder.travelBillContentLl);
                    }
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.travel_bill_tv)
        TextView travelBillTv;
        @BindView(R.id.travel_tip_iv)
        ImageView travelTipIv;
        @BindView(R.id.travel_bill_ll)
        LinearLayout travelBillLl;
        @BindView(R.id.travel_bill_content_ll)
        LinearLayout travelBillContentLl;
        /**
         * Starts false and is flipped only by toggleContent.
         */
        boolean expanded = false;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The listener is set once, when the holder is built, so it stays active across
            // rebinds of the same row view.
            travelBillLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleContent();
                }
            });


        }

        /**
         * Sets the container visibility and the arrow, posts a BoolHolder carrying the flag's new
         * value, then flips expanded. Example: from false, it hides the content, shows the up
         * arrow, posts true and leaves expanded true.
         */
        private void toggleContent() {
            LogUtil.log("doClick", "doClick------------" + expanded);
            if (!expanded) {
                travelBillContentLl.setVisibility(View.GONE);
                travelTipIv.setImageResource(R.drawable.ic_arow_up);
                EventBusManager.getInstance().post(new BoolHolder(true));
            } else {
                travelBillContentLl.setVisibility(View.VISIBLE);
                travelTipIv.setImageResource(R.drawable.ic_arow_down);
                EventBusManager.getInstance().post(new BoolHolder(false));
            }

            expanded = !expanded;
        }
    }

    /**
     * Every line goes through here, so addedViewCount matches the views added since the last
     * reset. small is passed to TravelBillLayout unchanged.
     */
    private void addBillLine(final String key, String value, boolean small, LinearLayout linearLayout) {
        linearLayout.addView(new TravelBillLayout(context, key, value, small));
        addedViewCount++;
    }

    /**
     * Stays zero until getView binds a bill that has travel info.
     */
    public int getAddedViewCount() {
        return addedViewCount;
    }

    public int getServiceLineCount() {
        return serviceLineCount;
    }
}
