/*
 * Sends vehicle-command, Bluetooth-info, current-vehicle-info, forced-operation and user-info
 * requests through the API client, each under its own tag. Matching replies from the EventBus
 * become BluetoothView calls. Untagged Bluetooth-layer events (devices, messages, disconnects,
 * scans, notify success) and retry events are forwarded to the view whenever they are posted.
 * After an error-free command reply that does not return early, a VehicleCommandEvent is posted
 * back on the bus. Handlers call view and context directly, so both must be set before replies
 * arrive.
 */
package cn.com.talnobex.evcar.presenter;

import android.bluetooth.BluetoothDevice;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.VehicleCommandEvent;
import cn.com.talnobex.evcar.event.VehicleRetryEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.OptVehicleForm;
import cn.com.talnobex.evcar.network.response.BluetoothInfoResp;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.CompelResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.network.response.VehicleCurrInfoResp;
import cn.com.talnobex.evcar.view.BluetoothView;
import cn.com.talnobex.evcar.ui.view.bluetooth.DisconnectEvent;
import cn.com.talnobex.evcar.ui.view.bluetooth.MessageEvent;
import cn.com.talnobex.evcar.ui.view.bluetooth.NotifySuccessEvent;
import cn.com.talnobex.evcar.ui.view.bluetooth.ScanEvent;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleControlPresenter extends BasePresenter<BluetoothView>
        implements VehicleView
{
    private final static String TAG = VehicleControlPresenter.class
            .getSimpleName();
    /**
     * Five consecutive offsets give five distinct tags. A hashCode of 500 yields 501 for commands
     * through 505 for user info.
     */
    private final int commandTag = hashCode() + 1;
    private final int bluetoothTag = hashCode() + 2;
    private final int vehicleInfoTag = hashCode() + 3;
    private final int compelTag = hashCode() + 4;
    private final int userInfoTag = hashCode() + 5;

    @Inject
    public VehicleControlPresenter(final TTApiClient api)
    {
        this.api = api;
    }

    @Override
    public void submitVehicle(OptVehicleForm form)
    {
        // Offline, no request is sent. Loading is shown and the view gets the same timeout status
        // that a command reply with an exception message produces. With a view whose getPresenter
        // is null, nothing happens.
        if (!TTApplication.isNetworkAvailable())
        {
            LoadingUtil.show(context);
            if (view != null)
            {
                view.showStatus(R.string.con_timeout_msg);
            }
        }
        else if (view != null && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            // form must be non-null on this branch, because its command type and cType are read
            // while building the call.
            api.operateVehicleByForm(view.getPresenter(), form, commandTag,
                    form.getCommandType(), form.getcType());
        }
    }

    @Override
    public void updateVehicle(String phone, String code)
    {
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
        }
        else if (view != null && view.getPresenter() != null)
        {
            // No loading indicator is shown for this lookup.
            api.getBluetoothInfo(view.getPresenter(), phone, code, bluetoothTag);
        }
    }

    @Override
    public void setVehicleDefault(String code, boolean checked)
    {
        // Offline or without a view, the call is dropped silently. checked goes out with the
        // request. The reply handler reads a Boolean from the first view datum as isDefault.
        if (TTApplication.isNetworkAvailable() && view != null
                && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            api.getVehicleCurrInfo(view.getPresenter(), code, vehicleInfoTag,
                    checked);
        }
    }

    @Override
    public void updateVehicleStatus(String phone, String code, int isCompel)
    {
        if (!TTApplication.isNetworkAvailable())
        {
            ToastUtil.show(R.string.network_disconnect_text);
        }
        else if (view != null && view.getPresenter() != null)
        {
            LoadingUtil.show(context);
            api.compelOperation(view.getPresenter(), phone, code, isCompel,
                    compelTag);
        }
    }

    @Override
    public void loadVehicle(String phone)
    {
        // A null phone also skips the request.
        if (TTApplication.isNetworkAvailable() && view != null
                && view.getPresenter() != null && phone != null)
        {
            api.getUserInfo(view.getPresenter(), phone, userInfoTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp)
    {
        if (resp != null && resp.getTag() == commandTag)
        {
            if (resp.getTag() == commandTag)
            {
                // This check runs before hasError. Any message containing "Exception",
                // SocketTimeoutException included, shows the timeout status and returns, so no
                // toast and no VehicleCommandEvent follow.
                if (resp.getMessage().contains("SocketTimeoutException")
                        || resp.getMessage().contains("Exception"))
                {
                    view.showStatus(R.string.con_timeout_msg);
                    return;
                }

                if (!CommonUtils.hasError(context, resp))
                {
                    if (resp.hasAdaptaData())
                    {
                        // With data, the first two view data are cast to String as type and
                        // dataCallType and passed to showResult. When they differ, such as "1" and
                        // "2", the handler returns here and skips the event post and the toast.
                        // Equal values, or no view data, carry on.
                        Object[] viewDatas = resp.getViewDatas();
                        if (viewDatas != null && viewDatas.length > 0)
                        {
                            String type = (String) viewDatas[0];
                            String dataCallType = (String) viewDatas[1];
                            view.showResult(type, dataCallType);
                            if (!type.equals(dataCallType))
                            {
                                return;
                            }
                        }
                    }
                    else
                    {
                        // Without data, result 5011 is reported as showResult("1", "1"). Any other
                        // result sends the returned pair to showPairResult. Both cases then go on
                        // to the event post and the toast.
                        if (resp.getResult() == 5011)
                        {
                            view.showResult("1", "1");
                        }
                        else
                        {
                            Object[] viewDatas = resp.getViewDatas();
                            if (viewDatas != null && viewDatas.length > 0)
                            {
                                String type = (String) viewDatas[0];
                                String dataCallType = (String) viewDatas[1];
                                view.showPairResult(type, dataCallType);
                            }
                        }
                    }
                    // Posted after the view calls above and before the server message is shown as
                    // a toast.
                    EventBusManager.getInstance().post(new VehicleCommandEvent());
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BluetoothInfoResp resp)
    {
        if (resp != null && resp.getTag() == bluetoothTag)
        {
            if (!CommonUtils.hasError(context, resp))
            {
                // Both adapted data and a non-null Bluetooth info are required. Any other
                // non-error reply is dropped without feedback.
                if (resp.hasAdaptaData()
                        && resp.getData().getBluetoothInfo() != null)
                {
                    view.showBluetoothInfo(resp.getData().getBluetoothInfo());
                }
            }
        }
    }
    
    /**
     * Bluetooth-layer events carry no tag, so every registered instance reacts. A posted
     * BluetoothDevice is shown, a MessageEvent becomes showError, a DisconnectEvent shows loading,
     * a ScanEvent hides it, and a NotifySuccessEvent shows the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BluetoothDevice device)
    {
        if (device != null)
        {
            view.showDevice(device);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent)
    {
        if (messageEvent != null)
        {
            view.showError(messageEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisconnectEvent disconnectEvent)
    {
        if (disconnectEvent != null)
        {
            view.showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanEvent scanEvent)
    {
        if (scanEvent != null)
        {
            view.hideLoading();
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifySuccessEvent notifySuccessEvent)
    {
        if (notifySuccessEvent != null)
        {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VehicleCurrInfoResp resp)
    {
        if (resp != null && resp.getTag() == vehicleInfoTag)
        {
            // Dismissing before any check closes the indicator shown by setVehicleDefault on every
            // reply under this tag, whatever its outcome. Success here is judged by isSuccess
            // rather than hasError.
            LoadingUtil.dismiss();
            if (!resp.isSuccess())
            {
                ToastUtil.show(R.string.opt_fail_text);
            }
            else
            {
                // A successful reply with vehicle data shows it with isDefault from the first view
                // datum. Without data, only isDefault true shows the failure toast. For example,
                // false with no data gives neither a toast nor a view call.
                if (resp.hasAdaptaData()
                        && resp.getData().getVehicleDate() != null)
                {
                    Object[] viewDatas = resp.getViewDatas();
                    if (viewDatas != null && viewDatas.length > 0)
                    {
                        boolean isDefault = (Boolean) viewDatas[0];
                        view.showVehicleState(resp.getData().getVehicleDate(),
                                isDefault);
                    }
                }
                else
                {
                    Object[] viewDatas = resp.getViewDatas();
                    if (viewDatas != null && viewDatas.length > 0)
                    {
                        boolean isDefault = (Boolean) viewDatas[0];
                        if (isDefault)
                        {
                            ToastUtil.show(R.string.opt_fail_text);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompelResp resp)
    {
        if (resp != null && resp.getTag() == compelTag)
        {
            if (!CommonUtils.hasError(context, resp))
            {
                if (resp.hasAdaptaData())
                {
                    // The view receives the getIsCompel value from the reply data.
                    view.showCount(resp.getData().getIsCompel());
                }
                else
                {
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VehicleRetryEvent event)
    {
        if (event != null)
        {
            // Any VehicleRetryEvent, whatever its source, makes the view show retry.
            view.showRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp)
    {
        if (resp != null && resp.getTag() == userInfoTag)
        {
            // hasError is called with false as its third argument here. Without adapted data,
            // nothing reaches the view and no toast appears.
            if (!CommonUtils.hasError(context, resp, false))
            {
                if (resp.hasAdaptaData())
                {
                    view.showUserInfo(resp.getData().getUserInfo());
                }
            }
        }
    }
}
