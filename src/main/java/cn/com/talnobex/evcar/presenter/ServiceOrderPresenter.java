/*
 * Drives a HomeView for service orders. Each request method checks connectivity and that a view
 * with a presenter is attached, then asks TTApiClient for data, passing a tag that belongs to that
 * request type. Results come back as EventBus events delivered on the main thread. Each response
 * handler drops anything whose tag is not its own and hands the rest to the view. Other handlers
 * respond to app-wide events, such as location changes, refresh, version checks, start and stop,
 * and badge counts, by calling the view directly with no tag check.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.event.CountHolder;
import cn.com.talnobex.evcar.event.EmptyDataEvent;
import cn.com.talnobex.evcar.event.NoNewVersionEvent;
import cn.com.talnobex.evcar.event.OperationCompleteEvent;
import cn.com.talnobex.evcar.event.PermissionErrorEvent;
import cn.com.talnobex.evcar.event.RefreshEvent;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.event.SerialBase;
import cn.com.talnobex.evcar.event.StartEvent;
import cn.com.talnobex.evcar.event.StopEvent;
import cn.com.talnobex.evcar.event.TitleHolder;
import cn.com.talnobex.evcar.network.BasePriceResp;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.BasePriceForm;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ContractListResp;
import cn.com.talnobex.evcar.network.response.OrgAreaListResp;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.network.response.RedPacketResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderListResp;
import cn.com.talnobex.evcar.network.response.ServiceProductListResp;
import cn.com.talnobex.evcar.network.response.SpOrderListResp;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.network.response.VehicleTypeListResp;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;
import cn.com.talnobex.evcar.view.HomeView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * （服务订单列表页面P）
 *
 */
public class ServiceOrderPresenter extends BasePresenter<HomeView> implements OrderView {

    private static final String logTag = ServiceOrderPresenter.class.getSimpleName();

    /**
     * Every tag is this instance's hashCode plus a fixed offset from 1 to 13, so each request type
     * gets its own value. For example, with hashCode 1000, contractTag is 1001 and
     * serviceProductTag is 1013. Handlers compare a response's tag with these to keep only replies
     * to their own request.
     */
    private final int contractTag;

    private final int reOrderTag;

    private final int serviceOrderTag;

    private final int userAuthTag;

    private final int userInfoTag;

    private final int versionInfoTag;

    private final int orgAreaTag;

    private final int spOrderTag;

    private final int vehicleTypeTag;

    /**
     * Unlike the other tags, this one is public and not final, so code outside the class can read
     * or reassign it. A new value changes which RedPacketResp events the handler accepts.
     */
    public int redPacketTag;

    private final int commonTag;

    private final int basePriceTag;

    private final int serviceProductTag;

    @Inject
    public ServiceOrderPresenter(TTApiClient api) {
        // api is the field inherited from BasePresenter. It must be set before any request method
        // runs, since each one calls through it.
        this.api = api;
        this.contractTag = hashCode() + 1;
        this.reOrderTag = hashCode() + 2;
        this.serviceOrderTag = hashCode() + 3;
        this.userAuthTag = hashCode() + 4;
        this.userInfoTag = hashCode() + 5;
        this.versionInfoTag = hashCode() + 6;
        this.orgAreaTag = hashCode() + 7;
        this.spOrderTag = hashCode() + 8;
        this.vehicleTypeTag = hashCode() + 9;
        this.redPacketTag = hashCode() + 10;
        this.commonTag = hashCode() + 11;
        this.basePriceTag = hashCode() + 12;
        this.serviceProductTag = hashCode() + 13;
    }

