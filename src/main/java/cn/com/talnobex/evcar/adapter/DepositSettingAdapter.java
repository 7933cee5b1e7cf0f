/*
 * Lists deposit settings, one row per DepositSetting, with the amount, service name and vehicle
 * type. Each row also shows whether the deposit still has to be paid or is covered by whitelisting
 * or credit. getView decides this in successive blocks, and a later block can override views set
 * by an earlier one, so the last block to touch a view wins. Unpaid rows become clickable and post
 * a DepositSettingEvent on EventBusManager. The event carries the setting, a flag and the source
 * string given to the constructor.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.DepositSettingEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class DepositSettingAdapter extends GenericListAdapter<DepositSetting> {
    private final String tag = DepositSettingAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Passed unchanged into every DepositSettingEvent this adapter posts.
     */
    private String source;
    /**
     * Stays 0 until setMode is called. Mode 0 judges payment by isZero, and any other value judges
     * it by the remaining balance. setMode does not redraw, so a change shows only in rows drawn
     * afterwards.
     */
    private int mode;

    public DepositSettingAdapter(Context context,String source) {

        super(context);
        mContext = context;
        this.source = source;

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setItems(ArrayList<DepositSetting> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_deposit_setting_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // Declared final so the click listeners below can capture it.
        final DepositSetting setting = items.get(position);
        if(setting != null) {

            //押金金额
            holder.depositTv.setText(CommonUtils.formatAmount(context,setting.getDeposit()));

            //名称
            holder.nameTv.setText(setting.getServiceTypeName());

            //车辆类型
            if(setting.getVehicleType() != null) {
                holder.typeTv.setText(CommonUtils.formatVehicleType(setting.getVehicleType()));
            }else {
                // Cleared so a recycled row does not keep the previous vehicle type.
                holder.typeTv.setText("");
            }

            //VIP状态
            if(setting.getWhitelistStatus() == 1) {
                holder.vipStatusIv.setVisibility(View.VISIBLE);
                // A whitelisted row starts with credit4_text; the credit block below may replace
                // it.
                holder.creditStatusTv.setText(R.string.credit4_text);
            }else {
                holder.vipStatusIv.setVisibility(View.GONE);
            }

            //缴纳状态
            boolean isPaid = false;
            // In mode 0 a row counts as paid only when isZero is 1, and then shows the status icon
            // instead of the prompt and arrow.
            if(mode == 0) {
                if (setting.getIsZero() == 1) {
                    isPaid = true;
                    holder.statusTv.setVisibility(View.GONE);
                    holder.arrowIv.setVisibility(View.GONE);
                    holder.statusIv.setVisibility(View.VISIBLE);
                } else {
                    holder.statusTv.setVisibility(View.VISIBLE);
                    holder.statusTv.setText(R.string.pay_deposit2_text);
                    holder.arrowIv.setVisibility(View.VISIBLE);
                    holder.statusIv.setVisibility(View.GONE);
                }
            }else {
                // With a deposit of 500, a balance of 0 counts as paid and a balance of 500 shows
                // pay_deposit2_text. A balance of 200 shows pay_deposit_text formatted with 200.
                if(setting.getBalance() == 0) {
                    isPaid = true;
                    holder.statusTv.setVisibility(View.GONE);
                    holder.arrowIv.setVisibility(View.GONE);
                    holder.statusIv.setVisibility(View.VISIBLE);
                }else {
                    holder.statusTv.setVisibility(View.VISIBLE);
                    holder.arrowIv.setVisibility(View.VISIBLE);
                    holder.statusIv.setVisibility(View.GONE);
                    if(setting.getBalance() == setting.getDeposit()) {
                        holder.statusTv.setText(R.string.pay_deposit2_text);
                    }else {
                        // The balance is cast to int before formatting, so any fraction is dropped
                        // from the prompt.
                        holder.statusTv.setText(String.format(context.getString(R.string.pay_deposit_text), (int)setting.getBalance()));
                    }
                }
            }

            // When sesame status and credit status are both 1, the row is covered by credit,
            // whatever the payment block decided. The credit score row and prompt are hidden and
            // the status icon is shown. Whitelisted rows also show statusV and credit2_text; the
            // rest show credit3_text.
            if(setting.getSesameCreditScoreStatus() == 1 && setting.getCreditStatus() == 1) {
                holder.creditLl.setVisibility(View.GONE);
                holder.statusTv.setVisibility(View.GONE);
                holder.arrowIv.setVisibility(View.GONE);
                holder.statusIv.setVisibility(View.VISIBLE);

                if(setting.getWhitelistStatus() == 1) {
                    holder.statusV.setVisibility(View.VISIBLE);
                    holder.creditStatusTv.setText(R.string.credit2_text);
                }else {
                    holder.creditStatusTv.setText(R.string.credit3_text);
                }

                holder.creditStatusIv.setVisibility(View.VISIBLE);
            }else {
                holder.creditStatusIv.setVisibility(View.GONE);
                // Without that credit cover, the paid flag from the mode check chooses between the
                // status icon and the pay prompt.
                if(isPaid == true) {
                    holder.statusTv.setVisibility(View.GONE);
                    holder.arrowIv.setVisibility(View.GONE);
                    holder.statusIv.setVisibility(View.VISIBLE);
                    holder.creditLl.setVisibility(View.GONE);
                }else {
                    holder.statusTv.setVisibility(View.VISIBLE);
                    holder.arrowIv.setVisibility(View.VISIBLE);
                    holder.statusIv.setVisibility(View.GONE);
                    // An unpaid row with sesame status 1 offers its credit score, and tapping it
                    // posts the event with false.
                    if(setting.getSesameCreditScoreStatus() == 1) {
                        holder.creditTv.setText(String.format(context.getString(R.string.credit_text), setting.getCreditScore()));
                        holder.creditLl.setVisibility(View.VISIBLE);
                        CommonUtils.setClickListener(holder.creditTv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBusManager.getInstance().post(new DepositSettingEvent(setting,false,source));

                            }
                        });
                    }else {
                        holder.creditLl.setVisibility(View.GONE);
                    }

                }
            }

            // creditStatusLl is shown for whitelisted rows or rows with both credit flags at 1,
            // and such rows are then treated as paid. For example, whitelist 1, sesame 0, mode 0
            // and isZero 0 first gets the pay prompt. This block then hides the prompt and sets
            // isPaid, so no row click is attached.
            if(setting.getWhitelistStatus() != 1 && (setting.getSesameCreditScoreStatus() != 1 || setting.getCreditStatus() != 1)) {
                holder.creditStatusLl.setVisibility(View.GONE);
            }else {
                holder.creditStatusLl.setVisibility(View.VISIBLE);
                isPaid = true;
                holder.statusTv.setVisibility(View.GONE);
                holder.arrowIv.setVisibility(View.GONE);
                holder.statusIv.setVisibility(View.VISIBLE);
                holder.creditLl.setVisibility(View.GONE);
            }

            // Only unpaid rows get a row click. depositStatus 1 posts the event with true,
            // otherwise sesame status 1 posts it with false, and any other row ignores the tap.
            if(isPaid == false) {
                CommonUtils.setClickListener(holder.depositRl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(setting.getDepositStatus() == 1){
                            EventBusManager.getInstance().post(new DepositSettingEvent(setting,true,source));
                        }else if(setting.getSesameCreditScoreStatus() == 1) {
                            EventBusManager.getInstance().post(new DepositSettingEvent(setting,false,source));
                        }

                    }
                });
            } else {
                // Removes any listener left from a recycled view, so a paid row's tap posts
                // nothing.
                holder.depositRl.setOnClickListener(null);
            }

        }
        return view;
    }

    class ViewHolder {

        @BindView(R.id.deposit_tv)
        TextView depositTv;
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.credit_tv)
        TextView creditTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.credit_iv)
        ImageView creditIv;
        @BindView(R.id.credit_ll)
        LinearLayout creditLl;
        @BindView(R.id.deposit_rl)
        RelativeLayout depositRl;
        @BindView(R.id.credit_status_tv)
        TextView creditStatusTv;
        @BindView(R.id.credit_status_iv)
        ImageView creditStatusIv;
        @BindView(R.id.credit_status_ll)
        LinearLayout creditStatusLl;
        @BindView(R.id.vip_status_iv)
        ImageView vipStatusIv;
        @BindView(R.id.status_v)
        View statusV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
