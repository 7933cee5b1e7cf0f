/*
 * Reads text lines from the application's classic Bluetooth socket and posts each one as a
 * MessageEvent. The static reading flag stops a second loop from starting and lets stopReading end
 * this one. An IOException also clears the flag and posts a DisconnectEvent. readLine blocks, so
 * the caller's thread is held for as long as the loop runs.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

import android.text.TextUtils;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcharge.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SocketReader {
    public static boolean reading;

    public static void readLoop() {
        if (TTApplication.getInstance().getBluetoothSocket() == null || reading) {
            return;
        }
        reading = true;
        String s;
        BufferedReader inputStream;
        try {
            InputStream stream = TTApplication.getInstance().getBluetoothSocket().getInputStream();
            inputStream = new BufferedReader(new InputStreamReader(stream));
            // 读到流末尾后仍继续尝试读取，直到 stopReading 被调用
            while (reading) {
                while ((s = inputStream.readLine()) != null) {
                    // An empty line clears the flag and returns, and reading resumes only when
                    // readLoop is called again.
                    if (TextUtils.isEmpty(s.toString())) {
                        reading = false;
                        return;
                    }
                    LogUtil.log("receiveMessage", s.toString());
                    EventBusManager.getInstance().post(new MessageEvent(s.toString()));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            reading = false;
            EventBusManager.getInstance().post(new DisconnectEvent());
        }
    }

    public static void stopReading() {
        reading = false;

    }
}
