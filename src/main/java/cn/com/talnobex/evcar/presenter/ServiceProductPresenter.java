/*
 * Loads the service products for an order and shows them in a ProductListView. showHint sends the
 * request with the order id, the fixed value 212 and a per-instance tag, and the tagged
 * ServiceProductListResp handler picks between the product list and a no-data tip; a
 * ProductEmptyEvent switches the view to its empty state.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ProductEmptyEvent;
import cn.com.talnobex.evcar.network.response.ServiceProductListResp;
import cn.com.talnobex.evcar.view.ProductListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceProductPresenter extends BasePresenter<ProductListView> implements HintView {
    private static final String TAG19 = ServiceProductPresenter.class.getSimpleName();

    private final int requestTag = hashCode() + 1;

    @Inject
    public ServiceProductPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showHint(String orderId) {
        // Offline, a toast replaces the request.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view != null && view.getPresenter() != null) {
                LoadingUtil.showLoading(context);
                api.getServiceProductList(view.getPresenter(), orderId, 212, requestTag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceProductListResp resp) {
        if (resp != null && resp.getTag() == requestTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                // A response with data but a null product list counts as no data; an empty but
                // non-null list still goes to showProducts.
                if (resp.hasAdaptaData() && resp.getData().getServiceProductList() != null) {
                    ((ProductListView) view).showProducts(resp.getData().getServiceProductList());
                } else {
                    view.showNoDataTip();
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductEmptyEvent event) {
        // No tag is checked, so every non-null ProductEmptyEvent reaches the view.
        if (event != null) {
            view.showEmpty();
        }
    }
}
