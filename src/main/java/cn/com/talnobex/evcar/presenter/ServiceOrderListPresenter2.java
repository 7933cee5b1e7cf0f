/*
 * Fetches the service orders for a phone number and passes the list to a ServiceOrderListView, or
 * null when there is none. The request carries orderListTag, taken from this instance's hashCode.
 * The handler ignores replies bearing other tags. The handler calls view without a null check, so
 * a view must be attached while replies can arrive.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.ServiceOrderListResp;
import cn.com.talnobex.evcar.view.ServiceOrderListView;
import cn.com.talnobex.evcharge.util.CommonUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListPresenter2 extends
        BasePresenter<ServiceOrderListView> implements FooterView
{
    private final static String TAG = ServiceOrderListPresenter2.class
            .getSimpleName();
    /**
     * With a hashCode of 9, this tag is 10.
     */
    private final int orderListTag = hashCode() + 1;

    @Inject
    public ServiceOrderListPresenter2(final TTApiClient api)
    {
        this.api = api;
    }

    @Override
    public void showFooter(String phone)
    {
        // When no request is sent, an attached view still gets showOrders(null), where null means
        // no orders.
        if (!TTApplication.isNetworkAvailable())
        {
            if (view != null)
            {
                view.showOrders(null);
            }
        }
        else if (view != null && view.getPresenter() != null)
        {
            // The three numeric arguments are constants, so only the phone varies between calls.
            api.getServiceOrderList(view.getPresenter(), phone, 2, 1, 1,
                    orderListTag);
        }
        else if (view != null)
        {
            view.showOrders(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderListResp resp)
    {
        if (resp != null && resp.getTag() == orderListTag)
        {
            if (!CommonUtils.hasError(context, resp, false))
            {
                if (resp.hasAdaptaData())
                {
                    // An error-free reply with adapted data but a null getData makes no view call
                    // at all. Every other tagged reply ends in showOrders.
                    if (resp.getData() != null)
                    {
                        view.showOrders(resp.getData().getServiceOrderList());
                    }
                }
                else
                {
                    view.showOrders(null);
                }
            }
            else
            {
                // Errors also become showOrders(null), so the view cannot tell an error from an
                // empty result.
                view.showOrders(null);
            }
        }
    }
}
