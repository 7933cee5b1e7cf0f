/*
 * Lists vehicle type resources, each with a name, a category icon and its vehicle type names
 * joined by "|". One row is marked as selected by activating its view. The selected index comes
 * from the constructor and can be moved with setSelectedPosition, which redraws the list.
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
import cn.com.talnobex.evcar.network.response.entity.VehicleType;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeAdapter extends GenericListAdapter<VehicleTypeInfo> {
    private final String tag = VehicleTypeAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Index of the activated row. A value outside the list leaves no row activated.
     */
    private int selectedPosition = 0;

    public VehicleTypeAdapter(Context context, int dft) {
        super(context);
        mContext = context;
        selectedPosition = dft;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<VehicleTypeInfo> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_vehicle_type_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // items is read without a null check. The list only asks for positions below getCount,
        // which is zero while items is null.
        VehicleTypeInfo info = items.get(position);
        if (null != info) {
            holder.nameTv.setText(info.getResourceName());
            int typeIcon = R.drawable.car_economic_selector;
            // Icons cycle through five selectors by position, not by the item's data. Position 7
            // gives 7 % 5 = 2, which picks car_lux_selector, and positions 0 and 5 keep the
            // car_economic_selector default.
            switch (position % 5) {
                case 1:
                    typeIcon = R.drawable.car_soft_selector;
                    break;
                case 2:
                    typeIcon = R.drawable.car_lux_selector;
                    break;
                case 3:
                    typeIcon = R.drawable.car_buss_selector;
                    break;
                case 4:
                    typeIcon = R.drawable.car_sports_selector;
                    break;
                default:
                    break;
            }
            holder.typeIv.setImageResource(typeIcon);
            if (null != info.getVehicleType()) {
                holder.typeTv.setText(joinTypeNames(info.getVehicleType()));
            }
            // Only the selected row is marked activated, so state-dependent drawables in it use
            // their activated state.
            convertView.setActivated(position == selectedPosition);
        }
        return convertView;
    }

    /**
     * Puts "|" before each name once the buffer is non-empty. Names A, B, C give "A|B|C", and an
     * empty list gives an empty string.
     */
    private String joinTypeNames(List<VehicleType> types) {
        StringBuffer sf = new StringBuffer();
        for (VehicleType v : types) {
            if (!sf.toString().equals("")){
                sf.append("|");
            }
            sf.append(v.getVehicleTypeName());
        }
        return sf.toString();
    }
    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the binding class generated
     * for this holder.
     */
    class ViewHolder {
        @BindView(R.id.type_iv)
        ImageView typeIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
