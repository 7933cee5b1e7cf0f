/*
 * Callbacks a main screen implements to receive status, route, vehicle, version, price, station,
 * user and location data, as well as station, ATP, vehicle type, order, auth type and red packet
 * lists, and empty, retry and complete states. Location arrives as an AMapLocation from the AMap
 * library. The methods onStart3, onStop3, onNetworkReconnected, onExitApp, onRefresh and
 * reloadOrderStatus take no arguments.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.AtpInfo;
import cn.com.talnobex.evcar.network.response.entity.PriceODInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;

import com.amap.api.location.AMapLocation;

import java.util.List;

public interface MainView extends PresenterView {
    void showStatus(int status);

    void showRoute(SelStationEvent event);

    void showVehicle(NumberHolder resp);

    void showVersion(VersionInfoResp resp);

    void showPriceOd(PriceODInfo resp);

    void showStation(Station station);

    void showUserInfo(UserInfo userInfo);

    void showLocation(AMapLocation resp);

    void showStations(List<Station> stationList);

    /**
     * The ATP list and an int status arrive in one call.
     */
    void showAtpInfo(List<AtpInfo> atpInfos, int status);

    /**
     * Here the vehicle types come with a boolean status, unlike the list-only form in HomeView.
     */
    void showVehicleTypes(List<VehicleTypeInfo> vehicleTypes, boolean status);

    void showNoStations();

    void showOrders(List<ServiceOrder> serviceOrders);

    void reloadOrderStatus();

    void showAuthTypes(List<UserAuthType> userAuthTypes);

    void showEmpty();

    void showRedPackets(List<RedPacketInfo> redPacketInfos);

    void showRetry();

    void showComplete();

    void onRefresh();

    void onStart3();

    void onStop3();

    void onNetworkReconnected();

    void onExitApp();
}
