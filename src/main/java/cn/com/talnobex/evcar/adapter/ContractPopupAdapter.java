/*
 * Fills each row of a contract pop-up list with the product name of a ContractInfo. One selected
 * row gets a visible arrow and blue text, and the other rows get grey text and a hidden arrow. The
 * selection index comes from the constructor and is changed through setSelectedPosition, which
 * redraws the list. Row views are recycled through a ViewHolder kept in the view's tag.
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
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class ContractPopupAdapter extends GenericListAdapter<ContractInfo> {
    private Context mContext;

    /**
     * Index of the highlighted row; a value that matches no position leaves every row unmarked.
     */
    private int selectedPosition;


    public ContractPopupAdapter(Context context, int selectedPosition) {
        super(context);
        mContext = context;

        this.selectedPosition = selectedPosition;

    }

    @Override
    public void setItems(ArrayList<ContractInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when the list offers no recycled view, so view lookup runs once per row
        // view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_contract_pop_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ServiceProduct product = items.get(position).getServiceProduct();
        // A row with no service product leaves its views as they were, including state kept from a
        // recycled row.
        if (product != null) {
            holder.nameTv.setText(CommonUtils.toDisplayText(product.getProdName()));
            // INVISIBLE rather than GONE keeps the arrow's space in the row layout in both states.
            if(selectedPosition == position) {
                holder.arrowIv.setVisibility(View.VISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColorBlue3));
            }else {
                holder.arrowIv.setVisibility(View.INVISIBLE);
                holder.nameTv.setTextColor(ContextCompat.getColor(mContext,R.color.textColorBlackC2));
            }
        }
        return view;
    }

    class ViewHolder {

        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
