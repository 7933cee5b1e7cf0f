/*
 * A process-wide singleton around the classic Bluetooth adapter. init must run first: it fetches
 * the adapter and registers one found-device receiver on the application context. Until then,
 * adapter is null and discovery, connect and release skip their adapter calls. The listener field
 * is read by the receiver for found devices and by connect, and release clears it. The connected
 * socket is kept in TTApplication, not in this object.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.EventBusManager;

import java.io.IOException;
import java.util.UUID;

/**
 * 经典蓝牙搜索与连接（BLE 超时后的备用通道）。init registers for found devices, startDiscovery
 * scans, and the listener hears of each device found. connect opens an RFCOMM (serial port)
 * socket to a device, keeps it in TTApplication for SocketReader/SocketWriter and posts the
 * device on the event bus, as BleHelper does for BLE. release stops it all and closes the socket.
 */
public class BluetoothDiscovery {

    /**
     * The service UUID that the RFCOMM socket looks up on the remote device, which must offer a
     * service under the same value.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BluetoothDiscovery instance;

    public interface BluetoothDiscoveryListener {
        void onDeviceFound(BluetoothDevice device);

        void onConnecting(BluetoothDevice device);

        void onConnected(BluetoothDevice device);

        void onCancelled(BluetoothDevice device);
    }

    private BluetoothAdapter adapter;
    private BluetoothDiscoveryListener listener;
    private boolean receiverRegistered;

    /**
     * Only ACTION_FOUND is registered, and found devices are dropped while no listener is set.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) && listener != null) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    listener.onDeviceFound(device);
                }
            }
        }
    };

    private BluetoothDiscovery() {
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two instances, each
     * with its own receiver.
     */
    public static synchronized BluetoothDiscovery getInstance() {
        if (instance == null) {
            instance = new BluetoothDiscovery();
        }
        return instance;
    }

    public void init(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on a device without Bluetooth. Calling init again refreshes the
        // adapter, but the flag stops the receiver from being registered twice.
        adapter = manager.getAdapter();
        if (!receiverRegistered) {
            // Registered on the application context so it outlives the calling activity; release
            // unregisters it on that same context.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            receiverRegistered = true;
        }
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public void startDiscovery(Context context) {
        // A second call while a scan is running does nothing, rather than restarting the scan.
        if (adapter != null && !adapter.isDiscovering()) {
            adapter.startDiscovery();
        }
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public void setListener(Context context, BluetoothDiscoveryListener listener) {
        this.listener = listener;
    }

    /**
     * The answer comes back in the activity's onActivityResult with this request code.
     */
    public void requestEnable(Context context, int requestCode) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // An Activity gets the answer back. Any other context needs NEW_TASK to start an activity
        // and receives no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Blocks until the socket is connected or fails, so it runs off the main thread.
     */
    public void connect(BluetoothDevice device) {
        if (adapter != null) {
            // Discovery is stopped first because an ongoing scan slows a new connection.
            adapter.cancelDiscovery();
        }
        // The listener is copied once, so a release on another thread, which nulls the field,
        // cannot leave a later call with null.
        BluetoothDiscoveryListener l = listener;
        if (l != null) {
            l.onConnecting(device);
        }
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
            socket.connect();
            // The socket is stored before onConnected and the bus post, so their handlers can
            // already read it from TTApplication.
            TTApplication.getInstance().setBluetoothSocket(socket);
            if (l != null) {
                l.onConnected(device);
            }
            EventBusManager.getInstance().post(device);
        } catch (IOException e) {
            e.printStackTrace();
            // A socket that failed to connect is closed here and never stored, so TTApplication
            // keeps whatever it held before.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            if (l != null) {
                l.onCancelled(device);
            }
        }
    }

    public void release(Context context) {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        if (receiverRegistered) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        listener = null;
        // Closes whatever connect stored and then clears it, so readers get null rather than a
        // closed socket.
        BluetoothSocket socket = TTApplication.getInstance().getBluetoothSocket();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            TTApplication.getInstance().setBluetoothSocket(null);
        }
    }
}
