/*
 * Handles push, account and version settings for a VehicleInfoView. Disabling push and logging out
 * both unbind the push registration through sendPushRequest, enabling push binds it, and user and
 * version info are fetched separately. Requests are tagged from this presenter's hashCode, and
 * each response handler acts only on its own tags. Push and logout flows end with showStatus(3) or
 * showCount(3) on the offline, server-error and success paths alike. A successful enable or
 * disable that carries data also records the push flag in SettingInfo.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.SettingInfo;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.view.VehicleInfoView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingPresenter extends BasePresenter<VehicleInfoView> implements CommonView {
    private static final String TAG22 = PushSettingPresenter.class.getSimpleName();

    /**
     * There are five request tags, each hashCode plus its own offset, and they route CommonResp,
     * UserInfoResp and VersionInfoResp events back to the request that produced them.
     */
    private final int disablePushTag = this.hashCode() + 1;
    private final int enablePushTag = this.hashCode() + 2;
    private final int logoutTag = this.hashCode() + 3;
    private final int userInfoTag = this.hashCode() + 4;
    private final int versionTag = this.hashCode() + 5;

    @Inject
    public PushSettingPresenter(TTApiClient api) {
        this.api = api;
    }

    /**
     * 关闭推送服务
     */
    @Override
    public void showToast(String account) {
        sendPushRequest(account, disablePushTag);
    }

    /**
     * 注销账户信息
     */
    @Override
    public void showWarning(String account) {
        sendPushRequest(account, logoutTag);
    }

    /**
     * 获取账户信息
     */
    @Override
    public void showSuccess(String account) {
        // Fetching user info is silent. When the network is offline, the view or presenter is
        // missing, or the account is null, the request is skipped with no toast and no loading
        // dialog.
        if(TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null && account != null){
            api.getUserInfo(view.getPresenter(), account, userInfoTag);
        }
    }

    /**
     * 获取版本信息
     */
    @Override
    public void hideLoading() {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            api.getVersionInfo(view.getPresenter(), versionTag);
        }
    }

    /**
     * Disable-push and logout share this method and differ only in their tag. The tag decides
     * whether a local failure resets the view through showStatus(3) or showCount(3), and any other
     * tag would update neither.
     */
    private void sendPushRequest(String account, int tag) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
            if(view != null && tag == disablePushTag){
                view.showStatus(3);
            } else if(view != null && tag == logoutTag){
                view.showCount(3);
            }
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            // JPushInterface.stopPush runs right after the unbind call rather than in the response
            // handler, so local push stops even if the server later reports an error.
            api.unbindJPush(view.getPresenter(), account, tag);
            JPushInterface.stopPush(context);
        } else if(view != null){
            if(tag == disablePushTag){
                view.showStatus(3);
            } else if(tag == logoutTag){
                view.showCount(3);
            }
        }
    }

    /**
     * 开启推送服务
     */
    @Override
    public void showDialog(String token, String imeiKey) {
        // Enabling push mirrors sendPushRequest. Going offline or having no presenter resets the
        // view with showStatus(3). Otherwise bindJPush is sent with enablePushTag, and
        // JPushInterface.resumePush runs without waiting for the reply.
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
            if(view != null) view.showStatus(3);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            api.bindJPush(view.getPresenter(), token, imeiKey, enablePushTag);
            JPushInterface.resumePush(context);
        } else if(view != null){
            view.showStatus(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event){
        if(event != null && (event.getTag() == logoutTag
            || event.getTag() == disablePushTag || event.getTag() == enablePushTag)){
            // On error, enable and disable reset through showStatus(3) and logout through
            // showCount(3). Nothing else changes, so SettingInfo keeps its previous push flag.
            if(CommonUtils.hasError(context, event)){
                if(event.getTag() == enablePushTag || event.getTag() == disablePushTag){
                    view.showStatus(3);
                }
                if(event.getTag() == logoutTag){
                    view.showCount(3);
                }
            } else {
                if(event.getTag() == logoutTag){
                    // A successful logout calls view.logout and then showCount(3).
                    view.logout();
                    view.showCount(3);
                } else if(event.getTag() == enablePushTag){
                    // The push flag (1 after enabling, 0 after disabling, keyed by the current
                    // account's getAccount value) is written only when the response carries data,
                    // but showStatus(3) follows either way.
                    if(event.hasAdaptaData()){
                        SettingInfo.setSupportPush(TTApplication.getInstance().getAccount().getAccount(), 1);
                    }
                    view.showStatus(3);
                } else if(event.getTag() == disablePushTag){
                    if(event.hasAdaptaData()){
                        SettingInfo.setSupportPush(TTApplication.getInstance().getAccount().getAccount(), 0);
                    }
                    view.showStatus(3);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumberHolder event){
        // The event is untagged, so every NumberHolder delivered here is passed straight to
        // showVehicle.
        if(event != null){
            view.showVehicle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp event){
        // Errors are checked with the three-argument hasError and false. A response without data
        // is dropped silently.
        if(event != null && event.getTag() == userInfoTag && !CommonUtils.hasError(context, event, false) && event.hasAdaptaData()){
            view.showUserInfo(event.getData().getUserInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp event){
        // A version response must pass isSuccess before hasError is consulted. A successful reply
        // without data toasts is_new_version_text instead of calling showVersion.
        if(event != null && event.getTag() == versionTag && event.isSuccess()){
            if(!CommonUtils.hasError(context, event)){
                if(event.hasAdaptaData()){
                    view.showVersion(event);
                } else {
                    ToastUtil.show(R.string.is_new_version_text);
                }
            }
        }
    }

}
