/*
 * Requests a user's deposit records for a DepositInfoView and passes them to the view when the
 * tagged reply arrives on the main thread through EventBus. userId goes to getDeposits twice: once
 * as a request argument and once as trailing view data. The handler reads the second copy back, so
 * the records are shown together with the id they were requested for.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.DepositListResp;
import cn.com.talnobex.evcar.view.DepositInfoView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositPresenter3 extends BasePresenter<DepositInfoView>
    implements CredentialView {

    private static final String TAG34 = DepositPresenter3.class.getSimpleName();

    private final int depositListTag = hashCode() + 1;

    @Inject
    public DepositPresenter3(TTApiClient api) {
        this.api = api;
    }

    /**
     * all request is asynchronous
     */
    @Override
    public void showCredentials(String accessToken, String userId) {
        // Offline, the method returns silently, with no toast and no loading indicator.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        if (view != null && view.getPresenter() != null) {
            api.getDeposits(view.getPresenter(), accessToken, userId, depositListTag, userId);
        }
    }

    /**
     * all request is asynchronous
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositListResp event) {
        if (event!=null&&event.getTag()==depositListTag){
            // A reply taken by handleCommonError and a reply without data both call
            // view.showLoading(). A reply with data but an empty or null view-data array reaches
            // no view method.
            if (CommonUtils.handleCommonError(context,event)){
                view.showLoading();
            }else if (event.hasAdaptaData()){
                Object[] objects= event.getViewDatas();
                if (objects!=null&&objects.length>0){
                    // objects[0] is the userId passed as the last argument of getDeposits.
                    String userId= (String) objects[0];
                    view.showDepositInfo(event.getData().getDepositRecord(),userId);
                }
            }else {
                view.showLoading();
                ToastUtil.show(event.getMessage());
            }
        }
    }
}
