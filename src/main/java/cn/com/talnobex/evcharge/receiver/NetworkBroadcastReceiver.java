/*
 * Tracks connectivity: on each CONNECTIVITY_ACTION broadcast it stores the active network's
 * availability in TTApplication and, only when available, posts a NetworkInfo event on the
 * EventBus. With no active network the flag is cleared and nothing is posted, so subscribers hear
 * about connections but not disconnections.
 */
package cn.com.talnobex.evcharge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, hence the separate
            // branch.
            if (connectivityManager.getActiveNetworkInfo() != null) {
                TTApplication.setNetworkAvailable(connectivityManager.getActiveNetworkInfo().isAvailable());
                if (TTApplication.isNetworkAvailable()) {
                    NetworkInfo networkInfo = new NetworkInfo(TTApplication.isNetworkAvailable());
                    EventBusManager.getInstance().post(networkInfo);
                    Log.i("TAG", "网络已连接");
                } else {
                    Log.i("TAG", "网络断开");
                }

            } else {
                TTApplication.setNetworkAvailable(false);
                Log.i("TAG", "网络断开");
            }
        }
    }
}
