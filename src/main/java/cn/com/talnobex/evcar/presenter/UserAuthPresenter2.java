/*
 * Sends three kinds of authentication requests for an AuthView and routes the tagged replies back
 * to it. submitUserAuth calls api.getUserAuth under authTag. updateUserAuth calls
 * api.submitUserAuth under commonTag. submitCredentials calls api.getAuthDetail under
 * authDetailTag. Each reply type has a handler that acts only on its own tag. Submit and update
 * replies end the same way: showSubmitSuccess when data came back, otherwise a toast and
 * resumeStateCheck. Handlers call view without a null check.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.request.UserAuthForm;
import cn.com.talnobex.evcar.network.response.AuthDetailResp;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.UserAuthResp;
import cn.com.talnobex.evcar.view.AuthView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAuthPresenter2 extends BasePresenter<AuthView> implements
        UserAuthFormView
{
    private final static String TAG = UserAuthPresenter2.class
            .getSimpleName();
    /**
     * With a hashCode of 7, authTag is 8, authDetailTag 9 and commonTag 10, so a reply under one
     * tag never matches another handler.
     */
    private final int authTag = hashCode() + 1;
    private int authDetailTag = hashCode() + 2;
    private final int commonTag = hashCode() + 3;

    @Inject
    public UserAuthPresenter2(final TTApiClient api)
    {
        this.api = api;
    }

    @Override
    public void submitUserAuth(UserAuthForm form)
    {
        // Offline, or without a view or its presenter, the form is simply not sent, with no toast
        // and no callback, unlike submitCredentials.
        if (TTApplication.isNetworkAvailable() && view != null
                && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            api.getUserAuth(view.getPresenter(), form, authTag);
        }
    }

    @Override
    public void updateUserAuth(UserAuthForm form)
    {
        if (TTApplication.isNetworkAvailable() && view != null
                && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            api.submitUserAuth(view.getPresenter(), form, commonTag);
        }
    }

    @Override
    public void submitCredentials(String type, String code)
    {
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
        }
        else if (view != null && view.getPresenter() != null)
        {
            // Loading is shown only once the request is actually being sent.
            LoadingUtil.show(context);
            api.getAuthDetail(view.getPresenter(), type, code, authDetailTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserAuthResp resp)
    {
        if (resp != null && resp.getTag() == authTag)
        {
            // An error reply leaves the view untouched. A non-error reply without data shows the
            // server message as a toast and calls resumeStateCheck.
            if (!CommonUtils.hasError(context, resp))
            {
                if (resp.hasAdaptaData())
                {
                    view.showSubmitSuccess();
                }
                else
                {
                    ToastUtil.show(resp.getMessage());
                    view.resumeStateCheck();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthDetailResp resp)
    {
        if (resp != null && resp.getTag() == authDetailTag)
        {
            if (!CommonUtils.hasError(context, resp))
            {
                if (resp.hasAdaptaData())
                {
                    // The detail is shown only when both the data and its auth detail are
                    // non-null. Otherwise the reply passes with no view call and no toast.
                    if (resp != null && resp.getData() != null
                            && resp.getData().getAuthDetail() != null)
                    {
                        view.showAuthDetail(resp.getData().getAuthDetail());
                    }
                }
                else
                {
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp)
    {
        // Update replies come back as CommonResp under commonTag. They take the same
        // showSubmitSuccess/resumeStateCheck path as submit replies.
        if (resp != null && resp.getTag() == commonTag)
        {
            if (!CommonUtils.hasError(context, resp))
            {
                if (resp.hasAdaptaData())
                {
                    view.showSubmitSuccess();
                }
                else
                {
                    ToastUtil.show(resp.getMessage());
                    view.resumeStateCheck();
                }
            }
        }
    }
}
