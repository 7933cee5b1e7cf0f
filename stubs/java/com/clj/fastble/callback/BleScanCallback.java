// Stand-in for FastBLE's BleScanCallback.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every advertisement heard, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device once, the first time it is heard. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
