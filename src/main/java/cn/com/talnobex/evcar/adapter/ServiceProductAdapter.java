/*
 * Renders contract service products as list rows. getView recycles or inflates a row, then fills
 * it from the ServiceProduct: a subscription status with its color, the name, description, period
 * fee, expiry date and a promotion image. The image is loaded with Glide through one shared
 * RequestOptions. getRequestOptions builds it lazily and turns off both memory and disk caching.
 * Items come in through setItems and are read from the inherited items list.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 合约产品Adapter
 */

public class ServiceProductAdapter extends GenericListAdapter<ServiceProduct> {

    /**
     * Shared by every instance of the adapter, and null until the first call to getRequestOptions.
     */
    public static RequestOptions requestOptions;
    private final String simpleName = ServiceProductAdapter.class.getSimpleName();
    private Context context;

    public ServiceProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setItems(ArrayList<ServiceProduct> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_service_produce_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ServiceProduct serviceProduct = items.get(position);

        if (serviceProduct != null) {

            // Only the exact string "1" counts as subscribed; any other value gets the second
            // status text and the darker color. getSubscriber must not return null here, or equals
            // throws.
            if (serviceProduct.getSubscriber().equals("1")) {
                holder.statusTv.setText(R.string.contract_status_text);
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.textColorGreen1));
            } else {
                holder.statusTv.setText(R.string.contract_status2_text);
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC2));
            }

            holder.nameTv.setText(serviceProduct.getProdName());

            holder.descTv.setText(serviceProduct.getProdDesc());

            // The localized unit template receives the fee text produced by CommonUtils.formatFee.
            String unit = String.format(context.getString(R.string.contract_unit9_text), CommonUtils.formatFee((Object) serviceProduct.getPeriodFixedFee()));
            holder.unitTv.setText(unit);

            String sampleText = context.getString(R.string.sampleText);

            // A null or empty expiry date falls back to the sampleText resource; any other value
            // goes through CommonUtils.formatDate.
            String str = sampleText;
            if (serviceProduct.getExpireDate() != null && !serviceProduct.getExpireDate().equals("")) {
                str = CommonUtils.formatDate(serviceProduct.getExpireDate());
            }
            holder.expireDateTv.setText(str);

            // Only the first activity image is used, and its relative URL is appended to
            // ServerConfig.imageBaseUrl.
            if (serviceProduct.getActivityImg() != null && serviceProduct.getActivityImg().size() > 0) {
                if (((RedPacketPicInfo) serviceProduct.getActivityImg().get(0)).getImgUrl() != null) {

                    String url2Str = ServerConfig.imageBaseUrl + ((RedPacketPicInfo) serviceProduct.getActivityImg().get(0)).getImgUrl();

                    Glide.with(context)
                            .load(url2Str)
                            .apply(getRequestOptions())
                            .into(holder.reaPicketIv);
                } else {
                    // Clearing Glide's request for this view matters for recycled rows. Without
                    // it, a load started for an earlier product could finish later and replace the
                    // placeholder.
                    Glide.with(context).clear(holder.reaPicketIv);
                    holder.reaPicketIv.setImageResource(R.drawable.ic_producttitle);
                }
            } else {
                Glide.with(context).clear(holder.reaPicketIv);
                holder.reaPicketIv.setImageResource(R.drawable.ic_producttitle);
            }
        }

        return convertView;
    }

    /**
     * The lazy null check is not synchronized, and getView calls it on the UI thread. Because both
     * caches are skipped, every bind loads the image from its URL again.
     */
    public static RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return requestOptions;
    }

    class ViewHolder {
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
