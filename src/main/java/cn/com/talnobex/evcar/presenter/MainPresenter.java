/*
 * Connects a StationView to the API client and the event bus. Each request method checks
 * connectivity and whether a view is attached, then asks the client for data under a tag unique to
 * this presenter. The matching onEventMainThread handler later receives the posted response on the
 * main thread and ignores responses carrying another tag. viewData arrays carry values from the
 * request side, such as the uploaded log or the loading flag, through to the response handler.
 * Other handlers forward untagged app events, such as location, network, retry and station
 * notifications, straight to the view.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.event.CompleteEvent;
import cn.com.talnobex.evcar.event.HomeStationEvent;
import cn.com.talnobex.evcar.event.NoVersionUpdateEvent;
import cn.com.talnobex.evcar.event.RetryEvent;
import cn.com.talnobex.evcar.event.SerialBase;
import cn.com.talnobex.evcar.event.StationHolder;
import cn.com.talnobex.evcar.event.UnregisterReceiverEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.OrgAreaListResp;
import cn.com.talnobex.evcar.network.response.RedPacketResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderListResp;
import cn.com.talnobex.evcar.network.response.SpecialLineListResp;
import cn.com.talnobex.evcar.network.response.SpecialLineResp;
import cn.com.talnobex.evcar.network.response.StationListResp;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;
import cn.com.talnobex.evcar.view.StationView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<StationView> implements OptLogView {

    private static final String TAG = MainPresenter.class.getSimpleName();

    /**
     * Each tag is this instance's hash code plus a fixed offset, so two presenters' replies do not
     * mix. For example, a hash code of 1000 gives tags 1001 to 1008 in declaration order. The
     * addition wraps silently near Integer.MAX_VALUE.
     */
    private final int versionInfoTag = this.hashCode() + 1;

    private final int orgAreaTag = this.hashCode() + 2;

    public int redPacketTag = this.hashCode() + 3;

    private final int bltOptLogTag = this.hashCode() + 4;

    private final int stationListTag = this.hashCode() + 5;

    private final int serviceOrderTag = this.hashCode() + 6;

    private final int specialLineListTag = this.hashCode() + 7;

    private final int specialLineTag = this.hashCode() + 8;

    @Inject
    public MainPresenter(TTApiClient apiClient) {
        // The injected client is stored in the api field, which all request methods here use.
        api = apiClient;
    }

    @Override
    public void showTitledText(String param1, String param2) {
        // Offline, only a toast is shown and no request is made, so the handler below never runs
        // for this call.
        if(TTApplication.isNetworkAvailable()){
            // With no attached view or no presenter from it, the call does nothing at all.
            if(view !=null && view.getPresenter()!=null) {
                api.getSpecialLine(view.getPresenter(), param1,param2, specialLineTag);
            }
        }else {
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialLineResp resp){
        // handleError decides the path. On an error the view still gets the message and result
        // with a null id. Otherwise the contract id is passed when present, falling back to the
        // service product id. Successful replies with no data show nothing.
        if(resp!=null&&resp.getTag()==specialLineTag){
            if(CommonUtils.handleError(context, resp, false)){
                view.showChargeResult(resp.getMessage(), resp.getResult(), null);
            }else if(resp.getData() != null){
                if(resp.getData().getContractId()!=null){
                    view.showChargeResult(resp.getMessage(), resp.getResult(), resp.getData().getContractId());
                }else{
                    view.showChargeResult(resp.getMessage(), resp.getResult(), resp.getData().getServiceProductId());
                }
            }
        }


    }

    @Override
    public void showText(String param) {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                api.getSpecialLineList(view.getPresenter(),param,specialLineListTag);
            }
        }else{
            // Offline, the list is also cleared with null so the view does not keep stale lines.
            ToastUtil.show(R.string.network_disconnect_text);
            view.showSpecialLines(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialLineListResp resp){
        if(resp!=null && resp.getTag() == specialLineListTag){
            // An error or a reply with no usable data clears the list with null. A reply flagged
            // as having data but with a null data object leaves the view unchanged.
            if(!CommonUtils.handleError(context, resp, false)){
                if(resp.hasAdaptaData()){
                    if(resp.getData()!=null){
                        view.showSpecialLines(resp.getData().getSpecialLineList());
                    }
                }else{
                    view.showSpecialLines(null);
                }
            }else{
                view.showSpecialLines(null);
            }
        }
    }

    @Override
    public void showMessage(String param) {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                // Unlike the other requests, a view that has no presenter gets an empty order list
                // instead of silence.
                api.getServiceOrderList(view.getPresenter(),param, 2, 1, 1,serviceOrderTag);
            }else if(view != null){
                view.showOrders(null);
            }
        }else{
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderListResp resp){
        if(resp!=null && resp.getTag() == serviceOrderTag){
            if(!CommonUtils.handleError(context, resp, false)){
                if(resp.hasAdaptaData()){
                    if(resp.getData()!=null){
                        // The null and empty-data cases mirror the special line handler, with the
                        // same gap when the data object is null.
                        view.showOrders(resp.getData().getServiceOrderList());
                    }
                }else{
                    view.showOrders(null);
                }
            }else{
                view.showOrders(null);
            }
        }
    }


    @Override
    public void dismissDialog() {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                api.getVersionInfo(view.getPresenter(),versionInfoTag);
            }
        }else{
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Override
    public void showError(String error) {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                // The response arrives in the RedPacketResp handler, which shows the list only
                // when data came back.
                api.getRedPacket(view.getPresenter(),error, 205,redPacketTag);
            }
        }else{
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Override
    public void showOptLog(BltOptLog optLog) {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                // The log record travels as view data so the CommonResp handler can delete that
                // exact record once the upload succeeds.
                api.uploadOptLog(view.getPresenter(),optLog,bltOptLogTag,new Object[]{optLog});
            }
        }else{
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Override
    public void setLoading(boolean param) {
        // Offline, this method does nothing, with no toast, unlike the other request methods.
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                if(param){
                    // The loading indicator is shown only when param is true, and param is echoed
                    // back through view data to showOrgAreas.
                    LoadingUtil.show(context);
                }
                api.getOrgAreas(view.getPresenter(), orgAreaTag,new Object[]{param});
            }
        }
    }

    @Override
    public void showFourFields(String param1, String param2, String param3, String param4) {
        if(TTApplication.isNetworkAvailable()){
            if(view !=null && view.getPresenter()!=null){
                // The two trailing arguments are passed as null, so only the four given values
                // shape the station query.
                api.getStations(view.getPresenter(), param1, param2, param3, param4,null,null,stationListTag);
            }
        }else{
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SerialBase base){
        if(base!=null){
            // Any SerialBase event makes the view refresh its location from the one stored on the
            // application.
            AMapLocation location = TTApplication.getInstance().getLocation();
            if(view!=null){
                view.showLocation(location);
            }
        }
    }


    /**
     * By default EventBus also delivers each event to handlers of its supertypes, so every
     * response type reaches this method, and the tag check keeps only opt log uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp){
        if(resp!=null && resp.getTag()==bltOptLogTag){
            if(!CommonUtils.handleError(context, resp)){
                if(resp.getTag()==bltOptLogTag){
                    if(resp.hasAdaptaData()){
                        Object[] datas = resp.getViewDatas();
                        if(datas!=null && datas.length > 0){
                            // The first view data entry is always the BltOptLog that showOptLog
                            // sent. delete is called on it only after a successful reply with
                            // data, so a failed upload keeps the record.
                            BltOptLog optLog = (BltOptLog) datas[0];
                            optLog.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取版本信息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp resp){
        // A failed check and a successful one with no data both post NoVersionUpdateEvent. That
        // event leads to the red packet prompt, so the prompt waits until no version dialog is
        // needed.
        if(resp!=null && (resp.getTag() == versionInfoTag)){
            if(!resp.isSuccess()){
                EventBusManager.getInstance().post(new NoVersionUpdateEvent());
            }else {
                if (resp.hasAdaptaData()) {
                    view.showVersion(resp);
                }else{
                    EventBusManager.getInstance().post(new NoVersionUpdateEvent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoVersionUpdateEvent event){
        if(event!=null){
            // The red packet prompt is shown only once the version check ends without an update
            // to show.
            view.showRedPacketPrompt();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnregisterReceiverEvent event){
        if(event!=null){
            // Closing the receiver shows any red packets that were held back.
            view.showPendingRedPackets();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompleteEvent event){
        if(event!=null){
            // The completion is shown before any pending red packets.
            view.showComplete();
            view.showPendingRedPackets();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketResp resp){
        // Errors get no handling here, so a failed red packet request shows nothing. The data
        // object is used unchecked once hasAdaptaData reports data.
        if(resp!=null && resp.getTag() == redPacketTag){
            if(resp.hasAdaptaData()){
                view.showRedPackets(resp.getData().getActivityProductList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo info){
        // Only a connected state reaches the view. Loss of connection produces no change here.
        if(info!=null && info.isConnection()){
            view.showEmpty();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetryEvent event) {
        if(event!=null){
            if(view!=null){
                // Null events are ignored, and a retry is shown only while a view is attached.
                view.showRetry();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrgAreaListResp resp) {
        if(resp!=null && resp.getTag()==orgAreaTag){
            if(!CommonUtils.handleError(context,resp)){
                if(resp.hasAdaptaData()){
                    Object[] datas = resp.getViewDatas();
                    if(datas!=null && datas.length > 0){
                        // The loading flag from setLoading comes back as the first view data
                        // entry. Without view data, the areas are not shown.
                        boolean param = (boolean) datas[0];
                        view.showOrgAreas(resp.getData().getOrgArea(),param);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationListResp resp) {
        if(resp!=null && resp.getTag() == stationListTag){
            if(!CommonUtils.handleError(context, resp, false)){
                if(resp.hasAdaptaData()){
                    // An error reply is left to handleError alone, while a successful reply
                    // without data asks the view to refresh.
                    view.showStations(resp.getData().getStationList());
                }else{
                    view.onRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeStationEvent stationEvent) {
        if(stationEvent!=null){
            // Home station events are passed to the view without any tag check, whoever posted
            // them.
            view.showStationInfo(stationEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationHolder holder) {
        if(holder!=null){
            // Only the station held by the holder is passed on, not the holder itself.
            view.showStation(holder.getStation());
        }
    }

}
