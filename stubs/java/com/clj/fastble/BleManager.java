// Stand-in for FastBLE's BleManager, over the platform BluetoothAdapter: a scan is a real LE scan
// (it finds nothing where no device advertises); connecting and GATT work are a device this
// stand-in does not drive, so connect, notify and write fail with a BleException via the callback.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final long SCAN_TIMEOUT_MILLIS = 10000;
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<BleDevice>();
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    /**
     * The flag is ignored and nothing is logged, unlike FastBLE, which turns its logging on or
     * off.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * The limit is ignored here; FastBLE caps how many devices may be connected at once.
     */
    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    /**
     * The timeout is ignored here; FastBLE applies it to its connect and GATT operations.
     */
    public BleManager setOperateTimeout(long millis) {
        return this;
    }

    public void scan(BleScanCallback callback) {
        cancelScan();
        scanResults.clear();
        scanCallback = callback;
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        found(device);
                    }
                });
            }
        };
        boolean started = adapter != null && adapter.isEnabled() && adapter.startLeScan(leScanCallback);
        callback.onScanStarted(started);
        if (started) {
            handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MILLIS);
        } else {
            leScanCallback = null;
            scanCallback = null;
        }
    }

    private void found(BluetoothDevice device) {
        if (scanCallback == null) {
            return;
        }
        BleDevice bleDevice = new BleDevice(device);
        scanCallback.onLeScan(bleDevice);
        for (BleDevice seen : scanResults) {
            if (seen.getDevice().equals(device)) {
                return;
            }
        }
        scanResults.add(bleDevice);
        scanCallback.onScanning(bleDevice);
    }

    public void cancelScan() {
        handler.removeCallbacks(scanTimeout);
        if (leScanCallback != null) {
            adapter.stopLeScan(leScanCallback);
            leScanCallback = null;
        }
        if (scanCallback != null) {
            BleScanCallback callback = scanCallback;
            scanCallback = null;
            callback.onScanFinished(new ArrayList<BleDevice>(scanResults));
        }
    }

    /**
     * Always false in this stub, since connect never succeeds; FastBLE reports the device's real
     * connection state.
     */
    public boolean isConnected(BleDevice device) {
        return false;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        callback.onConnectFail(new BleException(101, "no Bluetooth LE device can be connected here"));
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        callback.onNotifyFailure(new BleException(102, "not connected"));
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        callback.onWriteFailure(new BleException(102, "not connected"));
    }

    /**
     * Does nothing here, as no device is ever connected by this stub.
     */
    public void disconnectAllDevice() {
    }

    public void destroy() {
        cancelScan();
    }
}
