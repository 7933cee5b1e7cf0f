/*
 * Requests a user's deposit details and submits deposit payments through the injected TTApiClient,
 * then turns the matching EventBus responses into view calls. Each request carries one of two
 * per-instance tags, and each handler ignores responses whose tag differs, so a response meant for
 * another presenter or for the other request type is dropped. Both send methods do nothing when
 * the network is down or the view or its presenter is null.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.request.DepositForm;
import cn.com.talnobex.evcar.network.response.DepositDetailResp;
import cn.com.talnobex.evcar.network.response.PayDepositResp;
import cn.com.talnobex.evcar.view.DepositView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositPresenter2 extends BasePresenter<DepositView> implements DepositResultView {
    private static final String TAG17 = DepositPresenter2.class.getSimpleName();

    /**
     * Tags come from this instance's hashCode offset by 1 and 2, so the two request types stay
     * distinct; with a hashCode of 500 they are 501 and 502.
     */
    private final int depositTag = hashCode() + 1;
    private final int payDepositTag = hashCode() + 2;

    @Inject
    public DepositPresenter2(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showDepositResultCode(String pay, String orgName, int position) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // No loading indicator is shown for this request, and the response handler expects the
            // org name at getViewDatas()[0].
            api.getDepositDetail(view.getPresenter(), pay, orgName, position, depositTag, orgName);
        }
    }

    @Override
    public void submitDepositForm(DepositForm form) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.payDeposit(view.getPresenter(), form, payDepositTag, form.getOrgId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositDetailResp resp) {
        if (resp != null && resp.getTag() == depositTag) {
            // When handleRespError returns true, the view's showLoading is called and nothing else
            // runs.
            if (CommonUtils.handleRespError(context, resp)) {
                view.showLoading();
            } else {
                if (resp.hasAdaptaData()) {
                    Object[] datas = resp.getViewDatas();
                    // A null or empty view-data array leaves the view untouched even though data
                    // arrived.
                    if (datas != null && datas.length > 0) {
                        String orgName = (String) datas[0];
                        view.showDepositDetail(resp.getData().getUserDeposit(), orgName);
                    }
                } else {
                    view.showLoading();
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayDepositResp resp) {
        if (resp != null && resp.getTag() == payDepositTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    Object[] datas = resp.getViewDatas();
                    if (datas != null && datas.length > 0) {
                        String orgId = (String) datas[0];
                        view.showPayResult(orgId, resp.getMessage());
                    }
                } else {
                    // Without data, a result of 1 routes to showDepositResult and any other result
                    // only toasts the server message.
                    if (resp.getResult() == 1) {
                        Object[] datas = resp.getViewDatas();
                        if (datas != null && datas.length > 0) {
                            String orgId = (String) datas[0];
                            view.showDepositResult(orgId, resp.getMessage());
                        }
                    } else {
                        ToastUtil.show(resp.getMessage());
                    }
                }
            }
        }
    }
}
