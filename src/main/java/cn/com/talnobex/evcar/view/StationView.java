/*
 * Station screen callbacks for a HomeStationEvent, version info, one station or a list, an
 * AMapLocation, a charge result, org areas, red packets, orders and special lines, plus empty,
 * retry, complete and refresh signals.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.HomeStationEvent;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.SpecialLineList;
import cn.com.talnobex.evcar.network.response.entity.Station;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站信息
 */
public interface StationView extends PresenterView {
    void showStationInfo(HomeStationEvent event);

    void showVersion(VersionInfoResp resp);

    void showStation(Station station);

    void showLocation(AMapLocation resp);

    /**
     * The car number and int station id arrive with the error text in the same call.
     */
    void showChargeResult(String carNO, int stationId, String errMsg);

    /**
     * The boolean showDepositDialog travels with the org area ArrayList.
     */
    void showOrgAreas(ArrayList<OrgAreaInfo> orgAreas,boolean  showDepositDialog);

    void showRedPackets(List<RedPacketInfo> redPacketInfos);

    /**
     * Neither this nor showPendingRedPackets takes arguments, unlike showRedPackets.
     */
    void showRedPacketPrompt();

    void showStations(List<Station> stations);

    void showPendingRedPackets();

    void showOrders(List<ServiceOrder> serviceOrders);

    void showEmpty();

    void showSpecialLines(List<SpecialLineList> specialLineLists);

    void showRetry();

    void showComplete();

    void onRefresh();
}
