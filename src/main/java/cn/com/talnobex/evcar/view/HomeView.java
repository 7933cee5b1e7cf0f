/*
 * Callbacks a home screen implements to receive status codes and messages, routes, vehicle,
 * version, price, user, location, order, contract, org area, red packet, product, auth type and
 * vehicle type data, along with empty, retry and complete states. Location arrives as an
 * AMapLocation from the AMap location library. Each list comes whole in a single call. Several
 * methods, such as reloadOrders, onRefresh, onStart2 and onStop2, take no arguments.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.data.BasePriceDataResp;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends PresenterView {
    void showStatus(int status);

    /**
     * Unlike showStatus, this one pairs an int code with a message string.
     */
    void showStatusMessage(int code, String msg);

    void showRoute(SelStationEvent event);

    void showVehicle(NumberHolder resp);

    void showVersion(VersionInfoResp resp);

    void showPriceData(BasePriceDataResp resp);

    void showUserInfo(UserInfo userInfo);

    void showLocation(AMapLocation resp);

    void showError(String errMsg);

    /**
     * The reorder list arrives as an ArrayList, together with a separate int named run.
     */
    void showReOrderCount(ArrayList<ReOrderInfo> reOrders, int run);

    /**
     * The boolean isService arrives with the org area list in the same call.
     */
    void showOrgAreas(ArrayList<OrgAreaInfo> orgAreas, boolean isService);

    void showContracts(List<ContractInfo> contractInfos);

    void reloadOrders();

    void showOrders(List<ServiceOrder> serviceOrders);

    void showCount(int count);

    void showRedPacketPrompt();

    void showAuthTypes(List<UserAuthType> userAuthTypes);

    void showEmpty();

    void showVehicleTypes(List<VehicleTypeInfo> vehicleTypes);

    void showRetry();

    void showRedPackets(List<RedPacketInfo> redPacketInfos);

    void showComplete();

    void showProducts(List<ServiceProduct> serviceProducts);

    void onRefresh();

    void onStart2();

    void onStop2();
}
