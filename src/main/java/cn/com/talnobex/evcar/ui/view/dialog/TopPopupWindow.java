/*
 * Dropdown panel at the top of the screen that summarises a service order. It shows the origin
 * station's name, address and departure time, then the destination station's name, address and
 * arrival time. Everything is filled once in the constructor from the ServiceOrder, so a changed
 * order needs a new popup. The popup is focusable and closes on outside touches, and toggle shows
 * or hides it.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcharge.util.CommonUtils;

public class TopPopupWindow extends PopupWindow{

    @BindView(R.id.tip_start_iv)
    ImageView tipStartIv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.start_station_addr_tv)
    TextView startStationAddrTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.tip_end_iv)
    ImageView tipEndIv;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.end_station_addr_tv)
    TextView endStationAddrTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.start_ll)
    RelativeLayout startLl;
    @BindView(R.id.end_ll)
    RelativeLayout endLl;

    private View contentView;
    private Context context;

    /**
     * order and both of its stations must be non-null, since their getters are called directly;
     * only the text values pass through CommonUtils.safeText.
     */
    public TopPopupWindow(Context context, ServiceOrder order ) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.top_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        startLl.setBackgroundResource(R.color.viewContentC04);
        endLl.setBackgroundResource(R.color.viewContentC04);

        startStationTv.setText(CommonUtils.safeText(order.getOriginalStation().getStationName()));
        startStationAddrTv.setText(CommonUtils.safeText(order.getOriginalStation().getAddress()));

        // A missing or empty leave time shows the sampleText string; any other value is passed to
        // CommonUtils.formatTime.
        String zore = context.getString(R.string.sampleText);
        if(order.getLeaveTime() != null && !order.getLeaveTime().equals("")){
            zore = CommonUtils.formatTime(order.getLeaveTime());
        }
        startTimeTv.setText(zore);

        endStationTv.setText(CommonUtils.safeText(order.getDestinationStation().getStationName()));
        endStationAddrTv.setText(CommonUtils.safeText(order.getDestinationStation().getAddress()));

        // The arrival time follows the same placeholder rule, reusing the same variable.
        zore = context.getString(R.string.sampleText);
        if(order.getArriveTime() != null && !order.getArriveTime().equals("")){
            zore = CommonUtils.formatTime(order.getArriveTime());
        }
        endTimeTv.setText(zore);

        update();
    }

    /**
     * Shows the popup at the top centre of anchor's window if hidden, and dismisses it otherwise.
     */
    public void toggle(View anchor){
        if(!isShowing()){
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        }else{
            dismiss();
        }
    }

}
