package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter showing one page per Vehicle, built from car_sel_item.
 */
public class HorizontalPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<Vehicle> vehicles = new ArrayList<>();
    private Context context;

    public HorizontalPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not show here. The caller must still call notifyDataSetChanged.
     */
    public void setVehicles(List<Vehicle> newVehicles) {
        this.vehicles.clear();
        this.vehicles.addAll(newVehicles);
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    /**
     * POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged. This
     * ensures changed vehicle data is rebound, at the cost of re-inflating all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Create the page for the given position. The adapter is responsible for adding the view to the
     * container given here.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.car_sel_item, container, false);
        Vehicle vehicle = vehicles.get(position);
        bindVehicle(view, vehicle);
        container.addView(view);
        // The page view itself is the key object. isViewFromObject and destroyItem rely on that.
        return view;
    }

    /**
     * Determines whether a page View is associated with a specific key object as returned by
     * {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Remove a page for the given position. The adapter is responsible for removing the view from
     * its container.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Fills one page from a vehicle. It must run before the view is added to the container.
     */
    private void bindVehicle(View view, final Vehicle vehicle) {
        TextView statusTv = (TextView) view.findViewById(R.id.status_tv);
        // INVISIBLE keeps the badge's space, so the layout does not shift between selected and
        // unselected pages.
        if (vehicle.isSelect()) {
            statusTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.INVISIBLE);
        }
        statusTv.setText(R.string.recommend_text);

        view.findViewById(R.id.sel_car_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is reported by posting the Vehicle itself on the event bus, not
                // through a callback.
                EventBusManager.getInstance().post(vehicle);
            }
        });

        ImageView imageView = (ImageView) view.findViewById(R.id.car_iv);
        // This resource is replaced below by either the activity image or the loading default.
        imageView.setImageResource(R.drawable.ic_car_jac);

        Double soc = vehicle.getSoc();
        TextView textView = (TextView) view.findViewById(R.id.soc_tv);
        textView.setText(CommonUtils.formatNumber(soc) + context.getString(R.string.tag_text));

        Double enduranceMileage = vehicle.getEnduranceMileage();
        textView = (TextView) view.findViewById(R.id.life_s_tv);
        textView.setText(String.format(context.getString(R.string.kilometre_text),
                String.valueOf(CommonUtils.formatNumber(enduranceMileage))));
        TextView suitcaseCapacityTv = (TextView) view.findViewById(R.id.suitcase_capacity_tv);
        TextView stallTv = (TextView) view.findViewById(R.id.stall_tv);
        TextView pedestalTv = (TextView) view.findViewById(R.id.pedestal_tv);
        TextView powerTypeTv = (TextView) view.findViewById(R.id.power_type_tv);
        TextView carNoTv = (TextView) view.findViewById(R.id.car_no_tv);
        carNoTv.setText(vehicle.getPlateNumber());
        TextView carTypeTv = (TextView) view.findViewById(R.id.car_type_tv);

        pedestalTv.setText(String.format(context.getString(R.string.seat_text), vehicle.getSeatAmount()));
        int gear = vehicle.getGear();
        // Gear values other than 1, 2 or 3 fall back to sampleText. The power type below does the
        // same.
        int gearStrId = R.string.sampleText;
        switch (gear) {
            case 1:
                gearStrId = R.string.gear_1_text;
                break;
            case 2:
                gearStrId = R.string.gear_2_text;
                break;
            case 3:
                gearStrId = R.string.gear_3_text;
                break;
        }
        stallTv.setText(gearStrId);

        int powerType = vehicle.getPowerType();
        int chargeTypeId = R.string.sampleText;
        switch (powerType) {
            case 1:
                chargeTypeId = R.string.charge_1_text;
                break;
            case 2:
                chargeTypeId = R.string.charge_2_text;
                break;
            case 3:
                chargeTypeId = R.string.charge_3_text;
                break;
        }
        powerTypeTv.setText(chargeTypeId);
        // The cast truncates the volume, so 2.7 is shown as 2.
        int trunkVolume = (int) vehicle.getTrunkVolume();
        suitcaseCapacityTv.setText(String.format(context.getString(R.string.trunk_volume_text), trunkVolume));
        carTypeTv.setText(CommonUtils.safeString(vehicle.getVehicleType()));

        // Only the first activity image is used. A null or empty list, or a null URL, shows
        // loading_car_default. The stored URL is relative and gets imageBaseUrl prepended.
        if (vehicle.getActivityImg() != null && vehicle.getActivityImg().size() > 0
                && ((RedPacketPicInfo) vehicle.getActivityImg().get(0)).getImgUrl() != null) {
            com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl
                    + ((RedPacketPicInfo) vehicle.getActivityImg().get(0)).getImgUrl())
                    .apply(getRequestOptions())
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.loading_car_default);
        }
    }

    private RequestOptions requestOptions ;

    /**
     * Built on first use and reused for every page.
     */
    private RequestOptions getRequestOptions(){
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return requestOptions;
    }
}
