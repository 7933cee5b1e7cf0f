/*
 * Submits a user's phone, plate number, seat count, pType and vin as a profile update and reports
 * the outcome to an ActionView. The request is tagged with saveTag, derived from this instance's
 * hashCode. The CommonResp handler ignores replies carrying any other tag. Handlers use view and
 * context without null checks, so both must be set before replies arrive.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.ActionView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveInfoPresenter extends BasePresenter<ActionView> implements
        VehicleBrandView
{
    private final static String TAG = SaveInfoPresenter.class
            .getSimpleName();
    /**
     * With a hashCode of 42 the tag is 43. A reply tagged 44 from another presenter is ignored
     * here.
     */
    private final int saveTag = hashCode() + 1;

    @Inject
    public SaveInfoPresenter(final TTApiClient api)
    {
        this.api = api;
    }

    @Override
    public void showVehicleDetail(String phone, String password,
            String plateNo, int seat, String pType, String vin)
    {
        // Every path that sends no request calls enableSaveButton, so the view is never
        // left without a callback.
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
            if (view != null) view.enableSaveButton();
        }
        else if (view != null && view.getPresenter() != null)
        {
            // The loading indicator is shown only on the branch that actually sends the request.
            LoadingUtil.show(context);
            api.updateUserProfile(view.getPresenter(), phone, plateNo, seat, pType, vin,
                    saveTag);
        }
        else
        {
            if (view != null) view.enableSaveButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp)
    {
        if (resp != null && resp.getTag() == saveTag)
        {
            // When hasError finds no error, the reply's adapted data decides between closing the
            // screen and showing the server message as a toast.
            if (!CommonUtils.hasError(context, resp))
            {
                // On success, notifySavedAndClose runs first and the enableSaveButton call below
                // always follows. On every non-error reply the view therefore ends with
                // enableSaveButton.
                if (resp.hasAdaptaData())
                {
                    view.notifySavedAndClose();
                }
                else
                {
                    ToastUtil.show(resp.getMessage());
                }
                view.enableSaveButton();
            }
            else
            {
                // An error reply skips notifySavedAndClose and the toast but still re-enables the
                // save button, leaving it usable for another attempt.
                view.enableSaveButton();
            }
        }
    }
}
