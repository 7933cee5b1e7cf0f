/*
 * Sends two kinds of request, a verification code and a password reset, each with its own tag. It
 * handles the CommonResp replies for them in a single bus handler that branches on the tag. When
 * offline, both request methods show a network toast instead of sending anything.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.ProgressView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for a ProgressView whose CommonResp replies start the code countdown or save the
 * account.
 */
public class OrderActionPresenter extends BasePresenter<ProgressView> implements DepositView{
    /**
     * The three tags are offsets from this instance's hash code, so other presenters' CommonResp
     * replies fail the check in the handler.
     */
    private int refreshTag = hashCode() + 1;
    private int ratingTag = hashCode() +2;
    private int updateStatusTag = hashCode() + 3;
    private static final String TAG = OrderActionPresenter.class.getSimpleName();
    @Inject
    public OrderActionPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showDepositAmount(String orderId, int payType) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            LoadingUtil.show(context);
            // Replies to this request carry updateStatusTag and start the countdown on success.
            api.sendVerificationCode(view.getPresenter(), orderId, payType, updateStatusTag);
        }
    }
    @Override
    public void showDepositResult(String origanization, String money, String orderIn) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            // The loading indicator is shown before the request, and this class never dismisses
            // it.
            LoadingUtil.show(context);
            // Replies to this request carry ratingTag and save the account on success.
            api.resetPassword(view.getPresenter(), origanization, money, orderIn, ratingTag);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        // Any other tag, including the tags of other presenters that also subscribe to CommonResp,
        // is ignored here.
        if (response != null && (response.getTag() == refreshTag ||
                response.getTag() == ratingTag || response.getTag() == updateStatusTag)) {
            if (!CommonUtils.isRespFailed(context, response)) {
                // Without data, the view is left as it is, but the toast below is still shown.
                if (response.hasAdaptaData()) {
                    if (response.getTag() == refreshTag) {
                        view.saveAccountAndClose();
                    } else if (response.getTag() == ratingTag) {
                        view.saveAccountAndClose();
                    } else if (response.getTag() == updateStatusTag) {
                        view.startCodeCountdown();
                    }
                }
                // Every reply that has one of the three tags and is not a failure shows the server
                // message, whether or not it had data.
                ToastUtil.show(response.getMessage());
            }
        }
    }
}
