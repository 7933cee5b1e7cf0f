/*
 * Writes one command to the application's classic Bluetooth socket as UTF-8 with CRLF appended,
 * and posts MessageEvent "fail" if the write throws.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

import android.text.TextUtils;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.EventBusManager;

import java.io.IOException;
import java.io.OutputStream;

public class SocketWriter {

    public static void write(String command) {
        // A missing socket or an empty command returns without writing or posting anything.
        if (TTApplication.getInstance().getBluetoothSocket() == null || TextUtils.isEmpty(command)) return;
        try {
            command += "\r\n";
            OutputStream outputStream = TTApplication.getInstance().getBluetoothSocket().getOutputStream();
            outputStream.write(command.getBytes("utf-8"));
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            EventBusManager.getInstance().post(new MessageEvent("fail"));
        }
    }
}
