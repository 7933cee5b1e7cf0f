/*
 * Turns a tapped control's view id into an AT command string and sends it over either BLE or the
 * classic Bluetooth socket. dispatchCommand fills the chosen template with the MAC address and
 * password, and send appends CRLF, logs the result and picks the transport by the ble flag.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcharge.util.LogUtil;

public class AtCommand {
    /**
     * 0:MAC地址
     * 1:密码
     **/
    private static String unlockCommand = "AT+B01+%1$s+%2$s";
    /**
     * The lock and whistle templates take the same two arguments as the unlock one: MAC address
     * first, then password.
     */
    private static String lockCommand = "AT+B81+%1$s+%2$s";
    private static String whistleCommand = "AT+B06+%1$s+%2$s";
    private static String statusCommand = "ATSTAT";
    /**
     * This template takes only one argument, and dispatchCommand passes the password into it.
     */
    private static String powerOnCommand = "ATVEBR=%s";
    private static String versionCommand = "ATVERT";
    private static String resetCommand = "AT+SCPBTRST";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void dispatchCommand(int which, String btMacAddress, String password, boolean ble) {

        // An id not listed here matches no case, so nothing is sent.
        switch (which) {
            case R.id.unlock_door_ll:
                send(String.format(unlockCommand, btMacAddress, password), ble);
                break;
            case R.id.lock_door_ll:
                send(String.format(lockCommand, btMacAddress, password), ble);
                break;
            case R.id.whistle_ll:
                send(String.format(whistleCommand, btMacAddress, password), ble);
                break;
            case R.id.on_power_ll:
                send(String.format(powerOnCommand, password), ble);
                break;
            case R.id.off_power_ll:
                send(versionCommand, ble);
                break;
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void send(String command, boolean ble) {
        // For example, the unlock id with MAC m and password p produces "AT+B01+m+p\r\n".
        String message = command + "\r\n";
        LogUtil.log("sendMessage", message);
        if (ble)
            BleHelper.write2(message);
        else
            SocketWriter.write(message);
    }
}
