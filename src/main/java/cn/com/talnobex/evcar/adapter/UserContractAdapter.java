/*
 * Shows a user's service contracts as rows with status, product name, description, fixed fee per
 * period, expiry date and an activity image. Tapping a row opens the contract details. Rows of
 * subscribed products also offer a set-default action, which goes to the OnSetDefaultListener
 * given at construction. Callers supply data through setItems, and views are bound through
 * ButterKnife in ViewHolder.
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
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class UserContractAdapter extends GenericListAdapter<ContractInfo> {
    private final String tag = UserContractAdapter.class.getSimpleName();
    private Context mContext;
    private int type;
    /**
     * Receives the contract whose set-default text was tapped. It is called from the click handler
     * made in getView, so it must be non-null for that tap to work.
     */
    private OnSetDefaultListener listener;
    /**
     * Created lazily by getRequestOptions and then reused by every image load.
     */
    private RequestOptions requestOptions;

    public UserContractAdapter(Context context, int type, OnSetDefaultListener listener) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<ContractInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_service_produce_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContractInfo info = items.get(position);
        if (null != info) {
            ServiceProduct product = info.getServiceProduct();
            // Only a subscriber value of "1" gives the default or set-default status. Any other
            // value shows the fixed contract status text with no click action.
            if(product.getSubscriber().equals("1")){
            if (info.getIsDefault() == 1) {
                holder.statusTv.setText(R.string.def_text);
                holder.statusTv.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.textColorGreen1));
                // The listener is cleared so a recycled row that was clickable stops reacting for
                // a contract that is already the default.
                holder.statusTv.setOnClickListener(null);
            } else {
                holder.statusTv.setText(R.string.set_def_text);
                holder.statusTv.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.textColorBlackC2));
                holder.statusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // info is the contract bound to this row when the listener was created.
                        // Rebinding the row replaces the listener.
                        listener.onSetDefault(info);
                    }
                });
            }
          }else{
                holder.statusTv.setText(R.string.contract_status2_text);
                holder.statusTv.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.textColorBlackC2));
                holder.statusTv.setOnClickListener(null);
            }
            holder.nameTv.setText(product.getProdName());
            holder.descTv.setText(product.getProdDesc());
            // The fee is formatted by CommonUtils and inserted into the contract_unit9_text format
            // string.
            String temp = String.format(context.getString(R.string.contract_unit9_text), CommonUtils.formatAmount((Object) product.getPeriodFixedFee()));
            holder.unitTv.setText(temp);
            // The sampleText string is kept when the expiry date is null or empty.
            String date = context.getString(R.string.sampleText);
            if (null != product.getExpireDate() && !product.getExpireDate().equals("")) {
                date = CommonUtils.formatDate(product.getExpireDate());
            }
            holder.expireDateTv.setText(date);
            // Uses only the first activity image, and only when its URL is non-null. The URL is
            // relative and is prefixed with ServerConfig.imageBaseUrl.
            if(null!=product.getActivityImg()&&product.getActivityImg().size()>0&&((RedPacketPicInfo) product.getActivityImg().get(0)).getImgUrl()!=null){
                com.bumptech.glide.Glide.with(mContext).load(ServerConfig.imageBaseUrl+((RedPacketPicInfo) product.getActivityImg().get(0)).getImgUrl())
                        .apply(getRequestOptions())
                        .into(holder.reaPicketIv);
            }else{
                // Setting the fallback drawable also replaces any image a recycled row still
                // shows.
                holder.reaPicketIv.setImageResource(R.drawable.ic_producttitle);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startContractInfoActivity(context,info);
                }
            });
        }
        return convertView;
    }
    private RequestOptions getRequestOptions(){
        if(requestOptions==null){
            // Neither the memory cache nor the disk cache is used for these images, so each load
            // requests the image again.
            requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return requestOptions;
    }
    public interface OnSetDefaultListener{
        void onSetDefault(ContractInfo info);
    }
    class ViewHolder{
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.unit_tv)
        TextView unitTv;
        @BindView(R.id.expire_date_tv)
        TextView expireDateTv;
        @BindView(R.id.rea_picket_iv)
        ImageView reaPicketIv;
         /**
          * ButterKnife.bind fills the annotated fields from the row view through the generated
          * ViewHolder_ViewBinding class.
          */
         public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
