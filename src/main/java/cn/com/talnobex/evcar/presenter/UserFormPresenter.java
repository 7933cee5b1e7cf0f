/*
 * Sends a verification code and submits a user form for a PaymentView, tagging both requests from
 * this presenter's hashCode. One CommonResp handler serves both requests. It ignores other tags
 * and skips replies that CommonUtils.hasError flags. It then starts the code countdown or shows
 * the success tip, and otherwise falls back to toasting the server message.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.request.UserForm;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.PaymentView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFormPresenter extends BasePresenter<PaymentView> implements UserFormView {
    private static final String TAG21 = UserFormPresenter.class.getSimpleName();

    /**
     * Offsets 1 and 2 keep code replies apart from form replies, since both arrive as CommonResp.
     */
    private int sendCodeTag = this.hashCode() + 1;
    private int submitFormTag = this.hashCode() + 2;

    @Inject
    public UserFormPresenter(TTApiClient api) {
        this.api = api;
    }

    /**
     * 发送验证码
     */
    @Override
    public void showUserError(String account) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            // Each call sends a new code request, and nothing here blocks repeats while a
            // countdown is running.
            api.sendVerificationCode(view.getPresenter(), account, 4, sendCodeTag);
        }
    }

    /**
     * 提交用户信息
     */
    @Override
    public void submitUserForm(UserForm userForm) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            // The UserForm object is forwarded as given, with no field checks here.
            api.changeUserInfo(view.getPresenter(), userForm, submitFormTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event) {
        if(event != null && (event.getTag() == sendCodeTag || event.getTag() == submitFormTag)){
            if(!CommonUtils.hasError(context, event)){
                // After sending a code, the server message is always toasted.
                // startCodeCountdown is called only when data is present.
                if(event.getTag() == sendCodeTag){
                    if(event.hasAdaptaData()){
                        view.startCodeCountdown();
                    }
                    ToastUtil.show(event.getMessage());
                } else if(event.getTag() == submitFormTag){
                    // A form reply without data toasts the server message instead of showing the
                    // success tip.
                    if(event.hasAdaptaData()){
                        view.showSuccessTip();
                    } else {
                        ToastUtil.show(event.getMessage());
                    }
                }
            }
        }
    }
}
