/*
 * Shows deposit records, one row per DepositInfo, with the payment channel, a signed amount, the
 * record time and, for type 2 records, a status label. getView picks string and colour resources
 * from the record's media, deposit type and deposit status, then writes them into a recycled
 * ViewHolder. Items and context come from GenericListAdapter, and setItems only hands the list on
 * to it.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.DepositInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public class DepositReListAdapter extends GenericListAdapter<DepositInfo> {
    private final String tag = DepositReListAdapter.class.getSimpleName();
    private Context mContext;

    public DepositReListAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public void setItems(ArrayList<DepositInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        DepositInfo depositInfo;
        String priceText = "";
        // Starts as the placeholder string; a media value other than the ones checked below keeps
        // it.
        int textId = R.string.sampleText;
        int textColorId;

        depositInfo = items.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_deposit_record_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        if (depositInfo != null) {

            // "alipay", "wx" and "upacp" each map to their own label, and a null or empty media
            // falls back to deposit_status1_text.
            if("alipay".equals(depositInfo.getMedia())) {
                textId = R.string.zhifubao_text;
            } else if("wx".equals(depositInfo.getMedia())) {
                textId = R.string.weixin_text;
            } else if("upacp".equals(depositInfo.getMedia())) {
                textId = R.string.union_text;
            } else if(depositInfo.getMedia() == null || depositInfo.getMedia().equals("")) {
                textId = R.string.deposit_status1_text;
            }

            holder.nameTv.setText(textId);

            // Type 1 shows the amount after a plus sign in blue and hides the status. Type 2 shows
            // it after a minus sign in red, with a status label. Any other type leaves the price
            // empty, and statusTv stays as the recycled view had it.
            switch (depositInfo.getDepositType()) {

                case 1:
                    // If the deposit carries a fraction, the int cast drops it, so 99.9 shows as
                    // "+ 99".
                    priceText = "+ "+(int)depositInfo.getDeposit();
                    holder.statusTv.setVisibility(View.INVISIBLE);
                    textColorId = R.color.textColorBlue1;
                    break;

                case 2:
                    priceText = "- "+(int)depositInfo.getDeposit();

                    holder.statusTv.setVisibility(View.VISIBLE);
                    // textId is reused for the status label after the channel name was already
                    // written. Statuses 0, 1 and 2 have their own labels, and any other value
                    // shows the placeholder.
                    switch (depositInfo.getDepositStatus()) {
                        case 0:
                            textId = R.string.deposit_status1_text;
                            break;
                        case 1:
                            textId = R.string.deposit_status2_text;
                            break;
                        case 2:
                            textId = R.string.deposit_status3_text;
                            break;
                        default:
                            textId = R.string.sampleText;
                            break;
                    }
                    holder.statusTv.setText(textId);
                    textColorId = R.color.textColorRedC1;
                    break;
                default:
                    textColorId = R.color.textColorBlue1;
                    break;
            }

            holder.priceTv.setText(priceText);
            // Every branch above assigns textColorId, including the default, which uses blue.
            holder.priceTv.setTextColor(ContextCompat.getColor(context, textColorId));

            // Shows the placeholder time unless the record has a deposit time, which is parsed and
            // reformatted through CommonUtils.
            String timeText = context.getString(R.string.sampleText);
            if (depositInfo.getDepositTime() != null) {
                Date createTime = CommonUtils.parseDate(depositInfo.getDepositTime());
                timeText = CommonUtils.formatTime(createTime.getTime());
            }
            holder.timeTv.setText(timeText);
        }
        return view;
    }

    class ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
