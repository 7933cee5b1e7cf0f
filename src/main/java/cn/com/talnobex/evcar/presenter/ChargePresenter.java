/*
 * Drives the main screen: it sends station, order, user, version, price, vehicle type, ATP, red
 * packet and operation log requests through TTApiClient and routes the answers back to MainView.
 * Each request carries its own tag, and each response handler, run on the main thread by the event
 * bus, acts only when the response tag matches, usually also requiring CommonUtils.checkError to
 * report no error. Arguments passed after the tag come back in the response's getViewDatas, which
 * is how the upload, vehicle type and ATP handlers recover their context. Other bus events, such
 * as OrderCancelEvent, RefreshEvent and NetworkInfo, are passed straight to view methods.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.event.IndexHolder;
import cn.com.talnobex.evcar.event.SerialBase;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.OrderCancelEvent;
import cn.com.talnobex.evcar.event.RefreshEvent;
import cn.com.talnobex.evcar.event.ReloadEvent;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.event.VersionCheckEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.ATPListResp;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.PriceODResp;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.network.response.RedPacketResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderStatusResp;
import cn.com.talnobex.evcar.network.response.StationListResp;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.network.response.VehicleTypeListResp;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.view.MainView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.JsonUtil;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePresenter extends BasePresenter<MainView> implements OrderListView {
	private static final String TAG = ChargePresenter.class.getSimpleName();

    /**
     * Tags are offsets from this instance's hashCode; each is passed with one kind of request and
     * compared with evt.getTag() in the matching handler.
     */
    private final int stationListTag = hashCode()+1;
	private final int orderSubmitTag = hashCode()+2;
    private final int orderStatusTag = hashCode()+3;
	private final int userAuthTag = hashCode()+4;
	private final int userInfoTag = hashCode()+5;
    private final int versionTag = hashCode() + 6;
	private final int priceTag = hashCode()+7;
	private final int atpTag = hashCode()+8;
	private final int vehicleTypeTag = hashCode()+9;
	public int redPacketTag = hashCode()+10;
	private final int optLogTag = hashCode()+11;


	@Inject
    public ChargePresenter(TTApiClient dataManager) {
		api = dataManager;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SerialBase evt) {
		if (evt != null) {
			// The location is read from TTApplication when the event arrives, not taken from the
			// event itself.
			AMapLocation location = TTApplication.getInstance().getLocation();
			if (view != null) {
				view.showLocation(location);
			}
		}
	}
    
	@Override
	public void showFourFields(String startLng,String startLat,String endLng,String endLat) {
		// Request methods follow one pattern. Offline they show a toast, except showText,
		// showMessage, showError, showWarning and showOptLogEntry, which do nothing. Online they
		// return early unless a view with a presenter is bound.
		if(!TTApplication.isNetworkAvailable()){
			ToastUtil.show(R.string.network_disconnect_text);
		} else {
            if (view == null || view.getPresenter() == null) {
                return;
            }
            api.getStations(view.getPresenter(),startLng,startLat,endLng,endLat,null,null,stationListTag);
        }
	}


    /**
     * 提交运营服务订单
     * @param serviceOrderForm
     */
	@Override
	public void submitOrder(ServiceOrderForm serviceOrderForm) {
		if (!TTApplication.isNetworkAvailable()) {
			ToastUtil.show(R.string.network_disconnect_text);
		} else {
            if (view == null || view.getPresenter() == null) {
                return;
            }
			// The result does not come back from this call; it arrives as a ReOrderListResp tagged
			// with orderSubmitTag.
			LoadingUtil.show(context);
			api.getReOrderList(view.getPresenter(), serviceOrderForm,orderSubmitTag);
        }
	}

    /**
     * 运营服务订单当前状态查询
     * @param orderId
     */
	@Override
	public void showText(String orderId) {
		if(TTApplication.isNetworkAvailable()){
            if (view == null || view.getPresenter() == null) {
                return;
            }
			api.getServiceOrderStatus(view.getPresenter(),orderId,orderStatusTag);
        }
	}

	@Override
	public void showMessage(String userId) {
		if(TTApplication.isNetworkAvailable()){
			if (view == null || view.getPresenter() == null) {
				return;
			}
            api.getUserAuthType(view.getPresenter(), TTApplication.getInstance().getLoginUserId(),userAuthTag);
		}
	}

	@Override
	public void showError(String userId) {
		if(TTApplication.isNetworkAvailable()){
			// A null userId sends nothing, so no UserInfoResp follows.
			if (view != null && view.getPresenter() != null && userId != null){
                api.getUserInfo(view.getPresenter(), userId, userInfoTag);
            }
		}
	}

    @Override
    public void loadOrdersPage(int executeTime,String vehicleInfoId,int page,int pageSize,List<String> list) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            // A null or empty vehicleInfoId ends the call without a toast, and this also ends the
            // ATP chain driven by the ATPListResp handler.
            if (view == null || view.getPresenter() == null || vehicleInfoId == null || vehicleInfoId.equals("")) {
                return;
            }
            // The arguments after atpTag come back in the response's getViewDatas and are read
            // there by index: executeTime at 0, vehicleInfoId at 1, page at 2, pageSize at 3 and
            // the id list at 4. Both sides must keep this order.
            api.getAtpList(view.getPresenter(),vehicleInfoId,page,pageSize,atpTag,executeTime,vehicleInfoId,page,pageSize,list);
        }
    }

    /**
     * 查询版本信息
     */
    @Override
    public void clearAll() {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view != null && view.getPresenter() != null) {
                api.getVersionInfo(view.getPresenter(), versionTag);
            }
        }
    }

	@Override
	public void submitSpOrder(ServiceOrderForm serviceOrderForm) {
		if(!TTApplication.isNetworkAvailable()){
			ToastUtil.show(R.string.network_disconnect_text);
		} else {
			if (view != null && view.getPresenter() != null) {
                api.getPriceOd(view.getPresenter(),serviceOrderForm,priceTag);
            }
		}
	}

	@Override
	public void setLoading(boolean load) {
		if(!TTApplication.isNetworkAvailable()){
			ToastUtil.show(R.string.network_disconnect_text);
		} else {
			if (view != null && view.getPresenter() != null) {
				// The loading indicator shows only when load is true. The same flag is passed
				// after the tag and handed to showVehicleTypes with the result.
				if(load){
					LoadingUtil.show(context);
				}
				api.getVehicleTypes(view.getPresenter(),null, vehicleTypeTag,load);
            }
		}
	}

	@Override
	public void showWarning(String pIds) {
		if(TTApplication.isNetworkAvailable()){
			if(view != null && view.getPresenter() != null) {
                api.getRedPacket(view.getPresenter(),pIds,205, redPacketTag);
            }

		}
	}

	@Override
	public void showOptLogEntry(BltOptLog bltOptLog) {
		if(TTApplication.isNetworkAvailable()){
			if(view != null && view.getPresenter() != null){
				// The log entry is sent both as the payload and as the trailing extra, so the
				// CommonResp handler can delete that exact entry once the upload succeeds.
				api.uploadOptLog(view.getPresenter(),bltOptLog,optLogTag,bltOptLog);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationListResp evt) {
        // checkError returns true for an error, so a failed station response calls neither
        // showStations nor showNoStations.
        if (evt != null && evt.getTag() == stationListTag&&!CommonUtils.checkError(context, evt, false)) {
			// An empty station result calls showNoStations instead of showing stations.
			if(evt.hasAdaptaData()) {
				((MainView)view).showStations(evt.getData().getStationList());
			} else {
				view.showNoStations();
			}
        }
    }


	/**
	 * 处理上传结果
	 * @param evt
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResp evt) {
		// AccountPresenter and ServiceOrderPresenter2 also receive their cancellation answers as
		// CommonResp, so the optLogTag check keeps those responses from deleting log entries here.
		if (evt != null && evt.getTag() == optLogTag&&!CommonUtils.checkError(context, evt)) {
			if (evt.getTag() == optLogTag && evt.hasAdaptaData()) {
				Object[] views = evt.getViewDatas();
				if (views != null && views.length > 0) {
					BltOptLog bltOptLog = (BltOptLog) views[0];
					// The local entry is deleted only after a response with data, so an error or
					// an empty response leaves it stored.
					bltOptLog.delete();
				}
			}
		}
	}

    /**
     * 处理提交订单后返回的结果
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReOrderListResp evt) {
		if (evt != null && evt.getTag() == orderSubmitTag&&!CommonUtils.checkError(context, evt)) {
            if (evt.hasAdaptaData()) {
				// The order status is reloaded only when the submitted order returns data.
				// The server message is shown either way.
				view.reloadOrderStatus();
            }
            ToastUtil.showLong(evt.getMessage());
        }
    }

	/**
	 * 处理订单当前状态查询
	 * @param evt
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ServiceOrderStatusResp evt) {
		if (evt != null && evt.getTag() == orderStatusTag) {
			// Unlike most handlers, an error here still reaches the view as showOrders(null), as
			// does a response without data. A response flagged with data but with a null getData
			// leaves the view untouched.
			if(CommonUtils.checkError(context, evt, false)){
				((MainView)view).showOrders(null);
			} else if(evt.hasAdaptaData()){
				if(evt.getData() != null){
					((MainView)view).showOrders(evt.getData().getOrderStatusList());
				}
			} else {
				((MainView)view).showOrders(null);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserAuthTypeResp evt) {
		if (evt != null && evt.getTag() == userAuthTag&&!CommonUtils.checkError(context, evt, false)) {
			if(evt.hasAdaptaData()) {
				((MainView)view).showAuthTypes(evt.getData().getUserAuthType());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserInfoResp evt) {
		if (evt != null && evt.getTag() == userInfoTag&&!CommonUtils.checkError(context, evt, false)) {
			if(evt.hasAdaptaData()) {
				view.showUserInfo(evt.getData().getUserInfo());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NumberHolder evt){
		if(evt != null){
			view.showVehicle(evt);
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderCancelEvent evt){
        if(evt != null){
			// OrderCancelEvent is posted after a successful cancellation, for example by
			// AccountPresenter and ServiceOrderPresenter2.
			view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp evt) {
        if (evt != null && evt.getTag() == versionTag) {
			// A failed response and a successful one without data both post VersionCheckEvent,
			// which this presenter receives in turn and answers with view.showRetry. Only a
			// response with data reaches showVersion, and checkError is not consulted.
			if(!evt.isSuccess()){
				EventBusManager.getInstance().post(new VersionCheckEvent());
			} else {
				if(evt.hasAdaptaData()){
					view.showVersion(evt);
				} else {
					EventBusManager.getInstance().post(new VersionCheckEvent());
				}
			}
        }
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(VersionCheckEvent evt){
		if(evt != null){
			view.showRetry();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RefreshEvent evt) {
		if(evt != null){
			// RefreshEvent and ReloadEvent both end in view.onRefresh.
			view.onRefresh();
        }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ReloadEvent evt) {
		if(evt != null){
			view.onRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PriceODResp evt){
		if(evt != null&& evt.getTag() == priceTag&&!CommonUtils.checkError(context, evt, false)) {
			if(evt.hasAdaptaData()){
				view.showPriceOd(evt.getData().getODPrice());
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(VehicleTypeListResp evt){
		if(evt != null && evt.getTag() == vehicleTypeTag&&!CommonUtils.checkError(context, evt, false)) {
			Object[] views = evt.getViewDatas();
			// If the load flag is missing from getViewDatas the response is dropped, so neither
			// the result nor the no-data toast is shown.
			if(views != null && views.length > 0) {
				boolean load = (boolean)views[0];
				if (evt.hasAdaptaData()) {
					((MainView) view).showVehicleTypes(evt.getData().getResourceItemList(),load);
				} else {
					ToastUtil.show(evt.getMessage());
				}
			}
		}
	}


	/**
	 * 失败时同一车辆最多请求三次,之后继续请求列表中的下一辆
	 * @param evt
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ATPListResp evt){
		// An error response caught by checkError stops the chain: the vehicle is not retried and
		// the next one is not requested.
		if(evt != null && evt.getTag() == atpTag&&!CommonUtils.checkError(context, evt, false)) {
			Object[] views = evt.getViewDatas();
			if(views != null && views.length > 0) {
				int executeTime = (int) views[0];
				String vehicleInfoId = (String) views[1];
				int page = (int) views[2];
				int pageSize = (int) views[3];
				@SuppressWarnings("unchecked")
				List<String> vehicleInfoIds = (List<String>) views[4];
				// With data, the page is shown and the finished id is removed from the shared
				// list, which is mutated in place and passed on. The chain then requests the new
				// first id with executeTime reset to 0.
				if (evt.hasAdaptaData()) {
					((MainView) view).showAtpInfo(evt.getData().getAtpList(), page);
					vehicleInfoIds.remove(vehicleInfoId);
					LogUtil.debug(TAG, "after" + JsonUtil.getInstance().toJson(vehicleInfoIds));
					if(vehicleInfoIds != null && vehicleInfoIds.size() > 0) {
						loadOrdersPage(0, vehicleInfoIds.get(0), page, pageSize, vehicleInfoIds);
					}
				} else {
					// Trace for a vehicle started with executeTime 0: empty answers raise it to 1
					// and then 2, and both are below 3, so the same vehicle is requested again.
					// The next empty answer raises it to 3, so that vehicle is dropped and the
					// next id is requested.
					executeTime += 1;
					if (executeTime < 3) {
						loadOrdersPage(executeTime, vehicleInfoId, page, pageSize, vehicleInfoIds);
					} else {
						vehicleInfoIds.remove(vehicleInfoId);
						if(vehicleInfoIds != null && vehicleInfoIds.size() > 0) {
							loadOrdersPage(0, vehicleInfoIds.get(0), page, pageSize, vehicleInfoIds);
						}
					}
				}

			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(IndexHolder indexHolder){
		if(indexHolder != null){
			view.showStatus(indexHolder.getIndex());
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(Station evt){
		if(evt != null){
			view.showStation(evt);
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SelStationEvent event) {
		if(event != null){
			view.showRoute(event);
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RedPacketResp evt){
		// This handler skips checkError, so only the tag and the presence of data decide whether
		// showRedPackets runs.
		if(evt != null && evt.getTag() == redPacketTag&&evt.hasAdaptaData()) {
			((MainView) view).showRedPackets(evt.getData().getActivityProductList());
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NetworkInfo info){
		// Only a NetworkInfo that reports a connection triggers onNetworkReconnected; disconnect
		// events are ignored.
		if(info != null && info.isConnection()){
			view.onNetworkReconnected();
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ExitAppEvent evt) {
		if(evt != null && view != null){
			view.onExitApp();
		}
	}
}
