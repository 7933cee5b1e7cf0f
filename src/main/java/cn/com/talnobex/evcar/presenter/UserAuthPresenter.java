/*
 * Loads the logged-in user's supported authentication types and shows them on a UserAuthView. A
 * request clears the view to its no-data tip and shows a loading dialog. Then it asks TTApiClient
 * for the types, tagged with this instance's requestTag. The main-thread response handler keeps
 * only responses with that tag.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.view.UserAuthView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * （用户认证类型P）
 *
 */
public class UserAuthPresenter extends BasePresenter<UserAuthView> implements UserAuthCallback {

    private static final String logTag = UserAuthPresenter.class.getSimpleName();

    private final int requestTag;

    @Inject
    public UserAuthPresenter(TTApiClient api) {
        this.api = api;
        // The tag is derived from hashCode so replies to this instance can be told apart on the
        // shared event bus.
        requestTag = hashCode() + 1;
    }


    @Override
    public void requestUserAuthType(String userId) {
        // Offline or with no attached view and presenter, the request is skipped silently, with no
        // toast.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // The tip is shown before loading starts, so the view stays in its empty state until
            // data arrives.
            view.showNoDataTip();

            //显示加载对话框
            LoadingUtil.showLoading(context);

            //读取用户的认证类型
            api.getUserAuthType(view.getPresenter(), TTApplication.getInstance().getLoginUserId(), requestTag);
        }
    }


    /**
     * - 获取用户的信用认证类型(后台返回结果)
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserAuthTypeResp resp) {
        if (resp != null && resp.getTag() == requestTag) {
            // Both an error and a response without data end in showNoDataTip. Only
            // data reaches showAuthTypes.
            if (CommonUtils.isError(context, resp)) {
                view.showNoDataTip();
            } else if (resp.hasAdaptaData()) {
                //根据用户支持的认证类型显示界面
                ((UserAuthView) view).showAuthTypes(resp.getData().getUserAuthType());
            } else {
                view.showNoDataTip();
            }
        }
    }


}
