/*
 * Lists DepositSetting entries as rows with a radio button, and only the row at selectedPosition
 * is checked. getView reuses rows through a ViewHolder stored in the tag and shows the deposit
 * amount. It then chooses one of two sets of status texts, depending on whether the balance is
 * exactly zero. Callers move the check with setSelectedPosition, which redraws the list.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class RefundDepositSettingAdapter extends GenericListAdapter<DepositSetting> {

    private Context ctx;
    /**
     * Index of the checked row; it starts at 0, so the first row shows as checked until a caller
     * changes it.
     */
    private int selectedPosition=0;
    private final String tag = RefundDepositSettingAdapter.class.getSimpleName();

    public RefundDepositSettingAdapter(Context context, String orgId) {
        super(context);
        this.ctx = context;
    }

    @Override
    public void setItems(ArrayList<DepositSetting> items) {
        super.setItems(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_refund_deposit_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Reads items directly by position, and all binding below is skipped for a null entry. The
        // deposit is shown cast to int, so 99.9 would appear as 99.
        DepositSetting info = items.get(position);
        if (null != info) {

            //押金金额
            viewHolder.depositTv.setText(String.valueOf((int)info.getDeposit()));

            //显示余额
            if (info.getBalance()==0d){
                //隐藏充电车型
                viewHolder.typeTv.setVisibility(View.GONE);

                // With a zero balance the type text is hidden, both status lines show fixed
                // strings, and the status is drawn in textColorBlackC2.
                viewHolder.statusTipTv.setText(R.string.sampleText);
                viewHolder.statusTv.setText(R.string.deposit_refund_tip2_text);
                viewHolder.statusTv.setTextColor(ContextCompat.getColor(ctx,R.color.textColorBlackC2));
            }else{
                //显示充电车型
                viewHolder.typeTv.setVisibility(View.VISIBLE);
                // The type text is cleared when no vehicle type is present.
                if (info.getVehicleType()!=null){
                    viewHolder.typeTv.setText(CommonUtils.vehicleTypeName(info.getVehicleType()));
                }else{
                    viewHolder.typeTv.setText("");
                }

                viewHolder.statusTipTv.setText(R.string.deposit_refund_tip_text);
                viewHolder.statusTv.setText(R.string.deposit_refund_tip2_text);
                // The status line ends up as the formatted balance with the service type name
                // appended, drawn in textColorRedC1.
                viewHolder.statusTv.setText(CommonUtils.formatAmount(ctx,info.getBalance())+info.getServiceTypeName());
                viewHolder.statusTv.setTextColor(ContextCompat.getColor(ctx,R.color.textColorRedC1));
            }

            // The check state is set on every bind, so a reused row never keeps the check from the
            // item it showed before.
            if (position==selectedPosition){
                viewHolder.refundRb.setChecked(true);
            }else{
                viewHolder.refundRb.setChecked(false);
            }
        }

        return view;
    }

    /**
     * Moves the check to a new position and calls notifyDataSetChanged, so every visible row
     * rebinds its radio button and one row at most appears checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Plain holder whose fields ButterKnife fills when the row is first inflated; it is stored in
     * the row's tag.
     */
    class ViewHolder{

        @BindView(R.id.refund_rb)
        RadioButton refundRb;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_tip_tv)
        TextView statusTipTv;
        @BindView(R.id.deposit_tv)
        TextView depositTv;
        @BindView(R.id.type_tv)
        TextView typeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
