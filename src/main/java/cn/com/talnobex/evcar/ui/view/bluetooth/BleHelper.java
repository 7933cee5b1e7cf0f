/*
 * Scans for one device, connects to it, finds its write and notify characteristics, and then
 * writes commands and receives replies through them. Static fields hold the connected device, its
 * GATT and four UUID strings, all filled in by the connect callback. enableNotify and write2 do
 * nothing while their UUID pair is still empty, so they must follow a successful connect. Results
 * go out as EventBus posts: the BluetoothDevice on connect, a DisconnectEvent on failure or loss,
 * a NotifySuccessEvent, and a MessageEvent carrying received text or "fail".
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.BluetoothInfo;
import cn.com.talnobex.evcharge.util.LogUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

public class BleHelper {
    public final static String TAG = BleHelper.class.getSimpleName();
    /**
     * Set on a successful connect, and used as the target of every notify and write call.
     */
    private static BleDevice connectedDevice;
    private static BluetoothGatt gatt;
    /**
     * Stays empty until a write-without-response characteristic whose UUID contains the matching
     * fragment is found; write2 checks for empty before writing.
     */
    private static String writeServiceUuid = "";
    private static String writeCharUuid = "";

    /**
     * Filled the same way from a notify characteristic; enableNotify checks for empty before
     * registering.
     */
    private static String notifyServiceUuid = "";
    private static String notifyCharUuid = "";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void startScan(BluetoothInfo info) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(final BleDevice bleDevice) {
                // A device matches on exact name or exact MAC. Because && binds tighter than ||,
                // each null check guards only its own comparison.
                if (bleDevice.getName() != null && bleDevice.getName().equals(info.getBtNamePre())
                        || bleDevice.getMac() != null && bleDevice.getMac().equals(info.getBtMacAddress())) {
                    // Scanning is cancelled before connecting, at the first matching device that
                    // is not already connected.
                    if (!BleManager.getInstance().isConnected(bleDevice)) {
                        BleManager.getInstance().cancelScan();
                        connect2(bleDevice);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void connect2(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleException exception) {
                // A connect failure posts the same event as a later disconnect, so listeners
                // handle both cases alike.
                EventBusManager.getInstance().post(new DisconnectEvent());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bleGatt, int status) {
                // Stored before the search, so the fields used by write2 and enableNotify all
                // refer to this link.
                connectedDevice = bleDevice;
                gatt = bleGatt;
                // Every characteristic of every service is checked, and a later match overwrites
                // an earlier one, so the last match found wins.
                for (BluetoothGattService gattService : gatt.getServices()) { //service列表
                    for (BluetoothGattCharacteristic gattChar : gattService.getCharacteristics()) {
                        final int charaProp = gattChar.getProperties();
                        // Because of the else, a characteristic that has write-without-response is
                        // never considered for notify.
                        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                            if (gattChar.getUuid().toString().contains("00002af1")) {
                                // 无响应写入性质，记录写入用的 service 和特征
                                writeServiceUuid = gattChar.getService().getUuid().toString();
                                writeCharUuid = gattChar.getUuid().toString();
                            }
                        } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                            //notify 性质，记录通知用的 service 和特征
                            if (gattChar.getUuid().toString().contains("00002af0")) {
                                notifyServiceUuid = gattChar.getService().getUuid().toString();
                                notifyCharUuid = gattChar.getUuid().toString();
                            }
                        }
                    }
                }
                // Posting the platform device signals that the link is up; by this point the UUID
                // fields hold whatever the search found, which may still be empty.
                EventBusManager.getInstance().post(bleDevice.getDevice());
                LogUtil.log("write", "S_UUID_W::" + writeServiceUuid + "" + " C_UUID_W:::" + writeCharUuid);
                LogUtil.log("notify", "S_UUID_N::" + notifyServiceUuid + "" + " C_UUID_N:::" + notifyCharUuid);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                EventBusManager.getInstance().post(new DisconnectEvent());
            }
        });

    }

    public static void enableNotify() {
        LogUtil.log("notify2", "S_UUID_N::" + notifyServiceUuid + "" + " C_UUID_N:::" + notifyCharUuid);

        // If no notify characteristic was found, nothing is registered and no event is posted.
        if (!notifyServiceUuid.equals("") && !notifyCharUuid.equals("")) {
            BleManager.getInstance().notify(
                    connectedDevice,
                    notifyServiceUuid,
                    notifyCharUuid,
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            LogUtil.log(TAG, " onNotifySuccess======");
                            EventBusManager.getInstance().post(new NotifySuccessEvent());
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            LogUtil.log(TAG, " onNotifyFailure======" + exception.getDescription());
                            // A failure reuses MessageEvent with the text "fail", the same signal
                            // that write failures post.
                            EventBusManager.getInstance().post(new MessageEvent("fail"));
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            // Each notification's bytes are decoded with the platform default
                            // charset and posted as one message.
                            EventBusManager.getInstance().post(new MessageEvent(new String(data)));
                        }
                    });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void write2(String command) {
        LogUtil.log("write1", "S_UUID_W::" + writeServiceUuid + "" + " C_UUID_W:::" + writeCharUuid);
        // If the write characteristic is unknown, nothing is sent and no event is posted.
        if (!writeServiceUuid.equals("") && !writeCharUuid.equals("")) {
            BleManager.getInstance().write(
                    connectedDevice,
                    writeServiceUuid,
                    writeCharUuid, command.getBytes(),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            LogUtil.log(TAG, "" + exception.getDescription());
                            EventBusManager.getInstance().post(new MessageEvent("fail"));
                        }
                    });
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isBluetoothLeSupported(Context context) {
        // A null context, a missing BLE feature or a missing adapter each count as unsupported.
        if (context == null) {
            return false;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isBluetoothEnabled(Context context) {
        // Checking support first ensures that context is not null and that the adapter read below
        // exists.
        if (!isBluetoothLeSupported(context)) return false;

        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter.isEnabled();
    }

    public static void requestEnable(Activity context, int requestCode) {
        // The user's choice comes back to the activity's onActivityResult under requestCode.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        context.startActivityForResult(enableBtIntent, requestCode);
    }

}
