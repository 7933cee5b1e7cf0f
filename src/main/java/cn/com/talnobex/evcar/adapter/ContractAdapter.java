/*
 * Shows contracts as cards in a RecyclerView and lets the user keep at most one selected.
 * bindHolder paints each card from its ContractInfo, loading the product's first activity image
 * with Glide or falling back to a default picture and name. It also installs a click listener that
 * toggles the selection, repaints the previously selected card, clears the flag on the other
 * contracts and reports to OnSelectListener. Every created holder is kept in boundHolders, which
 * selectItem and the enable and disable helpers index into to click or lock cards from code.
 * setContracts replaces the list and redraws.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    private OnSelectListener listener;
    private Context context;
    private List<ContractInfo> contracts = new ArrayList<>();
    private int itemWidth;
    private int gap;
    private RequestOptions requestOptions;
    /**
     * The holder last painted or tapped as selected; a tap on another card resets its look.
     */
    private ViewHolder selectedHolder = null;
    /**
     * Every holder created so far, in creation order, with none removed. Indexes here refer to
     * creation order, not to the position a holder currently shows.
     */
    private List<ViewHolder> boundHolders = new ArrayList<>();

    public ContractAdapter(Context context, int itemWidth, int gap, OnSelectListener listener) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.gap = gap;
        this.listener = listener;
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ViewHolder viewHolder = holder;
        bindHolder(viewHolder, position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = createHolder(parent, viewType);
        return holder;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_contract_item, parent, false);
        // A width of 0 or less keeps the width from the layout file; a positive value overrides
        // it, for example 300 makes each card 300 pixels wide.
        if (itemWidth > 0) {
            v.getLayoutParams().width = itemWidth;
        }
        ViewHolder holder = new ViewHolder(v);
        boundHolders.add(holder);
        return holder;
    }

    /**
     * Binds the five card views on construction; its itemView is the view that receives taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.contract_iv)
        ImageView contractIv;
        @BindView(R.id.contract_state_iv)
        ImageView contractStateIv;
        @BindView(R.id.contract_ll)
        RelativeLayout contractLl;
        @BindView(R.id.state_iv)
        ImageView stateIv;
        @BindView(R.id.contract_name_tv)
        TextView contractNameTv;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Simulates a tap: the holder at creation index index is made clickable just long enough for
     * callOnClick to run its listener, so the selection change is reported as for a real tap. An
     * index at or past the number of created holders does nothing. Without a listener from the
     * constructor, no click handler exists and the call has no effect.
     */
    public void selectItem(int index) {
        if (boundHolders != null && boundHolders.size() > index) {
            ViewHolder viewHolder = boundHolders.get(index);
            if (viewHolder != null) {
                viewHolder.itemView.setClickable(true);
                viewHolder.itemView.callOnClick();
                viewHolder.itemView.setClickable(false);
            }
            // After the simulated tap, every created card ends up non-clickable, including the one
            // just selected.
            if (boundHolders != null) {
                for (int i = 0; i < boundHolders.size(); i++) {
                    ViewHolder holder = boundHolders.get(i);
                    if (holder != null) {
                        Log.d("BoB", "get:" + holder.itemView.getBackground());
                        if (holder.itemView.isClickable()) {
                            holder.itemView.setClickable(false);
                        }

                    }

                }
            }
        }
    }

    /**
     * Only created holders are touched: with more contracts than cards made so far, the rest are
     * left as they are.
     */
    public void disableClicksBefore(int index) {
        // For example, index 3 with five holders locks creation indexes 0, 1 and 2, while with two
        // holders it locks only 0 and 1.
        for (int i = 0; i < index && i < boundHolders.size(); i++) {
            ViewHolder viewHolder = boundHolders.get(i);
            if (viewHolder != null) {
                if (viewHolder.itemView.isClickable()) {
                    viewHolder.itemView.setClickable(false);
                }

            }

        }
    }

    /**
     * Same bound as disableClicksBefore: only created holders are touched.
     */
    public void enableClicksBefore(int index) {
        // Turns clicking back on without checking the current state; this is the counterpart of
        // disableClicksBefore.
        for (int i = 0; i < index && i < boundHolders.size(); i++) {
            ViewHolder viewHolder = boundHolders.get(i);
            if (viewHolder != null) {
                viewHolder.itemView.setClickable(true);
            }
        }
    }


    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        final ContractInfo info = contracts.get(position);
        if (info != null) {
            // The selected look is repainted from the data on every bind, because a recycled
            // holder may still show the previous item's state.
            if (info.isSelect()) {
                holder.contractLl.setBackgroundResource(R.drawable.bg_white_gold);
                holder.stateIv.setImageResource(R.drawable.ic_product_tick_orange);
                // The holder now showing the selected item is the one a later tap resets.
                selectedHolder = holder;
            } else {
                holder.contractLl.setBackgroundResource(R.drawable.bg_tran);
                holder.stateIv.setImageResource(R.drawable.ic_product_tick_gary);
            }
            // The name is hidden by default and shown again only in the fallback branch below.
            holder.contractNameTv.setVisibility(View.GONE);
            ServiceProduct serviceProduct = info.getServiceProduct();
            // Each check guards the next: a product, a non-empty image list and a URL on its first
            // entry are all needed before Glide runs, and that first entry is cast to
            // RedPacketPicInfo.
            if (serviceProduct != null && serviceProduct.getActivityImg() != null
                    && serviceProduct.getActivityImg().size() > 0
                    && ((RedPacketPicInfo) serviceProduct.getActivityImg().get(0)).getImgUrl() != null) {
                // The relative image path is appended to ServerConfig.imageBaseUrl. The shared
                // options show the default product picture while loading and on failure, and cache
                // with DiskCacheStrategy.ALL.
                com.bumptech.glide.Glide.with(context)
                        .load(ServerConfig.imageBaseUrl + ((RedPacketPicInfo) serviceProduct.getActivityImg().get(0)).getImgUrl())
                        .apply(getRequestOptions())
                        .into(holder.contractIv);
            } else {
                // no product image: show the product name over the default picture
                holder.contractNameTv.setVisibility(View.VISIBLE);
                if (serviceProduct != null) {
                    holder.contractNameTv.setText(serviceProduct.getProdName());
                } else {
                    holder.contractNameTv.setText(R.string.sampleText);
                }
                holder.contractIv.setImageResource(R.drawable.img_product_default);
            }
            // Product entries override the choice above: both state icons and the name are hidden,
            // and product_default is set as the card image.
            if (info.isProduct()) {
                holder.contractStateIv.setVisibility(View.INVISIBLE);
                holder.stateIv.setVisibility(View.INVISIBLE);
                holder.contractNameTv.setVisibility(View.INVISIBLE);
                holder.contractIv.setImageResource(R.drawable.product_default);
            } else {
                holder.contractStateIv.setVisibility(View.VISIBLE);
                holder.stateIv.setVisibility(View.VISIBLE);
            }
            // Without a listener the card gets no click handler, so it can be toggled neither by a
            // tap nor by selectItem.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected card deselects it. The new look is applied
                        // directly to this holder without rebinding.
                        info.setSelect(!info.isSelect());
                        if (info.isSelect()) {
                            holder.contractLl.setBackgroundResource(R.drawable.bg_white_gold);
                            holder.stateIv.setImageResource(R.drawable.ic_product_tick_orange);
                        } else {
                            holder.contractLl.setBackgroundResource(R.drawable.bg_tran);
                            holder.stateIv.setImageResource(R.drawable.ic_product_tick_gary);
                        }
                        // Repaints only the previously selected card; its ContractInfo flag is
                        // cleared by the loop below.
                        if (selectedHolder != null && !selectedHolder.equals(holder)) {
                            selectedHolder.contractLl.setBackgroundResource(R.drawable.bg_tran);
                            selectedHolder.stateIv.setImageResource(R.drawable.ic_product_tick_gary);
                        }
                        selectedHolder = holder;
                        // only one contract can stay selected
                        for (ContractInfo item : contracts) {
                            // Contracts with a null id are skipped and keep their flag, and
                            // contracts sharing the tapped id are not cleared. For example, with
                            // ids A, B and null where A was selected, tapping B clears A and
                            // leaves the null-id entry untouched.
                            if (item.getContractId() != null && !item.getContractId().equals(info.getContractId())) {
                                item.setSelect(false);
                            }
                        }
                        // The listener receives the position captured at bind time and the new
                        // flag: true after selecting, false after deselecting the same card.
                        listener.onSelect(position, info.isSelect());
                    }
                });
            }
        }
    }

    /**
     * Built once on first use and then reused for every card.
     */
    private RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().placeholder(R.drawable.img_product_default).error(R.drawable.img_product_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return requestOptions;
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers who edit it must notify the
     * adapter themselves.
     */
    public List<ContractInfo> getContracts() {
        return contracts;
    }

    /**
     * The caller's list is copied in, so it can change afterwards without affecting the cards; a
     * null list throws in addAll.
     */
    public void setContracts(List<ContractInfo> list) {
        contracts.clear();
        contracts.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives the position and resulting selection state of each tap.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean selected);
    }


}
