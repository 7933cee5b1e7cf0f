/*
 * Shows one vehicle type, picked from the VehicleTypeInfo given to the constructor, as a card:
 * name, range, seats, gear, charging type, trunk volume and an image loaded with Glide. The Dagger
 * component set up in initInjector fills presenter. onViewCreated hands the fragment and its
 * context to that presenter, then fills the views through updateViews. onDestroy detaches the
 * presenter again, and onDestroyView releases the ButterKnife bindings.
 */
package cn.com.talnobex.evcar.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter2;
import cn.com.talnobex.evcar.network.response.entity.VehicleType;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcar.view.MarkerView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The lint warning is suppressed because of the constructor that takes an argument; when Android
 * recreates the fragment it uses the no-arg constructor, so vehicleTypeInfo is null and
 * updateViews leaves the layout as inflated.
 */
@SuppressLint("ValidFragment")
public class ServiceTypeFragment extends BaseIIFragment<ChargeRecordPresenter2> implements MarkerView {

    private VehicleTypeInfo vehicleTypeInfo;

    public ServiceTypeFragment() {
    }

    public ServiceTypeFragment(VehicleTypeInfo vehicleTypeInfo) {
        this.vehicleTypeInfo = vehicleTypeInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflater ignores the layout params of the layout's root element.
        View view = inflater.inflate(R.layout.list_service_type_item, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The presenter is only attached when injection has set it, so the view can still be drawn
        // without one.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        updateViews();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Set in onCreateView and released in onDestroyView; releasing it a second time throws.
     */
    Unbinder unbinder;

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
    }

    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.life_s_tv)
    TextView lifeSTv;
    @BindView(R.id.seat_tv)
    TextView seatTv;
    @BindView(R.id.gears_tv)
    TextView gearsTv;
    @BindView(R.id.charger_tv)
    TextView chargerTv;
    @BindView(R.id.package_tv)
    TextView packageTv;
    @BindView(R.id.contract_ll)
    LinearLayout contractLl;

    private void updateViews() {
        int resId = R.string.sampleText;
        // A null info (for example after recreation by the system) or an empty list returns before
        // any view is touched, so the layout's own text and image stay.
        if (null == vehicleTypeInfo) {
            return;
        }
        if (vehicleTypeInfo == null || vehicleTypeInfo.getVehicleType() == null
                || vehicleTypeInfo.getVehicleType().size() <= 0) {
            return;
        }
        // Prefer the vehicle type marked as default, otherwise take the first one
        VehicleType vehicleInfo = null;
        for (VehicleType vehicle : vehicleTypeInfo.getVehicleType()) {
            // Example: for types A (default 0) and B (default 1), B is shown; if no type has
            // default 1, A is shown as the first in the list.
            if (vehicle.getDefaultType() == 1) {
                vehicleInfo = vehicle;
                break;
            }
        }
        if (null == vehicleInfo) {
            vehicleInfo = vehicleTypeInfo.getVehicleType().get(0);
        }

        // The cast cuts off the fraction, so a range of 350.7 shows as 350.
        lifeSTv.setText(String.format(context.getString(R.string.car_life_text), (int) vehicleInfo.getMaxEnduranceMileage()));
        nameTv.setText(CommonUtils.formatName(vehicleInfo.getVehicleTypeName()));
        seatTv.setText(String.format(context.getString(R.string.seat_text), vehicleInfo.getSeatAmount()));
        // A gear outside 1 to 3 keeps the value set at the top of the method, so the sample text
        // is shown.
        switch (vehicleInfo.getGear()) {
            case 1:
                resId = R.string.gear_1_text;
                break;
            case 2:
                resId = R.string.gear_2_text;
                break;
            case 3:
                resId = R.string.gear_3_text;
                break;
            default:
                break;
        }
        gearsTv.setText(resId);
        // Unlike the gear switch, the default case sets the sample text itself, so a power type of
        // 0 or 4 shows it as well.
        switch (vehicleInfo.getPowerType()) {
            case 1:
                resId = R.string.charge_1_text;
                break;
            case 2:
                resId = R.string.charge_2_text;
                break;
            case 3:
                resId = R.string.charge_3_text;
                break;
            default:
                resId = R.string.sampleText;
                break;
        }
        chargerTv.setText(resId);
        packageTv.setText(String.format(context.getString(R.string.trunk_volume_text), (int) vehicleInfo.getTrunkVolume()));
        // The image is only loaded when the first activity image has a URL; the path is appended
        // to ServerConfig.imageBaseUrl, so "a.png" is loaded from that base followed by "a.png".
        if (vehicleInfo.getActivityImg() != null && vehicleInfo.getActivityImg().size() > 0
                && vehicleInfo.getActivityImg().get(0).getImgUrl() != null) {
            Glide.with(context)
                    .load(ServerConfig.imageBaseUrl + vehicleInfo.getActivityImg().get(0).getImgUrl())
                    .apply(defaultImageOptions())
                    .into(typeIv);
        } else {
            typeIv.setImageResource(R.drawable.loading_car_default);
        }
    }

    /**
     * Built on the first call to defaultImageOptions and reused for every later load in the
     * process.
     */
    public static RequestOptions carImageOptions;

    public static RequestOptions defaultImageOptions() {
        // Both the placeholder and the error image are the default car drawable, and disk caching
        // is set to ALL.
        if (carImageOptions == null) {
            carImageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return carImageOptions;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The cast picks the MarkerView overload of setView for the null argument.
            presenter.setView((MarkerView) null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields before the fragment's view goes away, so they no longer
        // point at it.
        unbinder.unbind();
    }
}
