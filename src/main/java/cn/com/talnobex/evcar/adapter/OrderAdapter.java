/*
 * Lists service orders in two layouts, which getItemViewType picks for each order from its order
 * status and work order status. getView inflates or reuses a row, then sets the status text and
 * colour, the order time and the two station names. A tap on the row opens the order detail screen
 * with orgAreas and selectMode, and a tap on smMenuViewLeft posts a CommentEvent carrying the
 * order and actionType on the event bus. These three extra values are fixed at construction and
 * passed unchanged to those two targets.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.CommentEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class OrderAdapter extends GenericListAdapter<ServiceOrder> {

    private ArrayList<OrgAreaInfo> orgAreas;
    private int selectMode = 0;

    private final String tag = OrderAdapter.class.getSimpleName();
    private Context adapterContext;
    private int actionType;
    public OrderAdapter(Context context,int actionType,ArrayList<OrgAreaInfo> orgAreas,int selectMode) {
        super(context);
        this.adapterContext = context;
        this.actionType = actionType;
        this.orgAreas = orgAreas;
        this.selectMode = selectMode;
    }

    @Override
    public void setItems(ArrayList<ServiceOrder> items) {
        super.setItems(items);
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return values in the range 0 to this count minus one; it returns
        // only 0 and 1.
        return 2;
    }

    /**
     * Statuses 1 and 2, and status 3 with work order status 1, use list_order_item (type 0). Every
     * other combination uses list_order_item2 (type 1).
     */
    @Override
    public int getItemViewType(int position) {
        ServiceOrder data = items.get(position);
        if (data == null) {
            // A null order is given type 1 so it still gets a layout; getView then leaves that row
            // unfilled.
            return 1;
        }
        switch (data.getOrderStatus()) {
            case 1:
            case 2:
                return 0;
            case 3:
                return data.getOrderTravel().getWorkOrderStatus() == 1 ? 0 : 1;
            default:
                return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //当前项数据
        final ServiceOrder data = items.get(position);
        ViewHolder holder;
        // The layout is chosen only when inflating. getItemViewType makes the list recycle a view
        // only for an order of the same layout. Both layouts must contain every id the ViewHolder
        // requires.
        if (convertView == null) {
            // 获得表现层
            View cv = LayoutInflater.from(context).inflate(getItemViewType(position) == 0
                    ? R.layout.list_order_item : R.layout.list_order_item2, parent, false);
            // 获得一个新的视图持有对象
            holder = new ViewHolder(cv);
            // 与表现层做数据绑定
            cv.setTag(holder);
            convertView = cv;
        } else {
            holder = (OrderAdapter.ViewHolder) convertView.getTag();
        }

        if (data != null) {//界面元素与数据关联
            // These defaults, the placeholder text and green, remain when no case sets other
            // values.
            int statusId = R.string.sampleText;
            int color = R.color.textColorGreen1;
            // Each listed status hides modifyTv; an unknown status keeps the placeholder text,
            // takes the black colour and leaves modifyTv as the reused view had it.
            switch (data.getOrderStatus()) {
                case 1:
                    statusId = R.string.order_status_1_text;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                case 2:
                    statusId = R.string.order_status_2_text;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                case 3:
                    statusId = R.string.order_status_3_text;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                case 4:
                    statusId = R.string.order_status_4_text;
                    color = R.color.textColorGreyC1;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                case 5:
                    color = R.color.textColorBlackC2;
                    holder.modifyTv.setVisibility(View.GONE);
                    // Status 5 shows the bill status instead of an order status text; a bill
                    // status outside 0 to 3 keeps the placeholder text.
                    switch (data.getBillStatus()) {
                        case 0:
                            statusId = R.string.pay_status_0_text;
                            break;
                        case 1:
                            statusId = R.string.pay_status_1_text;
                            break;
                        case 2:
                            statusId = R.string.pay_status_2_text;
                            break;
                        case 3:
                            statusId = R.string.pay_status_3_text;
                            break;
                    }
                    break;
                case 6:
                    statusId = R.string.order_status_6_text;
                    color = R.color.textColorRedC1;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                case 7:
                    statusId = R.string.order_status_7_text;
                    color = R.color.textColorGreyC1;
                    holder.modifyTv.setVisibility(View.GONE);
                    break;
                default:
                    color = R.color.textColorBlackC2;
                    break;
            }
            holder.orderStateTv.setText(statusId);
            // color holds a resource id, so ContextCompat resolves it to an actual colour before
            // it is applied.
            holder.orderStateTv.setTextColor(ContextCompat.getColor(context, color));

            // Without an order time the placeholder text is shown; otherwise the stored string is
            // parsed and reformatted.
            String orderTime = context.getString(R.string.sampleText);
            if (data.getOrderTime() != null)
                orderTime = CommonUtils.formatTime(CommonUtils.parseTime(data.getOrderTime()));
            holder.orderTimeTv.setText(orderTime);

            holder.startAddrTv.setText(CommonUtils.safeString(data.getOriginalStation().getStationName()));
            holder.endAddrTv.setText(CommonUtils.safeString(data.getDestinationStation().getStationName()));
            // The listeners are set again on each bind, so a reused row acts on the order it now
            // shows rather than the one it was inflated for; data is final so the handlers can
            // capture it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startOrderInfoActivity(context, data,orgAreas,selectMode);
                }
            });
            holder.smMenuViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The receiver gets the order together with the actionType given to the
                    // constructor.
                    EventBusManager.getInstance().post(new CommentEvent(data,actionType));
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.order_state_tv)
        TextView orderStateTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.start_addr_tv)
        TextView startAddrTv;
        @BindView(R.id.modify_tv)
        TextView modifyTv;
        @BindView(R.id.end_addr_tv)
        TextView endAddrTv;
        @BindView(R.id.smContentView)
        LinearLayout smContentView;
        @BindView(R.id.smMenuViewLeft)
        LinearLayout smMenuViewLeft;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }
}
