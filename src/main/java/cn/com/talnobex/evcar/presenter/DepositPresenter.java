/*
 * Drives an AccountView through the deposit flow: loading deposit details, paying a deposit,
 * creating a bill payment and fetching the user's auth types. Each request is sent only when the
 * network is up and a view with a presenter is attached. It carries one of this instance's tags.
 * Replies come back through event bus handlers that ignore any reply whose tag differs. Some
 * request arguments are echoed back in the reply's view data, so a handler can read them without
 * keeping its own state. The handlers for LabelHolder, CodeHolder, DepositStateEvent and
 * DepositSettingEvent have no tag check and react to every such event posted.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.DepositSettingEvent;
import cn.com.talnobex.evcar.event.CodeHolder;
import cn.com.talnobex.evcar.event.LabelHolder;
import cn.com.talnobex.evcar.event.DepositStateEvent;
import cn.com.talnobex.evcar.network.request.DepositForm;
import cn.com.talnobex.evcar.network.response.DepositDetailResp;
import cn.com.talnobex.evcar.network.response.PayDepositResp;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.view.AccountView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositPresenter extends BasePresenter<AccountView> implements DepositRequestView {
    /**
     * Offsets from this instance's hash code give each request kind its own tag, so replies meant
     * for other presenters or other request kinds are skipped.
     */
    private final int detailTag = hashCode() + 1;
    private final int payTag = hashCode() + 2;
	private final int authTypeTag=hashCode()+3;
	private static final String TAG = DepositPresenter.class.getSimpleName();

    @Inject
    public DepositPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showDepositChannel(String supplierId, String channel, int type) {
		// When this guard fails, nothing is sent and no message is shown.
		if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
			// the channel travels with the request and comes back as view data
			api.getDepositDetail(view.getPresenter(), supplierId, channel, type, detailTag, channel);
		}
    }

    @Override
    public void submitDeposit(DepositForm form) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // The loading indicator is shown before the request goes out and is not dismissed
            // anywhere in this class.
            LoadingUtil.show(context);
            // The trailing org id is sent as view data; the PayDepositResp handler reads
            // viewDatas[0] and passes it to the view as the pay type.
            api.payDeposit(view.getPresenter(), form, payTag, form.getOrgId());
        }
    }

    /**
     * Sends the bill's payment request (pay/commitPay) for the chosen channel, the amount in
     * cents as PayPresenter sends it.
     */
    public void pay(String billNo, double amount, String channel, int payType, String contractId) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // The amount is multiplied by 100 and sent as a double, e.g. 12.5 is sent as 1250.0.
            // The reply carries payTag, the same tag submitDeposit uses.
            api.createPayment(view.getPresenter(), billNo, amount * 100.0d, channel,
                    CommonUtils.getDeviceIp(), payType, contractId, payTag);
        }
    }

	@Override
	public void showDepositError(String error) {
		// The error argument is not read; this asks for the logged-in user's auth types, and the
		// reply is handled by the UserAuthTypeResp handler.
		if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
			LoadingUtil.show(context);
			api.getUserAuthType(view.getPresenter(), TTApplication.getInstance().getLoginUserId(), authTypeTag);
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositDetailResp response) {
		// Only a reply to this instance's detail request passes.
		if (response != null && response.getTag() == detailTag) {
			if (CommonUtils.isRespFailed(context, response)) {
				view.showLoading();
			} else {
				if (response.hasAdaptaData()) {
					// viewDatas[0] holds the channel passed to getDepositDetail. When it is
					// missing, the view gets no deposit detail at all.
					Object [] viewDatas = response.getViewDatas();
					if (viewDatas != null && viewDatas.length > 0) {
						String type = (String)viewDatas[0];
						view.showDepositDetail(response.getData().getUserDeposit(), type);
					}

				} else {
					view.showLoading();
					// A reply with no data only shows the server's message as a toast.
					ToastUtil.show(response.getMessage());
				}
			}
		}
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayDepositResp response) {
		// Replies to both submitDeposit and pay carry payTag, so both reach this handler.
		if (response != null && response.getTag() == payTag) {
			if (!CommonUtils.isRespFailed(context, response)) {
				if (response.hasAdaptaData()) {
					Object [] viewDatas = response.getViewDatas();
					if (viewDatas != null && viewDatas.length > 0) {
						String payType = (String)viewDatas[0];
						// The transaction number and the echoed org id go to the view together; an
						// empty view-data array means nothing is shown.
						view.showPayResult(response.getData().getTransNo(), payType);
					}
				} else {
					ToastUtil.show(response.getMessage());
				}
			}
		}
    }
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LabelHolder event) {
		if (event != null) {
			// Every LabelHolder posted on the bus reaches this handler, whatever request it came
			// from.
			view.showError(event.getValue());
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DepositStateEvent event) {
		if (event != null) {
			// Any DepositStateEvent hides the loading indicator; the event's content is not read.
			view.hideLoading();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserAuthTypeResp response) {
		// Both a failed reply and a reply without data pass null, so showAuthTypes must accept
		// null.
		if (response != null && response.getTag() == authTypeTag) {
			if (CommonUtils.isRespFailed(context, response)) {
				view.showAuthTypes(null);
			} else {
				if (response.hasAdaptaData()) {
					view.showAuthTypes(response.getData().getUserAuthType());
				} else {
					view.showAuthTypes(null);
				}
			}
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DepositSettingEvent event) {
		if (event != null) {
			// The whole event is handed to the view unchanged.
			view.showCheckResult(event);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CodeHolder event) {
		if (event != null) {
			// This behaves the same as the LabelHolder handler, using the CodeHolder value
			// instead.
			view.showError(event.getValue());
		}
	}
}
