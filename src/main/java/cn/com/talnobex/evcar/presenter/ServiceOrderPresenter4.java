/*
 * Loads one service order by id for an OrderDetailView and reacts to app-wide events that ask the
 * view to reload the order or show an empty state. showNotice sends a request tagged requestTag.
 * The ServiceOrderResp handler ignores every other tag, then either shows the order or closes the
 * screen. PowerOnEvent and RefreshEvent carry no tag, so any posted instance triggers reloadOrder,
 * and ShowEmptyEvent calls showEmpty while a view is attached.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ShowEmptyEvent;
import cn.com.talnobex.evcar.event.RefreshEvent;
import cn.com.talnobex.evcar.event.PowerOnEvent;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.view.OrderDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderPresenter4 extends BasePresenter<OrderDetailView>
        implements NoticeView {

    private static final String TAG30 = ServiceOrderPresenter4.class.getSimpleName();
    /**
     * hashCode()+1 ties replies to this instance. ServiceStartPresenter also subscribes to
     * ServiceOrderResp, and the tag comparison is what keeps each from acting on the other's
     * replies.
     */
    private final int requestTag =  hashCode()+1;

    @Inject
    public ServiceOrderPresenter4(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showNotice(String serviceOrderId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        // Unlike most requests in these presenters, no loading indicator is shown before this one.
        if (view != null && view.getPresenter() != null) {
            api.getServiceOrder(view.getPresenter(), serviceOrderId, requestTag);
        }
    }

    /**
     * all request is asynchronous
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderResp event) {
        if (event!=null&&event.getTag()==requestTag){
            // A reply taken by the common error handler, or one without order info, ends with the
            // screen closed.
            if (CommonUtils.handleCommonError(context,event)){
                view.closeScreen();
            }else if (event.hasAdaptaData()&&event.getData().getServiceOrderInfo()!=null){
                view.showOrder(event.getData().getServiceOrderInfo());
            }else {
                ToastUtil.show(event.getMessage());
                view.closeScreen();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PowerOnEvent event){
        if (event!=null){
            view.reloadOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent){
        if (refreshEvent!=null){
            view.reloadOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowEmptyEvent showEmptyEvent){
        // This handler checks view for null before using it; the other handlers do not.
        if (showEmptyEvent!=null&&view!=null){
            view.showEmpty();
        }
    }
}