    @Override
    public void submitReOrder(ServiceOrderForm form) {
        // Offline, the user gets a toast and nothing is sent. When there is no view or presenter,
        // the call does nothing at all.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            //显示加载对话框
            LoadingUtil.showLoading(context);
            api.getReOrderList(view.getPresenter(), form, reOrderTag);
        }
    }

    @Override
    public void loadServiceOrders(String userId) {
        // This is a background load, so being offline or having no view skips it silently instead
        // of showing a toast.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            //查询订单列表，不显示加载对话框
            api.getServiceOrderList(view.getPresenter(), userId, 2, 1, 1, serviceOrderTag);
        }
    }

    @Override
    public void loadUserAuthType(String userId) {
        // Like loadServiceOrders, this skips silently when offline. The id sent comes from the
        // application's logged-in user.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            //读取用户的认证类型
            api.getUserAuthType(view.getPresenter(), TTApplication.getInstance().getLoginUserId(), userAuthTag);
        }
    }

    @Override
    public void loadUserInfo(String userId) {
        // A null userId is also skipped silently, so no request is sent.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null && userId != null) {
            //读取用户信息
            api.getUserInfo(view.getPresenter(), userId, userInfoTag);
        }
    }

    @Override
    public void checkVersion() {
        // The version check warns the user when offline. Its result decides whether the red packet
        // prompt appears, through NoNewVersionEvent.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            api.getVersionInfo(view.getPresenter(), versionInfoTag);
        }
    }

    @Override
    public void loadVehicleTypes(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            api.getVehicleTypes(view.getPresenter(), userId, vehicleTypeTag);
        }
    }

    @Override
    public void loadRedPackets(String userId) {
        // Skips silently when offline. The reply is matched by the public redPacketTag.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            //查询红包列表
            api.getRedPacket(view.getPresenter(), userId, 205, redPacketTag);
        }
    }

    @Override
    public void deleteOptLog(BltOptLog log) {
        // The log travels with the request as extra view data. The CommonResp handler reads it
        // back from viewDatas[0] and deletes it only after a successful reply, so a failed upload
        // keeps the local record.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            api.uploadOptLog(view.getPresenter(), log, commonTag, log);
        }
    }

    @Override
    public void loadOrgAreas(boolean show) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // The show flag is used twice. It decides whether the loading dialog appears now, and
            // it is passed to the request so the OrgAreaListResp handler can read it back from
            // viewDatas[0].
            if (show) {
                //显示加载对话框
                LoadingUtil.showLoading(context);
            }
            //查询组织机构-区域
            api.getOrgAreas(view.getPresenter(), orgAreaTag, show);
        }
    }

    @Override
    public void submitSpOrder(ServiceOrderForm form) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            //显示加载对话框
            LoadingUtil.showLoading(context);
            api.getSpOrderList(view.getPresenter(), form, spOrderTag);
        }
    }

    @Override
    public void queryBasePrice(BasePriceForm form) {
        // No loading dialog is shown, so a price query updates the view quietly.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            //查询预计基础价格
            api.getBasePrice(view.getPresenter(), form, basePriceTag);
        }
    }

    @Override
    public void loadServiceProducts(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            api.getServiceProductList(view.getPresenter(), userId, 212, serviceProductTag);
        }
    }

    @Override
    public void loadContracts(String userId, String userType, String type) {
        // Offline, a toast is shown. Otherwise the contract list is requested under contractTag,
        // with userType also passed as the trailing argument.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            //请求合同列表
            api.getContractList(view.getPresenter(), userId, userType, type, contractTag, userType);
        }
    }

    /**
     * - GPS变换事件类型数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SerialBase event) {
        // The location shown comes from the application's current location, not from the event.
        // The event only triggers the update.
        if (event != null) {
            AMapLocation location = TTApplication.getInstance().getLocation();
            if (view != null) {
                view.showLocation(location);
            }
        }
    }

    /**
     * - 通用操作消息(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        // A reply only counts for this presenter when its tag is commonTag. Error replies are
        // reported by CommonUtils.isError and leave the local log in place.
        if (resp != null) {
            if (resp.getTag() == commonTag) {
                if (!CommonUtils.isError(context, resp)) {
                    if (resp.getTag() == commonTag && resp.hasAdaptaData()) {
                        Object[] viewDatas = resp.getViewDatas();
                        // viewDatas holds what deleteOptLog attached. An empty array means there
                        // is nothing to delete.
                        if (viewDatas != null && viewDatas.length > 0) {
                            //删除操作日志
                            ((BltOptLog) viewDatas[0]).delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * - 再次预约用车(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReOrderListResp resp) {
        // Only replies to submitReOrder are handled. Error replies are dealt with inside
        // CommonUtils.isError and end here.
        if (resp != null && resp.getTag() == reOrderTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    // A non-empty suggestion list is shown together with the result code.
                    // Otherwise, when data is present, the service order id is shown as an error.
                    if (resp.getData() != null && resp.getData().getSuggestProgram() != null && resp.getData().getSuggestProgram().size() > 0) {
                        ((HomeView) view).showReOrderCount(resp.getData().getSuggestProgram(), resp.getResult());
                    } else if (resp.getData() != null) {
                        view.showError(resp.getData().getServiceOrderId());
                    }
                } else {
                    // Without data, the result code picks the path: 1201 to 1203 go to showStatus,
                    // and 1301 or 1302 show suggestions if there are any. For example, 1302 with
                    // an empty suggestion list calls showStatusMessage(1302, message). Any other
                    // code shows the server message as a warning toast.
                    if (resp.getResult() == 1201
                            || resp.getResult() == 1202
                            || resp.getResult() == 1203) {
                        view.showStatus(resp.getResult());
                    } else if (resp.getResult() == 1301
                            || resp.getResult() == 1302) {
                        if (resp.getData() != null && resp.getData().getSuggestProgram() != null && resp.getData().getSuggestProgram().size() > 0) {
                            ((HomeView) view).showReOrderCount(resp.getData().getSuggestProgram(), resp.getResult());
                        } else {
                            view.showStatusMessage(resp.getResult(), resp.getMessage());
                        }
                    } else {
                        ToastUtil.showWarning(resp.getMessage());
                    }
                }
            }
        }
    }

    /**
     * - 服务订单列表(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderListResp resp) {
        // An error or a reply without data calls showOrders(null), so the list is cleared rather
        // than left stale.
        if (resp != null && resp.getTag() == serviceOrderTag) {
            if (CommonUtils.isError(context, resp, false)) {
                ((HomeView) view).showOrders(null);
            } else if (resp.hasAdaptaData()) {
                // When data is flagged but getData() is null, no showOrders call is made, and the
                // view keeps whatever it had.
                if(resp.getData()!=null){
                    ((HomeView) view).showOrders(resp.getData().getServiceOrderList());
                }
            } else {
                ((HomeView) view).showOrders(null);
            }
        }
    }

    /**
     * - 获取用户的信用认证类型(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserAuthTypeResp resp) {
        if (resp != null && resp.getTag() == userAuthTag) {
            // Errors and replies without data leave the view unchanged.
            if (!CommonUtils.isError(context, resp, false)) {
                if (resp.hasAdaptaData()) {
                    //根据用户支持的认证类型显示界面
                    ((HomeView) view).showAuthTypes(resp.getData().getUserAuthType());
                }
            }
        }
    }

    /**
     * - 获取用户信息(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {
        if (resp != null && resp.getTag() == userInfoTag) {
            // The error branch is empty, so a failed lookup changes nothing on the view.
            if (CommonUtils.isError(context, resp, false)) {
            } else if (resp.hasAdaptaData()) {
                view.showUserInfo(resp.getData().getUserInfo());
            }
        }
    }

    /**
     * - 权限错误处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionErrorEvent event) {
        // A permission error triggers a fresh order load instead of showing a message.
        if (event != null) {
            view.reloadOrders();//重新加载订单
        }
    }

    /**
     * - APP退出处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitAppEvent event) {
        // An ExitAppEvent takes the same path as a permission error and reloads the orders.
        if (event != null) {
            view.reloadOrders();//重新加载订单
        }
    }

    /**
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitleHolder event) {
        if (event != null) {
            // The event's value is shown through the view's error display.
            view.showError(event.getValue());
        }
    }

    /**
     * - Android-APP版本检查
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp resp) {
        if (resp != null && resp.getTag() == versionInfoTag) {
            // A failed check and an empty result both post NoNewVersionEvent. This presenter
            // receives that event itself and shows the red packet prompt.
            if (!resp.isSuccess()) {
                EventBusManager.getInstance().post(new NoNewVersionEvent());
            } else if (resp.hasAdaptaData()) {
                view.showVersion(resp);
            } else {
                //无新版本
                EventBusManager.getInstance().post(new NoNewVersionEvent());
            }
        }
    }

    /**
     * 无新版本：展示红包提示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNewVersionEvent event) {
        // This event is posted by the VersionInfoResp handler in this class, so the prompt appears
        // only once a version check finds no update or fails.
        if (event != null) {
            view.showRedPacketPrompt();
        }
    }

    /**
     * - 数据为空
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyDataEvent event) {
        if (event != null) {
            view.showEmpty();
        }
    }

    /**
     * - 刷新显示列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // The view is refreshed first, then put into its empty state.
        if (event != null) {
            view.onRefresh();
            view.showEmpty();
        }
    }

    /**
     * - 车辆类型列表(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VehicleTypeListResp resp) {
        // Errors are left to CommonUtils.isError. A reply with no data shows the server message as
        // a toast.
        if (resp != null && resp.getTag() == vehicleTypeTag) {
            if (!CommonUtils.isError(context, resp, false)) {
                if (resp.hasAdaptaData()) {
                    ((HomeView) view).showVehicleTypes(resp.getData().getResourceItemList());
                } else {
                    ToastUtil.showToast(resp.getMessage());
                }
            }
        }
    }

    /**
     * - 点击站点类
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelStationEvent event) {
        // The whole event is handed to the view to draw a route.
        if (event != null) {
            view.showRoute(event);
        }
    }

    /**
     * - 红包列表(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketResp resp) {
        // This handler has no isError check. A reply is used only when its tag matches
        // redPacketTag and it has data, and anything else is ignored.
        if (resp != null) {
            if (resp.getTag() == redPacketTag && resp.hasAdaptaData()) {
                ((HomeView) view).showRedPackets(resp.getData().getActivityProductList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo info) {
        // Only a connected state offers a retry. A disconnect is ignored here.
        if (info != null && info.isConnection()) {
            view.showRetry();
        }
    }

    /**
     * - 用户操作完成
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OperationCompleteEvent event) {
        if (event != null) {
            // This handler checks view for null before calling it.
            if (view != null) {
                view.showComplete();
            }
        }
    }

    /**
     * - 合同列表(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractListResp resp) {
        // When there is no data, the contract list is cleared with null before the server message
        // is shown as a toast.
        if (resp != null && resp.getTag() == contractTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    ((HomeView) view).showContracts(resp.getData().getContractList());
                } else {
                    ((HomeView) view).showContracts((List) null);
                    ToastUtil.showToast(resp.getMessage());
                }
            }
        }
    }

    /**
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartEvent event) {
        if (event != null) {
            // Forwards the start event to the view's onStart2.
            view.onStart2();
        }
    }

    /**
     * - 组织机构-区域(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrgAreaListResp resp) {
        // The show flag was attached by loadOrgAreas. It is forwarded so the view knows whether
        // this load was the one shown with a dialog.
        if (resp != null && resp.getTag() == orgAreaTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    Object[] viewDatas = resp.getViewDatas();
                    if (viewDatas != null && viewDatas.length > 0) {
                        //显示组织机构
                        boolean show = ((Boolean) viewDatas[0]).booleanValue();
                        ((HomeView) view).showOrgAreas(resp.getData().getOrgArea(), show);
                    }
                }
            }
        }
    }

    /**
     * - 预约用车(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpOrderListResp resp) {
        // This follows the same result handling as reorders, with two differences. With data and
        // no suggestions it always shows the status message, and without data it has no 1301 or
        // 1302 branch.
        if (resp != null && resp.getTag() == spOrderTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    if (resp.getData() != null && resp.getData().getSuggestProgram() != null && resp.getData().getSuggestProgram().size() > 0) {
                        ((HomeView) view).showReOrderCount(resp.getData().getSuggestProgram(), resp.getResult());
                    } else {
                        view.showStatusMessage(resp.getResult(), resp.getMessage());
                    }
                } else {
                    // With no data, results 1201 to 1203 go to showStatus, and any other code
                    // shows the server message as a warning toast.
                    if (resp.getResult() == 1201
                            || resp.getResult() == 1202
                            || resp.getResult() == 1203) {
                        view.showStatus(resp.getResult());
                    } else {
                        ToastUtil.showWarning(resp.getMessage());
                    }
                }
            }
        }
    }

    /**
     * - 查询预计基础价格(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BasePriceResp resp) {
        // Only successful replies that carry data reach the view. Everything else is dropped
        // without a message.
        if (resp != null && resp.getTag() == basePriceTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    view.showPriceData(resp.getData());
                }
            }
        }
    }

    /**
     * 显示徽章
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountHolder event) {
        // The event's value is passed straight to the view as the badge count.
        if (event != null) {
            view.showCount(event.getValue());
        }
    }

    /**
     * - 服务产品列表(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceProductListResp resp) {
        // The product list must be non-null as well as flagged present, so an empty reply leaves
        // the view unchanged.
        if (resp != null && resp.getTag() == serviceProductTag) {
            if (!CommonUtils.isError(context, resp)) {
                if (resp.hasAdaptaData() && resp.getData().getServiceProductList() != null) {
                    ((HomeView) view).showProducts(resp.getData().getServiceProductList());
                }
            }
        }
    }

    /**
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopEvent event) {
        // Forwards the stop event to the view's onStop2.
        if (event != null) {
            view.onStop2();
        }
    }


}
