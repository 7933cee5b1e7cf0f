/*
 * Sends contract-list and contract-termination requests through the shared API client and turns
 * replies arriving on the EventBus into view calls. Each request carries a tag built from this
 * instance's hashCode. Each reply handler drops responses with any other tag, so replies meant for
 * other presenters on the same bus are ignored. Handlers call view and context without null
 * checks, so setView and setContext must have run before any reply is delivered. The untagged
 * ContractListEvent, ContractStateEvent and SignStateEvent handlers react to every such event
 * posted.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ContractListEvent;
import cn.com.talnobex.evcar.event.ContractStateEvent;
import cn.com.talnobex.evcar.event.SignStateEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ContractListResp;
import cn.com.talnobex.evcar.view.ContractView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractListPresenter extends BasePresenter<ContractView> implements
        RegionView
{
    private final static String TAG = ContractListPresenter.class.getSimpleName();
    /**
     * Offsets from hashCode keep the two tags apart. A hashCode of 1000 gives 1001 for list
     * replies and 1002 for termination replies. The addition wraps at Integer.MAX_VALUE, but the
     * two tags still differ.
     */
    private final int contractListTag = hashCode() + 1;
    private final int commonTag = hashCode() + 2;

    @Inject
    public ContractListPresenter(final TTApiClient api)
    {
        this.api = api;
    }

    @Override
    public void showRegion(String phone, String password)
    {
        // Offline, this only shows a toast. With no view, or a view whose getPresenter is null,
        // nothing is sent and the view gets no callback, unlike showRegionCode.
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
        }
        else if (view != null && view.getPresenter() != null)
        {
            api.getContractList(view.getPresenter(), phone, password,
                    null, contractListTag, password);
        }
    }

    @Override
    public void showRegionCode(String phone, String code, int contId)
    {
        // Every path that sends nothing calls showSignState(true, contId) when a view is attached,
        // so the view still gets an answer for that contract.
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
            if (view != null)
            {
                view.showSignState(true, contId);
            }
        }
        else if (view != null && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            api.terminateContract(view.getPresenter(), phone, code, commonTag,
                    contId);
        }
        else if (view != null)
        {
            view.showSignState(true, contId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractListResp resp)
    {
        if (resp != null && resp.getTag() == contractListTag)
        {
            // When hasError reports an error, this handler does nothing more.
            if (!CommonUtils.hasError(context, resp))
            {
                // Contracts are shown only when the reply has adapted data and a non-null contract
                // list. Otherwise the view is switched to loading and the server message is shown
                // as a toast.
                if (resp.hasAdaptaData()
                        && resp.getData().getContractList() != null)
                {
                    view.showContracts(resp.getData().getContractList());
                }
                else
                {
                    view.showLoading();
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractListEvent event)
    {
        // Any ContractListEvent, whatever posted it, hides loading. The same holds for
        // ContractStateEvent below.
        if (event != null)
        {
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractStateEvent event)
    {
        if (event != null)
        {
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp)
    {
        if (resp != null && resp.getTag() == commonTag)
        {
            Object[] viewDatas = resp.getViewDatas();
            // viewDatas[0] is unboxed as an Integer and used as the position. Without view data,
            // nothing reaches the view.
            if (viewDatas != null && viewDatas.length > 0)
            {
                int position = (Integer) viewDatas[0];
                // The sign state ends false only for an error-free reply with adapted data. An
                // error, or an error-free reply without data (which also shows the message as a
                // toast), gives true.
                if (!CommonUtils.hasError(context, resp))
                {
                    if (resp.hasAdaptaData())
                    {
                        view.showSignState(false, position);
                    }
                    else
                    {
                        view.showSignState(true, position);
                        ToastUtil.show(resp.getMessage());
                    }
                }
                else
                {
                    view.showSignState(true, position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignStateEvent event)
    {
        if (event != null)
        {
            // The second argument is the fixed value 2, whatever the event holds.
            view.showSignState(false, 2);
        }
    }
}
